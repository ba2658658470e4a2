// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: its kinds, read by Level.m_6924_.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE
    }
}
