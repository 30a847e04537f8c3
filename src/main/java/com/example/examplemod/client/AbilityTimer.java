package com.example.examplemod.client;

import java.util.ArrayList;
import java.util.List;

/**
 * One client-side countdown in ticks, as the ability holders keep for active times and cooldowns.
 * Every timer counts down once per client tick (ClientEvents).
 */
public class AbilityTimer {

    private static final List<AbilityTimer> ALL = new ArrayList<>();

    public int ticks = 0;
    public int total = 0;

    public AbilityTimer() {
        ALL.add(this);
    }

    public boolean isRunning() {
        return ticks > 0;
    }

    // Rounded up, so the last part of a second still shows as 1s.
    public int seconds() {
        return (ticks + 19) / 20;
    }

    // Remaining over total, 0..1, which the HUD turns into the cooldown shade's height.
    public float progress() {
        return total > 0 ? Math.min(1.0f, (float) ticks / total) : 0.0f;
    }

    static void tickAll() {
        for (AbilityTimer timer : ALL) {
            if (timer.ticks > 0) timer.ticks--;
        }
    }
}
