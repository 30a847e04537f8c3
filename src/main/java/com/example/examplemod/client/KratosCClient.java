package com.example.examplemod.client;

/** Kratos's C grab-and-execute as this client sees it. The ability's keys and server side are not in this project. */
public class KratosCClient {

    // The throw animation, 16 down to 0 (KratosAttackRenderer).
    public static int animTicks = 0;
    // True while the grabbed target waits for the execute prompt.
    public static boolean grabbing = false;
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static boolean isAnyCActive() { return animTicks > 0 || grabbing; }
    public static boolean isGrabbing() { return grabbing; }
    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }

    static void tick() {
        if (animTicks > 0) animTicks--;
    }
}
