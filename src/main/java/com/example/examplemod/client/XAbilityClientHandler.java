package com.example.examplemod.client;

/** Zeus's X thunderclap as this client sees it. The ability's keys and server side are not in this project. */
public class XAbilityClientHandler {

    public static final AbilityTimer ACTIVE = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isActive() { return ACTIVE.isRunning(); }
    public static boolean isOnCooldown() { return COOLDOWN.isRunning(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
