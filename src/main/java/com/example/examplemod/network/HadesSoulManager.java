package com.example.examplemod.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/** Souls Hades has torn out, 0..200 per player; each soul adds to his damage. */
public class HadesSoulManager {

    public static final int MAX_SOULS = 200;

    public static final Map<UUID, Integer> SOULS = new ConcurrentHashMap<>();

    public static int getSouls(Player player) {
        return SOULS.getOrDefault(player.getUUID(), 0);
    }

    // A full 200 souls doubles the damage.
    public static float getDamageMultiplier(Player player) {
        return 1.0f + (float) getSouls(player) / MAX_SOULS;
    }
}
