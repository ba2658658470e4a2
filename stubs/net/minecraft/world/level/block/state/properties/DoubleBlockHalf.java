// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DoubleBlockHalf: the halves of a door.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER
}
