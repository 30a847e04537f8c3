/*
 * Renders the ability HUD through the GUI post-render event for a given god choice, then checks
 * the recorded rectangles, outlines and texts at exact pixels. Timers are static client state, so
 * they are set before a frame and zeroed after each test. Every blitted texture must also exist
 * among the mod's assets.
 */
package com.example.examplemod.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.example.examplemod.ModTest;
import com.example.examplemod.client.CerberusMountClient;
import com.example.examplemod.client.KratosCClient;
import com.example.examplemod.client.KratosRageClient;
import com.example.examplemod.client.PlayerChoiceManager;
import com.example.examplemod.client.RAbilityClientHandler;
import com.example.examplemod.client.XAbilityClientHandler;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.network.HadesSoulManager;
import com.example.examplemod.network.ZeusManaManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Rect;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

/** On a 640 x 360 screen a seven-slot column starts at (602, 132), an eight-slot one at (602, 101). */
class AbilityHudOverlayTest extends ModTest {
    /**
     * Timer colours for a counting cooldown and a running effect, and the outline colour of a
     * locked slot.
     */
    private static final int RED = 0xFFFF4444, GREEN = 0xFF00FF66, LOCKED = 0x66444444;

    @AfterEach
    void reset() {
        MC.options.hideGui = false;
        XAbilityClientHandler.COOLDOWN.ticks = 0;
        RAbilityClientHandler.STORM.ticks = 0;
        KratosRageClient.RAGE.ticks = 0;
        KratosCClient.grabbing = false;
        CerberusMountClient.Z_COOLDOWN.ticks = 0;
    }

    private static GuiGraphics frame(String god) {
        PlayerChoiceManager.CHOSEN_GOD = god;
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        // Each icon drawn must ship with the mod.
        graphics.blits.forEach(blit -> assertNotNull(ModTest.class.getClassLoader()
                .getResource("assets/" + blit.texture().getNamespace() + "/" + blit.texture().getPath()), blit.texture().toString()));
        return graphics;
    }

    private static boolean hasText(GuiGraphics graphics, String part) {
        return graphics.texts.stream().anyMatch(text -> text.text().contains(part));
    }

    @Test
    void zeusColumnShowsManaCooldownAndActiveTime() {
        ZeusManaManager.MANA.put(MC.player.getUUID(), 50);
        XAbilityClientHandler.COOLDOWN.ticks = 50;
        XAbilityClientHandler.COOLDOWN.total = 100;
        RAbilityClientHandler.STORM.ticks = 60;
        RAbilityClientHandler.STORM.total = 60;

        GuiGraphics g = frame("ZEUS");
        assertEquals(7, g.outlines.size());
        // X, second slot: 3 s left in red, half the slot shaded from below, a grey border.
        assertTrue(g.texts.contains(new Text("3s", 609, 171, RED)));
        // The slot is 26 px square, x 602 to 628 and y 163 to 189; half the cooldown left shades
        // the lower 13 px, from y 176.
        assertTrue(g.fills.contains(new Rect(602, 176, 628, 189, 0x88000000)));
        assertEquals(0x66555555, g.outlines.get(1).color());
        // R, last slot: 3 s of storm left in green, unshaded.
        assertTrue(g.texts.contains(new Text("3s", 609, 326, GREEN)));
        assertTrue(hasText(g, "50\u00a77/\u00a7e100 Mana"));
        assertEquals(70, g.fills.stream().filter(rect -> rect.x2() - rect.x1() == 1).count());
    }

    @Test
    void hadesColumnShowsSoulsAndTheirDamage() {
        HadesSoulManager.SOULS.put(MC.player.getUUID(), 100);
        GuiGraphics g = frame("HADES");
        assertEquals(7, g.outlines.size());
        assertTrue(hasText(g, "100\u00a77/\u00a7d200 Ruh"));
        assertTrue(hasText(g, "\u00a7a+50% Hasar"));
    }

    @Test
    void kratosColumnForHalfGodsWithRageAndExecutePrompt() {
        KratosCClient.grabbing = true;
        GuiGraphics g = frame("HALF_GOD");
        // An eighth slot moves the column's start 31 px up, to y 101.
        assertEquals(8, g.outlines.size());
        assertTrue(hasText(g, "[ C ]"));

        KratosRageClient.RAGE.ticks = 100;
        g = frame("KRATOS");
        // C, V and R are locked in rage, the execute prompt is gone, and B counts the rage down.
        assertEquals(3, g.outlines.stream().filter(rect -> rect.color() == LOCKED).count());
        assertFalse(hasText(g, "[ C ]"));
        // The eighth slot's timer sits at 101 + 7 × 31 + 8 = 326; 100 ticks of rage read as 5s.
        assertTrue(g.texts.contains(new Text("5s", 609, 326, GREEN)));
    }

    @Test
    void ridingCerberusShowsItsMovesInstead() {
        CerberusMountClient.Z_COOLDOWN.ticks = 40;
        CerberusMountClient.Z_COOLDOWN.total = 80;
        MC.player.startRiding(ModEntities.CERBERUS.get().create(MC.level));
        GuiGraphics g = frame("HALF_GOD");
        // Both columns end at y 349, since 132 + 7 × 31 = 101 + 8 × 31; four slots therefore start
        // at 225, and the first slot's timer sits at 233, where 40 ticks read as 2s.
        assertEquals(4, g.outlines.size());
        assertTrue(g.texts.contains(new Text("2s", 609, 233, RED)));
    }

    @Test
    void nothingForMortalsOrWithHiddenGui() {
        GuiGraphics g = frame("HUMAN");
        // No fill and no text at all, whether for a mortal or as Zeus with the GUI hidden.
        assertTrue(g.fills.isEmpty() && g.texts.isEmpty());
        MC.options.hideGui = true;
        g = frame("ZEUS");
        assertTrue(g.fills.isEmpty() && g.texts.isEmpty());
    }
}
