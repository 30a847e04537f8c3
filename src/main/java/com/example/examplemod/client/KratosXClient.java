package com.example.examplemod.client;

/** Kratos's X chaos cyclone as this client sees it. The ability's keys and server side are not in this project. */
public class KratosXClient {

    public static final AbilityTimer CYCLONE = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isCycloneActive() { return CYCLONE.isRunning(); }

    // 0..1 over the cyclone's spin, smoothed between ticks.
    public static float getCycloneProgress(float partialTick) {
        if (CYCLONE.total <= 0) return 0.0f;
        return Math.min(1.0f, (CYCLONE.total - CYCLONE.ticks + partialTick) / CYCLONE.total);
    }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
