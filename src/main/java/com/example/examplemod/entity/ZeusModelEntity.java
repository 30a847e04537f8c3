package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** The Zeus form's body. Its behaviour lives in abilities outside this project, so it is a plain carrier mob. */
public class ZeusModelEntity extends Mob {

    public ZeusModelEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
