/*
 * Draws the rock Kratos holds in rage as three overlapping boxes, each long along one axis, and
 * reuses the Blades of Chaos box mesher for the vertices.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.BladesOfChaosModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/** The boulder Kratos tears out in rage: three crossed boxes make a rough ball around the origin. */
public class BoulderRenderer {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/cobblestone.png");
    /**
     * No culling, so every face of the overlapping boxes stays visible.
     */
    public static final RenderType RENDER_TYPE = RenderType.entityCutoutNoCull(TEXTURE);

    // scale is the ball's radius in blocks.
    public static void renderBoulderMesh(PoseStack ps, MultiBufferSource buffer, int light, float scale) {
        VertexConsumer vc = buffer.getBuffer(RENDER_TYPE);
        float s = scale;
        // The two short sides are 0.7 of the long one; with scale 1 the first box spans x from -1
        // to 1 and y, z from -0.7 to 0.7.
        float t = scale * 0.7f;
        // Each box gets a slightly darker grey, so the crossed boxes read apart under the same
        // light.
        BladesOfChaosModel.renderBox(ps, vc, -s, -t, -t, 2 * s, 2 * t, 2 * t, 110, 100, 90, light, OverlayTexture.NO_OVERLAY);
        BladesOfChaosModel.renderBox(ps, vc, -t, -s, -t, 2 * t, 2 * s, 2 * t, 100, 92, 84, light, OverlayTexture.NO_OVERLAY);
        BladesOfChaosModel.renderBox(ps, vc, -t, -t, -s, 2 * t, 2 * t, 2 * s, 90, 84, 78, light, OverlayTexture.NO_OVERLAY);
    }
}
