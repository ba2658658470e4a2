// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod uses, in the block registry.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", Properties.of().air());
    public static final Block f_49990_ = register("water", Properties.of().notSolid());
    public static final Block f_49991_ = register("lava", Properties.of().notSolid());
    public static final Block f_50080_ = register("obsidian", Properties.of());
    /**
     * Emits no light here; Minecraft's torch gives 14.
     */
    public static final Block f_50081_ = register("torch", Properties.of().notSolid());
    public static final Block f_50095_ = register("oak_sign", Properties.of().notSolid());
    public static final Block f_50124_ = register("stone_button", Properties.of().notSolid());
    /**
     * Emits no light here; Minecraft's glowstone gives 15.
     */
    public static final Block f_50141_ = register("glowstone", Properties.of());
    public static final Block f_50166_ = register("iron_door", Properties.of());
    public static final Block f_50183_ = register("iron_bars", Properties.of());
    public static final Block f_50375_ = register("barrier", Properties.of());
    public static final Block f_50705_ = register("oak_planks", Properties.of());
    /**
     * Emits no light here; Minecraft's crying obsidian gives 10.
     */
    public static final Block f_50723_ = register("crying_obsidian", Properties.of());
    public static final Block f_50752_ = register("bedrock", Properties.of());
    public static final Block f_152550_ = register("deepslate", Properties.of());

    private static Block register(String name, Properties properties) {
        Block block = new Block(properties);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
