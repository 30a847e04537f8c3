/*
 * An immobile, invulnerable, silent mob that acts as a damage zone for 100 ticks. Both sides count
 * its age, which the renderer reads through getLifeProgress, but only the server pulses damage.
 * Every 20 ticks it hurts living entities near it by an amount looked up for its owner, undoes the
 * knockback, slows them and stamps their hit time in RECENTLY_HIT.
 */
package com.example.examplemod.entity;

import com.example.examplemod.network.VAbilityHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StormAreaEntity extends Mob {

    private static final int DURATION        = 100;
    private static final int DAMAGE_INTERVAL = 20;
    private static final float DAMAGE        = 4.0f;
    private static final double RADIUS       = 6.0;

    private int ticksAlive  = 0;
    private int damageTick  = 0;
    /**
     * Held only in this field; while it is null, applyAreaDamage skips every target.
     */
    private LivingEntity owner;

    // Hasar alan entity'leri ve vuruş zamanlarını takip et
    public static final Map<UUID, Long> RECENTLY_HIT = new HashMap<>();

    public StormAreaEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
        this.setNoAi(true);
        this.setInvulnerable(true);
        this.setSilent(true);
    }

    public void setOwner(LivingEntity owner) { this.owner = owner; }
    public LivingEntity getOwner()           { return owner; }

    @Override
    public void tick() {
        super.tick();

        // Yerçekimi ve hareketi sıfırla
        this.setDeltaMovement(Vec3.ZERO);

        // The age also counts on the client, where the renderer reads the life progress.
        ticksAlive++;
        // The damage counter and damage run only on the server.
        if (this.level().isClientSide()) return;

        // Traced: damageTick reaches 20 on ticks 20, 40, 60 and 80, giving four pulses; on tick
        // 100 the discard returns before a fifth.
        damageTick++;

        if (ticksAlive >= DURATION) {
            this.discard();
            return;
        }

        if (damageTick >= DAMAGE_INTERVAL) {
            damageTick = 0;
            applyAreaDamage();
        }
    }

    private void applyAreaDamage() {
        Vec3 center = this.position();
        // The box reaches 6 blocks each way from the centre, so it is a 12-block cube rather than
        // a sphere.
        List<LivingEntity> targets = level().getEntitiesOfClass(
                LivingEntity.class,
                new AABB(center, center).inflate(RADIUS)
        );

        for (LivingEntity target : targets) {
            if (target == owner || owner == null) continue;

            // Velocity is saved before hurt so that the knockback hurt adds can be undone right
            // after.
            Vec3 velBefore = target.getDeltaMovement();
            // The amount comes from VAbilityHandler for the owner's UUID, so it can differ between
            // owners.
            float dmg = VAbilityHandler.getDamage(owner.getUUID());
            target.hurt(
                    damageSources().lightningBolt(),
                    dmg
            );
            // Hasarın geri itmesini iptal et
            target.setDeltaMovement(velBefore.x, velBefore.y, velBefore.z);

            // Yavaşlatma ekle — amplifier 1 = Slowness II
            target.addEffect(new MobEffectInstance(
                    MobEffects.MOVEMENT_SLOWDOWN,
                    30,
                    1,
                    false, true, true
            ));

            // Stores wall-clock milliseconds, not ticks; an entry is overwritten on each hit and
            // never removed in this class.
            RECENTLY_HIT.put(target.getUUID(), System.currentTimeMillis());
        }
    }

    // Entity'ye çarpmasın, itmesin
    @Override public boolean isPushable()                  { return false; }
    @Override public boolean canBeCollidedWith()           { return false; }
    @Override public boolean isPickable()                  { return false; }
    @Override public void push(Entity entity) {}

    // Rendering için yaşam oranı (1.0 = yeni oluşmuş, 0.0 = biteceği an)
    public float getLifeProgress() {
        // Counts down from 1.0: at 25 ticks it gives 1 - 25/100 = 0.75, and on the client it uses
        // that side's own counter.
        return 1.0f - (float) ticksAlive / DURATION;
    }

    public int getTicksAlive()  { return ticksAlive; }
}
