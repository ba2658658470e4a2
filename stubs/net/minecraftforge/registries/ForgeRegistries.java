// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * These start empty, holding none of the vanilla entries that Forge's registries carry.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("minecraft", "block"));
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("minecraft", "item"));
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES =
            new ForgeRegistry<>(new ResourceLocation("minecraft", "entity_type"));
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS =
            new ForgeRegistry<>(new ResourceLocation("minecraft", "sound_event"));
    /**
     * The stand-in has no Biome class; the mod registers no biome.
     */
    public static final ForgeRegistry<Object> BIOMES = new ForgeRegistry<>(new ResourceLocation("minecraft", "worldgen/biome"));
}
