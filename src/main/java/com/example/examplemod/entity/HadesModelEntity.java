package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** The Hades form's body. Its behaviour lives in abilities outside this project, so it is a plain carrier mob. */
public class HadesModelEntity extends Mob {

    public HadesModelEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
