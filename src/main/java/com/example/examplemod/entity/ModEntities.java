/*
 * Declares the mod's entity types through one deferred register under the examplemod namespace.
 * Each holder wraps a supplier that builds its type from a constructor reference, a mob category
 * and a hitbox size. The suppliers run only when the register, attached through
 * register(IEventBus), is processed during registration, so no holder has a value before then.
 * Cerberus alone uses MONSTER and is fire-immune; every other type is MISC.
 */
package com.example.examplemod.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    /**
     * Each holder below registers on this one register with a lower-case id that is also passed to
     * build(), and each id must be unique within it. sized takes width then height in blocks, so
     * the cerberus box is 2.6 wide and 2.4 tall, while the storm area is only 0.1 each way.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "examplemod");

    // ── Zeus Boss ──
    public static final DeferredHolder<EntityType<?>, EntityType<ZeusEntity>> ZEUS =
            ENTITY_TYPES.register("zeus", () ->
                    EntityType.Builder.<ZeusEntity>of(ZeusEntity::new, MobCategory.MISC)
                            .sized(0.6f, 1.95f)
                            .build("zeus"));

    // ── Şimşek Topu ──
    public static final DeferredHolder<EntityType<?>, EntityType<ThunderBallEntity>> THUNDER_BALL =
            ENTITY_TYPES.register("thunder_ball", () ->
                    EntityType.Builder.<ThunderBallEntity>of(ThunderBallEntity::new, MobCategory.MISC)
                            .sized(0.5f, 0.5f)
                            .build("thunder_ball"));

    // ── Fırtına Alanı ──
    public static final DeferredHolder<EntityType<?>, EntityType<StormAreaEntity>> STORM_AREA =
            ENTITY_TYPES.register("storm_area", () ->
                    EntityType.Builder.<StormAreaEntity>of(StormAreaEntity::new, MobCategory.MISC)
                            .sized(0.1f, 0.1f)
                            .build("storm_area"));

    // ── Zeus Model ──
    public static final DeferredHolder<EntityType<?>, EntityType<ZeusModelEntity>> ZEUS_MODEL =
            ENTITY_TYPES.register("zeus_model", () ->
                    EntityType.Builder.<ZeusModelEntity>of(ZeusModelEntity::new, MobCategory.MISC)
                            .sized(1.2f, 3.0f)
                            .build("zeus_model"));

    // ── Zeus Kolları ──
    public static final DeferredHolder<EntityType<?>, EntityType<ZeusArmsEntity>> ZEUS_ARMS =
            ENTITY_TYPES.register("zeus_arms", () ->
                    EntityType.Builder.<ZeusArmsEntity>of(ZeusArmsEntity::new, MobCategory.MISC)
                            .sized(0.5f, 0.5f)
                            .build("zeus_arms"));

    // ── HADES Model ──
    public static final DeferredHolder<EntityType<?>, EntityType<HadesModelEntity>> HADES_MODEL =
            ENTITY_TYPES.register("hades_model", () ->
                    EntityType.Builder.<HadesModelEntity>of(HadesModelEntity::new, MobCategory.MISC)
                            .sized(1.2f, 3.0f)
                            .build("hades_model"));

    // ── CERBERUS BOSS ──
    public static final DeferredHolder<EntityType<?>, EntityType<CerberusBossEntity>> CERBERUS =
            ENTITY_TYPES.register("cerberus", () ->
                    EntityType.Builder.<CerberusBossEntity>of(CerberusBossEntity::new, MobCategory.MONSTER)
                            .sized(2.6f, 2.4f)
                            .fireImmune()
                            .build("cerberus"));

    // ── CERBERUS RUH MERMİSİ ──
    public static final DeferredHolder<EntityType<?>, EntityType<CerberusSoulProjectileEntity>> CERBERUS_SOUL_PROJECTILE =
            ENTITY_TYPES.register("cerberus_soul_projectile", () ->
                    EntityType.Builder.<CerberusSoulProjectileEntity>of(CerberusSoulProjectileEntity::new, MobCategory.MISC)
                            .sized(0.8f, 0.8f)
                            .build("cerberus_soul_projectile"));

    // ── BOULDER (KAYA KÜRESİ) ──
    public static final DeferredHolder<EntityType<?>, EntityType<BoulderEntity>> BOULDER =
            ENTITY_TYPES.register("boulder", () ->
                    EntityType.Builder.<BoulderEntity>of(BoulderEntity::new, MobCategory.MISC)
                            .sized(1.2f, 1.2f)
                            .build("boulder"));

    /**
     * Must be called with the mod event bus during mod construction; until then none of the
     * holders above is bound to an entity type.
     */
    public static void register(IEventBus eventBus) {
        // Hooks the register onto the bus so its suppliers run when the entity-type registry is
        // built.
        ENTITY_TYPES.register(eventBus);
    }
}
