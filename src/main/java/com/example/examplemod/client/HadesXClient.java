package com.example.examplemod.client;

/** Hades's X strike as this client sees it. The ability's keys and server side are not in this project. */
public class HadesXClient {

    // Runs while the effect is on screen.
    public static final AbilityTimer VFX = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isVfxActive() { return VFX.isRunning(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
