/*
 * Tests the Blades of Chaos combo from the attack key event through to the server. It checks the
 * client combo stage, damage to mobs placed around the player, fire, and the sounds recorded by
 * the level. The first swing is a chain pull along the look direction. A second swing within the
 * window is a cleave that reaches sideways but not behind. Rage replaces both with a strike around
 * the player that also heals.
 */
package com.example.examplemod.network;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModTest;
import com.example.examplemod.client.KratosAttackClient;
import com.example.examplemod.client.KratosRageClient;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.ZeusEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import standin.Host;

/** The player stands at the origin looking along +Z. */
class BladeComboTest extends ModTest {
    private ServerLevel level;

    @BeforeEach
    void setUp() {
        level = Host.serverPlayer().serverLevel();
        KratosAttackClient.comboStage = 0;
        KratosAttackClient.comboTimer = 0;
    }

    @AfterEach
    void endRage() {
        // Rage state is static on both sides, so it is cleared to keep it out of other tests.
        KratosRageHandler.RAGING.clear();
        KratosRageClient.RAGE.ticks = 0;
    }

    private ZeusEntity target(double x, double z) {
        ZeusEntity target = ModEntities.ZEUS.get().create(level);
        target.setPos(x, 0, z);
        level.addFreshEntity(target);
        return target;
    }

    /**
     * Health is checked right after this event, with no tick in between.
     */
    private static void attack() {
        NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, InteractionHand.MAIN_HAND));
    }

    @Test
    void chainPullThenCleaveHitTheirOwnShapes() {
        Host.give(InteractionHand.MAIN_HAND, new ItemStack(ExampleMod.BLADES_OF_CHAOS.get()));
        ZeusEntity ahead = target(0, 5);
        ZeusEntity farAhead = target(0, 7);
        ZeusEntity aside = target(-3, 3);
        ZeusEntity behind = target(0, -3);

        attack();
        assertEquals(1, KratosAttackClient.getComboStage());
        assertTrue(KratosAttackClient.isAttackActive());
        // Both mobs straight ahead, at 5 and 7 blocks, drop from 20 to 4, while the one at (-3,
        // 3), off the line, is missed.
        assertEquals(4.0f, ahead.getHealth());
        assertEquals(4.0f, farAhead.getHealth());
        assertEquals(20.0f, aside.getHealth());
        assertTrue(ahead.getRemainingFireTicks() > 0);
        assertTrue(level.sounds.contains(SoundEvents.CHAIN_PLACE));

        // Past the hurt cooldown, inside the 24-tick combo window.
        tick(11);
        // The cleave kills the mob left at 4 and takes the side mob from 20 to 2, but misses the
        // one 7 ahead and the one behind.
        attack();
        assertEquals(2, KratosAttackClient.getComboStage());
        assertFalse(ahead.isAlive());
        assertEquals(4.0f, farAhead.getHealth());
        assertEquals(2.0f, aside.getHealth());
        assertEquals(20.0f, behind.getHealth());
        assertTrue(level.sounds.contains(SoundEvents.PLAYER_ATTACK_SWEEP));
    }

    @Test
    void comboStartsOverAfter24IdleTicks() {
        // Blades in the off hand alone are enough to attack.
        Host.give(InteractionHand.OFF_HAND, new ItemStack(ExampleMod.BLADES_OF_CHAOS.get()));
        attack();
        tick(24);
        assertEquals(0, KratosAttackClient.getComboStage());
        attack();
        // A chain pull again on both sides, not the cleave that would follow within the window.
        assertEquals(1, KratosAttackClient.getComboStage());
        assertEquals(2, level.sounds.stream().filter(SoundEvents.CHAIN_PLACE::equals).count());
        assertFalse(level.sounds.contains(SoundEvents.PLAYER_ATTACK_SWEEP));

        // After 23 idle ticks the window is still open and the next attack becomes the cleave, so
        // the reset falls on the 24th.
        tick(23);
        attack();
        assertEquals(2, KratosAttackClient.getComboStage());
        assertTrue(level.sounds.contains(SoundEvents.PLAYER_ATTACK_SWEEP));
    }

    @Test
    void bareHandsDoNothing() {
        ZeusEntity ahead = target(0, 3);
        attack();
        assertEquals(0, KratosAttackClient.getComboStage());
        assertEquals(20.0f, ahead.getHealth());
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void rageStrikesAroundWithoutBladesAndHeals() {
        KratosRageHandler.RAGING.add(MC.player.getUUID());
        KratosRageClient.RAGE.ticks = 100;
        Host.serverPlayer().setHealth(10.0f);
        ZeusEntity ahead = target(0, 3);
        // Targets 3 ahead and 1.5 behind are within reach, while the one 3.3 to the side is not.
        ZeusEntity close = target(0, -1.5);
        ZeusEntity aside = target(3.3, 0);

        attack();
        assertEquals(5.0f, ahead.getHealth());
        assertEquals(5.0f, close.getHealth());
        assertEquals(20.0f, aside.getHealth());
        assertTrue(ahead.getRemainingFireTicks() > 0);
        // The rage strike heals the player from 10 to 14 health.
        assertEquals(14.0f, Host.serverPlayer().getHealth());
        assertTrue(level.sounds.contains(SoundEvents.BLAZE_HURT));
    }
}
