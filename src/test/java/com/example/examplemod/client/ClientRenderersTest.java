/*
 * Drives the mod's client rendering through the event bus and inspects the vertices it writes. It
 * covers Zeus form hiding the player, the first blade strike posing the right arm, the thrown
 * blade drawn in the world, and the underworld hand with its chains. Combo counters, rage ticks
 * and active hands are static client state, so they are reset around each test.
 */
package com.example.examplemod.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModTest;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;
import standin.Host;

/** The player stands at the origin looking along +Z; the camera is at the player's eyes. */
class ClientRenderersTest extends ModTest {
    private final MultiBufferSource.BufferSource world = MC.renderBuffers().bufferSource();

    @BeforeEach
    void clear() {
        world.buffers.clear();
        // These counters are static, so a combo from an earlier test would otherwise carry into
        // the first swing here.
        KratosAttackClient.comboStage = 0;
        KratosAttackClient.comboTimer = 0;
        KratosAttackClient.swingTicks = 0;
        HadesRClient.ACTIVE_HANDS.clear();
    }

    @AfterEach
    void endRage() {
        KratosRageClient.RAGE.ticks = 0;
    }

    /**
     * A render type that was never requested has no buffer, so it counts as zero vertices rather
     * than failing.
     */
    private static int vertices(MultiBufferSource.BufferSource buffers, RenderType type) {
        VertexConsumer buffer = buffers.buffers.get(type);
        return buffer == null ? 0 : buffer.vertices.size();
    }

    private static void renderLevel(Stage stage) {
        PoseStack poseStack = new PoseStack();
        // The camera sits at the eyes, so world vertices come out relative to the eyes, with z as
        // distance ahead.
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, MC.getTimer(), new Camera(MC.player.getEyePosition(0))));
        // Fails if a renderer pushed a pose without popping it, since clear is true only when the
        // base pose is left.
        assertTrue(poseStack.clear());
    }

    private static ItemStack swingBlades() {
        ItemStack blades = new ItemStack(ExampleMod.BLADES_OF_CHAOS.get());
        // The same stack goes into both hands; the attack key event then starts the first combo
        // strike.
        Host.give(InteractionHand.MAIN_HAND, blades);
        Host.give(InteractionHand.OFF_HAND, blades);
        NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, InteractionHand.MAIN_HAND));
        return blades;
    }

    @Test
    void zeusFormHidesOnlyItsPlayerUntilEnded() {
        UUID id = MC.player.getUUID();
        ZeusTransformHandler.setActive(id, true);
        // The flag is keyed by the player's UUID, so another LocalPlayer in the same level still
        // renders.
        assertTrue(NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(MC.player)).isCanceled());
        assertFalse(NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(new LocalPlayer(MC.level))).isCanceled());
        ZeusTransformHandler.setActive(id, false);
        assertFalse(NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(MC.player)).isCanceled());
    }

    @Test
    void firstStrikePosesTheRightArmInChainsAndLeavesTheLeftAlone() {
        ItemStack blades = swingBlades();
        PlayerRenderer arms = (PlayerRenderer) MC.getEntityRenderDispatcher().getRenderer(MC.player);
        arms.drawnArms.clear();
        MultiBufferSource.BufferSource hands = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();

        // The mod cancels the main-hand render and draws its own posed arm and chain; the off-hand
        // event goes through uncancelled.
        assertTrue(NeoForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.MAIN_HAND, poseStack, hands, 0xF000F0, blades)).isCanceled());
        assertFalse(NeoForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.OFF_HAND, poseStack, hands, 0xF000F0, blades)).isCanceled());
        assertEquals(List.of(HumanoidArm.RIGHT), arms.drawnArms);
        // Five rings of four double-sided links.
        assertEquals(5 * 4 * 8, vertices(hands, KratosAttackRenderer.CHAIN_RENDER_TYPE));
        assertTrue(poseStack.clear());

        // Eight ticks later the strike pose is over, and the main-hand render is no longer
        // cancelled.
        tick(8);
        assertFalse(NeoForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.MAIN_HAND, poseStack, hands, 0xF000F0, blades)).isCanceled());
    }

    @Test
    void thrownBladeFliesOnItsChainAfterTranslucentBlocksOutsideRage() {
        swingBlades();
        tick(4);
        renderLevel(Stage.AFTER_SKY);
        // The thrown blade is drawn only at the translucent-blocks stage; the sky stage leaves
        // every buffer empty.
        assertTrue(world.buffers.isEmpty());

        renderLevel(Stage.AFTER_TRANSLUCENT_BLOCKS);
        List<float[]> chain = world.buffers.get(KratosAttackRenderer.CHAIN_RENDER_TYPE).vertices;
        List<float[]> blade = world.buffers.get(BladesOfChaosModel.RENDER_TYPE).vertices;
        assertEquals(4 * 24, blade.size());
        // Halfway through the throw the chain runs from the wrist out to the blade's grip, about
        // 3.9 blocks ahead, and the blade points on ahead.
        assertTrue(!chain.isEmpty() && chain.stream().allMatch(v -> v[2] > 0.3 && v[2] < 4.0));
        // The blade's vertices span roughly z 3.9 to 4.7, about 0.8 blocks, beyond the end of the
        // chain.
        assertEquals(3.9, blade.stream().mapToDouble(v -> v[2]).min().orElseThrow(), 0.15);
        assertEquals(4.7, blade.stream().mapToDouble(v -> v[2]).max().orElseThrow(), 0.1);

        world.buffers.clear();
        KratosRageClient.RAGE.ticks = 100;
        renderLevel(Stage.AFTER_TRANSLUCENT_BLOCKS);
        assertTrue(world.buffers.isEmpty());
    }

    @Test
    void underworldHandRisesWithChainsAroundItsArm() {
        HadesRClient.ACTIVE_HANDS.put(1, new HadesRClient.ClientHandInstance(1, new Vec3(0, 0, 4), 40));
        tick(10);
        renderLevel(Stage.AFTER_TRANSLUCENT_BLOCKS);
        List<float[]> hand = world.buffers.get(HadesRRenderer.HAND_RENDER_TYPE).vertices;
        // The fist sits on top of the arm, risen 2.5 blocks.
        double top = hand.stream().mapToDouble(v -> v[1]).max().orElseThrow() + MC.player.getEyePosition(0).y;
        assertTrue(top > 3.5, "fist top " + top);
        // Three rings of four chain quads.
        assertEquals(3 * 4 * 4, vertices(world, HadesRRenderer.CHAIN_RENDER_TYPE));
    }

    @Test
    void explodingChainsFadeAndTheHandLeaves() {
        HadesRClient.ClientHandInstance burst = new HadesRClient.ClientHandInstance(3, new Vec3(0, 0, 4), 100);
        burst.radialChains.add(new HadesRClient.RadialChainPiece(new Vec3(1, 0, 0), 3.0, 0.2f));
        HadesRClient.ACTIVE_HANDS.put(2, burst);
        tick(20);
        renderLevel(Stage.AFTER_TRANSLUCENT_BLOCKS);
        // A fifth of its life: 1.32 of 3 blocks out, three links of two quads, 80% opaque.
        List<float[]> chains = world.buffers.get(HadesRRenderer.CHAIN_RENDER_TYPE).vertices;
        // Three links of two quads of four vertices each: 24 vertices.
        assertEquals(3 * 2 * 4, chains.size());
        // 20 of 100 ticks gone is one fifth; 80% opacity is 0.8 × 255 = 204, the alpha carried by
        // the first chain vertex.
        assertEquals(204, chains.get(0)[6]);
        assertEquals(0, vertices(world, HadesRRenderer.HAND_RENDER_TYPE));

        world.buffers.clear();
        // With one tick left, no chain vertices are drawn.
        burst.ticksRemaining = 1;
        renderLevel(Stage.AFTER_TRANSLUCENT_BLOCKS);
        assertEquals(0, vertices(world, HadesRRenderer.CHAIN_RENDER_TYPE));

        // The next tick ends the hand's life and drops it from the active hands, after which the
        // stage draws nothing.
        tick(1);
        assertFalse(HadesRClient.isHandActive());
        world.buffers.clear();
        renderLevel(Stage.AFTER_TRANSLUCENT_BLOCKS);
        assertTrue(world.buffers.isEmpty());
    }
}
