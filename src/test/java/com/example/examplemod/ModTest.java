package com.example.examplemod;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import standin.Host;

/** Loads the mod once through the stand-in loader, as the game does, and joins a fresh world for each test. */
public abstract class ModTest {
    protected static final Minecraft MC = Minecraft.getInstance();
    protected static final Path GAME_DIR = Path.of("target", "test-game");

    @BeforeAll
    static void loadMod() throws Exception {
        Host.load(Dist.CLIENT, GAME_DIR);
    }

    @BeforeEach
    void joinWorld() {
        Host.leaveWorld();
        Host.joinWorld();
    }

    /** Runs that many game ticks, server then client, as the game does. */
    protected static void tick(int times) {
        for (int i = 0; i < times; i++) Host.tick();
    }
}
