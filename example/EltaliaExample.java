/*
 * Loads the mod for the client side, then prints each key in the eltalia namespace of the block,
 * item, entity type and sound registries. It builds a server level floored with one block type
 * over x and z from -20 to 20 at y 63, adds a player above the centre and ticks the server 40
 * times. It then prints what resulted: the player's messages, the blocks at x 0, z 0 from y -64 to
 * -60 and at (2, -61, 0), and the simple class name of each entity in the level.
 */
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Does the host's part: loads the mod as a client, makes a small server world with solid ground,
 * lets a new player join it, runs the server 40 ticks and prints what the mod did.
 */
public class EltaliaExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS)) {
            for (ResourceLocation key : registry.getKeys()) {
                if (key.namespace().equals("eltalia")) {
                    System.out.println("registered " + registry.getRegistryName().path() + " " + key);
                }
            }
        }

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.m_7731_(new BlockPos(x, 63, z), Blocks.f_152550_.m_49966_(), 3);
            }
        }
        ServerPlayer player = new ServerPlayer(level);
        // Half-block offsets put the player in the middle of column (0, 0), one block above the
        // floor at y 63.
        player.setPos(0.5, 64, 0.5);
        level.m_7967_(player);
        for (int tick = 0; tick < 40; tick++) {
            server.tick();
        }

        player.messages.forEach(message -> System.out.println("player was told: " + message.getString()));
        for (int y = -64; y <= -60; y++) {
            System.out.println("at (0, " + y + ", 0): " + level.m_8055_(new BlockPos(0, y, 0)).m_60734_());
        }
        System.out.println("at (2, -61, 0): " + level.m_8055_(new BlockPos(2, -61, 0)).m_60734_());
        System.out.println("entities in the level: " + level.entities.stream()
                .map(entity -> entity.getClass().getSimpleName()).toList());
    }
}
