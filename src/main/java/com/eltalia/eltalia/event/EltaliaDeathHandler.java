package com.eltalia.eltalia.event;

import com.eltalia.eltalia.ModItems;
import com.eltalia.eltalia.ModSounds;
import com.eltalia.eltalia.entity.EltaliaEntity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handler para morte da Eltalia.
 * - Drop: ovo da Eltalia
 * - Efeito: Arremessa jogadores próximos para +50 blocos de altura
 * - Maldição: mensagem e tag "eltalia_defeated" nos jogadores
 */
@Mod.EventBusSubscriber(modid = "eltalia")
public class EltaliaDeathHandler {

    @SubscribeEvent
    public static void onEltaliaDeath(LivingDeathEvent event) {
        // Every living death reaches this handler, so non-Eltalia deaths must return here
        // first.
        if (!(event.getEntity() instanceof EltaliaEntity eltalia)) return;
        
        Level level = eltalia.m_9236_();
        
        if (level.f_46443_) return; // Apenas no servidor
        
        // Encontra jogadores próximos
        List<Player> players = level.m_45976_(Player.class, eltalia.m_20191_().m_82400_(20.0));
        
        for (Player player : players) {
            if (player == null) continue;
            
            // Arremessa para cima
            player.m_6021_(player.m_20185_(), player.m_20186_() + 50, player.m_20189_());
            player.m_20334_(player.m_20184_().f_82479_, 2.0, player.m_20184_().f_82481_);
            
            // Mensagem da maldição
            player.m_5661_(Component.m_237113_("§5[Maldição] Seus olhos foram marcados para sempre..."), false);
            // Adding the tag again to a player who already has it leaves a single copy.
            player.m_20049_("eltalia_defeated");
        }
        
        // Dropa o ovo da Eltalia
        ItemEntity egg = new ItemEntity(
            level, eltalia.m_20185_(), eltalia.m_20186_(), eltalia.m_20189_(),
            new ItemStack(ModItems.ELTALIA_EGG.get())
        );
        // Dropped in addition to the entity's normal loot, at its exact death position.
        level.m_7967_(egg);
        
        // Efeito visual de morte
        for (int i = 0; i < 50; i++) {
            // Spreads 50 particles evenly around a circle, 7.2 degrees apart, each moving outward
            // at 0.5. The server sends them; a count of 0 sends one moving by the values after it.
            double angle = (2 * Math.PI * i) / 50.0;
            double vx = Math.cos(angle) * 0.5;
            double vz = Math.sin(angle) * 0.5;
            
            ((ServerLevel) level).m_8767_(
                ParticleTypes.f_123810_,
                eltalia.m_20185_(),
                eltalia.m_20186_() + 1,
                eltalia.m_20189_(),
                0, vx, 0.5, vz, 1.0
            );
        }
        
        eltalia.m_5496_(ModSounds.ELTALIA_EAT.get(), 2.0F, 0.5F);
    }
}
