package com.example.examplemod.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Server state of Zeus's storm: its damage per caster, read by StormAreaEntity on each pulse. */
public class VAbilityHandler {

    private static final float BASE_DAMAGE = 4.0f;

    public static final Map<UUID, Float> STORM_DAMAGE = new ConcurrentHashMap<>();

    public static float getDamage(UUID casterId) {
        return STORM_DAMAGE.getOrDefault(casterId, BASE_DAMAGE);
    }
}
