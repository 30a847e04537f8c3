// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    /** The game's own renderers, then those the mods add through EntityRenderersEvent.RegisterRenderers. */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>(Map.of(EntityType.PLAYER, new PlayerRenderer(new EntityRendererProvider.Context())));

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }
}
