/*
 * Runs a storm entity through its whole life in the server level and checks whom it hurt, using
 * the damage recorded for its caster in VAbilityHandler. Mobs start at 20 health, so four pulses
 * of 3 leave the near mob at 8. The far mob and the caster stay untouched, and a storm with no
 * owner hurts nobody.
 */
package com.example.examplemod.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.examplemod.ModTest;
import com.example.examplemod.network.VAbilityHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import standin.Host;

/** A storm at the origin, where its caster stands, with mobs 3 and 9 blocks away. */
class StormAreaEntityTest extends ModTest {
    private ServerLevel level;
    private ServerPlayer caster;
    private StormAreaEntity storm;
    private ZeusEntity near;
    private ZeusEntity far;

    @BeforeEach
    void spawn() {
        caster = Host.serverPlayer();
        level = caster.serverLevel();
        storm = ModEntities.STORM_AREA.get().create(level);
        level.addFreshEntity(storm);
        near = ModEntities.ZEUS.get().create(level);
        near.setPos(3, 0, 0);
        level.addFreshEntity(near);
        far = ModEntities.ZEUS.get().create(level);
        far.setPos(9, 0, 0);
        level.addFreshEntity(far);
    }

    @Test
    void pulsesFourTimesOnTargetsInRangeThenLeaves() {
        // 3 rather than the default of 4, so the expected loss tells the recorded value from the
        // default.
        VAbilityHandler.STORM_DAMAGE.put(caster.getUUID(), 3.0f);
        storm.setOwner(caster);
        // Still alive after 99 ticks and removed on the 100th, so the storm lives exactly 100
        // ticks.
        tick(99);
        assertFalse(storm.isRemoved());
        Host.tick();
        assertTrue(storm.isRemoved());

        assertEquals(20.0f - 4 * 3.0f, near.getHealth());
        assertEquals("lightningBolt", near.getLastDamageSource().getMsgId());
        MobEffectInstance slowness = near.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
        // Amplifier 1 is the second level of slowness.
        assertEquals(1, slowness.getAmplifier());
        assertTrue(StormAreaEntity.RECENTLY_HIT.containsKey(near.getUUID()));

        assertEquals(20.0f, far.getHealth());
        assertNull(far.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
        // The caster stands at the storm's centre, yet takes no damage and is never marked as
        // recently hit.
        assertEquals(20.0f, caster.getHealth());
        assertFalse(StormAreaEntity.RECENTLY_HIT.containsKey(caster.getUUID()));
    }

    @Test
    void withoutOwnerNobodyIsHit() {
        tick(100);
        assertEquals(20.0f, near.getHealth());
        assertFalse(StormAreaEntity.RECENTLY_HIT.containsKey(near.getUUID()));
    }
}
