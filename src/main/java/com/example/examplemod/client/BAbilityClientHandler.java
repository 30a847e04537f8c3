package com.example.examplemod.client;

/** The B transformation (Zeus, Hades) as this client sees it. The ability's keys and server side are not in this project. */
public class BAbilityClientHandler {

    public static final AbilityTimer ACTIVE = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isTransformationActive() { return ACTIVE.isRunning(); }
    public static int getActiveSeconds() { return ACTIVE.seconds(); }
    public static boolean isOnCooldown() { return COOLDOWN.isRunning(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
