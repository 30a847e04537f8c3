package com.example.examplemod.client;

/** Hades's C hook-and-execute as this client sees it. The ability's keys and server side are not in this project. */
public class HadesCClient {

    // The execute's phase; the HUD counts 4 as active.
    public static int state = 0;
    public static final AbilityTimer HOOK = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isHookActive() { return HOOK.isRunning(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
