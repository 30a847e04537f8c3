// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        Registry.register(ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("minecraft", "player"), EntityType.PLAYER);
    }
}
