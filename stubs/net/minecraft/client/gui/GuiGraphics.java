// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Keeps each call it was given, in order, in place of drawing. */
public class GuiGraphics {
    public record Rect(int x1, int y1, int x2, int y2, int color) {}
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float alpha) {}
    public record Text(String text, int x, int y, int color) {}

    public final List<Rect> fills = new ArrayList<>();
    public final List<Rect> outlines = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    /** Every fill, blit and text in drawing order, so a later one is known to lie on top. */
    public final List<Record> drawn = new ArrayList<>();
    private float alpha = 1.0f;

    public void fill(int x1, int y1, int x2, int y2, int color) { draw(fills, new Rect(x1, y1, x2, y2, color)); }

    public void renderOutline(int x, int y, int width, int height, int color) { outlines.add(new Rect(x, y, x + width, y + height, color)); }

    public void setColor(float red, float green, float blue, float alpha) { this.alpha = alpha; }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draw(blits, new Blit(texture, x, y, width, height, alpha));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        draw(texts, new Text(text, x, y, color));
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    private <T extends Record> void draw(List<T> calls, T call) {
        calls.add(call);
        drawn.add(call);
    }
}
