// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return () -> value; }
}
