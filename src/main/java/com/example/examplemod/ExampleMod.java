/*
 * Entry point of the mod, built by the loader with the mod event bus and the physical side. The
 * constructor attaches the entity and item registers, then adds listeners that give each mod
 * entity type default mob attributes and register the two client-to-server payloads. On the client
 * only, it also gives each entity type an empty renderer. KratosAttackHandler.tick is hooked to
 * the game bus, so it runs after every server tick. IS_ZEUS is public static state that other
 * classes read and write.
 */
package com.example.examplemod;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.network.GodChoicePayload;
import com.example.examplemod.network.KratosAttackHandler;
import com.example.examplemod.network.KratosAttackPayload;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The value must equal the mod id declared in the mod's metadata, or the loader does not construct
 * this class.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Namespace for the items registered here and for both payload ids.
     */
    public static final String MODID = "examplemod";

    // Mirrors the local fate choice; PlayerChoiceManager writes it on save and load.
    public static boolean IS_ZEUS = false;

    /**
     * Nothing in this register exists until it is attached to the mod bus in the constructor.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);

    /**
     * Calling get() works only after item registration has run; ClientEvents calls it only while
     * handling in-game input.
     */
    public static final DeferredHolder<Item, Item> BLADES_OF_CHAOS =
            ITEMS.register("blades_of_chaos", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> CLAWS_OF_HADES =
            ITEMS.register("claws_of_hades", () -> new Item(new Item.Properties()));

    public ExampleMod(IEventBus modEventBus, Dist dist) {
        // Both registers must be attached during construction, before the registry events fire.
        ModEntities.register(modEventBus);
        ITEMS.register(modEventBus);
        // Attribute creation fires on the mod bus, not the game bus.
        modEventBus.addListener(EntityAttributeCreationEvent.class, ExampleMod::registerAttributes);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, ExampleMod::registerPayloads);
        // Renderers are client classes, so a dedicated server never loads them.
        if (dist == Dist.CLIENT) {
            modEventBus.addListener(EntityRenderersEvent.RegisterRenderers.class, ExampleMod::registerRenderers);
        }
        // The combo window counts down in server ticks.
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> KratosAttackHandler.tick());
    }

    // Every type in ModEntities is living, and the game refuses to create one without attributes.
    @SuppressWarnings("unchecked")
    private static void registerAttributes(EntityAttributeCreationEvent event) {
        // Iterates every entry of the register, so a type added to ModEntities gets attributes
        // with no change here.
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : ModEntities.ENTITY_TYPES.getEntries()) {
            // Every type gets the same default mob attribute set.
            event.put((EntityType<? extends LivingEntity>) type.get(), Mob.createMobAttributes().build());
        }
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string for these payloads, so a change to a
        // payload's encoding needs a new string.
        PayloadRegistrar registrar = event.registrar("1");
        // playToServer accepts this payload only in the client-to-server direction.
        registrar.playToServer(GodChoicePayload.TYPE, GodChoicePayload.STREAM_CODEC, GodChoicePayload::handle);
        registrar.playToServer(KratosAttackPayload.TYPE, KratosAttackPayload.STREAM_CODEC, KratosAttackPayload::handle);
    }

    // These entities draw themselves through the ability renderers, so their own renderer is empty.
    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Same loop as registerAttributes, so each entity type has a renderer as well as
        // attributes.
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : ModEntities.ENTITY_TYPES.getEntries()) {
            event.registerEntityRenderer(type.get(), NoopRenderer::new);
        }
    }
}
