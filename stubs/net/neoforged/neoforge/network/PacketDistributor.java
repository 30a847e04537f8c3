// Stand-in for NeoForge 21.1 (see README): only the members this mod and its host use.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /** The host's one server runs in this process, so the payload reaches the local player's twin there. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.getSingleplayerServer().overworld().getPlayerByUUID(mc.player.getUUID());
        PayloadRegistrar.deliverToServer(payload, player);
        for (CustomPacketPayload more : payloads) PayloadRegistrar.deliverToServer(more, player);
    }
}
