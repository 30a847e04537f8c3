package com.example.examplemod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/**
 * One Blade of Chaos as a plain mesh of boxes inside the unit cube: the grip at the bottom and the
 * blade rising along +Y, centred on x = z = 0.5, so the callers' translate(-0.5, -0.125, -0.5)
 * puts the grip on the pivot.
 */
public class BladesOfChaosModel {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/iron_block.png");
    public static final RenderType RENDER_TYPE = RenderType.entityCutoutNoCull(TEXTURE);

    // A corner's three bits pick the box's max x (1), max y (2) and max z (4).
    private static final int[][] FACES = {{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
    private static final float[][] NORMALS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

    public static void render(PoseStack ps, MultiBufferSource buffer, int light, int overlay) {
        VertexConsumer vc = buffer.getBuffer(RENDER_TYPE);
        renderBox(ps, vc, 0.44f, 0.00f, 0.44f, 0.12f, 0.25f, 0.12f, 70, 35, 25, light, overlay);   // grip
        renderBox(ps, vc, 0.30f, 0.25f, 0.42f, 0.40f, 0.06f, 0.16f, 120, 40, 20, light, overlay);  // guard
        renderBox(ps, vc, 0.42f, 0.31f, 0.47f, 0.16f, 0.60f, 0.06f, 215, 90, 40, light, overlay);  // blade
        renderBox(ps, vc, 0.45f, 0.91f, 0.47f, 0.10f, 0.09f, 0.06f, 240, 140, 60, light, overlay); // tip
    }

    /** The box from (x, y, z) to (x + w, y + h, z + d) in the current pose. */
    public static void renderBox(PoseStack ps, VertexConsumer vc, float x, float y, float z, float w, float h, float d,
                                 int r, int g, int b, int light, int overlay) {
        Matrix4f mat = ps.last().pose();
        for (int face = 0; face < FACES.length; face++) {
            for (int corner : FACES[face]) {
                vc.addVertex(mat, (corner & 1) == 0 ? x : x + w, (corner & 2) == 0 ? y : y + h, (corner & 4) == 0 ? z : z + d)
                        .setColor(r, g, b, 255).setUv(0, 0).setOverlay(overlay).setLight(light)
                        .setNormal(ps.last(), NORMALS[face][0], NORMALS[face][1], NORMALS[face][2]);
            }
        }
    }
}
