/*
 * Keeps the local player's fate choice in a properties file in the loader's config directory and
 * mirrors it into static fields. saveChoice writes the file and then sets CHOSEN_GOD and
 * ExampleMod.IS_ZEUS. loadChoice reads the file back into the same two fields. The is* checks and
 * applyAbilitiesIfZeus only read CHOSEN_GOD, so they give the stored answer only after one of
 * those two calls has succeeded.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.neoforged.fml.loading.FMLPaths;

public class PlayerChoiceManager {

    private static final String FILE_NAME = "zeusmod_choice.properties";

    /**
     * Stays "NONE" until a save or load succeeds, so every is* check returns false before that.
     */
    public static String CHOSEN_GOD = "NONE"; // "HUMAN", "ZEUS", "HADES", "HALF_GOD", "NONE"

    private static Path getConfigFile() {
        return FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
    }

    /**
     * True as soon as the file exists, whatever it holds; the contents are not read.
     */
    public static boolean hasChosen() {
        File file = getConfigFile().toFile();
        return file.exists();
    }

    public static void saveChoice(String god) {
        try {
            File file = getConfigFile().toFile();
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

            Properties props = new Properties();
            props.setProperty("has_chosen", "true");
            props.setProperty("chosen_god", god);
            // Eski kayıtlarla uyum için is_zeus alanını da tutalım
            props.setProperty("is_zeus", String.valueOf("ZEUS".equalsIgnoreCase(god)));

            // If writing throws, the catch below is reached before CHOSEN_GOD and IS_ZEUS are set,
            // so memory keeps the previous choice.
            try (FileWriter writer = new FileWriter(file)) {
                props.store(writer, "Gods Mod Player Fate Choice");
            }

            // Upper-casing lets callers pass any case, while the file keeps the string exactly as
            // given.
            CHOSEN_GOD = god.toUpperCase();
            ExampleMod.IS_ZEUS = "ZEUS".equalsIgnoreCase(god);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing file or any read error returns false and leaves both static fields as they were.
     */
    public static boolean loadChoice() {
        try {
            File file = getConfigFile().toFile();
            if (!file.exists()) return false;

            Properties props = new Properties();
            try (FileReader reader = new FileReader(file)) {
                props.load(reader);
            }

            // chosen_god alanı yoksa is_zeus alanından belirle (eski kayıt uyumluluğu)
            String god = props.getProperty("chosen_god");
            // For a file without chosen_god, an is_zeus of "true" in any case gives ZEUS; anything
            // else, or a missing key, gives HUMAN.
            if (god == null) {
                boolean isZ = Boolean.parseBoolean(props.getProperty("is_zeus", "false"));
                god = isZ ? "ZEUS" : "HUMAN";
            }

            CHOSEN_GOD = god.toUpperCase();
            ExampleMod.IS_ZEUS = "ZEUS".equalsIgnoreCase(god);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isZeus() {
        return "ZEUS".equalsIgnoreCase(CHOSEN_GOD);
    }

    public static boolean isHades() {
        return "HADES".equalsIgnoreCase(CHOSEN_GOD);
    }

    public static boolean isHalfGod() {
        // KRATOS is accepted as a second spelling of the half-god choice, although ChoiceScreen
        // saves HALF_GOD.
        return "HALF_GOD".equalsIgnoreCase(CHOSEN_GOD) || "KRATOS".equalsIgnoreCase(CHOSEN_GOD);
    }

    public static boolean isHuman() {
        return "HUMAN".equalsIgnoreCase(CHOSEN_GOD);
    }

    // Zeus seçildiyse yerel oyuncuya uçma yeteneği ver
    public static void applyAbilitiesIfZeus() {
        // Only grants flight; a non-Zeus choice never clears mayfly here.
        if (isZeus()) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                mc.player.getAbilities().mayfly = true;
                mc.player.onUpdateAbilities();
            }
        }
    }
}
