// Stand-in host (see README): does FML's loading and the game's world, tick and player parts.
package standin;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static boolean loaded;

    /**
     * Loads the mods on the class path once, as FML does: each mods.toml names its mod ids; their
     * @Mod classes are built with the mod bus, their @EventBusSubscriber classes join the game bus
     * on the dists they name, and the registration events run.
     */
    public static synchronized void load(Dist dist, Path gameDir) throws Exception {
        if (loaded) return;
        loaded = true;
        FMLPaths.loadAbsolutePaths(gameDir);
        IEventBus modBus = BusBuilder.builder().build();
        ClassLoader loader = Host.class.getClassLoader();

        List<Class<?>> classes = new ArrayList<>();
        Set<String> modIds = new HashSet<>();
        for (URL toml : java.util.Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path tomlPath = Path.of(toml.toURI());
            Matcher matcher = MOD_ID.matcher(Files.readString(tomlPath));
            while (matcher.find()) modIds.add(matcher.group(1));
            Path root = tomlPath.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }

        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !modIds.contains(mod.value())) continue;
            Constructor<?> constructor = type.getConstructors()[0];
            Object[] args = Arrays.stream(constructor.getParameterTypes()).map(p -> p == Dist.class ? dist : modBus).toArray();
            constructor.newInstance(args);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(dist)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }

        modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            // The real client fails on the first entity type that has no renderer.
            for (ResourceLocation id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
                if (!Minecraft.getInstance().getEntityRenderDispatcher().renderers.containsKey(BuiltInRegistries.ENTITY_TYPE.get(id))) {
                    throw new IllegalStateException("No entity renderer registered for " + id);
                }
            }
        }
    }

    /** Starts an integrated server and joins it: one player on each side, sharing a UUID. */
    public static void joinWorld() {
        Minecraft mc = Minecraft.getInstance();
        mc.singleplayerServer = new MinecraftServer();
        ServerPlayer serverPlayer = new ServerPlayer(mc.singleplayerServer.overworld());
        mc.singleplayerServer.overworld().addFreshEntity(serverPlayer);
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level);
        mc.player.setUUID(serverPlayer.getUUID());
        mc.level.addFreshEntity(mc.player);
    }

    public static void leaveWorld() {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(null);
        mc.player = null;
        mc.level = null;
        mc.singleplayerServer = null;
        // The client goes on ticking on the title screen, with no player.
        mc.tick();
    }

    public static ServerPlayer serverPlayer() {
        Minecraft mc = Minecraft.getInstance();
        return (ServerPlayer) mc.singleplayerServer.overworld().getPlayerByUUID(mc.player.getUUID());
    }

    /** Puts the stack in the hand on both sides, as the server's inventory sync would. */
    public static void give(InteractionHand hand, ItemStack stack) {
        serverPlayer().setItemInHand(hand, stack);
        Minecraft.getInstance().player.setItemInHand(hand, stack);
    }

    /** One game tick: the server first, then the client. */
    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.singleplayerServer != null) mc.singleplayerServer.tickServer();
        mc.tick();
    }
}
