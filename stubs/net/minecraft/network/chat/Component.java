// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) { return () -> text; }
}
