package com.example.examplemod.client;

/** Zeus's V thunder ball cooldown as this client sees it. The ability's keys and server side are not in this project. */
public class VAbilityClientHandler {

    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isOnCooldown() { return COOLDOWN.isRunning(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
