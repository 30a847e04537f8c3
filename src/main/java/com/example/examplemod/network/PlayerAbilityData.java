package com.example.examplemod.network;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Players whose Zeus beam (Z) is on; the HUD lights their Z slot. */
public class PlayerAbilityData {

    public static final Set<UUID> BEAM_ACTIVE = ConcurrentHashMap.newKeySet();

    public static boolean isActive(UUID playerId) {
        return BEAM_ACTIVE.contains(playerId);
    }
}
