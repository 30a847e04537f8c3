package com.example.examplemod.client;

/** Zeus's G teleport cooldown as this client sees it. The ability's keys and server side are not in this project. */
public class ZeusTeleportClient {

    public static final AbilityTimer COOLDOWN = new AbilityTimer();

    public static int getCooldownSeconds() { return COOLDOWN.seconds(); }
    public static float getCooldownProgress() { return COOLDOWN.progress(); }
}
