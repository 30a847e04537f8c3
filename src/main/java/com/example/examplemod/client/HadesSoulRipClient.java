package com.example.examplemod.client;

/** Hades's soul rip (right click) as this client sees it. The ability's keys and server side are not in this project. */
public class HadesSoulRipClient {

    // True while the rip's quick-time prompt is up.
    public static boolean isQTEActive = false;
    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
