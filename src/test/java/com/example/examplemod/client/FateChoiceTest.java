/*
 * Tests the first-join god choice. One tick after joining, the choice screen opens; a click stores
 * the pick in a properties file in the config directory and applies it on client and server. Later
 * joins reread the file instead of asking. Direct calls to save and load cover lower-case values,
 * Kratos as a half god, and older files keyed by is_zeus.
 */
package com.example.examplemod.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModTest;
import com.example.examplemod.client.gui.ChoiceScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.fml.loading.FMLPaths;
import standin.Host;

class FateChoiceTest extends ModTest {
    /**
     * Button indices, counted from the top of the screen's column.
     */
    private static final int HUMAN = 0, ZEUS = 1;

    private Path choiceFile;

    @BeforeEach
    void forgetChoice() throws Exception {
        // Deleting the file and resetting the static choice make each test a first join.
        choiceFile = FMLPaths.CONFIGDIR.get().resolve("zeusmod_choice.properties");
        Files.deleteIfExists(choiceFile);
        PlayerChoiceManager.CHOSEN_GOD = "NONE";
    }

    // The four buttons are 22 px tall, 28 px apart from y 70.
    private static void press(int button) {
        // Clicks the horizontal centre and the vertical middle of a button: ZEUS, index 1, lands
        // at y 70 + 28 + 11 = 109.
        MC.screen.mouseClicked(MC.screen.width / 2.0, 70 + 28 * button + 11, 0);
    }

    private String storedGod() throws Exception {
        Properties props = new Properties();
        try (FileReader reader = new FileReader(choiceFile.toFile())) {
            props.load(reader);
        }
        return props.getProperty("chosen_god");
    }

    @Test
    void firstJoinAsksOnceAndZeusFliesOnBothSides() throws Exception {
        Host.tick();
        assertInstanceOf(ChoiceScreen.class, MC.screen);
        assertEquals("Kaderini Se\u00e7", MC.screen.getTitle().getString());
        GuiGraphics graphics = new GuiGraphics();
        MC.screen.render(graphics, 0, 0, 0);
        Record heading = graphics.texts.stream().filter(t -> t.text().equals("\u00a76\u00a7l=== KADER\u0130N\u0130 VE TANRINI SE\u00c7 ===")).findFirst().orElseThrow();
        // One background, painted under the heading.
        assertEquals(1, Collections.frequency(graphics.drawn, graphics.drawn.get(0)));
        // An index above zero means the heading was painted after the first drawn item, the
        // background.
        assertTrue(graphics.drawn.indexOf(heading) > 0);
        // Escape cannot dodge the choice.
        assertFalse(MC.screen.keyPressed(256, 0, 0));

        press(ZEUS);
        assertNull(MC.screen);
        assertEquals("ZEUS", storedGod());
        assertTrue(ExampleMod.IS_ZEUS);
        // Flight is on for both the local and the server player, so the choice has reached the
        // server.
        assertTrue(MC.player.getAbilities().mayfly);
        assertTrue(Host.serverPlayer().getAbilities().mayfly);
        Host.tick();
        assertNull(MC.screen);
    }

    @Test
    void mortalIsSavedWithoutFlight() throws Exception {
        Host.tick();
        press(HUMAN);
        assertNull(MC.screen);
        assertEquals("HUMAN", storedGod());
        assertFalse(MC.player.getAbilities().mayfly);
        assertFalse(Host.serverPlayer().getAbilities().mayfly);
    }

    @Test
    void nextJoinSendsTheStoredChoiceWithoutAsking() {
        Host.tick();
        press(ZEUS);
        Host.leaveWorld();
        PlayerChoiceManager.CHOSEN_GOD = "NONE";

        Host.joinWorld();
        // Right at join the server player has no flight; one tick later the stored choice is read
        // and sent, granting flight on both sides.
        assertFalse(Host.serverPlayer().getAbilities().mayfly);
        Host.tick();
        assertNull(MC.screen);
        assertEquals("ZEUS", PlayerChoiceManager.CHOSEN_GOD);
        assertTrue(Host.serverPlayer().getAbilities().mayfly);
        assertTrue(MC.player.getAbilities().mayfly);
    }

    @Test
    void savedChoiceLoadsBackAndKratosCountsAsHalfGod() throws Exception {
        // A lower-case name still reads back as Hades.
        PlayerChoiceManager.saveChoice("hades");
        PlayerChoiceManager.CHOSEN_GOD = "NONE";
        assertTrue(PlayerChoiceManager.loadChoice());
        assertTrue(PlayerChoiceManager.isHades());
        assertFalse(ExampleMod.IS_ZEUS);

        // A hand-written file holding only chosen_god=kratos loads as a half god.
        Files.writeString(choiceFile, "chosen_god=kratos\n");
        assertTrue(PlayerChoiceManager.loadChoice());
        assertTrue(PlayerChoiceManager.isHalfGod());
    }

    @Test
    void legacyFileReadsIsZeusAndMissingFileKeepsTheChoice() throws Exception {
        Files.createDirectories(choiceFile.getParent());
        // An older file, with is_zeus and no chosen_god, still loads as Zeus.
        Files.writeString(choiceFile, "has_chosen=true\nis_zeus=true\n");
        assertTrue(PlayerChoiceManager.loadChoice());
        assertEquals("ZEUS", PlayerChoiceManager.CHOSEN_GOD);
        assertTrue(ExampleMod.IS_ZEUS);

        Files.writeString(choiceFile, "has_chosen=true\n");
        assertTrue(PlayerChoiceManager.loadChoice());
        assertEquals("HUMAN", PlayerChoiceManager.CHOSEN_GOD);

        Files.delete(choiceFile);
        // With no file, loading returns false and hasChosen is false, yet CHOSEN_GOD keeps the
        // HUMAN from the previous load.
        assertFalse(PlayerChoiceManager.loadChoice());
        assertFalse(PlayerChoiceManager.hasChosen());
        assertEquals("HUMAN", PlayerChoiceManager.CHOSEN_GOD);
    }
}
