package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.gui.ChoiceScreen;
import com.example.examplemod.network.GodChoicePayload;
import com.example.examplemod.network.KratosAttackPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT)
public class ClientEvents {

    // Set once this world session has settled the fate choice; cleared when the player leaves.
    private static boolean choiceChecked = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        AbilityTimer.tickAll();
        KratosAttackClient.tick();
        KratosCClient.tick();
        KratosVClient.tick();
        HadesRClient.tick();

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            choiceChecked = false;
            return;
        }
        // Waits for a free screen, so the choice never replaces another menu.
        if (choiceChecked || mc.screen != null) return;
        choiceChecked = true;

        if (!PlayerChoiceManager.loadChoice()) {
            mc.setScreen(new ChoiceScreen());
        } else {
            // The server keeps no choice between sessions, so the stored one is sent again.
            PacketDistributor.sendToServer(new GodChoicePayload(PlayerChoiceManager.CHOSEN_GOD));
            PlayerChoiceManager.applyAbilitiesIfZeus();
        }
    }

    @SubscribeEvent
    public static void onInteraction(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.getInstance();
        if (!event.isAttack() || mc.player == null) return;
        boolean holdingBlades = mc.player.getMainHandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get()
                || mc.player.getOffhandItem().getItem() == ExampleMod.BLADES_OF_CHAOS.get();
        // Rage strikes with bare fists too, as the server allows.
        if (!holdingBlades && !KratosRageClient.isRageActive()) return;

        KratosAttackClient.startAttack();
        PacketDistributor.sendToServer(new KratosAttackPayload());
    }
}
