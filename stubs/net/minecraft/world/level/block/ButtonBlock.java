// Stand-in for Minecraft's net.minecraft.world.level.block.ButtonBlock: holds the button's facing property.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class ButtonBlock {
    public static final Property<Direction> f_54117_ = BlockStateProperties.HORIZONTAL_FACING;
}
