// Stand-in for Minecraft's net.minecraft.world.level.block.DoorBlock: holds the door's state properties.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Extends nothing here, while Minecraft's DoorBlock is a Block.
 */
public class DoorBlock {
    public static final Property<Direction> f_52726_ = BlockStateProperties.HORIZONTAL_FACING;
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>("half");
}
