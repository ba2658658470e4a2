// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a block state property, known by name.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
