package com.eltalia.eltalia.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handler responsável por causar dano progressivo ao jogador quando próximo ao Eltalia.
 * Causa 50% da vida atual a cada 5 segundos.
 */
@Mod.EventBusSubscriber(modid = "eltalia")
public class EltaliaPlayerDamageHandler {

    /**
     * The search box is the player box grown by 8, which reaches farther at corners; the distance
     * check below keeps it to 8.
     */
    private static final double DAMAGE_RANGE = 8.0; // Range de 8 blocos
    private static final int DAMAGE_COOLDOWN = 100; // 5 segundos (20 ticks/segundo * 5)
    /**
     * One cooldown per player, by UUID: each player's tick counts down only their own.
     */
    private static final Map<UUID, Integer> tickCounters = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per player per tick, at END, on the server only.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().m_5776_()) return;

        Player player = event.player;

        // Sistema de cooldown
        int tickCounter = tickCounters.getOrDefault(player.m_20148_(), 0);
        if (tickCounter > 0) {
            // While cooling down no search runs, so this player cannot be damaged.
            tickCounter--;
            tickCounters.put(player.m_20148_(), tickCounter);

            // Efeitos visuais constantes enquanto em perigo
            if (tickCounter % 20 == 0) { // A cada segundo
                addTerrorEffects(player);
            }
            return;
        }

        // Procura Eltalia próximo
        List<EltaliaEntity> nearbyEntities = player.m_9236_().m_6443_(
                EltaliaEntity.class,
                player.m_20191_().m_82400_(DAMAGE_RANGE),
                e -> e.m_6084_()
        );

        if (!nearbyEntities.isEmpty()) {
            // Only the first match is checked, even when several are near.
            EltaliaEntity eltalia = nearbyEntities.get(0); // Pega o primeiro

            // Verifica distância exata
            double distance = player.m_20270_(eltalia);
            if (distance <= DAMAGE_RANGE) {
                // DANO: 50% da vida atual
                float currentHealth = player.m_21223_();
                // Half of current health; e.g. 20 becomes 10, then 5, so it shrinks but does not
                // kill by itself.
                float damage = currentHealth * 0.5f;

                // Aplica dano
                player.m_6469_(player.m_269291_().m_269425_(), damage);

                // Efeitos sonoros (terror!)
                player.m_9236_().m_5594_(null, player.m_20183_(),
                    SoundEvents.f_215771_, SoundSource.HOSTILE, 1.5F, 0.5F);
                player.m_9236_().m_5594_(null, player.m_20183_(),
                    SoundEvents.f_12404_, SoundSource.HOSTILE, 1.0F, 0.7F);

                // Partículas terríveis ao redor do jogador
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_235898_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        30, 0.5, 1.0, 0.5, 0.1);

                    serverLevel.m_8767_(ParticleTypes.f_123762_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        20, 0.3, 0.5, 0.3, 0.05);
                }

                // Inicia cooldown de 5 segundos
                tickCounters.put(player.m_20148_(), DAMAGE_COOLDOWN);
            }
        }
    }

    /**
     * Adiciona efeitos de terror visual ao jogador
     */
    private static void addTerrorEffects(Player player) {
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Partícula ocasional ao redor do jogador
            if (player.m_217043_().m_188503_(10) == 0) {
                serverLevel.m_8767_(ParticleTypes.f_123755_,
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 3,
                    player.m_20186_() + player.m_217043_().m_188500_() * 2,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 3,
                    1, 0, 0, 0, 0);
            }
        }
    }
}
