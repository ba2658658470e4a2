/*
 * Reacts to a right-click with CORRUPTED_COORDINATE by sending the player a chat line of x, y and
 * z values. Because the Random seed comes from the player's m_20148_ hash, a player gets the same
 * coordinates on every use.
 */
package com.eltalia.eltalia.event;

import com.eltalia.eltalia.ModItems;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handler para Corrupted Coordinate.
 * Revela coordenadas derivadas do UUID do jogador.
 */
@Mod.EventBusSubscriber(modid = "eltalia")
public class CorruptedCoordinateHandler {

    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();
        
        if (itemStack.m_41720_() != ModItems.CORRUPTED_COORDINATE.get()) return;
        
        Level level = player.m_9236_();
        if (level.f_46443_) return; // Apenas no servidor
        
        // Semente fixa, combinada com o UUID do jogador
        long seed = 0L;
        Random random = new Random(seed + player.m_20148_().hashCode());
        
        // nextInt(10000) yields 0 to 9999, so each axis falls in -5000 to 4999; a draw of 7321
        // gives 2321. x must be drawn before z to keep each player's pair stable.
        int x = random.nextInt(10000) - 5000;
        int z = random.nextInt(10000) - 5000;
        int y = -64; // Altura fixa
        
        player.m_5661_(Component.m_237113_("§5[Eltalia] As coordenadas reveladas: §6" + x + ", " + y + ", " + z), false);
    }
}
