package com.example.examplemod.network;

import com.example.examplemod.ExampleMod;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The fate the player picked on ChoiceScreen, sent to the server. The server keeps no choice
 * between sessions, so the client sends its stored one again on every join.
 */
public record GodChoicePayload(String god) implements CustomPacketPayload {

    public static final Type<GodChoicePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "god_choice"));

    public static final StreamCodec<ByteBuf, GodChoicePayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.STRING_UTF8, GodChoicePayload::god, GodChoicePayload::new);

    @Override
    public Type<GodChoicePayload> type() { return TYPE; }

    // Zeus flies, as ChoiceScreen's message promises.
    public static void handle(GodChoicePayload payload, IPayloadContext context) {
        if (!"ZEUS".equalsIgnoreCase(payload.god())) return;
        Player player = context.player();
        player.getAbilities().mayfly = true;
        player.onUpdateAbilities();
    }
}
