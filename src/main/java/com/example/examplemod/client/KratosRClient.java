package com.example.examplemod.client;

/** Kratos's R Spartan army ultimate as this client sees it. The ability's keys and server side are not in this project. */
public class KratosRClient {

    public static final AbilityTimer ULT = new AbilityTimer();
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isUltActive() { return ULT.isRunning(); }
    public static int getActiveUltSeconds() { return ULT.seconds(); }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
