// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean mayfly;
    public boolean instabuild;
}
