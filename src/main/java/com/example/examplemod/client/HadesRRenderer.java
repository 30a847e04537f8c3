/*
 * Draws client-side visual effects each frame for every instance in HadesRClient.ACTIVE_HANDS,
 * placing each one at its ground position relative to the camera. Event type 1 gets a box-built
 * arm and fist that rises with elevation progress, plus rings of chain quads around the arm. Type
 * 2 gets three counter-rotating chain rings, and type 3 gets chains extending outward along
 * per-piece directions and fading with explosion progress. All solid boxes go through one render
 * type and all chain quads through another, taken from the game's shared buffer source. Every
 * transform is wrapped in a PoseStack push and pop so each helper returns the stack as it found
 * it.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/**
 * Registers the static handler below for the client distribution only, so server-side code never
 * loads these render calls.
 */
@EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT)
public class HadesRRenderer {
    private static final ResourceLocation CHAIN_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/chain.png");
    private static final ResourceLocation OBSIDIAN_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/crying_obsidian.png");

    /**
     * entityCutoutNoCull disables backface culling, which matters because chain pieces are single
     * flat quads that must stay visible from both sides.
     */
    public static final RenderType CHAIN_RENDER_TYPE = RenderType.entityCutoutNoCull(CHAIN_TEXTURE);
    /**
     * Every box face maps the full 0..1 UV range, so each face shows the whole obsidian texture,
     * tinted by the box colour.
     */
    public static final RenderType HAND_RENDER_TYPE = RenderType.entityCutoutNoCull(OBSIDIAN_TEXTURE);

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once for each render stage, so without this filter everything would be
        // drawn several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        if (!HadesRClient.isHandActive()) return;

        Minecraft mc = Minecraft.getInstance();
        // There is no level or player while menus or loading screens are up, and the hand data is
        // only meaningful inside a world.
        if (mc.level == null || mc.player == null) return;

        PoseStack ps = event.getPoseStack();
        // Nothing here calls endBatch, so vertices are only queued into the shared buffer source.
        MultiBufferSource.BufferSource buffer = mc.renderBuffers().bufferSource();
        // Positions are drawn relative to the camera, so each instance is translated by its ground
        // position minus the camera position.
        Vec3 camPos = event.getCamera().getPosition();
        // Wall-clock milliseconds drive the spin and pulse animations, so their speed does not
        // depend on tick rate.
        long time = System.currentTimeMillis();

        // 1. Draw colossal 3D rigid hands
        VertexConsumer handVc = buffer.getBuffer(HAND_RENDER_TYPE);
        // The first pass only handles type 1 so all hand boxes are emitted into the hand buffer
        // before the chain buffer is requested.
        for (HadesRClient.ClientHandInstance hand : HadesRClient.ACTIVE_HANDS.values()) {
            if (hand.eventType != 1) continue; // hand grabs use colossal gripping limb model

            Vec3 groundPos = hand.groundPos;
            double elevation = hand.getElevationProgress();

            // The push and pop keep one hand's translation from leaking into the next iteration.
            ps.pushPose();
            ps.translate(groundPos.x - camPos.x, groundPos.y - camPos.y, groundPos.z - camPos.z);

            renderRealisticGrippingUnderworldHand(ps, handVc, hand, elevation, time);

            ps.popPose();
        }

        // 2. Draw all underworld chains
        VertexConsumer chainVc = buffer.getBuffer(CHAIN_RENDER_TYPE);
        // The second pass visits every instance again, this time writing chain geometry for
        // whichever effect type it has.
        for (HadesRClient.ClientHandInstance hand : HadesRClient.ACTIVE_HANDS.values()) {
            Vec3 pos = hand.groundPos;
            ps.pushPose();
            ps.translate(pos.x - camPos.x, pos.y - camPos.y, pos.z - camPos.z);

            // Types other than 1, 2 and 3 draw nothing, but the pose is still pushed and popped.
            if (hand.eventType == 1) {
                // Elevated arm chains spiraling down the massive arm
                double elevation = hand.getElevationProgress();
                renderElevatedArmChains(ps, chainVc, elevation);
            } else if (hand.eventType == 2) {
                // Radiant cinder seal orbitals
                renderBrewingChains(ps, chainVc, hand, time);
            } else if (hand.eventType == 3) {
                // Splintered chaos links exploding radially outward
                renderRadialExplodingChains(ps, chainVc, hand);
            }
            ps.popPose();
        }
    }

    /**
     * Builds the arm and fist from boxes in the hand's ground-local space: a rift quad at ground
     * level, tapered arm segments up to the elevation, a spike collar, then the fist at the
     * elevation height. The fist has claw tips, a three-part thumb and four three-part fingers,
     * all bent further by a squeeze factor taken from ticksRemaining.
     */
    private static void renderRealisticGrippingUnderworldHand(PoseStack ps, VertexConsumer handVc, HadesRClient.ClientHandInstance hand, double elevation, long time) {
        // A. Spinning void ground rift
        renderAbyssRift(ps, handVc, time);

        // B. Rear Stylized Arm Forearm (tapers upward)
        float armHeight = (float) Math.max(0.6, elevation);
        // The arm is split into pieces about 0.65 tall, with at least two. For example, elevation
        // 2.0 gives 2.0 / 0.65 = 3.07, so 3 segments of 0.667. Elevation 0.3 is raised to 0.6,
        // which gives 0.92, truncated to 0 and then raised to 2 segments of 0.3.
        int armSegments = Math.max(2, (int)(armHeight / 0.65f));
        float segHeight = armHeight / armSegments;
        for (int s = 0; s < armSegments; s++) {
            float sy = s * segHeight;
            // tFrac runs from 0 up to (n-1)/n and never reaches 1, so even the top segment keeps a
            // width above 0.80 and a depth above 0.73.
            float tFrac = (float)s / armSegments;
            float w = 0.95f - tFrac * 0.15f; // taper inward
            float d = 0.85f - tFrac * 0.12f;
            // The forward shift starts at -0.25 and moves slightly toward zero with height, so the
            // arm leans a little as it rises.
            float forwardShift = -0.25f + tFrac * 0.08f;

            ps.pushPose();
            ps.translate(0.0f, sy, forwardShift);
            // Main Armband Segment
            renderSolidBox(ps, handVc, -w/2, 0, -d/2, w, segHeight, d, 135 + s * 10, 18, 45, 255);
            // Armored Infernal Scale rings
            renderSolidBox(ps, handVc, -w/2 - 0.04f, segHeight * 0.1f, -d/3, 0.08f, segHeight * 0.8f, d * 0.66f, 190, 25, 60, 255); // left scale
            renderSolidBox(ps, handVc, w/2 - 0.04f, segHeight * 0.1f, -d/3, 0.08f, segHeight * 0.8f, d * 0.66f, 190, 25, 60, 255); // right scale
            // Armored Embedded plate rear
            renderSolidBox(ps, handVc, -0.16f, segHeight * 0.15f, d/2 - 0.02f, 0.32f, segHeight * 0.7f, 0.2f, 210, 30, 75, 255);
            ps.popPose();
        }

        // C. Sweeping Spikes on upper forearm for intimidation
        ps.pushPose();
        // This uses the raw elevation rather than the 0.6 floor used for the arm, so at low
        // elevation the collar sits below the arm's top.
        ps.translate(0.0, elevation - 0.38f, -0.22f);
        renderSolidBox(ps, handVc, -0.55f, 0, -0.5f, 1.1f, 0.18f, 1.0f, 225, 30, 70, 255);
        renderSolidBox(ps, handVc, -0.50f, 0.18f, -0.46f, 1.0f, 0.20f, 0.92f, 185, 22, 55, 255);
        renderSolidBox(ps, handVc, -0.28f, 0.06f, -0.55f, 0.56f, 0.28f, 0.12f, 250, 45, 95, 255);
        ps.popPose();

        // D. Colossal Gripping Fist base
        // Calculate squeezing pulse from the remaining ticks
        float squeezePulse = (float)Math.sin((hand.ticksRemaining % 20.0 / 20.0) * Math.PI);
        // A negative ticksRemaining would give a negative remainder and a negative sine, so the
        // clamp keeps squeeze within 0..1.
        float squeeze = Math.max(0.0f, squeezePulse);
        
        ps.pushPose();
        // Everything from here to the matching pop is placed relative to the arm top at the current
        // elevation.
        ps.translate(0.0, elevation, 0.0);
        // Knuckle plate block
        renderSolidBox(ps, handVc, -0.8f, -0.16f, -0.68f, 1.6f, 0.35f, 1.3f, 175, 22, 55, 255);
        
        // Coarse Obsidian Osseous Contours on the hand back surface
        renderSolidBox(ps, handVc, -0.82f, 0.12f, -0.4f, 0.32f, 0.55f, 0.65f, 195, 25, 62, 255); // Left ridge
        renderSolidBox(ps, handVc, 0.50f, 0.12f, -0.4f, 0.32f, 0.55f, 0.65f, 195, 25, 62, 255); // Right ridge
        renderSolidBox(ps, handVc, -0.78f, 0.18f, -0.76f, 1.56f, 1.05f, 0.4f, 185, 25, 60, 255); // Top spine
        renderSolidBox(ps, handVc, -0.45f, 0.22f, -0.58f, 0.9f, 0.7f, 0.15f, 230, 35, 75, 255); // Center thick knuckle spine

        // E. Four Articulated Digits (Index, Middle, Ring, Pinky)
        // Distances along handFront plate
        float[] fingerX = {-0.54f, -0.18f, 0.18f, 0.52f};
        // These multipliers scale each finger's segment lengths and share their index with fingerX
        // and fingerWidths.
        float[] fingerScales = {1.05f, 1.22f, 1.14f, 0.96f};
        float[] fingerWidths = {0.28f, 0.32f, 0.30f, 0.26f};

        // These claw boxes sit at a fixed height on the fist and do not follow the finger
        // rotations applied further down.
        for (int i = 0; i < 4; i++) {
            float fx = fingerX[i];
            float fw = fingerWidths[i];

            // Draw gorgeous big low-poly claw tips spikes on each digit
            renderSolidBox(ps, handVc, fx - fw*0.6f, 1.18f, -0.78f, fw*1.2f, 0.22f, 0.36f, 235, 35, 80, 255); // Claw tip drop shadow
            renderSolidBox(ps, handVc, fx - fw*0.25f, 1.22f, -0.80f, fw*0.5f, 0.14f, 0.10f, 255, 65, 110, 255); // super sharp glowing red claw point
        }

        // F. Thumb (protrudes laterally from hand's rear left sector)
        ps.pushPose();
        // The thumb is attached to the fist's left side, relative to the fist translation pushed
        // above.
        ps.translate(-0.72f, 0.20f, -0.15f);
        // Thumb base articulation cube
        renderSolidBox(ps, handVc, -0.22f, -0.1f, -0.22f, 0.44f, 0.48f, 0.44f, 205, 26, 68, 255);
        
        // Thumb segment 1 (base of thumb)
        float thumbAngle1 = 40.0f + (squeeze * 10.0f);
        // The rotations compose, so each later translate along local y runs along the already bent
        // thumb, chaining the segments like joints.
        ps.mulPose(Axis.YP.rotationDegrees(thumbAngle1)); // rotate thumb to wrap forward
        ps.mulPose(Axis.XP.rotationDegrees(28.0f + (squeeze * 8.0f))); // flex downward for grasping
        renderSolidBox(ps, handVc, -0.20f, 0, -0.20f, 0.40f, 0.80f, 0.40f, 215, 30, 72, 255);
        renderSolidBox(ps, handVc, -0.22f, 0.70f, -0.22f, 0.44f, 0.16f, 0.44f, 240, 42, 90, 255); // articulation joint bands

        // Thumb segment 2 (mid thumb)
        ps.translate(0.0f, 0.76f, 0.0f);
        // With squeeze 0.707 the mid-thumb turns 65 + 12.7 = 77.7 degrees about Y, on top of the
        // base rotations.
        float thumbAngle2 = 65.0f + (squeeze * 18.0f);
        ps.mulPose(Axis.YP.rotationDegrees(thumbAngle2));
        ps.mulPose(Axis.XP.rotationDegrees(22.0f + (squeeze * 10.0f)));
        renderSolidBox(ps, handVc, -0.18f, 0, -0.18f, 0.36f, 0.70f, 0.36f, 238, 40, 88, 255);

        // Thumb segment 3 (thumb claw tip)
        ps.translate(0.0f, 0.64f, 0.0f);
        float thumbAngle3 = 48.0f + (squeeze * 15.0f);
        ps.mulPose(Axis.YP.rotationDegrees(thumbAngle3));
        renderSolidBox(ps, handVc, -0.16f, 0, -0.16f, 0.32f, 0.30f, 0.32f, 250, 55, 105, 255);
        // Sharp glowing red claw spike on thumb tip
        renderSolidBox(ps, handVc, -0.12f, 0.28f, -0.12f, 0.24f, 0.32f, 0.24f, 255, 75, 130, 255);

        // This pops only the thumb transforms, so the fist's elevation translation stays in place
        // for the fingers.
        ps.popPose();

        // G. Fingers (Index to Pinky) with segmented knuckles
        for (int i = 0; i < 4; i++) {
            float fx = fingerX[i];
            float scale = fingerScales[i];
            float fw = fingerWidths[i];

            ps.pushPose();
            // Base of the finger rooted inside the front palm
            ps.translate(fx, 1.30f, -0.58f);
            
            // 1. Metacarpal bone
            float angle1 = 18.0f + (squeeze * 8.0f);
            ps.mulPose(Axis.XP.rotationDegrees(angle1)); 
            renderSolidBox(ps, handVc, -fw/2, 0, -fw/2, fw, 0.85f * scale, fw, 205, 26, 68, 255);
            renderSolidBox(ps, handVc, -fw/2 + 0.02f, 0.15f * scale, -fw/2 - 0.04f, fw - 0.04f, 0.55f * scale, 0.08f, 235, 35, 80, 255); // structural armor strip

            // 2. Proximal Phalanx (First segment of digit)
            ps.translate(0.0f, 0.80f * scale, 0.0f);
            renderSolidBox(ps, handVc, -fw*0.58f, -0.06f, -fw*0.58f, fw*1.16f, 0.14f, fw*1.16f, 245, 45, 95, 255); // Knuckle bands
            
            float angle2 = 84.0f + (squeeze * 18.0f);
            // This is the largest bend, between 84 and 102 degrees depending on squeeze, and it
            // curls the rest of the finger back toward the palm.
            ps.mulPose(Axis.XP.rotationDegrees(angle2)); // Flexion curve
            renderSolidBox(ps, handVc, -fw/2*0.9f, 0, -fw/2*0.9f, fw*0.9f, 0.75f * scale, fw*0.9f, 225, 36, 82, 255); // segment 1
            renderSolidBox(ps, handVc, -fw/2*0.8f, 0.12f * scale, fw/2*0.9f - 0.02f, fw*0.8f, 0.50f * scale, 0.06f, 250, 50, 100, 255); // armor guard strip

            // 3. Middle Phalanx (Second segment of digit)
            ps.translate(0.0f, 0.70f * scale, 0.0f);
            renderSolidBox(ps, handVc, -fw*0.48f, -0.04f, -fw*0.48f, fw*0.96f, 0.12f, fw*0.96f, 250, 55, 105, 255); // Middle knuckle bands
            
            float angle3 = 72.0f + (squeeze * 15.0f);
            ps.mulPose(Axis.XP.rotationDegrees(angle3)); // Flexion curve
            // The claw box that follows starts at 0.32 * scale, inside this 0.35 * scale segment,
            // so it sticks to the segment's end.
            renderSolidBox(ps, handVc, -fw/2*0.75f, 0, -fw/2*0.75f, fw*0.75f, 0.35f * scale, fw*0.75f, 250, 55, 105, 255); // segment 2
            
            // Draw Sharp Jagged End Claws on each finger
            renderSolidBox(ps, handVc, -fw/2*0.55f, 0.32f * scale, -fw/2*0.55f, fw*0.55f, 0.30f * scale, fw*0.55f, 255, 75, 130, 255); // Finger claws
            
            ps.popPose();
        }
        // This matches the push made before the fist translation, so the stack leaves this method
        // at the depth it entered.
        ps.popPose();
    }

    /**
     * Adds one ring roughly every 1.1 units of height. For example, elevation 2.5 gives 2.5 / 1.1
     * = 2.27, truncated to 2, plus 1 = 3 rings at y 0.3, 1.4 and 2.5. The 0.6 floor always yields
     * at least one ring.
     */
    private static void renderElevatedArmChains(PoseStack ps, VertexConsumer chainVc, double elevation) {
        // Draw dynamic vertical spiral chains wrapped directly around the arm in real-time!
        float height = (float) Math.max(0.6, elevation);
        int rings = (int)(height / 1.1f) + 1;
        
        for (int r = 0; r < rings; r++) {
            ps.pushPose();
            // The z offset of -0.20 keeps the rings near the arm's backward shift, which is -0.25
            // at the base.
            ps.translate(0.0, 0.3 + (r * 1.1), -0.20f);
            // Each ring starts 45 degrees further round than the one below, which makes the rings
            // look like a spiral.
            ps.mulPose(Axis.YP.rotationDegrees(r * 45.0f)); // Flawless spiral rotation of the chain ring
            for (int i = 0; i < 4; i++) {
                // The rotation is applied before the push, so it builds up across i. The four
                // quads land at 90, 180, 270 and 360 degrees, forming a square around the arm. The
                // ring's own push confines this to one ring.
                ps.mulPose(Axis.YP.rotationDegrees(90.0f));
                ps.pushPose();
                // Each quad sits 0.58 out from the ring centre, just beyond the arm's widest
                // half-width of 0.475.
                ps.translate(0.0f, 0.0f, 0.58f);
                renderChainQuad(ps, chainVc, 0.35f, 0.70f);
                ps.popPose();
            }
            ps.popPose();
        }
    }

    private static void renderAbyssRift(PoseStack ps, VertexConsumer vc, long time) {
        ps.pushPose();
        ps.translate(0, 0.02, 0); // small ground lift
        // time % 3600 divided by 10 runs from 0 to 359.9 degrees, so the rift completes one turn
        // every 3.6 seconds.
        float rot = (time % 3600) / 10.0f;
        ps.mulPose(Axis.YP.rotationDegrees(rot));
        Matrix4f mat = ps.last().pose();
        // r is the half-size, so the rift is a flat 3.5 by 3.5 square centred on the ground
        // position.
        float r = 1.75f;

        // Quad geometry for spinning abyss rift
        vc.addVertex(mat, -r, 0, -r).setColor(140, 0, 45, 230).setUv(0.0f, 0.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);
        vc.addVertex(mat, -r, 0, r).setColor(140, 0, 45, 230).setUv(0.0f, 1.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);
        vc.addVertex(mat, r, 0, r).setColor(140, 0, 45, 230).setUv(1.0f, 1.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);
        vc.addVertex(mat, r, 0, -r).setColor(140, 0, 45, 230).setUv(1.0f, 0.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);

        ps.popPose();
    }

    private static void renderBrewingChains(PoseStack ps, VertexConsumer vc, HadesRClient.ClientHandInstance hand, long time) {
        // This is about 0 to 360 degrees over each 1.2 second window, making the rings turn faster
        // than the rift.
        float spin = (time % 1200) / 3.33f;
        // The ring radius breathes between 0.4 and 0.6 around its 0.5 base.
        float pulse = 0.5f + (float)Math.sin(time / 70.0) * 0.1f;

        for (int ring = 0; ring < 3; ring++) {
            ps.pushPose();
            ps.translate(0, 0.4f + ring * 0.5f, 0);
            // Even rings turn one way and odd rings the other, and each ring is also offset by 45
            // degrees from the previous one.
            ps.mulPose(Axis.YP.rotationDegrees((spin * (ring % 2 == 0 ? 1 : -1)) + ring * 45.0f));

            for (int seg = 0; seg < 4; seg++) {
                // As with the arm rings, this 90 degree step accumulates inside the ring's pose,
                // placing four quads in a square.
                ps.mulPose(Axis.YP.rotationDegrees(90.0f));
                ps.pushPose();
                ps.translate(0, 0, pulse);
                renderChainQuad(ps, vc, 0.22f, 0.5f);
                ps.popPose();
            }
            ps.popPose();
        }
    }

    private static void renderRadialExplodingChains(PoseStack ps, VertexConsumer vc, HadesRClient.ClientHandInstance hand) {
        float progress = hand.getExplosionProgress();
        float fadeOut = 1.0f - progress;
        // With progress running from 0 to 1, alpha falls linearly. For example, progress 0.3 gives
        // 255 * 0.7 = 178.
        int alpha = (int)(255 * fadeOut);

        // Once alpha drops to 5 or below, at progress of about 0.98, the effect is skipped as
        // practically invisible.
        if (alpha <= 5) return;

        for (HadesRClient.RadialChainPiece piece : hand.radialChains) {
            // Length grows 2.2 times faster than progress, reaching maxDist at progress 1 / 2.2 =
            // 0.45, and then holds while the chain keeps fading.
            double curLen = piece.maxDist * Math.min(1.0f, progress * 2.2f);
            // Pieces shorter than 0.2 are not drawn yet.
            if (curLen < 0.2) continue;

            Vec3 dir = piece.dir;
            // Links are spaced about 0.35 apart. For example, curLen 1.4 gives 4 links at t = 0,
            // 0.25, 0.5 and 0.75, so none is placed exactly at the tip.
            int linkCount = Math.max(1, (int)(curLen / 0.35));

            for (int i = 0; i < linkCount; i++) {
                double t = (double) i / linkCount;
                Vec3 p = dir.scale(curLen * t);

                ps.pushPose();
                // All links are lifted 0.8 above the ground position.
                ps.translate(p.x, p.y + 0.8, p.z);

                // Stable trigonometric alignment to ensure chains point cleanly radial outward every frame
                float yaw = (float) Math.toDegrees(Math.atan2(-dir.x, -dir.z));
                float pitch = (float) Math.toDegrees(Math.asin(dir.y));

                ps.mulPose(Axis.YP.rotationDegrees(yaw));
                ps.mulPose(Axis.XP.rotationDegrees(pitch));

                // Glow dark scarlet core
                renderColoredChainQuad(ps, vc, piece.thickness, 0.35f, 255, 60, 40, alpha);
                // Glow orange core
                ps.mulPose(Axis.ZP.rotationDegrees(90.0f));
                // The pose was turned 90 degrees about Z just above, so this second quad crosses
                // the first one, making each link visible from more angles.
                renderColoredChainQuad(ps, vc, piece.thickness, 0.35f, 255, 160, 50, alpha);

                ps.popPose();
            }
        }
    }

    // Primitive custom box render helpers
    private static void renderSolidBox(PoseStack ps, VertexConsumer vc, float x, float y, float z, float w, float h, float d, int r, int g, int b, int a) {
        // Emits six quads, 24 vertices in all, for an axis-aligned box from corner (x, y, z) with
        // size w, h and d. Each face gets its local-axis normal, which is transformed through the
        // current pose, and the full texture.
        Matrix4f mat = ps.last().pose();
        // Negative sizes would swap the faces' corners and reverse their winding.
        float x2 = x + w, y2 = y + h, z2 = z + d;

        // Front
        vc.addVertex(mat, x, y, z2).setColor(r, g, b, a).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, 1);
        vc.addVertex(mat, x2, y, z2).setColor(r, g, b, a).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, 1);
        vc.addVertex(mat, x2, y2, z2).setColor(r, g, b, a).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, 1);
        vc.addVertex(mat, x, y2, z2).setColor(r, g, b, a).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, 1);

        // Back
        vc.addVertex(mat, x2, y, z).setColor(r, g, b, a).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, -1);
        vc.addVertex(mat, x, y, z).setColor(r, g, b, a).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, -1);
        vc.addVertex(mat, x, y2, z).setColor(r, g, b, a).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, -1);
        vc.addVertex(mat, x2, y2, z).setColor(r, g, b, a).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 0, -1);

        // Top
        vc.addVertex(mat, x, y2, z).setColor(r, g, b, a).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 1, 0);
        vc.addVertex(mat, x, y2, z2).setColor(r, g, b, a).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 1, 0);
        vc.addVertex(mat, x2, y2, z2).setColor(r, g, b, a).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 1, 0);
        vc.addVertex(mat, x2, y2, z).setColor(r, g, b, a).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, 1, 0);

        // Bottom
        vc.addVertex(mat, x, y, z2).setColor(r, g, b, a).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, -1, 0);
        vc.addVertex(mat, x, y, z).setColor(r, g, b, a).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, -1, 0);
        vc.addVertex(mat, x2, y, z).setColor(r, g, b, a).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, -1, 0);
        vc.addVertex(mat, x2, y, z2).setColor(r, g, b, a).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0, -1, 0);

        // Left
        vc.addVertex(mat, x, y, z).setColor(r, g, b, a).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), -1, 0, 0);
        vc.addVertex(mat, x, y, z2).setColor(r, g, b, a).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), -1, 0, 0);
        vc.addVertex(mat, x, y2, z2).setColor(r, g, b, a).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), -1, 0, 0);
        vc.addVertex(mat, x, y2, z).setColor(r, g, b, a).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), -1, 0, 0);

        // Right
        vc.addVertex(mat, x2, y, z2).setColor(r, g, b, a).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 1, 0, 0);
        vc.addVertex(mat, x2, y, z).setColor(r, g, b, a).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 1, 0, 0);
        vc.addVertex(mat, x2, y2, z).setColor(r, g, b, a).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 1, 0, 0);
        vc.addVertex(mat, x2, y2, z2).setColor(r, g, b, a).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 1, 0, 0);
    }

    /**
     * White tint at full alpha leaves the chain texture unchanged.
     */
    private static void renderChainQuad(PoseStack ps, VertexConsumer vc, float w, float h) {
        renderColoredChainQuad(ps, vc, w, h, 255, 255, 255, 255);
    }

    /**
     * Draws a quad centred on the origin in the local XY plane, w wide and h tall. U from 0.1875
     * to 0.375 is 3/16 to 6/16 of the texture width, so only that vertical strip of the chain
     * texture is shown.
     */
    private static void renderColoredChainQuad(PoseStack ps, VertexConsumer vc, float w, float h, int r, int g, int b, int a) {
        Matrix4f mat = ps.last().pose();
        float hw = w / 2.0f;
        float hh = h / 2.0f;
        vc.addVertex(mat, -hw, -hh, 0).setColor(r, g, b, a).setUv(0.1875f, 0.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);
        vc.addVertex(mat, -hw, hh, 0).setColor(r, g, b, a).setUv(0.1875f, 1.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);
        vc.addVertex(mat, hw, hh, 0).setColor(r, g, b, a).setUv(0.375f, 1.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);
        vc.addVertex(mat, hw, -hh, 0).setColor(r, g, b, a).setUv(0.375f, 0.0f).setOverlay(OverlayTexture.NO_OVERLAY).setLight(15728880).setNormal(ps.last(), 0.0f, 1.0f, 0.0f);
    }
}
