package com.example.examplemod.network;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Server state of Kratos's rage: while raging, attacks are flaming strikes (KratosAttackHandler). */
public class KratosRageHandler {

    public static final Set<UUID> RAGING = ConcurrentHashMap.newKeySet();

    public static boolean isRageActive(UUID playerId) {
        return RAGING.contains(playerId);
    }
}
