// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource lightningBolt() { return new DamageSource("lightningBolt", null); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player); }
}
