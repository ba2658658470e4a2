/*
 * Static helpers that give each test a level with its own new server, add players and Eltalias at
 * given coordinates, and read or place a block's default state. Entities get their position before
 * they are added to the level, so they are already in place when the level takes them in.
 */
package com.eltalia.eltalia;

import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Puts blocks, players and Eltalias into levels the way the host does.
 */
final class TestWorld {
    static ServerLevel serverLevel() {
        return new ServerLevel(new MinecraftServer());
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        return add(level, new ServerPlayer(level), x, y, z);
    }

    static EltaliaEntity eltalia(Level level, double x, double y, double z) {
        // Eltalias come from the registered entity type, so the mod must be loaded first.
        return add(level, ModEntities.ELTALIA.get().m_20615_(level), x, y, z);
    }

    static Block blockAt(Level level, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    static void set(Level level, int x, int y, int z, Block block) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    private static <T extends Entity> T add(Level level, T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        level.m_7967_(entity);
        return entity;
    }
}
