// Stand-in for Minecraft's net.minecraft.core.Direction: the horizontal directions.
package net.minecraft.core;

public enum Direction {
    NORTH, SOUTH, WEST, EAST
}
