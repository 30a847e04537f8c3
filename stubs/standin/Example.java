// Stand-in host's example (see README): loads the mod and plays its main jobs once, printing each step.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.KratosAttackClient;
import com.example.examplemod.client.PlayerChoiceManager;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.ZeusEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Example {
    public static void main(String[] args) throws Exception {
        Path gameDir = Files.createTempDirectory("examplemod-game");
        Host.load(Dist.CLIENT, gameDir);
        System.out.println("Loaded, entity types: " + BuiltInRegistries.ENTITY_TYPE.keySet());

        Minecraft mc = Minecraft.getInstance();
        Host.joinWorld();
        Host.tick();
        System.out.println("Joined a world, screen: " + mc.screen.getTitle().getString());

        // The second of the four buttons (y 98, 22 px tall) is Zeus.
        mc.screen.mouseClicked(mc.screen.width / 2.0, 98 + 11, 0);
        System.out.println("Pressed Zeus: screen " + (mc.screen == null ? "closed" : "open") + ", chosen " + PlayerChoiceManager.CHOSEN_GOD
                + ", client may fly " + mc.player.getAbilities().mayfly + ", server may fly " + Host.serverPlayer().getAbilities().mayfly);
        System.out.println("Chat: " + mc.player.messages.get(0).getString());

        ServerLevel level = Host.serverPlayer().serverLevel();
        ZeusEntity target = ModEntities.ZEUS.get().create(level);
        target.setPos(0, 0, 5);
        level.addFreshEntity(target);
        Host.give(InteractionHand.MAIN_HAND, new ItemStack(ExampleMod.BLADES_OF_CHAOS.get()));
        for (int click = 1; click <= 2; click++) {
            NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, InteractionHand.MAIN_HAND));
            System.out.println("Attack " + click + ": stage " + KratosAttackClient.getComboStage() + ", target 5 blocks ahead has "
                    + target.getHealth() + " health, sounds " + level.sounds.size() + ", particles " + level.particles.size());
            for (int i = 0; i < 12; i++) Host.tick();
        }

        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        System.out.print("HUD frame: " + graphics.outlines.size() + " slots:");
        graphics.texts.forEach(text -> System.out.print(" " + text.text()));
        System.out.println();
    }
}
