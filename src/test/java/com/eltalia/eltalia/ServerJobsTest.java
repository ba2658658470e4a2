/*
 * Checks the mod's server-side jobs after one dedicated-server load: building the cave at a first
 * join, moving it off water, fall and void handling, the corrupted coordinate item, the harm done
 * near Eltalia, and her death. Players and Eltalias come from TestWorld. Each job runs by ticking
 * the level's server through m_7654_, by ticking a player with m_8119_, or by posting the Forge
 * event a handler listens for and reading back its result.
 */
package com.eltalia.eltalia;

import static com.eltalia.eltalia.TestWorld.blockAt;
import static com.eltalia.eltalia.TestWorld.eltalia;
import static com.eltalia.eltalia.TestWorld.player;
import static com.eltalia.eltalia.TestWorld.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    /**
     * Messages as plain strings, in the order received.
     */
    private static List<String> told(Player player) {
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void firstJoinBuildsTheCaveUnderTheSpawnOnce() {
        ServerLevel level = TestWorld.serverLevel();
        set(level, 10, 63, 10, Blocks.f_152550_);
        set(level, 10, 0, 10, Blocks.f_152550_);
        ServerPlayer player = player(level, 10.5, 64, 10.5);
        // One server tick after joining builds the cave for a spawn at (10, 10). The block at y 0
        // becomes f_50016_, y -64 holds f_50752_ and y -62 holds f_50723_. Two blocks along x, at
        // y -61 and -60, stands a two-half door facing west with f_50124_ behind it.
        level.m_7654_().tick();

        assertEquals(Blocks.f_50016_, blockAt(level, 10, 0, 10));
        assertEquals(Blocks.f_50752_, blockAt(level, 10, -64, 10));
        assertEquals(Blocks.f_50723_, blockAt(level, 10, -62, 10));
        BlockState lower = level.m_8055_(new BlockPos(12, -61, 10));
        BlockState upper = level.m_8055_(new BlockPos(12, -60, 10));
        assertEquals(Blocks.f_50166_, lower.m_60734_());
        assertEquals(DoubleBlockHalf.LOWER, lower.getValue(DoorBlock.f_52730_));
        assertEquals(DoubleBlockHalf.UPPER, upper.getValue(DoorBlock.f_52730_));
        assertEquals(Direction.WEST, upper.getValue(DoorBlock.f_52726_));
        assertEquals(Blocks.f_50124_, blockAt(level, 13, -60, 10));

        List<EltaliaEntity> eltalias = level.m_45976_(EltaliaEntity.class, null);
        assertEquals(1, eltalias.size());
        // Exactly one Eltalia, centred in the spawn column at y -60 and marked persistent.
        assertEquals(List.of(10.5, -60.0, 10.5), List.of(eltalias.get(0).m_20185_(), eltalias.get(0).m_20186_(), eltalias.get(0).m_20189_()));
        assertTrue(eltalias.get(0).isPersistenceRequired());

        // The sign stands two blocks along z from the spawn at y 64, and the third of the four
        // messages ends with the spawn's x and z.
        SignBlockEntity sign = (SignBlockEntity) level.m_7702_(new BlockPos(10, 64, 12));
        assertEquals(List.of("CAVE", "PARA", "BAIXO"),
                List.of(0, 1, 2).stream().map(line -> sign.getFrontText().getMessage(line).getString()).toList());
        assertEquals(4, player.messages.size());
        assertTrue(told(player).get(2).endsWith("10, 10"));

        // Re-adding the player, respawning and ticking again adds no message to either player
        // object and no second Eltalia, so the cave is built only once.
        level.m_7967_(player);
        ServerPlayer reborn = player.respawn();
        level.m_7654_().tick();
        assertEquals(4, player.messages.size());
        assertTrue(reborn.messages.isEmpty());
        assertEquals(1, level.m_45976_(EltaliaEntity.class, null).size());
    }

    @Test
    void spawnOnWaterMovesTheCaveToTheNearestLand() {
        ServerLevel level = TestWorld.serverLevel();
        set(level, 100, 63, 100, Blocks.f_49990_);
        set(level, 102, 63, 100, Blocks.f_152550_);
        ServerPlayer player = player(level, 100.5, 64, 100.5);
        // Water at the spawn makes the cave use the land block two along x, so the message ends
        // with 102, 100; the door moves to x 104 and the sign to z 102, the same offsets as at
        // (10, 10).
        level.m_7654_().tick();

        assertTrue(told(player).get(2).endsWith("102, 100"));
        assertEquals(Blocks.f_50166_, blockAt(level, 104, -61, 100));
        assertTrue(level.m_7702_(new BlockPos(102, 64, 102)) instanceof SignBlockEntity);
    }

    @Test
    void theShaftCancelsFallDamageAndTheVoidFlagClearsAboveTheFloor() {
        ServerPlayer player = player(TestWorld.serverLevel(), 0, -100, 0);
        LivingFallEvent deep = new LivingFallEvent(player, 1.0F);
        // At y -100 a fall is cancelled by a zero multiplier, while at y 70 the multiplier stays
        // 1.0.
        MinecraftForge.EVENT_BUS.post(deep);
        assertEquals(0.0F, deep.getDamageMultiplier());
        player.setPos(0, 70, 0);
        LivingFallEvent high = new LivingFallEvent(player, 1.0F);
        MinecraftForge.EVENT_BUS.post(high);
        assertEquals(1.0F, high.getDamageMultiplier());

        player.getPersistentData().m_128379_("eltalia_in_void", true);
        player.setPos(0, -70, 0);
        // The eltalia_in_void flag survives a tick at y -70 and is cleared by a tick at y -10.
        player.m_8119_();
        assertTrue(player.getPersistentData().m_128471_("eltalia_in_void"));
        player.setPos(0, -10, 0);
        player.m_8119_();
        assertFalse(player.getPersistentData().m_128471_("eltalia_in_void"));
    }

    @Test
    void corruptedCoordinateRevealsCoordinatesDrawnFromTheUuid() {
        ServerLevel level = TestWorld.serverLevel();
        ServerPlayer player = player(level, 0, 0, 0);
        ServerPlayer other = player(level, 0, 0, 0);
        ItemStack coordinate = new ItemStack(ModItems.CORRUPTED_COORDINATE.get());
        for (Player user : List.of(player, player, other)) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(user, coordinate));
        }
        // Each drawn coordinate is in -5000..4999 with y fixed at -64; the same player gets the
        // same text twice, and another player gets a different one.
        Matcher revealed = Pattern.compile("\\[Eltalia\\] As coordenadas reveladas: §6(-?\\d+), -64, (-?\\d+)$")
                .matcher(told(player).get(0));
        assertTrue(revealed.find(), told(player).get(0));
        for (int group = 1; group <= 2; group++) {
            int value = Integer.parseInt(revealed.group(group));
            assertTrue(value >= -5000 && value <= 4999, revealed.group());
        }
        assertEquals(told(player).get(0), told(player).get(1));
        assertNotEquals(told(player).get(0), told(other).get(0));

        // The paradox book sends no message, and a client-side player gets none from the
        // coordinate.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, new ItemStack(ModItems.PARADOX_BOOK.get())));
        assertEquals(2, player.messages.size());
        LocalPlayer client = new LocalPlayer(new ClientLevel());
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(client, coordinate));
        assertTrue(client.messages.isEmpty());
    }

    @Test
    void playersNearEltaliaLoseHalfTheirHealthThenCoolDown() {
        ServerLevel level = TestWorld.serverLevel();
        eltalia(level, 0, 0, 0);
        ServerPlayer far = player(level, 20, 0, 0);
        List<ServerPlayer> near = List.of(player(level, 5, 0, 0), player(level, 0, 0, 5));
        // At 20 blocks one tick does nothing. Players 5 blocks away are halved to 10 on their
        // first tick and halved again to 5 only on the 102nd, after 101 ticks of cooldown.
        far.m_8119_();
        assertEquals(20.0F, far.m_21223_());
        for (int tick = 0; tick <= 101; tick++) {
            near.forEach(ServerPlayer::m_8119_);
            float health = tick <= 100 ? 10.0F : 5.0F;
            near.forEach(player -> assertEquals(health, player.m_21223_()));
        }
    }

    @Test
    void eltaliasDeathCursesNearbyPlayersAndDropsHerEgg() {
        ServerLevel level = TestWorld.serverLevel();
        EltaliaEntity eltalia = eltalia(level, 0, 0, 0);
        ServerPlayer near = player(level, 10, 0, 0);
        ServerPlayer far = player(level, 40, 0, 0);
        // Cut to one percent, 200000 becomes 2000, more than her 1000 health, so she dies.
        eltalia.m_6469_(eltalia.m_269291_().m_269425_(), 200000.0F);

        assertFalse(eltalia.m_6084_());
        // Her death lifts the player 10 blocks away to y 50 and curses them with one message and
        // the eltalia_defeated tag. The player 40 blocks away is untouched, and one egg drops at
        // her position.
        assertEquals(50.0, near.m_20186_());
        assertEquals(List.of("§5[Maldição] Seus olhos foram marcados para sempre..."), told(near));
        assertTrue(near.getTags().contains("eltalia_defeated"));
        assertEquals(0.0, far.m_20186_());
        assertTrue(far.messages.isEmpty() && far.getTags().isEmpty());
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, null);
        assertEquals(1, drops.size());
        assertEquals(ModItems.ELTALIA_EGG.get(), drops.get(0).getItem().m_41720_());
        assertEquals(List.of(0.0, 0.0, 0.0), List.of(drops.get(0).m_20185_(), drops.get(0).m_20186_(), drops.get(0).m_20189_()));

        // The cursed player's own death drops no further item entity.
        near.m_6469_(near.m_269291_().m_269425_(), 100.0F);
        assertFalse(near.m_6084_());
        assertEquals(1, level.m_45976_(ItemEntity.class, null).size());
    }
}
