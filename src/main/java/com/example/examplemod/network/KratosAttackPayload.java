/*
 * Carries no data: the client sends it on each attack click, and the server runs the combo for the
 * sending player.
 */
package com.example.examplemod.network;

import com.example.examplemod.ExampleMod;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** An attack click with the Blades of Chaos (or in rage); the server checks the rest. */
public record KratosAttackPayload() implements CustomPacketPayload {

    public static final Type<KratosAttackPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "kratos_attack"));

    /**
     * A unit codec writes no bytes and decodes to this same instance.
     */
    public static final StreamCodec<ByteBuf, KratosAttackPayload> STREAM_CODEC = StreamCodec.unit(new KratosAttackPayload());

    @Override
    public Type<KratosAttackPayload> type() { return TYPE; }

    public static void handle(KratosAttackPayload payload, IPayloadContext context) {
        // The cast relies on this payload being registered with playToServer only.
        KratosAttackHandler.performComboAttack((ServerPlayer) context.player());
    }
}
