package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Zeus's thunder ball. Its behaviour lives in abilities outside this project, so it is a plain carrier mob. */
public class ThunderBallEntity extends Mob {

    public ThunderBallEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
