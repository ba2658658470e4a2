/*
 * Loads the mod as a dedicated server and checks that each expected name is a key in its registry
 * under the eltalia namespace. It then makes one Eltalia from the registered type to confirm that
 * the attributes bound during loading give it 1000 maximum and current health.
 */
package com.eltalia.eltalia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loadingRegistersEverythingAndBindsEltaliasAttributes() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        Map<ForgeRegistry<?>, List<String>> expected = Map.of(
                ForgeRegistries.BLOCKS, List.of("code_block", "corrupted_obsidian"),
                ForgeRegistries.ITEMS, List.of("corrupted_coordinate", "paradox_book", "eltalia_egg"),
                ForgeRegistries.ENTITY_TYPES, List.of("eltalia_frog"),
                ForgeRegistries.SOUND_EVENTS, List.of("entity.eltalia.ambient", "entity.eltalia.croak", "entity.eltalia.eat"));
        // Only presence is checked, so extra keys in a registry do not fail the test.
        expected.forEach((registry, names) -> names.forEach(name ->
                assertTrue(registry.getKeys().contains(new ResourceLocation("eltalia", name)), name)));

        EltaliaEntity eltalia = ModEntities.ELTALIA.get().m_20615_(new ServerLevel(new MinecraftServer()));
        assertEquals(1000.0F, eltalia.getMaxHealth());
        assertEquals(1000.0F, eltalia.m_21223_());
    }
}
