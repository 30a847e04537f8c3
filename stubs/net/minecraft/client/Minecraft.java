// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Holds the client singleton for a run. The host sets its fields directly. tick only posts
 * ClientTickEvent.Post, while the game's tick also posts the Pre event and advances the world.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    /** Host side: the partial tick of the frame being drawn, and the world's integrated server. */
    public float partialTick;
    public MinecraftServer singleplayerServer;

    private final Window window = new Window(640, 360);
    /**
     * Ignores runsNormally and returns the host's partialTick, while the game's tracker uses that
     * flag to decide whether pausing freezes the value.
     */
    private final DeltaTracker timer = runsNormally -> partialTick;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }
    public DeltaTracker getTimer() { return timer; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public void tick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }
}
