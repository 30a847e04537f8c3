// Stand-in for NeoForge 21.1 (see README): only the members this mod and its host use.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
}
