package com.example.examplemod.client;

/**
 * The Blades of Chaos combo as this client sees it: the stage and swing that KratosAttackRenderer
 * and the HUD draw. ClientEvents starts a swing on each attack click.
 */
public class KratosAttackClient {

    private static final int SWING_TICKS = 8;
    // Same window as the server's COMBO_TIMER, so both sides fall back to stage 1 together.
    private static final int COMBO_WINDOW = 24;

    public static int comboStage = 0;
    public static int swingTicks = 0;
    public static int comboTimer = 0;

    public static void startAttack() {
        // Same alternation as the server: none or 2 gives 1, and 1 gives 2.
        comboStage = (comboStage % 2) + 1;
        swingTicks = SWING_TICKS;
        comboTimer = COMBO_WINDOW;
    }

    static void tick() {
        if (swingTicks > 0) swingTicks--;
        if (comboTimer > 0 && --comboTimer == 0) comboStage = 0;
    }

    public static int getComboStage() { return comboStage; }
    public static boolean isAttackActive() { return swingTicks > 0; }

    // 0..1 over the swing, smoothed between ticks.
    public static float getProgress(float partialTick) {
        return Math.min(1.0f, (SWING_TICKS - swingTicks + partialTick) / SWING_TICKS);
    }
}
