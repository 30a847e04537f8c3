package com.example.examplemod.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/** Zeus's mana per player, 0..100; a player with none recorded is full. */
public class ZeusManaManager {

    public static final int MAX_MANA = 100;

    public static final Map<UUID, Integer> MANA = new ConcurrentHashMap<>();

    public static int getMana(Player player) {
        return MANA.getOrDefault(player.getUUID(), MAX_MANA);
    }
}
