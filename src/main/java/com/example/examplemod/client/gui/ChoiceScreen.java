/*
 * Shows a screen with four buttons, one per fate. Each button stores the choice locally through
 * PlayerChoiceManager, sends it to the server in a GodChoicePayload, prints a chat line to the
 * local player and closes the screen. Escape is disabled, so pressing a button is the only way
 * out, and the Zeus button also grants flight at once.
 */
package com.example.examplemod.client.gui;

import com.example.examplemod.client.PlayerChoiceManager;
import com.example.examplemod.network.GodChoicePayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChoiceScreen extends Screen {

    public ChoiceScreen() {
        super(Component.literal("Kaderini Se\u00e7"));
    }

    @Override
    protected void init() {
        super.init();

        // Buttons are 180 wide and centred: on a 320-px-wide screen centerX is 160, so x is 160 -
        // 90 = 70.
        int centerX = this.width / 2;
        // Rows step by 28 px while buttons are 22 px tall, leaving a 6-px gap, so the rows sit at
        // y 70, 98, 126 and 154.
        int startY = 70;
        int btnW = 180;
        int btnH = 22;

        // Button 1: HUMAN
        this.addRenderableWidget(Button.builder(Component.literal("\u00a77\u2694 \u0130NSAN (\u00d6l\u00fcml\u00fc)"), button -> {
            // Saving first sets CHOSEN_GOD in memory before the payload goes out, whether or not a
            // player exists.
            PlayerChoiceManager.saveChoice("HUMAN");
            PacketDistributor.sendToServer(new GodChoicePayload("HUMAN"));
            // With no local player the chat line is skipped, but the choice has already been saved
            // and sent.
            if (Minecraft.getInstance().player != null) {
                Minecraft.getInstance().player.sendSystemMessage(Component.literal("\u00a77[Kader] \u00a7f\u00d6l\u00fcml\u00fc bir insan olarak macerana devam ediyorsun."));
            }
            this.onClose();
        }).bounds(centerX - btnW / 2, startY, btnW, btnH).build());

        // Button 2: ZEUS
        this.addRenderableWidget(Button.builder(Component.literal("\u00a7e\u26a1 ZEUS (\u015eim\u015fek Tanr\u0131s\u0131)"), button -> {
            // Must come before the applyAbilitiesIfZeus call below, which reads the CHOSEN_GOD
            // value this sets.
            PlayerChoiceManager.saveChoice("ZEUS");
            PacketDistributor.sendToServer(new GodChoicePayload("ZEUS"));
            // Flight is applied only inside this null check, so with no player no flight is
            // granted here.
            if (Minecraft.getInstance().player != null) {
                Minecraft.getInstance().player.sendSystemMessage(Component.literal("\u00a7e[Kader] \u00a7aZeus g\u00fc\u00e7leri aktif edildi! [Z], [X], [C], [V], [G], [B], [R] yetenekleri ve u\u00e7ma seninle."));
                // Apply locally instantly as well
                PlayerChoiceManager.applyAbilitiesIfZeus();
            }
            this.onClose();
        }).bounds(centerX - btnW / 2, startY + 28, btnW, btnH).build());

        // Button 3: HADES
        this.addRenderableWidget(Button.builder(Component.literal("\u00a75\ud83d\udd25 HADES (Yeralt\u0131 Tanr\u0131s\u0131)"), button -> {
            PlayerChoiceManager.saveChoice("HADES");
            PacketDistributor.sendToServer(new GodChoicePayload("HADES"));
            if (Minecraft.getInstance().player != null) {
                Minecraft.getInstance().player.sendSystemMessage(Component.literal("\u00a75[Kader] \u00a7dYeralt\u0131 H\u00fck\u00fcmdar\u0131 Hades g\u00fc\u00e7leri aktif edildi! [Z] ile Hades'in Pen\u00e7elerini ku\u015fan ve [Sa\u011f T\u0131k] ile d\u00fc\u015fmanlar\u0131n\u0131n ruhunu s\u00f6k!"));
            }
            this.onClose();
        }).bounds(centerX - btnW / 2, startY + 56, btnW, btnH).build());

        // Button 4: HALF-GOD
        this.addRenderableWidget(Button.builder(Component.literal("\u00a7c\u2694 HALF-GOD (Kratos / Yar\u0131 Tanr\u0131)"), button -> {
            // The stored string is HALF_GOD, which isHalfGod matches along with KRATOS.
            PlayerChoiceManager.saveChoice("HALF_GOD");
            PacketDistributor.sendToServer(new GodChoicePayload("HALF_GOD"));
            if (Minecraft.getInstance().player != null) {
                Minecraft.getInstance().player.sendSystemMessage(Component.literal("\u00a7c[Kader] \u00a76Yar\u0131 Tanr\u0131 (Kratos) g\u00fc\u00e7leri se\u00e7ildi! [Z] ile Kaos K\u0131l\u0131\u00e7lar\u0131n\u0131 ku\u015fan, [Sol T\u0131k] ve [Sa\u011f T\u0131k] ile alevli zincirli sald\u0131r\u0131lar\u0131n\u0131 ba\u015flat!"));
            }
            this.onClose();
        }).bounds(centerX - btnW / 2, startY + 84, btnW, btnH).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super.render paints the background and the buttons, so the title, at y 55 and 15 px
        // above the first button, is drawn after it.
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(this.font, "\u00a76\u00a7l=== KADER\u0130N\u0130 VE TANRINI SE\u00c7 ===", this.width / 2, 55, 0xFFFFFF);
    }

    /**
     * Returning false stops Escape from closing the screen, so the player has to pick a fate.
     */
    @Override
    public boolean shouldCloseOnEsc() { return false; }
}
