// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
