/*
 * On the client, tracks which players are transformed and hides the normal model of each of them
 * by cancelling the pre-render event. setActive adds or removes a UUID, and the render hook reads
 * the same static set.
 */
package com.example.examplemod.client;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT)
public class ZeusTransformHandler {

    private static final Set<UUID> ACTIVE = new HashSet<>();

    public static void setActive(UUID id, boolean active) {
        if (active) ACTIVE.add(id);
        else ACTIVE.remove(id);
    }

    public static boolean isActive(UUID id) {
        return ACTIVE.contains(id);
    }

    // Dönüşümü aktif olan oyuncuların normal modeli çizilmez
    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        if (isActive(event.getEntity().getUUID())) event.setCanceled(true);
    }
}
