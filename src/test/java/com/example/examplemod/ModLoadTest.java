/*
 * Checks the entity registrations made when the mod loads. Each of nine registry paths under the
 * examplemod namespace must resolve with the listed width and height, create an entity of that
 * same type in the joined world's server level, and be accepted into it. Cerberus is also pinned
 * to the monster category and to fire immunity. ModTest supplies the loaded mod and a fresh world
 * for each test.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.example.examplemod.entity.ModEntities;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import standin.Host;

class ModLoadTest extends ModTest {

    @Test
    void registersEveryEntityTypeWithItsSizeAndEachCanBeCreated() {
        // Width then height, compared exactly with no tolerance.
        Map<String, float[]> sizes = Map.of(
                "zeus", new float[] {0.6f, 1.95f}, "thunder_ball", new float[] {0.5f, 0.5f},
                "storm_area", new float[] {0.1f, 0.1f}, "zeus_model", new float[] {1.2f, 3.0f},
                "zeus_arms", new float[] {0.5f, 0.5f}, "hades_model", new float[] {1.2f, 3.0f},
                "cerberus", new float[] {2.6f, 2.4f}, "cerberus_soul_projectile", new float[] {0.8f, 0.8f},
                "boulder", new float[] {1.2f, 1.2f});
        ServerLevel level = Host.serverPlayer().serverLevel();
        sizes.forEach((name, size) -> {
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("examplemod", name));
            // The registry path is each assertion's message, so a failure names the entity.
            assertNotNull(type, name);
            assertEquals(size[0], type.getWidth(), name);
            assertEquals(size[1], type.getHeight(), name);
            // Creating a living entity needs the attributes the mod registers for its type.
            Entity entity = type.create(level);
            assertSame(type, entity.getType());
            assertTrue(level.addFreshEntity(entity));
        });
        assertEquals(MobCategory.MONSTER, ModEntities.CERBERUS.get().getCategory());
        assertTrue(ModEntities.CERBERUS.get().fireImmune());
    }
}
