package com.example.examplemod.client;

/** Kratos's B rage as this client sees it. The ability's keys and server side are not in this project. */
public class KratosRageClient {

    public static final AbilityTimer RAGE = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();
    public static final AbilityTimer SLAM_COOLDOWN = new AbilityTimer();

    // True while a torn-out boulder is held over the head.
    public static boolean holdingBoulder = false;

    public static boolean isRageActive() { return RAGE.isRunning(); }
    public static boolean hasBoulder() { return holdingBoulder; }
    public static int getRemainingSeconds() { return RAGE.seconds(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
    public static int getSlamCooldownSeconds() { return SLAM_COOLDOWN.seconds(); }
    public static float getSlamCooldownProgress() { return SLAM_COOLDOWN.progress(); }
}
