// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    /** Every glyph is 6 px wide here; the section-sign formatting codes take no room. */
    public int width(String text) { return text.replaceAll("\u00a7.", "").length() * 6; }
}
