// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.HumanoidArm;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
    /** The first-person arms drawn, in order, in place of the arm model. */
    public final List<HumanoidArm> drawnArms = new ArrayList<>();

    public PlayerRenderer(EntityRendererProvider.Context context) { super(context); }

    public void renderRightHand(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player) { drawnArms.add(HumanoidArm.RIGHT); }

    public void renderLeftHand(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player) { drawnArms.add(HumanoidArm.LEFT); }
}
