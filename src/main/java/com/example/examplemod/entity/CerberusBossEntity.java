package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** The Cerberus boss, a monster that Hades can ride; the HUD shows its moves while mounted. */
public class CerberusBossEntity extends Monster {

    public CerberusBossEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }
}
