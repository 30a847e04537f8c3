/*
 * Runs a player's special melee attack on the server. While KratosRageHandler reports rage for the
 * player, it does a short flaming strike all around them. Otherwise, if the player holds the
 * Blades of Chaos in either hand, it alternates between a narrow chain-pull line attack and a wide
 * cleave cone. The combo stage and its expiry timer sit in two concurrent maps keyed by player
 * UUID. performComboAttack writes both maps, and tick() counts the timers down and removes expired
 * entries, so tick must run once per server tick for the window to last the intended length.
 */
package com.example.examplemod.network;

import com.example.examplemod.ExampleMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KratosAttackHandler {

    // Track current attack combo stage per player (1 = chain pull, 2 = cleave)
    private static final Map<UUID, Integer> COMBO_STAGE = new ConcurrentHashMap<>();
    // Reset combo stage to 0 after 1.2 seconds (24 ticks) of inactivity
    private static final Map<UUID, Integer> COMBO_TIMER = new ConcurrentHashMap<>();

    /**
     * Works from a snapshot of the keys, so entries added or removed elsewhere during the loop
     * only take effect on the next call. A timer set to 24 drops to 1 after 23 calls and is
     * removed on the 24th call, together with its stage.
     */
    public static void tick() {
        // Skips the copy and the loop when no player has a combo in progress.
        if (COMBO_TIMER.isEmpty()) return;
        for (UUID uuid : new ArrayList<>(COMBO_TIMER.keySet())) {
            int timer = COMBO_TIMER.getOrDefault(uuid, 0);
            if (timer > 1) {
                COMBO_TIMER.put(uuid, timer - 1);
            } else {
                COMBO_TIMER.remove(uuid);
                COMBO_STAGE.remove(uuid);
            }
        }
    }

    /**
     * The rage branch returns early. It does not check the held item and leaves the combo maps
     * untouched, so rage strikes neither advance nor reset the stage.
     */
    public static void performComboAttack(ServerPlayer player) {
        UUID uuid = player.getUUID();
        boolean inRage = KratosRageHandler.isRageActive(uuid);

        if (inRage) {
            // Rage attack: short-range flaming strike
            ServerLevel level = player.serverLevel();
            Vec3 start = player.getEyePosition(1.0f);
            Vec3 look = player.getViewVector(1.0f);

            // Roaring flame wall sounds
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_ATTACK_KNOCKBACK, SoundSource.PLAYERS, 1.8f, 0.8f);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BLAZE_HURT, SoundSource.PLAYERS, 1.3f, 1.1f);

            // Draws particles at 0.8, 1.3, ..., 3.3 blocks along the view, 6 points in all, since
            // the next step of 3.8 is past 3.5.
            for (double dist = 0.8; dist <= 3.5; dist += 0.5) {
                Vec3 pos = start.add(look.scale(dist));
                level.sendParticles(ParticleTypes.FLAME, pos.x, pos.y - 0.2, pos.z, 4, 0.1, 0.1, 0.1, 0.05);
                level.sendParticles(ParticleTypes.CRIT, pos.x, pos.y - 0.2, pos.z, 3, 0.1, 0.1, 0.1, 0.1);
            }

            DamageSource dmgSource = player.damageSources().playerAttack(player);
            // The 3.8 inflation only gathers candidates. The real range test is the eye-to-eye
            // distance below, so entities in the box's corners are filtered out.
            AABB box = player.getBoundingBox().inflate(3.8);
            List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box, e -> e != player && e.isAlive());
            
            for (LivingEntity target : targets) {
                Vec3 targetPos = target.getEyePosition(1.0f);
                Vec3 diff = targetPos.subtract(start);
                double dist = diff.length();
                if (dist <= 3.8) {
                    Vec3 dirToTarget = diff.normalize();
                    double dot = dirToTarget.dot(look);
                    // A dot above 0.35 means within about 69 degrees of the look direction.
                    // Anything within 1.8 blocks is hit from any direction, so a target 1.5 blocks
                    // behind the player is still struck.
                    if (dot > 0.35 || dist <= 1.8) {
                        // Clear hurt cooldown so every hit lands
                        target.invulnerableTime = 0;
                        // Each target takes 15 damage and heals the player by 2, so hitting three
                        // targets restores 6 health.
                        target.hurt(dmgSource, 15.0f);
                        target.igniteForSeconds(4.0f);
                        // Lifesteal on each hit
                        player.heal(2.0f);
                        
                        // Knockback along the look direction
                        Vec3 kb = look.scale(0.8).add(0, 0.25, 0);
                        target.setDeltaMovement(target.getDeltaMovement().add(kb));
                        // Marks the target so the changed velocity is sent to clients.
                        target.hurtMarked = true;
                    }
                }
            }
            return;
        }

        // Check if player is holding Blades of Chaos
        boolean holdingMain = player.getMainHandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get();
        boolean holdingOff = player.getOffhandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get();
        // Without the blades in either hand, nothing happens and the combo state stays as it was.
        if (!holdingMain && !holdingOff) return;

        int stage = COMBO_STAGE.getOrDefault(uuid, 0);
        // A missing or expired entry reads as 0 and gives stage 1, so a combo that times out
        // always restarts with the chain pull.
        int nextStage = (stage % 2) + 1; // alternating: 1 -> 2 -> 1 -> 2
        COMBO_STAGE.put(uuid, nextStage);
        // Every attack refreshes the timer to the full window, even if the previous one was still
        // running.
        COMBO_TIMER.put(uuid, 24); // 1.2s window for next hit in combo

        ServerLevel level = player.serverLevel();
        Vec3 look = player.getViewVector(1.0f);
        Vec3 eyePos = player.getEyePosition(1.0f);
        Vec3 up = player.getUpVector(1.0f);
        // Gives an axis perpendicular to both look and up. It shifts the chain start sideways and
        // spreads the cleave particles across the view.
        Vec3 right = look.cross(up).normalize();

        DamageSource dmgSource = player.damageSources().playerAttack(player);

        if (nextStage == 1) {
            // Swing off-hand (Chain Pull - Hook Left)
            player.swing(InteractionHand.OFF_HAND, true);
            
            // Draw chain visual line
            Vec3 startVec = eyePos.add(up.scale(-0.25)).add(right.scale(-0.4));
            // Steps of 0.4 from 1.0 give roughly 17 particle points, ending near 7.4 blocks, just
            // inside the 7.5 damage range.
            for (double d = 1.0; d <= 7.5; d += 0.4) {
                Vec3 pos = startVec.add(look.scale(d));
                level.sendParticles(ParticleTypes.FLAME, pos.x, pos.y, pos.z, 2, 0.05, 0.05, 0.05, 0.02);
                level.sendParticles(ParticleTypes.CRIT, pos.x, pos.y, pos.z, 1, 0.02, 0.02, 0.02, 0.01);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.CHAIN_PLACE, SoundSource.PLAYERS, 1.4f, 1.3f);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0f, 1.2f);

            // Damage line in front
            damageLine(player, level, 7.5, 16.0f, dmgSource, 0.5);
        } else {
            // Swing main hand (Cleave Combo)
            player.swing(InteractionHand.MAIN_HAND, true);
            // Sweep effect particles right in front
            for (double side = -2.0; side <= 2.0; side += 0.3) {
                Vec3 pos = eyePos.add(look.scale(4.5)).add(right.scale(side));
                level.sendParticles(ParticleTypes.FLAME, pos.x, pos.y - 0.1, pos.z, 3, 0.08, 0.08, 0.08, 0.03);
                level.sendParticles(ParticleTypes.SWEEP_ATTACK, pos.x, pos.y - 0.1, pos.z, 1, 0, 0, 0, 0);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.3f, 1.0f);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.1f, 1.1f);

            // Wide AOE Cleave
            damageCone(player, level, 6.0, 18.0f, dmgSource, 0.6);
        }
    }

    /**
     * Hits every living entity, except the player, whose eye position is within range of the
     * player's eyes and within about 32 degrees of the look direction. For example, a target 7
     * blocks ahead and 2 to the side is 7.28 away with a dot of about 0.96, so it is hit. Unlike
     * the rage strike, this does not clear invulnerableTime first.
     */
    private static void damageLine(ServerPlayer player, ServerLevel level, double range, float damage, DamageSource source, double kbPower) {
        Vec3 start = player.getEyePosition(1.0f);
        Vec3 look = player.getViewVector(1.0f);
        AABB box = player.getBoundingBox().inflate(range);
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box, e -> e != player && e.isAlive());
        for (LivingEntity target : targets) {
            Vec3 targetPos = target.getEyePosition(1.0f);
            Vec3 diff = targetPos.subtract(start);
            double dist = diff.length();
            if (dist <= range) {
                Vec3 dirToTarget = diff.normalize();
                double dot = dirToTarget.dot(look);
                if (dot > 0.85) { // Narrow line path
                    target.hurt(source, damage);
                    target.igniteForSeconds(4.0f);
                    // Apply knockback along the path direction
                    Vec3 kb = look.scale(kbPower).add(0, 0.2, 0);
                    target.setDeltaMovement(target.getDeltaMovement().add(kb));
                    target.hurtMarked = true;
                }
            }
        }
    }

    /**
     * Uses the same distance test as damageLine, but with a dot threshold of 0.3, which is about
     * 72 degrees either side of the look direction. A target straight out to the side has a dot
     * near 0 and is missed.
     */
    private static void damageCone(ServerPlayer player, ServerLevel level, double range, float damage, DamageSource source, double kbPower) {
        Vec3 start = player.getEyePosition(1.0f);
        Vec3 look = player.getViewVector(1.0f);
        AABB box = player.getBoundingBox().inflate(range);
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box, e -> e != player && e.isAlive());
        for (LivingEntity target : targets) {
            Vec3 targetPos = target.getEyePosition(1.0f);
            Vec3 diff = targetPos.subtract(start);
            double dist = diff.length();
            if (dist <= range) {
                Vec3 dirToTarget = diff.normalize();
                double dot = dirToTarget.dot(look);
                if (dot > 0.3) { // Wide sweeping FOV
                    target.hurt(source, damage);
                    target.igniteForSeconds(4.0f);
                    // Toss enemies backwards from player
                    Vec3 kb = dirToTarget.scale(kbPower).add(0, 0.25, 0);
                    target.setDeltaMovement(target.getDeltaMovement().add(kb));
                    target.hurtMarked = true;
                }
            }
        }
    }
}
