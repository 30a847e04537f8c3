package com.example.examplemod.client;

/** Zeus's R wrath storm as this client sees it. The ability's keys and server side are not in this project. */
public class RAbilityClientHandler {

    public static final AbilityTimer STORM = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isStormActive() { return STORM.isRunning(); }
    public static int getActiveSeconds() { return STORM.seconds(); }
    public static boolean isOnCooldown() { return COOLDOWN.isRunning(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
