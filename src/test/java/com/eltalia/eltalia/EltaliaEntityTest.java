/*
 * Checks Eltalia's server-side rules after one dedicated-server load: damage immunity and
 * reduction, the explosion streak, block eating and growth, saving and loading, following, the
 * glitch tongue and the void aura. Each case builds a fresh level through TestWorld and advances
 * the entity by calling its own tick method, m_8119_, rather than ticking a server. The tick
 * counts in the assertions are therefore counts of that call.
 */
package com.eltalia.eltalia;

import static com.eltalia.eltalia.TestWorld.blockAt;
import static com.eltalia.eltalia.TestWorld.eltalia;
import static com.eltalia.eltalia.TestWorld.player;
import static com.eltalia.eltalia.TestWorld.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EltaliaEntityTest {
    /**
     * One source of damage type f_268565_ that the entity counts as an explosion; the same object
     * is reused for every hit.
     */
    private static final DamageSource EXPLOSION = new DamageSource(DamageTypes.f_268565_);
    /**
     * Placed in a row under the eating floor; both eating passes must leave all six in place.
     */
    private static final List<Block> NEVER_EATEN = List.of(Blocks.f_50752_, Blocks.f_50375_, Blocks.f_50723_,
            Blocks.f_50080_, Blocks.f_50183_, Blocks.f_50166_);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    private static void tick(EltaliaEntity eltalia, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            eltalia.m_8119_();
        }
    }

    @Test
    void immuneToFireAndLavaTakesOnePercentAndFallsToTheFifthQuickExplosion() throws Exception {
        ServerLevel level = TestWorld.serverLevel();
        EltaliaEntity eltalia = eltalia(level, 0, 0, 0);
        ServerPlayer near = player(level, 10, 0, 0);
        ServerPlayer far = player(level, 60, 0, 0);
        // These four damage types are refused, returning false and leaving health at 1000.
        for (ResourceLocation immune : List.of(DamageTypes.f_268546_, DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268434_)) {
            assertFalse(eltalia.m_6469_(new DamageSource(immune), 20.0F));
        }
        assertEquals(1000.0F, eltalia.m_21223_());
        // Other damage is cut to one percent: 20 from the m_269425_ source removes 0.2.
        assertTrue(eltalia.m_6469_(eltalia.m_269291_().m_269425_(), 20.0F));
        assertEquals(999.8F, eltalia.m_21223_(), 1e-3);

        // Four quick hits of 1.0 remove 0.01 each and tell the player 10 blocks away the count so
        // far, while the one 60 blocks away hears nothing. The fifth hit within the streak removes
        // 100, taking health from 999.76 to 899.76.
        for (int explosion = 1; explosion <= 4; explosion++) {
            eltalia.m_6469_(EXPLOSION, 1.0F);
            assertTrue(near.messages.get(explosion - 1).getString().endsWith("(" + explosion + "/5 explosões)"));
        }
        assertEquals(999.76F, eltalia.m_21223_(), 1e-3);
        assertTrue(far.messages.isEmpty());
        eltalia.m_6469_(EXPLOSION, 1.0F);
        assertEquals(899.76F, eltalia.m_21223_(), 1e-3);

        // After 600 ms of wall-clock time the streak has lapsed, so the next hit counts as 1/5 and
        // costs only 0.01 again.
        Thread.sleep(600);
        eltalia.m_6469_(EXPLOSION, 1.0F);
        assertEquals(899.75F, eltalia.m_21223_(), 1e-3);
        assertTrue(near.messages.get(near.messages.size() - 1).getString().endsWith("(1/5 explosões)"));
    }

    @Test
    void eatsTwoBlocksAloneAndFiveNearAPlayerThenGrows() {
        for (boolean withPlayer : List.of(false, true)) {
            ServerLevel level = TestWorld.serverLevel();
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    set(level, x, -1, z, Blocks.f_152550_);
                }
            }
            for (int i = 0; i < NEVER_EATEN.size(); i++) {
                set(level, i - 3, -2, 0, NEVER_EATEN.get(i));
            }
            EltaliaEntity eltalia = eltalia(level, 0.5, 0, 0.5);
            if (withPlayer) player(level, 5, 0, 0);
            int bite = withPlayer ? 5 : 2;
            int wait = withPlayer ? 60 : 600;

            // Nothing is eaten for 600 ticks. The 601st tick eats a bite of 2 blocks alone, or 5
            // with a player 5 blocks away. The next bite comes 601 ticks later when alone, but
            // only 61 ticks later with the player.
            tick(eltalia, 600);
            assertEquals(0, eltalia.getBlocksConsumed());
            tick(eltalia, 1);
            assertEquals(bite, eltalia.getBlocksConsumed());
            tick(eltalia, wait);
            assertEquals(bite, eltalia.getBlocksConsumed());
            tick(eltalia, 1);
            assertEquals(2 * bite, eltalia.getBlocksConsumed());
            for (int i = 0; i < NEVER_EATEN.size(); i++) {
                assertEquals(NEVER_EATEN.get(i), blockAt(level, i - 3, -2, 0));
            }
        }
    }

    @Test
    void everyThreeBlocksRaiseTheStageAndTheScaleUpToTen() {
        EltaliaEntity eltalia = eltalia(TestWorld.serverLevel(), 0, 0, 0);
        for (int eaten = 1; eaten <= 33; eaten++) {
            eltalia.consumeBlock();
            // Stage is eaten / 3 capped at 10 and scale is 1 + 0.2 * stage; 7 blocks give stage 2,
            // scale 1.4 and a box 0.65 * 1.4 = 0.91 wide, and from 30 blocks on the scale stays
            // 3.0.
            int stage = Math.min(10, eaten / 3);
            assertEquals(stage, eltalia.getGrowthStage());
            assertEquals(1.0F + 0.2F * stage, eltalia.m_6134_(), 1e-5);
            assertEquals(0.65 * (1.0F + 0.2F * stage), eltalia.m_20191_().maxX() - eltalia.m_20191_().minX(), 1e-5);
        }
        EltaliaEntity seen = eltalia(new ClientLevel(), 0, 0, 0);
        // A client Eltalia given the server entity's data values reaches scale 3.0 after one tick,
        // so the stage travels through the entity data.
        seen.m_20088_().m_135356_(eltalia.m_20088_().m_135378_());
        seen.m_8119_();
        assertEquals(3.0F, seen.m_6134_(), 1e-5);
    }

    @Test
    void savedDataReadsBackIntoANewEltalia() {
        ServerLevel level = TestWorld.serverLevel();
        EltaliaEntity saved = eltalia(level, 0, 0, 0);
        saved.setGrowthStage(4);
        saved.setBlocksConsumed(13);
        saved.m_6469_(EXPLOSION, 1.0F);
        CompoundTag tag = new CompoundTag();
        saved.m_7380_(tag);

        EltaliaEntity loaded = eltalia(level, 0, 0, 0);
        loaded.m_7378_(tag);
        CompoundTag again = new CompoundTag();
        loaded.m_7380_(again);
        // Writing a loaded copy must give an equal tag; one explosion hit leaves RecentExplosions
        // at 1 and a positive LastExplosionTime.
        assertEquals(tag, again);
        assertEquals(4, loaded.getGrowthStage());
        assertEquals(13, loaded.getBlocksConsumed());
        assertEquals(1, again.m_128451_("RecentExplosions"));
        assertTrue(again.m_128454_("LastExplosionTime") > 0);
    }

    @Test
    void followsAPlayerTargetOnlyAndCroaksClose() {
        ServerLevel level = TestWorld.serverLevel();
        EltaliaEntity eltalia = eltalia(level, 0, 0, 0);
        eltalia.setGrowthStage(1);
        ServerPlayer player = player(level, 2, 0, 0);
        PathNavigation navigation = eltalia.m_21573_();

        eltalia.setTarget(player);
        // With a player target 2 blocks away, 20 ticks aim the navigation at the player at speed
        // 1.5 and play the croak.
        tick(eltalia, 20);
        assertSame(player, navigation.getTarget());
        assertEquals(1.5, navigation.getSpeed());
        assertTrue(level.sounds.contains(ModSounds.ELTALIA_CROAK.get()));

        // Clearing the target, or targeting another Eltalia, leaves the navigation done after one
        // tick.
        eltalia.setTarget(null);
        eltalia.m_8119_();
        assertTrue(navigation.m_26571_());
        eltalia.setTarget(eltalia(level, 1, 0, 0));
        eltalia.m_8119_();
        assertTrue(navigation.m_26571_());
    }

    @Test
    void glitchTongueTurnsOneBlockIntoABarrierEveryFortyTicksWhenHostileAndGrown() {
        ServerLevel level = TestWorld.serverLevel();
        EltaliaEntity eltalia = eltalia(level, 0.5, 0, 0.5);
        set(level, -5, -5, -5, Blocks.f_50752_);
        set(level, 1, 0, 0, Blocks.f_152550_);
        eltalia.setHostile(true);
        eltalia.setGrowthStage(1);
        // Hostile and at stage 1, her first tick turns the block at (1, 0, 0) into f_50375_ with
        // the eat sound, while the block at (-5, -5, -5) is untouched; the next change lands 41
        // ticks later.
        eltalia.m_8119_();
        assertEquals(Blocks.f_50375_, blockAt(level, 1, 0, 0));
        assertEquals(Blocks.f_50752_, blockAt(level, -5, -5, -5));
        assertTrue(level.sounds.contains(ModSounds.ELTALIA_EAT.get()));

        set(level, 2, 0, 0, Blocks.f_152550_);
        tick(eltalia, 40);
        assertEquals(Blocks.f_152550_, blockAt(level, 2, 0, 0));
        tick(eltalia, 1);
        assertEquals(Blocks.f_50375_, blockAt(level, 2, 0, 0));

        set(level, 3, 0, 0, Blocks.f_152550_);
        // Neither 50 ticks while not hostile nor 50 at stage 0 changes the block.
        eltalia.setHostile(false);
        tick(eltalia, 50);
        eltalia.setHostile(true);
        eltalia.setGrowthStage(0);
        tick(eltalia, 50);
        assertEquals(Blocks.f_152550_, blockAt(level, 3, 0, 0));
    }

    @Test
    void voidAuraDrainsPlayersWithinTenOnlyAtStageTwo() {
        ServerLevel level = TestWorld.serverLevel();
        EltaliaEntity eltalia = eltalia(level, 0, 0, 0);
        eltalia.setGrowthStage(2);
        ServerPlayer player = player(level, 9, 0, 0);
        ServerPlayer weak = player(level, 0, 0, 9);
        weak.m_21153_(0.5F);
        // At stage 2 the 40th tick takes 0.5 from the player 9 blocks away, while the one already
        // at 0.5 health keeps it; at stage 3, 80 ticks drain nothing.
        tick(eltalia, 39);
        assertEquals(20.0F, player.m_21223_());
        tick(eltalia, 1);
        assertEquals(19.5F, player.m_21223_());
        assertEquals(0.5F, weak.m_21223_());

        eltalia.setGrowthStage(3);
        tick(eltalia, 80);
        assertEquals(19.5F, player.m_21223_());
    }
}
