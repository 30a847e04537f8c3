package com.example.examplemod.client;

/** The four moves of a ridden Cerberus, as this client sees their cooldowns. The ability's keys and server side are not in this project. */
public class CerberusMountClient {

    public static final AbilityTimer Z_COOLDOWN = new AbilityTimer();
    public static final AbilityTimer X_COOLDOWN = new AbilityTimer();
    public static final AbilityTimer C_COOLDOWN = new AbilityTimer();
    public static final AbilityTimer V_COOLDOWN = new AbilityTimer();

    public static int getZCd() { return Z_COOLDOWN.seconds(); }
    public static float getZProg() { return Z_COOLDOWN.progress(); }
    public static int getXCd() { return X_COOLDOWN.seconds(); }
    public static float getXProg() { return X_COOLDOWN.progress(); }
    public static int getCCd() { return C_COOLDOWN.seconds(); }
    public static float getCProg() { return C_COOLDOWN.progress(); }
    public static int getVCd() { return V_COOLDOWN.seconds(); }
    public static float getVProg() { return V_COOLDOWN.progress(); }
}
