/*
 * Draws a column of ability slots at the bottom-right of the screen after the game HUD renders,
 * and picks one layout per frame in a fixed order. A rider of a CerberusBossEntity gets four mount
 * slots. Otherwise a half-god choice, or Blades of Chaos in either hand, gets eight Kratos slots.
 * Otherwise Hades or Zeus each get seven slots plus a centred resource bar above the hotbar, and
 * any other player gets nothing. Each layout reads cooldown seconds, cooldown fractions and active
 * flags from static client getters and hands them to renderSlot. Every branch returns, so only one
 * layout is drawn per frame.
 */
package com.example.examplemod.client.gui;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.BAbilityClientHandler;
import com.example.examplemod.client.CLeapHandler;
import com.example.examplemod.client.CerberusMountClient;
import com.example.examplemod.client.HadesCClient;
import com.example.examplemod.client.HadesRClient;
import com.example.examplemod.client.HadesSoulRipClient;
import com.example.examplemod.client.HadesVClient;
import com.example.examplemod.client.HadesXClient;
import com.example.examplemod.client.KratosAttackClient;
import com.example.examplemod.client.KratosCClient;
import com.example.examplemod.client.KratosRClient;
import com.example.examplemod.client.KratosRageClient;
import com.example.examplemod.client.KratosVClient;
import com.example.examplemod.client.KratosXClient;
import com.example.examplemod.client.PlayerChoiceManager;
import com.example.examplemod.client.RAbilityClientHandler;
import com.example.examplemod.client.VAbilityClientHandler;
import com.example.examplemod.client.XAbilityClientHandler;
import com.example.examplemod.client.ZeusTeleportClient;
import com.example.examplemod.client.ZeusTransformHandler;
import com.example.examplemod.entity.CerberusBossEntity;
import com.example.examplemod.network.HadesSoulManager;
import com.example.examplemod.network.PlayerAbilityData;
import com.example.examplemod.network.ZeusManaManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Registered for the client dist only, so the static render handler is never subscribed on a
 * dedicated server.
 */
@EventBusSubscriber(modid = ExampleMod.MODID, value = Dist.CLIENT)
public class AbilityHudOverlay {

    /**
     * Slots are 26 GUI-scaled pixels square. The row step of 31 used below equals SLOT_SIZE plus
     * SLOT_SPACING but is written as a literal, so changing either constant does not move the
     * rows.
     */
    private static final int SLOT_SIZE = 26;
    private static final int SLOT_SPACING = 5;

    /**
     * The Zeus icon set. ICON_C is also drawn for the Hades C slot and the Zeus G slot.
     */
    private static final ResourceLocation ICON_Z = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/lightning_z.png");
    private static final ResourceLocation ICON_X = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/thunderclap_x.png");
    private static final ResourceLocation ICON_C = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/stormleap_c.png");
    private static final ResourceLocation ICON_V = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/thunderball_v.png");
    private static final ResourceLocation ICON_B = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/zeusform_b.png");
    private static final ResourceLocation ICON_R = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/wrath_r.png");

    private static final ResourceLocation ICON_HADES_Z = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/hades_z.png");
    private static final ResourceLocation ICON_HADES_SOUL = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/hades_soul_rip.png");
    /**
     * Points at the same texture file as ICON_X, so the Hades and Zeus X slots look alike.
     */
    private static final ResourceLocation ICON_HADES_X = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/thunderclap_x.png");
    private static final ResourceLocation ICON_HADES_V = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/hades_magma_chains_v.png");
    private static final ResourceLocation ICON_HADES_B = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/hades_mask_b.png");
    private static final ResourceLocation ICON_HADES_R = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/hades_hand_r.png");

    private static final ResourceLocation ICON_CERBERUS_Z = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/cerberus_z.png");
    private static final ResourceLocation ICON_CERBERUS_X = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/cerberus_x.png");
    private static final ResourceLocation ICON_CERBERUS_C = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/cerberus_c.png");
    private static final ResourceLocation ICON_CERBERUS_V = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/cerberus_v.png");

    private static final ResourceLocation ICON_KRATOS_Z = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_z.png");
    private static final ResourceLocation ICON_KRATOS_ATTACK = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_attack.png");
    private static final ResourceLocation ICON_KRATOS_CHAIN = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_chain.png");
    private static final ResourceLocation ICON_KRATOS_CYCLONE = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_cyclone.png");
    private static final ResourceLocation ICON_KRATOS_C = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_c.png");
    private static final ResourceLocation ICON_KRATOS_V = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_v.png");
    private static final ResourceLocation ICON_KRATOS_B = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_b.png");
    private static final ResourceLocation ICON_KRATOS_BOULDER = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_boulder.png");
    private static final ResourceLocation ICON_KRATOS_R = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_r.png");
    private static final ResourceLocation ICON_KRATOS_RAGE_SLAM = ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "textures/gui/icons/kratos_rage_slam.png");

    /**
     * Runs on the Post phase, so everything here paints over the vanilla HUD drawn earlier in the
     * same frame.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Skips drawing when no player exists yet, or when the GUI is hidden (the hideGui option).
        if (mc.player == null || mc.options.hideGui) return;

        GuiGraphics g = event.getGuiGraphics();
        Font font = mc.font;
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        // A wall-clock reading taken once per frame and passed to every slot, so all pulsing
        // borders share one phase.
        final long time = System.currentTimeMillis();

        // ══════════════════════════════════════════════════════════
        // ═══ CERBERUS MOUNT HUD — Binekteyken Zeus/Hades tuşları gizle, Cerberus hud göster ═══
        // ══════════════════════════════════════════════════════════
        if (mc.player.getVehicle() instanceof CerberusBossEntity) {
            // Column height is three 31-pixel steps plus one slot, 93 + 26 = 119. The last slot at
            // startY + 93 therefore ends 16 px above the bottom, and the column's right edge sits
            // 12 px from the right side.
            int mountTotalHeight = 3 * 31 + SLOT_SIZE;
            int startX = screenWidth - SLOT_SIZE - 12;
            int startY = screenHeight - mountTotalHeight - 16;

            int zCd = CerberusMountClient.getZCd();
            float zProg = CerberusMountClient.getZProg();
            // Mount slots never pass an active flag. On cooldown they show a red timer, a faded
            // icon and a grey border.
            renderSlot(g, font, startX, startY, ICON_CERBERUS_Z, "Z", "Isırık", 0xFFFF2200, false, zCd, zProg, false, time, true);

            int xCd = CerberusMountClient.getXCd();
            float xProg = CerberusMountClient.getXProg();
            renderSlot(g, font, startX, startY + 31, ICON_CERBERUS_X, "X", "Kükreme", 0xFFFF6600, false, xCd, xProg, false, time, true);

            int cCd = CerberusMountClient.getCCd();
            float cProg = CerberusMountClient.getCProg();
            renderSlot(g, font, startX, startY + 62, ICON_CERBERUS_C, "C", "Deprem", 0xFFFF0033, false, cCd, cProg, false, time, true);

            int vCd = CerberusMountClient.getVCd();
            float vProg = CerberusMountClient.getVProg();
            renderSlot(g, font, startX, startY + 93, ICON_CERBERUS_V, "V", "Ruhlar", 0xFF00E5FF, false, vCd, vProg, false, time, true);
            // Returning here hides the class slots while mounted, even for a Zeus or Hades player.
            return;
        }

        // Holding the blades selects this layout before the Hades and Zeus checks run, whatever
        // class the player chose.
        if (PlayerChoiceManager.isHalfGod()
            || (mc.player != null && (mc.player.getMainHandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get()
                || mc.player.getOffhandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get()))) {
            // Eight rows: 7 * 31 + 26 = 243. The B slot at startY + 217 ends at 243, again 16 px
            // above the bottom edge.
            int kratosTotalHeight = 7 * 31 + SLOT_SIZE;
            int startX = screenWidth - SLOT_SIZE - 12;
            int startY = screenHeight - kratosTotalHeight - 16;

            // Rage state swaps the content of every slot except B: several slots lock, and Z,
            // L-Click, R-Click and X change meaning.
            boolean inRage = KratosRageClient.isRageActive();
            boolean hasBoulder = KratosRageClient.hasBoulder();

            boolean holdingBlades = mc.player.getMainHandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get()
                    || mc.player.getOffhandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get();
            // During rage the Z slot reports the boulder. It highlights and reads as held only
            // while hasBoulder is true.
            if (inRage) {
                renderSlot(g, font, startX, startY, ICON_KRATOS_BOULDER, "Z",
                        hasBoulder ? "Kaya Elde" : "Kaya Kopar",
                    0xFFFF9900, hasBoulder, 0, 0.0f, false, time, true);
            } else {
                renderSlot(g, font, startX, startY, ICON_KRATOS_Z, "Z", "Kılıçlar", 0xFFFF3300, holdingBlades, 0, 0.0f, false, time, true);
            }

            if (inRage) {
                // In rage the punch slot is always drawn as active, with no cooldown.
                renderSlot(g, font, startX, startY + 31, ICON_KRATOS_ATTACK, "L-Click", "Yumruk 15", 0xFFFF2200, true, 0, 0.0f, false, time, true);
            } else {
                int comboStage = KratosAttackClient.getComboStage();
                boolean attackActive = KratosAttackClient.isAttackActive();
                // Combo stage 1 and 2 get their own labels. Any other stage value shows the
                // generic combo label.
                String attackLabel = comboStage == 1 ? "Saplama" : comboStage == 2 ? "Biçme" : "Kombo";
                renderSlot(g, font, startX, startY + 31, ICON_KRATOS_ATTACK, "L-Click", attackLabel,
                    0xFFFF6600, attackActive, 0, 0.0f, false, time, true);
            }

            if (inRage) {
                renderSlot(g, font, startX, startY + 62, ICON_KRATOS_BOULDER, "R-Click",
                        hasBoulder ? "Kaya At 30" : "Kaya Yok",
                        0xFFFF7700, hasBoulder, 0, 0.0f, false, time, true);
            } else {
                renderSlot(g, font, startX, startY + 62, ICON_KRATOS_CHAIN, "R-Click", "Zincir Çek", 0xFFFF9900, false, 0, 0.0f, false, time, true);
            }

            // The X slot shows the rage slam's own cooldown during rage, and the cyclone's
            // cooldown otherwise.
            if (inRage) {
                int slamCd = KratosRageClient.getSlamCooldownSeconds();
                float slamProg = KratosRageClient.getSlamCooldownProgress();
                renderSlot(g, font, startX, startY + 93, ICON_KRATOS_RAGE_SLAM, "X", "Deprem 40", 0xFFFF2200, false, slamCd, slamProg, false, time, true);
            } else {
                int xCd = KratosXClient.getCooldownSeconds();
                float xProg = KratosXClient.getCooldownProgress();
                boolean xActive = KratosXClient.isCycloneActive();
                renderSlot(g, font, startX, startY + 93, ICON_KRATOS_CYCLONE, "X", "Kasırga", 0xFFFF1100, xActive, xCd, xProg, false, time, true);
            }

            if (inRage) {
                // Locked slots pass a translucent grey theme colour with no timer and no active
                // flag, so renderSlot draws that grey as the border.
                renderSlot(g, font, startX, startY + 124, ICON_KRATOS_C, "C", "Kilitli", 0x66444444, false, 0, 0.0f, false, time, true);
            } else {
                int cCd = KratosCClient.getCooldownSeconds();
                float cProg = KratosCClient.getCooldownProgress();
                boolean cActive = KratosCClient.isAnyCActive();
                renderSlot(g, font, startX, startY + 124, ICON_KRATOS_C, "C", "İnfaz", 0xFFFF0033, cActive, cCd, cProg, false, time, true);
            }

            if (inRage) {
                renderSlot(g, font, startX, startY + 155, ICON_KRATOS_V, "V", "Kilitli", 0x66444444, false, 0, 0.0f, false, time, true);
            } else {
                int vCd = KratosVClient.getCooldownSeconds();
                float vProg = KratosVClient.getCooldownProgress();
                boolean vActive = KratosVClient.isAnyVActive();
                renderSlot(g, font, startX, startY + 155, ICON_KRATOS_V, "V", "Altın Post", 0xFFFFD700, vActive, vCd, vProg, false, time, true);
            }

            if (inRage) {
                renderSlot(g, font, startX, startY + 186, ICON_KRATOS_R, "R", "Kilitli", 0x66444444, false, 0, 0.0f, false, time, true);
            } else {
                boolean rActive = KratosRClient.isUltActive();
                int rRem = KratosRClient.getActiveUltSeconds();
                int rCd = KratosRClient.getCooldownSeconds();
                float rProg = KratosRClient.getCooldownProgress();
                // While the ult runs, its remaining seconds go in as a countdown: green text, an
                // unfaded icon and no shade. Otherwise the cooldown fields are used.
                if (rActive) {
                    renderSlot(g, font, startX, startY + 186, ICON_KRATOS_R, "R", "ULTİ", 0xFFFF3300, true, rRem, 0.0f, true, time, true);
                } else {
                    renderSlot(g, font, startX, startY + 186, ICON_KRATOS_R, "R", "Sparta Ord.", 0xFFFF4400, false, rCd, rProg, false, time, true);
                }
            }

            // The B values are read before the rage check because the branch needs either the
            // remaining rage time or the cooldown.
            int bRem = KratosRageClient.getRemainingSeconds();
            int bCd = KratosRageClient.getCooldownSeconds();
            float bProg = KratosRageClient.getCooldownProgress();
            if (inRage) {
                renderSlot(g, font, startX, startY + 217, ICON_KRATOS_B, "B", "RAGE", 0xFFFF0000, true, bRem, 0.0f, true, time, true);
            } else {
                renderSlot(g, font, startX, startY + 217, ICON_KRATOS_B, "B", "Rage", 0xFFFF0000, false, bCd, bProg, false, time, true);
            }

            // The centre prompt appears only outside rage, while KratosCClient reports a grab in
            // progress.
            if (!inRage && KratosCClient.isGrabbing()) {
                renderKratosCPrompt(g, font, screenWidth, screenHeight, time);
            }
            return;
        }

        // ══════════════════════════════════════════════════════════
        // ═══ HADES HUD ═══
        // ══════════════════════════════════════════════════════════
        if (PlayerChoiceManager.isHades()) {
            // Same seven-row geometry as Zeus: 6 * 31 + 26 = 212, with the last slot at startY +
            // 186.
            int totalHeight = 6 * 31 + SLOT_SIZE;
            int startX = screenWidth - SLOT_SIZE - 12;
            int startY = screenHeight - totalHeight - 16;

            boolean holdingClaws = mc.player.getMainHandItem().getItem() == ExampleMod.CLAWS_OF_HADES.get()
                || mc.player.getOffhandItem().getItem() == ExampleMod.CLAWS_OF_HADES.get();
            renderSlot(g, font, startX, startY, ICON_HADES_Z, "Z", "Pençe", 0xFFB428FF, holdingClaws, 0, 0.0f, false, time, true);

            int soulCd = HadesSoulRipClient.getCooldownSeconds();
            float soulProg = HadesSoulRipClient.getCooldownProgress();
            // isQTEActive is read as a field, not through a getter.
            renderSlot(g, font, startX, startY + 31, ICON_HADES_SOUL, "R-Click", "Ruh Çek", 0xFFE040FF, HadesSoulRipClient.isQTEActive, soulCd, soulProg, false, time, true);

            boolean xActive = HadesXClient.isVfxActive();
            int xCd = HadesXClient.getCooldownSeconds();
            float xProg = HadesXClient.getCooldownProgress();
            renderSlot(g, font, startX, startY + 62, ICON_HADES_X, "X", "Çarpış", 0xFFFF3366, xActive, xCd, xProg, false, time, true);

            // C counts as active during the hook or when HadesCClient.state equals 4.
            boolean cActive = HadesCClient.isHookActive() || HadesCClient.state == 4;
            int cCd = HadesCClient.getCooldownSeconds();
            float cProg = HadesCClient.getCooldownProgress();
            renderSlot(g, font, startX, startY + 93, ICON_C, "C", "İnfaz", 0xFFFF2222, cActive, cCd, cProg, false, time, true);

            boolean vActive = HadesVClient.isVfxActive();
            int vCd = HadesVClient.getCooldownSeconds();
            float vProg = HadesVClient.getCooldownProgress();
            renderSlot(g, font, startX, startY + 124, ICON_HADES_V, "V", "Zincir", 0xFFFF6600, vActive, vCd, vProg, false, time, true);

            boolean bActive = BAbilityClientHandler.isTransformationActive();
            int bActiveSec = BAbilityClientHandler.getActiveSeconds();
            // The cooldown is forced to 0 unless BAbilityClientHandler reports one, so a leftover
            // seconds value cannot fade the icon or show a timer.
            int bCd = BAbilityClientHandler.isOnCooldown() ? BAbilityClientHandler.getCooldownSeconds() : 0;
            float bProg = BAbilityClientHandler.getCooldownProgress();
            if (bActive) {
                renderSlot(g, font, startX, startY + 155, ICON_HADES_B, "B", "Dönüşüm", 0xFFFF0055, true, bActiveSec, 0.0f, true, time, true);
            } else {
                renderSlot(g, font, startX, startY + 155, ICON_HADES_B, "B", "Dönüşüm", 0xFFFF0055, false, bCd, bProg, false, time, true);
            }

            boolean rHandActive = HadesRClient.isHandActive();
            int rCd = HadesRClient.getCooldownSeconds();
            float rProg = HadesRClient.getCooldownProgress();
            renderSlot(g, font, startX, startY + 186, ICON_HADES_R, "R", "Yeraltı Eli", 0xFF8B0000, rHandActive, rCd, rProg, false, time, true);

            // The soul bar is drawn after the slots and reads the soul count from HadesSoulManager
            // for this frame.
            renderHadesSoulBar(g, font, screenWidth, screenHeight, mc, time);
            return;
        }

        // ══════════════════════════════════════════════════════════
        // ═══ ZEUS HUD ═══
        // ══════════════════════════════════════════════════════════
        if (!PlayerChoiceManager.isZeus()) return;

        int totalHeight = 6 * 31 + SLOT_SIZE;
        int startX = screenWidth - SLOT_SIZE - 12;
        int startY = screenHeight - totalHeight - 16;

        // Z = IŞIN
        boolean zActive = PlayerAbilityData.isActive(mc.player.getUUID());
        renderSlot(g, font, startX, startY, ICON_Z, "Z", "Işın", 0xFF00E5FF, zActive, 0, 0.0f, false, time, true);

        // X = ÇARPIŞ
        boolean xActive = XAbilityClientHandler.isActive();
        // Same gating as the other Zeus slots: the seconds value only counts while isOnCooldown is
        // true, otherwise it is 0.
        int xCd = XAbilityClientHandler.isOnCooldown() ? XAbilityClientHandler.getCooldownSeconds() : 0;
        float xCdProg = XAbilityClientHandler.getCooldownProgress();
        renderSlot(g, font, startX, startY + 31, ICON_X, "X", "Çarpış", 0xFFFFD700, xActive, xCd, xCdProg, false, time, true);

        // C = SIÇRAMA
        boolean cActive = CLeapHandler.isActive();
        int cCd = CLeapHandler.isOnCooldown() ? CLeapHandler.getCooldownSeconds() : 0;
        float cCdProg = CLeapHandler.getCooldownProgress();
        renderSlot(g, font, startX, startY + 62, ICON_C, "C", "Sıçrama", 0xFF00FFCC, cActive, cCd, cCdProg, false, time, true);

        // V = TOP
        int vCd = VAbilityClientHandler.isOnCooldown() ? VAbilityClientHandler.getCooldownSeconds() : 0;
        float vCdProg = VAbilityClientHandler.getCooldownProgress();
        // V has no active state, so it only ever shows idle or cooling down.
        renderSlot(g, font, startX, startY + 93, ICON_V, "V", "Top", 0xFFA855F7, false, vCd, vCdProg, false, time, true);

        // G = IŞINLANMA
        int gCd = ZeusTeleportClient.getCooldownSeconds();
        float gCdProg = ZeusTeleportClient.getCooldownProgress();
        // G reuses the C leap icon and takes its seconds straight from ZeusTeleportClient, without
        // an isOnCooldown gate.
        renderSlot(g, font, startX, startY + 124, ICON_C, "G", "Işınlan", 0xFF00E5FF, false, gCd, gCdProg, false, time, true);

        // B = ZEUS
        boolean bActive = ZeusTransformHandler.isActive(mc.player.getUUID()) || BAbilityClientHandler.isTransformationActive();
        int bActiveSec = BAbilityClientHandler.getActiveSeconds();
        int bCd = BAbilityClientHandler.isOnCooldown() ? BAbilityClientHandler.getCooldownSeconds() : 0;
        float bCdProg = BAbilityClientHandler.getCooldownProgress();
        if (bActive) {
            renderSlot(g, font, startX, startY + 155, ICON_B, "B", "Zeus", 0xFFFFCC00, true, bActiveSec, 0.0f, true, time, true);
        } else {
            renderSlot(g, font, startX, startY + 155, ICON_B, "B", "Zeus", 0xFFFFCC00, false, bCd, bCdProg, false, time, true);
        }

        // R = WRATH
        boolean rStormActive = RAbilityClientHandler.isStormActive();
        int rActiveSec = RAbilityClientHandler.getActiveSeconds();
        int rCd = RAbilityClientHandler.isOnCooldown() ? RAbilityClientHandler.getCooldownSeconds() : 0;
        float rCdProg = RAbilityClientHandler.getCooldownProgress();
        if (rStormActive) {
            renderSlot(g, font, startX, startY + 186, ICON_R, "R", "Wrath", 0xFFFF3333, true, rActiveSec, 0.0f, true, time, true);
        } else {
            renderSlot(g, font, startX, startY + 186, ICON_R, "R", "Wrath", 0xFFFF3333, false, rCd, rCdProg, false, time, true);
        }

        // The mana bar is drawn last, centred above the hotbar.
        renderZeusManaBar(g, font, screenWidth, screenHeight, mc, time);
    }

    /**
     * @param hasTexture true = texture varsa draw et, false = placeholder
     */
    private static void renderSlot(GuiGraphics g, Font font, int x, int y,
                                   ResourceLocation icon, String keybind,
                                   String abilityName, int themeColor,
                                   boolean isActive, int timerSeconds,
                                   float cdProgress, boolean isCountdown, long time,
                                   boolean hasTexture) {

        // 1. ARKA PLAN
        int bg = isActive ? 0xCC1A1A2E : 0xBB0D0D14;
        // Draws one slot as six layers in order: background, border, icon, cooldown shade, key
        // label and timer text. Later layers cover earlier ones. Active slots get a lighter
        // background.
        g.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, bg);

        // 2. KENARLIK
        int border;
        if (isActive) {
            // A sine of time / 100 ms gives a pulse between 0 and 1 with a period of about 628 ms.
            // Alpha then runs from 180 to 255, for example 217 at pulse 0.5, and replaces the
            // theme colour's own alpha.
            float pulse = (float)(Math.sin(time / 100.0) * 0.5 + 0.5);
            int alpha = (int)(180 + 75 * pulse);
            border = (alpha << 24) | (themeColor & 0x00FFFFFF);
        } else {
            // A slot on cooldown gets a dim grey border. An idle slot uses the theme colour with
            // its own alpha, which is how locked slots come out translucent.
            border = (timerSeconds > 0) ? 0x66555555 : themeColor;
        }
        g.renderOutline(x, y, SLOT_SIZE, SLOT_SIZE, border);

        // 3. İKON RENDER
        int iconPadding = 3;
        int iconX = x + iconPadding;
        int iconY = y + iconPadding;
        int iconSize = SLOT_SIZE - iconPadding * 2;

        if (hasTexture) {
            // Texture ile render — setColor ile ekran solma efektini uygula
            int texColor = (timerSeconds > 0 && !isCountdown) ? 0x55FFFFFF : 0xFFFFFFFF;
            // Splits the ARGB int into 0 to 1 floats for setColor. Only alpha differs from white,
            // so the icon keeps its own colours.
            float a = ((texColor >> 24) & 0xFF) / 255.0f;
            float r = ((texColor >> 16) & 0xFF) / 255.0f;
            float gr = ((texColor >> 8)  & 0xFF) / 255.0f;
            float b  = ((texColor)       & 0xFF) / 255.0f;
            g.setColor(r, gr, b, a);
            // The texture size passed equals the drawn size (26 - 2 * 3 = 20), so the whole image
            // maps onto the 20x20 area inset 3 px.
            g.blit(icon, iconX, iconY, 0.0f, 0.0f, iconSize, iconSize, iconSize, iconSize);
            // Resets the tint. Without this, the later fills and text in this slot and the
            // following slots would be drawn with the faded alpha.
            g.setColor(1.0f, 1.0f, 1.0f, 1.0f); // color'ı sıfırla
        }
        // hasTexture=false: textureSız slotlarda sadece arka plan + kenarlık göster

        // 4. COOLDOWN OVERLAY (aşağıdan yukarı kararma)
        if (timerSeconds > 0 && !isCountdown && cdProgress > 0) {
            // The shade height is the cooldown fraction times the slot size. For example, 0.5
            // gives (int) 13.0 = 13 pixels, filled upward from the slot's bottom edge.
            int overlayH = (int)(SLOT_SIZE * cdProgress);
            g.fill(x, y + SLOT_SIZE - overlayH, x + SLOT_SIZE, y + SLOT_SIZE, 0x88000000);
        }

        // 5. KEYBIND LABEL (sol üst)
        g.drawString(font, keybind, x + 2, y + 2, 0xFFFFFFFF, true);

        // 6. COOLDOWN / AKTİF SÜRE TEXT (merkezde)
        if (timerSeconds > 0) {
            // The timer is centred using the font's measured width and line height. It is green
            // for an active countdown and red for a cooldown.
            String timerStr = timerSeconds + "s";
            int tw = font.width(timerStr);
            int tx = x + (SLOT_SIZE - tw) / 2;
            int ty = y + (SLOT_SIZE - font.lineHeight) / 2;
            int tColor = isCountdown ? 0xFF00FF66 : 0xFFFF4444;
            g.drawString(font, timerStr, tx, ty, tColor, true);
        }
    }

    // ── HADES RUH BARI ────────────────────────────────────────────
    private static void renderHadesSoulBar(GuiGraphics g, Font font,
                                            int screenWidth, int screenHeight,
                                            Minecraft mc, long time) {
        // Both values are read fresh each frame from HadesSoulManager for the local player.
        int souls = HadesSoulManager.getSouls(mc.player);
        float multiplier = HadesSoulManager.getDamageMultiplier(mc.player);

        int barW = 140, barH = 5;
        // A 140-pixel bar centred on screen: bx is half the width minus 70.
        int bx = screenWidth / 2 - barW / 2;
        // The bar sits 58 px from the bottom in creative, where the vanilla HUD shows no health or
        // hunger rows, and 78 px otherwise.
        int by = screenHeight - (mc.player != null && mc.player.isCreative() ? 58 : 78);

        // Arka panel (hafif yarı saydam siyah)
        g.fill(bx - 2, by - 2, bx + barW + 2, by + barH + 2, 0xEE090410);
        // Mor kenarlık
        g.fill(bx - 1, by - 1, bx + barW + 1, by + barH + 1, 0xFF35124A);
        // Dolgu arka planı (koyu mor)
        g.fill(bx, by, bx + barW, by + barH, 0xFF12071A);

        // Ruh seviyesi (mor gradyan, 0..200)
        int fillW = (int)(barW * (Math.min(HadesSoulManager.MAX_SOULS, Math.max(0, souls)) / (float) HadesSoulManager.MAX_SOULS));
        if (fillW > 0) {
            for (int i = 0; i < fillW; i++) {
                // t is measured against the full bar width, not the fill width, so each pixel
                // keeps a fixed colour and a partial bar shows only the start of the gradient. At
                // i = 70, t = 0.5 gives r = 197, g = 125, b = 215.
                float t = i / (float) barW;
                // mor (8C1EF0) → açık ton (FFDCBE)
                int r = (int)(0x8C + t * 0x73);
                int gr = (int)(0x1E + t * 0xBE);
                int b = (int)(0xF0 - t * 0x32);
                int c = 0xFF000000 | ((r & 0xFF) << 16) | ((gr & 0xFF) << 8) | (b & 0xFF);
                g.fill(bx + i, by, bx + i + 1, by + barH, c);
            }
            // A one-pixel translucent white line across the filled part gives the top highlight.
            g.fill(bx, by, bx + fillW, by + 1, 0x88FFFFFF); // üst parlama
        }

        // Uç değer yazıları
        g.drawString(font, "0", bx - 9, by - 1, 0xFF9999AA, true);
        // The end labels and the "200" in the text label are literals, independent of
        // HadesSoulManager.MAX_SOULS.
        g.drawString(font, "200", bx + barW + 3, by - 1, 0xFF00E5FF, true);

        // Hasar çarpanı göstergesi (orta üstte)
        int dmgPct = Math.round((multiplier - 1.0f) * 100f);
        String dmgText = (dmgPct >= 0 ? "§a+" : "§c") + dmgPct + "% Hasar";
        String label = "§d✦ §f" + souls + "§7/§d200 Ruh §8[" + dmgText + "§8] §d✦";
        int lw = font.width(label);
        // The label is centred on the screen 9 px above the bar, using its measured width; the
        // colour codes inside it override the white base colour.
        g.drawString(font, label, screenWidth / 2 - lw / 2, by - 9, 0xFFFFFFFF, true);
    }

    // ── ZEUS MANA BARI ────────────────────────────────────────────
    private static final int MANA_MAX = 100;

    /**
     * Uses the same position and layer sizes as the soul bar, with a blue-to-gold gradient. Mana
     * is clamped to 0..MANA_MAX, so 40 mana fills 56 px.
     */
    private static void renderZeusManaBar(GuiGraphics g, Font font,
                                           int screenWidth, int screenHeight,
                                           Minecraft mc, long time) {
        int mana = ZeusManaManager.getMana(mc.player);
        int barW = 140, barH = 5;
        int bx = screenWidth / 2 - barW / 2;
        int by = screenHeight - (mc.player != null && mc.player.isCreative() ? 58 : 78);

        // Arka panel
        g.fill(bx - 2, by - 2, bx + barW + 2, by + barH + 2, 0xEE051020);
        g.fill(bx - 1, by - 1, bx + barW + 1, by + barH + 1, 0xFF0077B6);
        g.fill(bx, by, bx + barW, by + barH, 0xFF061830);

        // Dolgu — mana seviyesi
        int fillW = (int)(barW * (Math.min(MANA_MAX, Math.max(0, mana)) / (float) MANA_MAX));
        if (fillW > 0) {
            // Mavi → altın gradyan
            for (int i = 0; i < fillW; i++) {
                // As in the soul bar, t spans the full 140 px. At t = 0.5 the colour is r = 127, g
                // = 182, b = 130, moving from blue toward gold.
                float t = i / (float) barW;
                int r = (int)(0x00 + t * 0xFF);
                int gr = (int)(0x96 + t * 0x40);
                int b = (int)(0xDC - t * 0xB4);
                int c = 0xFF000000 | ((r & 0xFF) << 16) | ((gr & 0xFF) << 8) | (b & 0xFF);
                g.fill(bx + i, by, bx + i + 1, by + barH, c);
            }
            // The same one-pixel highlight along the filled part of the top row.
            g.fill(bx, by, bx + fillW, by + 1, 0x88FFFFFF);
        }

        // Tick yazıları
        g.drawString(font, "0", bx - 9, by - 1, 0xFF88AACC, true);
        // The "100" end label is a literal, matching MANA_MAX only as long as both stay the same.
        g.drawString(font, "100", bx + barW + 3, by - 1, 0xFFFFD700, true);

        // Zeus mana metni
        String label = "§b⚡ §f" + mana + "§7/§e100 Mana §8[§a+2/3sn§8] §b⚡";
        int lw = font.width(label);
        g.drawString(font, label, screenWidth / 2 - lw / 2, by - 9, 0xFFFFFFFF, true);
    }

    /**
     * Draws an 80x22 box centred horizontally, 38 px below screen centre, with the key on one row
     * and the action on the row below.
     */
    private static void renderKratosCPrompt(GuiGraphics g, Font font, int screenWidth, int screenHeight, long time) {
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2 + 38;

        String keyText = "[ C ]";
        String actionText = "İNFAZ ET";

        int boxW = 80;
        int boxH = 22;
        int boxX = centerX - boxW / 2;
        int boxY = centerY - boxH / 2;

        // Dividing by 120 ms makes this pulse slightly slower than the slot borders: alpha runs
        // 180 to 255 over about 754 ms.
        float pulse = (float)(Math.sin(time / 120.0) * 0.5 + 0.5);
        int alpha = (int)(180 + pulse * 75);
        int borderColor = (alpha << 24) | 0x00FF2200;
        int bgColor = 0xDD150505;

        // The border fill is one pixel larger on each side, and the background fill then covers
        // its interior, leaving a one-pixel pulsing frame.
        g.fill(boxX - 1, boxY - 1, boxX + boxW + 1, boxY + boxH + 1, borderColor);
        g.fill(boxX, boxY, boxX + boxW, boxY + boxH, bgColor);

        // Two solid 3-pixel bars are drawn inside the left and right edges of the box.
        g.fill(boxX,          boxY, boxX + 3, boxY + boxH, 0xFFFF3300);
        g.fill(boxX + boxW - 3, boxY, boxX + boxW, boxY + boxH, 0xFFFF3300);

        int keyW = font.width(keyText);
        // Key text starts 3 px below the box top and the action text 12 px below, each centred by
        // its measured width.
        g.drawString(font, keyText, centerX - keyW / 2, boxY + 3, 0xFFFFD700, true);

        int actW = font.width(actionText);
        g.drawString(font, actionText, centerX - actW / 2, boxY + 12, 0xFFFF3333, true);
    }
}
