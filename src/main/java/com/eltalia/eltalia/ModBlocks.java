/*
 * Registers two blocks in a deferred register for the "eltalia" namespace. Each block is built by
 * its supplier only after register attaches BLOCKS to the mod event bus and the registry event
 * fires.
 */
package com.eltalia.eltalia;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registrations for the "eltalia" namespace, created lazily when the registry event
 * fires.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "eltalia");

    /**
     * Copies the properties of a vanilla block and adds a per-state value from a lambda that
     * ignores the state, so every state of this block gets 7.
     */
    public static final RegistryObject<Block> CODE_BLOCK = BLOCKS.register("code_block", () ->
            new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50080_)
                    .m_60953_(state -> 7))
    );

    /**
     * Same pattern as the code block, with the constant 5 and a different vanilla base block.
     */
    public static final RegistryObject<Block> CORRUPTED_OBSIDIAN = BLOCKS.register("corrupted_obsidian", () ->
            new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50723_)
                    .m_60953_(state -> 5)) // Brilho 5
    );

    /**
     * Call this once with the mod event bus; until it runs, neither supplier runs and both
     * RegistryObjects hold no block.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
