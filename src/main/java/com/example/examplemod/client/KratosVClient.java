package com.example.examplemod.client;

/** Kratos's V golden fleece as this client sees it. The ability's keys and server side are not in this project. */
public class KratosVClient {

    // The cast animation, 14 down to 0 (KratosAttackRenderer).
    public static int ticksRemaining = 0;
    // True while the fleece is held up to parry.
    public static boolean parrying = false;
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isAnyVActive() { return ticksRemaining > 0 || parrying; }
    public static boolean isParrying() { return parrying; }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }

    static void tick() {
        if (ticksRemaining > 0) ticksRemaining--;
    }
}
