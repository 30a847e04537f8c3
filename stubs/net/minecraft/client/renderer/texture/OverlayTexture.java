// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // u 0 (no white flash), v 10 (no red hurt tint), packed as v << 16 | u.
    public static final int NO_OVERLAY = 10 << 16;
}
