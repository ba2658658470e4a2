/*
 * Builds a one-time shaft and chamber under a server player's first spawn column and tweaks
 * falling and tick state near it. On the first qualifying join, onPlayerJoinWorld marks the player
 * in persistent data and picks a column, moving off the spawn via findNearestLand when the block
 * below matches one set block. It then calls the chunk method around that column and queues a task
 * that builds the cave, spawns the mob, places the sign and sends chat lines. onPlayerFall zeroes
 * the fall damage multiplier in a deep Y band, and onPlayerTick resets a persistent flag above Y
 * -63.
 */
package com.eltalia.eltalia.event;

import com.eltalia.eltalia.ModEntities;
import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "eltalia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerSpawnHandler {

    /**
     * Once-per-player marker; written under the persisted sub-tag, but a copy at the top level of
     * persistent data also blocks the build.
     */
    private static final String SPAWNED_KEY = "eltalia_spawned";
    /**
     * Reset to false by onPlayerTick whenever the player is above Y -63.
     */
    private static final String IN_VOID_KEY = "eltalia_in_void";

    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        // Any entity other than a server player is ignored; the pattern also binds player for the
        // rest of the method.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.getLevel().m_5776_()) return;

        // The sub-tag is stored back below, so the flag ends up under that key even if this lookup
        // yields a compound not yet attached.
        CompoundTag data = player.getPersistentData().m_128469_(ServerPlayer.PERSISTED_NBT_TAG);

        // The flag lives in the part of the player's persistent data that Forge carries over on
        // respawn, so the cave is built only once per player, not on every rejoin, respawn or
        // dimension change. A flag saved at the top level before is still honoured.
        if (!data.m_128471_(SPAWNED_KEY) && !player.getPersistentData().m_128471_(SPAWNED_KEY)) {
            // The flag is set before anything is built, so a build that fails later is not retried
            // on the next join.
            data.m_128379_(SPAWNED_KEY, true);
            player.getPersistentData().m_128365_(ServerPlayer.PERSISTED_NBT_TAG, data);

            ServerLevel level = (ServerLevel) player.m_9236_();

            // The player's block position gives the starting column; its Y is later used only for
            // the sign.
            BlockPos naturalSpawn = player.m_20183_();
            int spawnX = naturalSpawn.m_123341_();
            int spawnZ = naturalSpawn.m_123343_();
            int spawnY = naturalSpawn.m_123342_();

            BlockState belowSpawn = level.m_8055_(naturalSpawn.m_7495_());
            // A new column is sought only when the block under the player matches this one block;
            // if the search returns null, the original spawn is kept.
            if (belowSpawn.m_60713_(Blocks.f_49990_)) {
                BlockPos safeLand = findNearestLand(level, spawnX, spawnZ);
                if (safeLand != null) {
                    spawnX = safeLand.m_123341_();
                    spawnZ = safeLand.m_123343_();
                    spawnY = safeLand.m_123342_();
                }
            }

            // Effectively final copies, needed because the lambda below captures them.
            final int finalX = spawnX;
            final int finalZ = spawnZ;
            final int finalY = spawnY;

            forceLoadChunks(level, finalX, finalZ);

            // The build is deferred into a TickTask with tick value 10 instead of running inside
            // the join event; the lambda uses the captured coordinates, not the player's position
            // when it runs.
            level.m_7654_().m_6937_(new TickTask(10, () -> {
                forceLoadChunks(level, finalX, finalZ);
                generateSpecialCave(level, finalX, finalZ);
                placeWarningSign(level, finalX, finalY, finalZ);
                player.m_213846_(Component.m_237113_("§4§l[ELTALIA] §cVocê sente algo estranho embaixo de você..."));
                player.m_213846_(Component.m_237113_("§8Uma presença antiga aguarda nas profundezas..."));
                player.m_213846_(Component.m_237113_("§7Cave para baixo até Y=-60 nas coordenadas: §4" + finalX + ", " + finalZ));
                player.m_213846_(Component.m_237113_("§c[DEBUG] Caverna gerada em " + finalX + ", -62, " + finalZ));
            }));
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
    }

    /**
     * Probes rings of radius 1 to 32, with 24 angles 15 degrees apart on each, for at most 768
     * probes, and returns the first column whose block under the WORLD_SURFACE height passes all
     * four tests. The returned Y is that surface height, one above the tested block. Truncating
     * casts make small rings repeat columns; at radius 1 and angle 15, cos gives 0.97 and sin
     * 0.26, both cast to 0, so the centre itself is probed again.
     */
    private static BlockPos findNearestLand(ServerLevel level, int centerX, int centerZ) {
        for (int radius = 1; radius <= 32; radius++) {
            for (int angle = 0; angle < 360; angle += 15) {
                double rad = Math.toRadians(angle);
                int x = centerX + (int)(Math.cos(rad) * radius);
                int z = centerZ + (int)(Math.sin(rad) * radius);
                int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
                BlockPos checkPos = new BlockPos(x, y, z);
                BlockState groundBlock = level.m_8055_(checkPos.m_7495_());
                if (!groundBlock.m_60713_(Blocks.f_49990_) &&
                        !groundBlock.m_60713_(Blocks.f_49991_) &&
                        !groundBlock.m_60795_() &&
                        groundBlock.m_280296_()) {
                    return checkPos;
                }
            }
        }
        return null;
    }

    private static void forceLoadChunks(ServerLevel level, int x, int z) {
        // Shifting by 4 is floor division by 16, so x=100 gives chunk 6 and x=-1 gives chunk -1,
        // not 0; the loops then cover chunks 3 to 9 on each axis, 49 calls in all.
        int chunkX = x >> 4;
        int chunkZ = z >> 4;
        for (int cx = chunkX - 3; cx <= chunkX + 3; cx++) {
            for (int cz = chunkZ - 3; cz <= chunkZ + 3; cz++) {
                level.m_6325_(cx, cz);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!(event.player instanceof ServerPlayer player)) return;

        // Clear the void flag once the player is back above the cave floor
        if (event.phase == TickEvent.Phase.END && player.m_20186_() > -63.0) {
            player.getPersistentData().m_128379_(IN_VOID_KEY, false);
        }
    }

    @SubscribeEvent
    public static void onPlayerFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Both bounds are exclusive, and the cave floor at Y -64 lies inside the band, so a
        // landing there has its damage multiplier set to 0 using the position when the event
        // fires.
        if (player.m_20186_() < -50 && player.m_20186_() > -150) {
            event.setDamageMultiplier(0.0f);
        }
    }

    private static void generateSpecialCave(Level level, int centerX, int centerZ) {
        if (level.m_5776_()) return;

        ServerLevel serverLevel = (ServerLevel) level;

        System.out.println("[ELTALIA] Gerando caverna em X=" + centerX + " Z=" + centerZ);

        // Carves a cylinder from Y -64 to 50: cells within 6.5 of the centre get the first block,
        // then cells with distance above 6.0 and Y above -60 are overwritten with the wall block.
        // For example (6,0) is exactly 6.0 and stays interior, (6,2) at 6.32 and (5,4) at 6.40
        // become wall, and (7,0) at 7.0 is untouched.
        for (int y = -64; y <= 50; y++) {
            for (int x = -7; x <= 7; x++) {
                for (int z = -7; z <= 7; z++) {
                    BlockPos pos = new BlockPos(centerX + x, y, centerZ + z);
                    double distance = Math.sqrt(x*x + z*z);
                    if (distance <= 6.5) {
                        if (y >= -64 && y <= 50) {
                            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        }
                        if (distance > 6.0 && distance <= 6.5 && y > -60) {
                            level.m_7731_(pos, Blocks.f_152550_.m_49966_(), 3);
                        }
                    }
                }
            }
        }

        // These 13 by 13 squares at Y -64 and -63 overwrite the carved bottom; their corners, at
        // distance 8.49, reach past the 6.5 circle.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                level.m_7731_(new BlockPos(centerX + x, -64, centerZ + z), Blocks.f_50752_.m_49966_(), 3);
                level.m_7731_(new BlockPos(centerX + x, -63, centerZ + z), Blocks.f_152550_.m_49966_(), 3);
            }
        }

        // A 7 by 7 pad at Y -62, with its 24 border cells raised two blocks higher to form a low
        // rim.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                level.m_7731_(new BlockPos(centerX + x, -62, centerZ + z), Blocks.f_50723_.m_49966_(), 3);
                if (Math.abs(x) == 3 || Math.abs(z) == 3) {
                    level.m_7731_(new BlockPos(centerX + x, -61, centerZ + z), Blocks.f_50723_.m_49966_(), 3);
                    level.m_7731_(new BlockPos(centerX + x, -60, centerZ + z), Blocks.f_50723_.m_49966_(), 3);
                }
            }
        }

        // Twelve angles at radius 2, each with a three-high pillar at Y -61 to -59; truncation can
        // map several angles to the same column.
        for (int angle = 0; angle < 360; angle += 30) {
            double rad = Math.toRadians(angle);
            int bx = centerX + (int)(Math.cos(rad) * 2);
            int bz = centerZ + (int)(Math.sin(rad) * 2);
            level.m_7731_(new BlockPos(bx, -61, bz), Blocks.f_50183_.m_49966_(), 3);
            level.m_7731_(new BlockPos(bx, -60, bz), Blocks.f_50183_.m_49966_(), 3);
            level.m_7731_(new BlockPos(bx, -59, bz), Blocks.f_50183_.m_49966_(), 3);
        }

        // The door goes at (+2, 0), the same column as the angle 0 pillar, so it replaces that
        // pillar's two lower blocks and only the Y -59 block remains. It must therefore be placed
        // after the pillars, with the lower half first.
        BlockPos doorBottom = new BlockPos(centerX + 2, -61, centerZ);
        BlockPos doorTop = new BlockPos(centerX + 2, -60, centerZ);
        BlockState doorState = Blocks.f_50166_.m_49966_()
                .m_61124_(DoorBlock.f_52726_, Direction.WEST)
                .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER);
        level.m_7731_(doorBottom, doorState, 3);

        doorState = Blocks.f_50166_.m_49966_()
                .m_61124_(DoorBlock.f_52726_, Direction.WEST)
                .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER);
        level.m_7731_(doorTop, doorState, 3);

        // The button at (+3, 0) replaces one rim block at Y -60.
        BlockPos buttonPos = new BlockPos(centerX + 3, -60, centerZ);
        BlockState buttonState = Blocks.f_50124_.m_49966_()
                .m_61124_(ButtonBlock.f_54117_, Direction.WEST);
        level.m_7731_(buttonPos, buttonState, 3);

        // Spawna o mob na caverna
        if (serverLevel != null) {
            // The mob is centred on the block at the pad's middle, half a block in on X and Z, at
            // Y -60.
            BlockPos spawnPos = new BlockPos(centerX, -60, centerZ);
            EntityType<EltaliaEntity> entityType = ModEntities.ELTALIA.get();
            EltaliaEntity entity = entityType.m_20615_(serverLevel);

            if (entity != null) {
                entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0, 0);
                entity.m_21530_();
                serverLevel.m_7967_(entity);
                System.out.println("[ELTALIA] Mob spawnado em " + spawnPos);
            }
        }

        // Twelve columns at radius 5, inside the radius-6 wall, each get a block at Y -60, -50,
        // -40 and -30.
        for (int i = 0; i < 360; i += 30) {
            double rad = Math.toRadians(i);
            int tx = centerX + (int)(Math.cos(rad) * 5);
            int tz = centerZ + (int)(Math.sin(rad) * 5);
            level.m_7731_(new BlockPos(tx, -60, tz), Blocks.f_50081_.m_49966_(), 3);
            level.m_7731_(new BlockPos(tx, -50, tz), Blocks.f_50081_.m_49966_(), 3);
            level.m_7731_(new BlockPos(tx, -40, tz), Blocks.f_50081_.m_49966_(), 3);
            level.m_7731_(new BlockPos(tx, -30, tz), Blocks.f_50081_.m_49966_(), 3);
        }

        // Eight blocks at radius 3 and Y 40, high in the open shaft.
        for (int i = 0; i < 360; i += 45) {
            double rad = Math.toRadians(i);
            int mx = centerX + (int)(Math.cos(rad) * 3);
            int mz = centerZ + (int)(Math.sin(rad) * 3);
            level.m_7731_(new BlockPos(mx, 40, mz), Blocks.f_50141_.m_49966_(), 3);
        }

        System.out.println("[ELTALIA] Caverna gerada com sucesso!");
    }

    private static void placeWarningSign(ServerLevel level, int x, int y, int z) {
        // The sign sits two blocks toward +Z from the chosen column, at the natural spawn Y even
        // when X and Z came from findNearestLand.
        BlockPos signPos = new BlockPos(x, y, z + 2);

        BlockState groundBlock = level.m_8055_(signPos.m_7495_());
        // If the support block passes either test, it is replaced so the sign has something under
        // it.
        if (groundBlock.m_60795_() || groundBlock.m_60713_(Blocks.f_49990_)) {
            level.m_7731_(signPos.m_7495_(), Blocks.f_50705_.m_49966_(), 3);
        }

        // The rotation property is set to 0 before placement.
        BlockState signState = Blocks.f_50095_.m_49966_()
                .m_61124_(BlockStateProperties.f_61390_, 0);
        level.m_7731_(signPos, signState, 3);

        // The text is written only if the placed position holds a SignBlockEntity; the four lines
        // are the three words plus an empty fourth line.
        if (level.m_7702_(signPos) instanceof SignBlockEntity sign) {
            sign.m_277073_(signText ->
                signText.m_276913_(0, Component.m_237113_("CAVE").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                        .m_276913_(1, Component.m_237113_("PARA").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                        .m_276913_(2, Component.m_237113_("BAIXO").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                        .m_276913_(3, Component.m_237113_("")),
            true);
            sign.m_6596_();
        }
    }
}
