// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
    /**
     * Keeps no allowed range; Minecraft's rotation property takes only 0 to 15.
     */
    public static final Property<Integer> f_61390_ = new Property<>("rotation");
}
