package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.renderer.BoulderRenderer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/**
 * Renders the first-person hand poses for the Blades of Chaos attacks (combo, cyclone,
 * C, V and rage abilities) and the flying blades with their chains in the world.
 */
@EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT)
public class KratosAttackRenderer {

    // ── Shared Chain Loader ───────────────────────────────────────────────────

    private static final ResourceLocation CHAIN_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/chain.png");
    /**
     * Cutout keeps the transparent gaps in the chain texture, and no-cull shows links from both
     * sides.
     */
    public static final RenderType CHAIN_RENDER_TYPE = RenderType.entityCutoutNoCull(CHAIN_TEXTURE);
    
    private static final ResourceLocation GOLDEN_FLEECE_TEXTURE = ResourceLocation.fromNamespaceAndPath("examplemod", "textures/models/armor/golden_fleece.png");
    public static final RenderType GOLDEN_FLEECE_RENDER_TYPE = RenderType.entityCutoutNoCull(GOLDEN_FLEECE_TEXTURE);

    // ── Hand attack ──────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        boolean attackActive  = KratosAttackClient.isAttackActive();
        boolean cycloneActive = KratosXClient.isCycloneActive();
        boolean cActive       = KratosCClient.isAnyCActive();
        boolean vActive       = KratosVClient.isAnyVActive();
        boolean rageActive    = KratosRageClient.isRageActive();

        if (!attackActive && !cycloneActive && !cActive && !vActive && !rageActive) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // Rage skips the held-item check, so the pose applies whatever is in hand, but only for
        // half-gods.
        if (!rageActive) {
            ItemStack stack = event.getItemStack();
            if (stack.getItem() != ExampleMod.BLADES_OF_CHAOS.get()) return;
        } else {
            // Rage requires half-god
            if (!PlayerChoiceManager.isHalfGod()) return;
        }

        boolean isMain = event.getHand() == InteractionHand.MAIN_HAND;
        boolean isOff  = event.getHand() == InteractionHand.OFF_HAND;
        if (!isMain && !isOff) return;

        int     stage        = KratosAttackClient.getComboStage();
        boolean rightHanded  = mc.player.getMainArm() == HumanoidArm.RIGHT;
        // With a left main arm, the off hand is the right hand.
        boolean isRightHand  = (isMain && rightHanded) || (isOff && !rightHanded);

        // In a plain combo only one hand is posed per stage: the right on stage 1 and the left on
        // stage 2. The other hand renders normally.
        if (!cycloneActive && !cActive && !vActive && !rageActive) {
            boolean shouldHandle = (stage == 1 && isRightHand) || (stage == 2 && !isRightHand);
            if (!shouldHandle) return;
        }

        // V only animates the left hand; rage, which takes precedence, poses both.
        if (vActive && !rageActive && isRightHand) {
            // Returning before the cancel keeps the vanilla right hand and its item visible while
            // V poses only the left.
            return;
        }

        // Cancelling hides the vanilla render for this hand only, so every early return above must
        // stay before it. A return there leaves the normal hand and held item on screen.
        event.setCanceled(true);

        AbstractClientPlayer player = mc.player;
        PoseStack ps = event.getPoseStack();
        MultiBufferSource buf = event.getMultiBufferSource();
        int light = event.getPackedLight();
        // Mirrors the x offsets and the Y and Z rotation signs so one set of numbers serves both
        // hands.
        float side = isRightHand ? 1f : -1f;

        // Partial tick interpolates the animation between game ticks.
        float pt = Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true);

        // Every pose branch below must leave this stack as it found it, so inner pushPose calls
        // are paired before the final popPose.
        ps.pushPose();

        // Branch order sets precedence when several abilities are active at once: rage, then V, C,
        // cyclone, and the combo stages last.
        if (rageActive) {
            if (KratosRageClient.hasBoulder()) {
                // ── Holding boulder above head ──
                // Both hands animate to hold the large boulder over the head
                ps.translate(side * 0.38f, -0.72f, -0.62f);
                ps.mulPose(Axis.XP.rotationDegrees(-45f)); // Tilt up over the head
                ps.mulPose(Axis.YP.rotationDegrees(side * -20f));
                ps.mulPose(Axis.ZP.rotationDegrees(side * 12f));
                
                // Both hands run this branch, but only the right hand draws the boulder, so it is
                // drawn once.
                if (isRightHand) {
                    // Only the right hand draws the boulder, offset up over the head
                    ps.pushPose();
                    ps.translate(-0.38f, 0.08f, -0.12f); // Elevated over Kratos's crown!
                    ps.mulPose(Axis.XP.rotationDegrees(25f)); // Tilt boulder scale nicely
                    BoulderRenderer.renderBoulderMesh(ps, buf, light, 0.32f); // Massive boulder scale (0.32f)!
                    ps.popPose();
                }
            } else if (attackActive) {
                // Stage 1: left punch, stage 2: right punch
                // If stage == 1 and it is LEFT hand (isRightHand is false) -> PUNCH
                // If stage == 2 and it is RIGHT hand (isRightHand is true) -> PUNCH
                boolean isPunchHand = (stage == 1 && !isRightHand) || (stage == 2 && isRightHand);
                
                if (isPunchHand) {
                    // Forward extending aggressive strike animation from center of screen!
                    float progress = KratosAttackClient.getProgress(pt);
                    float thrustDistance = progress * 0.75f; // Dramatically thrusts forward from center!
                    
                    // Start inside the screen center (z = -0.5), lunge forward (z -= thrustDistance)
                    ps.translate(side * 0.35f, -0.38f, -0.5f - thrustDistance);
                    ps.mulPose(Axis.XP.rotationDegrees(-80f)); // Rotate downward to lead strike
                    ps.mulPose(Axis.YP.rotationDegrees(side * 10f));
                    ps.mulPose(Axis.ZP.rotationDegrees(side * -10f));
                } else {
                    // Idle hand held at the side
                    ps.translate(side * 0.72f, -0.88f, -0.45f);
                    ps.mulPose(Axis.XP.rotationDegrees(25f));
                    ps.mulPose(Axis.YP.rotationDegrees(side * -35f));
                    ps.mulPose(Axis.ZP.rotationDegrees(side * 18f));
                }
            } else {
                // Hands held at the side (not attacking)
                ps.translate(side * 0.72f, -0.88f, -0.45f);
                ps.mulPose(Axis.XP.rotationDegrees(25f));
                ps.mulPose(Axis.YP.rotationDegrees(side * -35f));
                ps.mulPose(Axis.ZP.rotationDegrees(side * 18f));
            }
        } else if (vActive) {
            if (KratosVClient.isParrying()) {
                // ── V Parry Pose ── 
                // Block pose in front of face, raised left hand, rotated forward/blade up
                ps.translate(-0.18f, -0.22f, -0.42f);
                ps.mulPose(Axis.XP.rotationDegrees(-80f)); // Block blade forward
                ps.mulPose(Axis.YP.rotationDegrees(45f));
                ps.mulPose(Axis.ZP.rotationDegrees(-35f));
            } else {
                // ── Shared V Hands ──
                // Casting position: thrust the left hand forward in the center of the screen
                int t = KratosVClient.ticksRemaining;
                // Miss pose animation (14 ticks total)
                float p = (14 - t) / 14.0f;
                // Snappy thrust forward and back
                float throwThrust = (float) Math.sin(Math.min(1.0f, p * 2.0f) * Math.PI) * 0.85f;

                // Default cast pose is left hand
                ps.translate(-0.28f + throwThrust * 0.15f, -0.25f, -0.32f - throwThrust);
                // throwThrust peaks early. With 14 ticks left it is 0. At 10 left, p is about 0.29
                // and the thrust about 0.83. From 7 left on, the min clamps the sine angle to PI,
                // so it stays 0 for the rest of the cast.
                ps.mulPose(Axis.XP.rotationDegrees(-88f)); // Slight forward incline vertical
                ps.mulPose(Axis.YP.rotationDegrees(8f));
                ps.mulPose(Axis.ZP.rotationDegrees(15f))  ;
            }
        } else if (cActive) {
            // ── Shared C Hands ──
            if (isRightHand) {
                // RIGHT HAND HOLD POSE
                ps.translate(0.48f, -0.30f, -0.62f);
                ps.mulPose(Axis.XP.rotationDegrees(-80f));
                ps.mulPose(Axis.YP.rotationDegrees(-25f));
                ps.mulPose(Axis.ZP.rotationDegrees(15f));
            } else {
                if (KratosCClient.isGrabbing()) {
                    // LEFT HAND GRAB POSE
                    ps.translate(-0.52f, -0.42f, -0.28f);
                    ps.mulPose(Axis.XP.rotationDegrees(-45f));
                    ps.mulPose(Axis.YP.rotationDegrees(25f));
                    ps.mulPose(Axis.ZP.rotationDegrees(-20f));
                } else {
                    // LEFT-HAND SPIN & SWING ANIMATION
                    int t = KratosCClient.animTicks;
                    float thrust = 0;
                    // Two half-sine phases meet at zero. animTicks 16 to 9 gives a 0.55 peak
                    // around 12.5, and 9 to 0 gives a 0.75 peak around 4.5, so the pose does not
                    // jump at 9.
                    if (t >= 9) {
                        // Cinematic spin and side throw out
                        float progress = (16 - t) / 7.0f;
                        thrust = (float) Math.sin(progress * Math.PI) * 0.55f;
                    } else {
                        // Post-throw-out return swing
                        float progress = (9 - t) / 9.0f;
                        thrust = (float) Math.sin(progress * Math.PI) * 0.75f;
                    }

                    // Swiping motion outward and down
                    ps.translate(-0.48f + thrust * 0.15f, -0.28f, -0.32f - thrust * 0.7f);
                    ps.mulPose(Axis.XP.rotationDegrees(-82f - thrust * 15f));
                    ps.mulPose(Axis.YP.rotationDegrees(20f - thrust * 15f));
                    ps.mulPose(Axis.ZP.rotationDegrees(-15f + thrust * 20f));
                }
            }
        } else if (cycloneActive) {
            // ── Spread Chaos Cyclone Pose ──
            // Hold arms outward to the sides of the screen and wobble them with the spin
            float cycloneProgress = KratosXClient.getCycloneProgress(pt);
            // 8*PI over the whole cyclone gives four full wobbles of plus or minus 12 degrees.
            float cycloneWobble = (float) Math.sin(cycloneProgress * 8.0 * Math.PI) * 12.0f;

            // Standard positioning: sweeping out to the sides
            ps.translate(side * 0.72f, -0.30f, -0.45f);
            ps.mulPose(Axis.XP.rotationDegrees(-75f + cycloneWobble));
            ps.mulPose(Axis.YP.rotationDegrees(side * (50f + cycloneWobble * 1.5f))); // Rotated outward to sides
            ps.mulPose(Axis.ZP.rotationDegrees(side * -25f));
        } else if (stage == 1) {
            // ── Thrust Forward ──
            float progress = KratosAttackClient.getProgress(pt);
            // Zero at progress 0 and 1, and 0.45 blocks forward at 0.5.
            float thrust   = (float) Math.sin(progress * Math.PI) * 0.45f;
            
            // Begin at z = -0.55 and thrust forward and back
            ps.translate(side * 0.65f, -0.35f, -0.55f - thrust);
            ps.mulPose(Axis.XP.rotationDegrees(-80f)); // Pitch down toward launch vector
            ps.mulPose(Axis.YP.rotationDegrees(side * 12f)); // Rotate inward toward center of screen
            ps.mulPose(Axis.ZP.rotationDegrees(side * -10f));
            
        } else {
            // ── Sweep ── 
            // The arm drifts toward the center while sweeping through a lateral arc.
            float progress    = KratosAttackClient.getProgress(pt);
            float sweepAngle = (progress - 0.5f) * 75.0f; // Sweeps from -37.5 to +37.5 degrees
            
            ps.translate(side * 0.60f + progress * -0.35f, -0.38f, -0.52f);
            ps.mulPose(Axis.XP.rotationDegrees(-65f));
            ps.mulPose(Axis.YP.rotationDegrees(side * (30f + sweepAngle))); // Lateral sweeping arc
            ps.mulPose(Axis.ZP.rotationDegrees(side * -25f));
        }

        EntityRenderer<? super AbstractClientPlayer> renderer =
                mc.getEntityRenderDispatcher().getRenderer(player);
        // If it is not a PlayerRenderer, the arm is skipped but the chain wraps still draw.
        if (renderer instanceof PlayerRenderer pr) {
            if (isRightHand) pr.renderRightHand(ps, buf, light, player);
            else             pr.renderLeftHand(ps, buf, light, player);
        }

        // Render chain wraps around arm
        VertexConsumer chainVc = buf.getBuffer(CHAIN_RENDER_TYPE);
        // Drawn in the same transformed pose as the arm so the wraps follow it.
        renderArmChainWraps(ps, chainVc, side);

        // Render Blades of Chaos in the left hand during C
        if (cActive && !isRightHand) {
            ps.pushPose();

            ps.translate(0.02, -0.45, -0.15);
            ps.mulPose(Axis.XP.rotationDegrees(90.0F));
            ps.mulPose(Axis.YP.rotationDegrees(180.0F));
            ps.scale(0.72f, 0.72f, 0.72f);

            BladesOfChaosModel.render(ps, buf, light, OverlayTexture.NO_OVERLAY);

            ps.popPose();
        }

        ps.popPose();
    }

    private static void renderArmChainWraps(PoseStack ps, VertexConsumer vc, float side) {
        // Render a few wrapping link loops right up the arm model
        int wraps = 5;
        // Five rings of four links climb from y -0.55 to -0.11. Each ring turns 0.5 radian
        // further, in opposite directions for the two hands via side.
        for (int i = 0; i < wraps; i++) {
            float yPos = -0.55f + (i * 0.11f); // Climbing up the forearm/upper arm
            
            // Wrap links around in a circle
            for (int seg = 0; seg < 4; seg++) {
                double angle = (seg * Math.PI / 2.0) + (i * 0.5 * side);
                float radius = 0.17f;
                
                float x = (float) Math.cos(angle) * radius;
                float z = (float) Math.sin(angle) * radius;
                
                ps.pushPose();
                ps.translate(x, yPos, z);
                ps.mulPose(Axis.YP.rotationDegrees((float) Math.toDegrees(angle)));
                ps.mulPose(Axis.XP.rotationDegrees(90f));
                
                // Draw little chain link elements
                renderChainLinkQuad(ps, vc, 0.09f, 0.18f);
                ps.popPose();
            }
        }
    }

    // ── World Level Rendering (Blades Flying Off) ──

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // This event fires once per stage each frame. Drawing at only one stage keeps the blades
        // from being drawn several times.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        boolean attackActive  = KratosAttackClient.isAttackActive();
        boolean cycloneActive = KratosXClient.isCycloneActive();
        boolean rageActive    = KratosRageClient.isRageActive();

        // No chains or flying blades in Rage mode
        if (rageActive) return;

        if (!attackActive && !cycloneActive) return;

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null || mc.level == null) return;

        PoseStack ps = event.getPoseStack();
        MultiBufferSource.BufferSource buffer = mc.renderBuffers().bufferSource();

        Vec3 camPos = event.getCamera().getPosition();
        float pt = event.getPartialTick().getGameTimeDeltaPartialTick(true);

        Vec3 eyePos = player.getEyePosition(pt);
        Vec3 look   = player.getViewVector(pt);
        Vec3 up     = player.getUpVector(pt);
        // look cross up points to the player's right. Normalizing keeps the offsets below in
        // blocks.
        Vec3 right  = look.cross(up).normalize();

        ps.pushPose();
        // With the camera offset removed here, positions below can be given in world coordinates.
        ps.translate(-camPos.x, -camPos.y, -camPos.z);

        if (cycloneActive) {
            // Twin chains orbiting the player, blades spinning around like orbital rings
            float cycloneProgress = KratosXClient.getCycloneProgress(pt);
            double spinAngle = cycloneProgress * 8.0 * Math.PI; // 4 full spiral wraps
            // Radius is 4.2 blocks at the start and end, and 5.0 at the halfway point.
            double radius = 4.2 + Math.sin(cycloneProgress * Math.PI) * 0.8; // Orbit radius swells out mid-spin

            // Wrist start origins for the chains
            Vec3 leftWrist = eyePos.add(up.scale(-0.35)).add(right.scale(-0.45));
            Vec3 rightWrist = eyePos.add(up.scale(-0.35)).add(right.scale(0.45));

            // Blade 1: 180-degree offset from Blade 2 (exactly opposite sides of the circle)!
            Vec3 blade1Pos = eyePos.add(look.scale(Math.cos(spinAngle) * radius))
                    .add(right.scale(Math.sin(spinAngle) * radius))
                    .add(up.scale(-0.25 + Math.sin(spinAngle * 2.0) * 0.25)); // Up-down harmonic vertical wave
            // This is the derivative of the orbit position with respect to the angle, ignoring the
            // vertical wave, so the blade points along its path.
            Vec3 tangent1 = look.scale(-Math.sin(spinAngle)).add(right.scale(Math.cos(spinAngle))).normalize();

            // Blade 2: Opposite side (Angle + Math.PI)
            double angle2 = spinAngle + Math.PI;
            Vec3 blade2Pos = eyePos.add(look.scale(Math.cos(angle2) * radius))
                    .add(right.scale(Math.sin(angle2) * radius))
                    .add(up.scale(-0.25 + Math.sin(angle2 * 2.0) * 0.25)); // Up-down harmonic vertical wave
            Vec3 tangent2 = look.scale(-Math.sin(angle2)).add(right.scale(Math.cos(angle2))).normalize();

            VertexConsumer chainVc = buffer.getBuffer(CHAIN_RENDER_TYPE);

            // Draw twin chains directly from each wrist
            render3DChain(ps, chainVc, leftWrist, blade1Pos);
            render3DChain(ps, chainVc, rightWrist, blade2Pos);

            // Draw blades flying horizontally along their orbit
            renderFlyingBladeHorizontal(ps, buffer, blade1Pos, tangent1);
            renderFlyingBladeHorizontal(ps, buffer, blade2Pos, tangent2);

        } else if (attackActive) {
            float progress = KratosAttackClient.getProgress(pt);
            int stage = KratosAttackClient.getComboStage();

            if (stage == 1) {
                // Stage 1: Left Blade projected far down the center of the screen
                Vec3 leftWrist = eyePos.add(up.scale(-0.25)).add(look.scale(0.35)).add(right.scale(-0.45));
                
                // Fly DIRECTLY forward through the center of the screen, targeting a point 7.5 blocks in front of player
                Vec3 maxReach = eyePos.add(look.scale(7.5)); 
                // At progress 0 the tip sits on the wrist and the chain is skipped as too short.
                // At 1 it reaches 7.5 blocks out along the look.
                Vec3 currentTip = leftWrist.lerp(maxReach, progress);

                VertexConsumer chainVc = buffer.getBuffer(CHAIN_RENDER_TYPE);
                render3DChain(ps, chainVc, leftWrist, currentTip);
                renderFlyingBladeThrust(ps, buffer, currentTip, look);
                
            } else if (stage == 2) {
                // Stage 2: Right Blade flying off with a wide horizontal swing
                Vec3 rightWrist = eyePos.add(up.scale(-0.25)).add(look.scale(0.35)).add(right.scale(0.45));

                // Horizontal sweep along the right axis: from +3.0 through 0.0 to -3.0
                float sweepSide = (1.0f - (progress * 2.0f)) * 3.0f;
                
                // Fly forward [4.8] and arc outward/upward [sin(progress * PI)] in the middle of the sweep
                float sweepForward = 4.8f + (float) Math.sin(progress * Math.PI) * 1.8f;
                // Forward runs from 4.8 at the ends to 6.6 at mid-swing, and height from -0.15 to
                // +0.10.
                float sweepHeight  = (float) Math.sin(progress * Math.PI) * 0.25f - 0.15f;
                
                Vec3 currentTip = eyePos
                        .add(look.scale(sweepForward))
                        .add(right.scale(sweepSide))
                        .add(up.scale(sweepHeight));

                VertexConsumer chainVc = buffer.getBuffer(CHAIN_RENDER_TYPE);
                renderCurvedChain(ps, chainVc, rightWrist, currentTip, right, progress);
                
                // Orient the blade along the sweep direction
                Vec3 sweepTangent = right.scale(-1.0).add(look.scale((0.5f - progress) * 1.2)).normalize();
                // At progress 0 the tangent leans forward (-right plus 0.6 look). At 0.5 it lies
                // straight along -right, and at 1 it leans back.
                renderFlyingBladeHorizontal(ps, buffer, currentTip, sweepTangent);
            }
        }

        ps.popPose();
    }

    private static void render3DChain(PoseStack ps, VertexConsumer vc, Vec3 from, Vec3 to) {
        Vec3 diff = to.subtract(from);
        double dist = diff.length();
        // Segments shorter than 0.05 draw nothing, which also avoids orienting along a zero-length
        // direction.
        if (dist < 0.05) return;

        Vec3 dir = diff.normalize();

        // Calculate orientation so link's local +Y direction points along the path vector
        float yaw   = (float) Math.toDegrees(Math.atan2(dir.x, dir.z));
        // dir is unit length, so dir.y stays within the domain of asin.
        float pitch = (float) Math.toDegrees(Math.asin(dir.y));

        float linkLen = 0.24f;
        // Rounding up covers the whole span, so the last link can overshoot the end by up to one
        // link length. A 1.0 block span gets 5 links, 1.2 blocks long.
        int linkCount = (int) Math.ceil(dist / linkLen);

        ps.pushPose();
        ps.translate(from.x, from.y, from.z);
        ps.mulPose(Axis.YP.rotationDegrees(yaw));
        // Adding 90 degrees tips the link's local +Y from up onto the path direction.
        ps.mulPose(Axis.XP.rotationDegrees(-pitch + 90.0f));

        for (int i = 0; i < linkCount; i++) {
            ps.pushPose();
            // Step local Y up the path
            ps.translate(0, i * linkLen, 0);
            // Twist every alternate link 90 degrees like physical chain links!
            if (i % 2 == 1) {
                ps.mulPose(Axis.YP.rotationDegrees(90f));
            }
            renderChainLinkQuad(ps, vc, 0.11f, linkLen);
            ps.popPose();
        }
        ps.popPose();
    }

    private static void renderCurvedChain(PoseStack ps, VertexConsumer vc, Vec3 start, Vec3 end, Vec3 right, float progress) {
        int segments = 12;
        Vec3 prev = start;
        // Curvature is 0 at the start and end of the swing and 1.2 at mid-swing. With the 0.8
        // scale, the chain's middle bows up to 0.96 blocks along right.
        float curveIntensity = (float) Math.sin(progress * Math.PI) * 1.2f; // Horizontal swing curvature

        // Starting at 1 with prev set to start yields 12 straight pieces joined end to end.
        for (int i = 1; i <= segments; i++) {
            float t = (float) i / segments;
            Vec3 linear = start.lerp(end, t);
            // Bow the chain along the right axis, strongest in the middle
            float curveOffset = (float) Math.sin(t * Math.PI) * curveIntensity;
            // sin(t*PI) is 0 at t 0 and 1, so the bowed chain still meets both endpoints.
            Vec3 current = linear.add(right.scale(curveOffset * 0.8f));

            // Draw each segment as a straight chain
            render3DChain(ps, vc, prev, current);
            prev = current;
        }
    }

    private static void renderChainLinkQuad(PoseStack ps, VertexConsumer vc, float width, float height) {
        Matrix4f mat = ps.last().pose();
        int packedOverlay = OverlayTexture.NO_OVERLAY;
        // Full block and sky light, the same value as the 15728880 used for the flying blades, so
        // the chains ignore world lighting.
        int packedLight = 0x00F000F0; // Max brightness

        float hw = width / 2.0f;

        // Double sided textured quad
        vc.addVertex(mat, -hw, 0.0f, 0.0f).setColor(255, 255, 255, 255).setUv(0.0f, 0.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, 1);
        vc.addVertex(mat,  hw, 0.0f, 0.0f).setColor(255, 255, 255, 255).setUv(1.0f, 0.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, 1);
        vc.addVertex(mat,  hw, height, 0.0f).setColor(255, 255, 255, 255).setUv(1.0f, 1.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, 1);
        vc.addVertex(mat, -hw, height, 0.0f).setColor(255, 255, 255, 255).setUv(0.0f, 1.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, 1);

        // The back face repeats the quad in reverse order with the opposite normal, so both sides
        // show.
        vc.addVertex(mat, -hw, height, 0.0f).setColor(255, 255, 255, 255).setUv(0.0f, 1.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, -1);
        vc.addVertex(mat,  hw, height, 0.0f).setColor(255, 255, 255, 255).setUv(1.0f, 1.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, -1);
        vc.addVertex(mat,  hw, 0.0f, 0.0f).setColor(255, 255, 255, 255).setUv(1.0f, 0.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, -1);
        vc.addVertex(mat, -hw, 0.0f, 0.0f).setColor(255, 255, 255, 255).setUv(0.0f, 0.0f).setOverlay(packedOverlay).setLight(packedLight).setNormal(0, 0, -1);
    }

    private static void renderFlyingBladeThrust(PoseStack ps, MultiBufferSource buffer, Vec3 pos, Vec3 look) {
        ps.pushPose();
        ps.translate(pos.x, pos.y, pos.z);

        float yaw   = (float) Math.toDegrees(Math.atan2(look.x, look.z));
        float pitch = (float) Math.toDegrees(Math.asin(look.y));

        ps.mulPose(Axis.YP.rotationDegrees(yaw));
        ps.mulPose(Axis.XP.rotationDegrees(-pitch + 90.0f));

        ps.scale(0.85f, 0.85f, 0.85f); // Bold visible scale
        // Applied after the scale, so in world terms the offset is 0.425 blocks, not 0.5.
        ps.translate(-0.5, -0.125, -0.5);

        BladesOfChaosModel.render(ps, buffer, 15728880, OverlayTexture.NO_OVERLAY);
        ps.popPose();
    }

    private static void renderFlyingBladeHorizontal(PoseStack ps, MultiBufferSource buffer, Vec3 pos, Vec3 tangent) {
        ps.pushPose();
        ps.translate(pos.x, pos.y, pos.z);

        float yaw   = (float) Math.toDegrees(Math.atan2(tangent.x, tangent.z));
        float pitch = (float) Math.toDegrees(Math.asin(tangent.y));

        ps.mulPose(Axis.YP.rotationDegrees(yaw));
        ps.mulPose(Axis.XP.rotationDegrees(-pitch + 90.0f));
        ps.mulPose(Axis.YP.rotationDegrees(90f)); // Align sword blade facing direction

        ps.scale(0.85f, 0.85f, 0.85f);
        ps.translate(-0.5, -0.125, -0.5);

        BladesOfChaosModel.render(ps, buffer, 15728880, OverlayTexture.NO_OVERLAY);
        ps.popPose();
    }
}
