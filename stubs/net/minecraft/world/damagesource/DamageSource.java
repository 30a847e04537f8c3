// Stand-in for Minecraft 1.21.1 (see README): only the members this mod and its host use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;

    public DamageSource(String msgId, Entity entity) {
        this.msgId = msgId;
    }

    public String getMsgId() { return msgId; }
}
