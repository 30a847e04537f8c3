// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Creates each sound without adding it to a registry, unlike the game, which registers every one.
 */
public final class SoundEvents {
    public static final SoundEvent PLAYER_ATTACK_KNOCKBACK = sound("entity.player.attack.knockback");
    public static final SoundEvent PLAYER_ATTACK_SWEEP = sound("entity.player.attack.sweep");
    public static final SoundEvent BLAZE_HURT = sound("entity.blaze.hurt");
    public static final SoundEvent BLAZE_SHOOT = sound("entity.blaze.shoot");
    public static final SoundEvent CHAIN_PLACE = sound("block.chain.place");
    public static final SoundEvent FIRECHARGE_USE = sound("item.firecharge.use");

    private static SoundEvent sound(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
