package com.example.examplemod.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.phys.Vec3;

/**
 * Hades's R underworld hand as this client sees it: the hands and chains that HadesRRenderer
 * draws. The ability's keys and server side are not in this project.
 */
public class HadesRClient {

    // Keyed by the server's id for each hand.
    public static final Map<Integer, ClientHandInstance> ACTIVE_HANDS = new ConcurrentHashMap<>();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isHandActive() { return !ACTIVE_HANDS.isEmpty(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }

    // A hand leaves the map once its ticks run out.
    static void tick() {
        ACTIVE_HANDS.values().removeIf(hand -> --hand.ticksRemaining <= 0);
    }

    public static class ClientHandInstance {
        // The arm climbs to its full height over its first RISE_TICKS.
        private static final int RISE_TICKS = 10;
        private static final double MAX_ELEVATION = 2.5;

        public final int eventType; // 1 hand, 2 brewing chains, 3 exploding chains
        public final Vec3 groundPos;
        public final int totalTicks;
        public int ticksRemaining;
        public final List<RadialChainPiece> radialChains = new ArrayList<>();

        public ClientHandInstance(int eventType, Vec3 groundPos, int ticks) {
            this.eventType = eventType;
            this.groundPos = groundPos;
            this.totalTicks = ticks;
            this.ticksRemaining = ticks;
        }

        // The arm's height in blocks above the ground.
        public double getElevationProgress() {
            return MAX_ELEVATION * Math.min(1.0, (double) (totalTicks - ticksRemaining) / RISE_TICKS);
        }

        // 0 when the hand appears, 1 when its ticks run out.
        public float getExplosionProgress() {
            return 1.0f - (float) ticksRemaining / totalTicks;
        }
    }

    public static class RadialChainPiece {
        public final Vec3 dir; // unit length, as the renderer's asin needs
        public final double maxDist;
        public final float thickness;

        public RadialChainPiece(Vec3 dir, double maxDist, float thickness) {
            this.dir = dir.normalize();
            this.maxDist = maxDist;
            this.thickness = thickness;
        }
    }
}
