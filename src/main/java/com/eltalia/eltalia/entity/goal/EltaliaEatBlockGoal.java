package com.eltalia.eltalia.entity.goal;

import com.eltalia.eltalia.entity.EltaliaEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * IA de consumo de blocos após 600 ticks (30 segundos).
 * Comportamento varia baseado na presença de jogadores:
 * - Sozinho: consome até 2 blocos lentamente (600 ticks = 30s)
 * - Com jogador: consome até 5 blocos rapidamente (60 ticks = 3s)
 */
public class EltaliaEatBlockGoal extends Goal {

    private final EltaliaEntity eltalia;
    /**
     * The first pass only runs after this many ticks, so a new goal always waits the full slow
     * interval first.
     */
    private int cooldown = EAT_COOLDOWN_NORMAL; // 30 segundos em ticks
    
    private static final int EAT_COOLDOWN_NORMAL = 600; // 30 segundos sozinho
    private static final int EAT_COOLDOWN_FAST = 60; // 3 segundos com jogador
    private static final int BLOCKS_TO_EAT_NORMAL = 2;
    private static final int BLOCKS_TO_EAT_FAST = 5;
    private static final int SEARCH_RANGE = 4;
    private static final double PLAYER_DETECTION_RANGE = 16.0;

    public EltaliaEatBlockGoal(EltaliaEntity eltalia) {
        this.eltalia = eltalia;
    }

    /**
     * Always true, so this goal never has a start condition. Pacing comes only from the cooldown
     * in the per-tick method.
     */
    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // Counts down one per tick. With 600, the scan and eating happen at most once every 600
        // ticks.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // Verifica se há jogadores próximos
        Player nearestPlayer = eltalia.m_9236_().m_45930_(
            eltalia, PLAYER_DETECTION_RANGE);
        // A player within 16 blocks switches to the fast profile: up to 5 blocks, then a 60-tick
        // wait instead of 2 blocks and 600.
        boolean playerNearby = nearestPlayer != null;

        // Define quantos blocos consumir e o cooldown baseado na presença de jogadores
        int blocksToEat = playerNearby ? BLOCKS_TO_EAT_FAST : BLOCKS_TO_EAT_NORMAL;
        int nextCooldown = playerNearby ? EAT_COOLDOWN_FAST : EAT_COOLDOWN_NORMAL;

        // Procura blocos próximos para consumir
        List<BlockPos> nearbyBlocks = new ArrayList<>();
        BlockPos centerPos = eltalia.m_20183_();
        
        // Scans a 9x9x9 cube (729 positions) around the entity every time the cooldown ends.
        // Widening SEARCH_RANGE makes this grow cubically.
        for (int x = -SEARCH_RANGE; x <= SEARCH_RANGE; x++) {
            for (int y = -SEARCH_RANGE; y <= SEARCH_RANGE; y++) {
                for (int z = -SEARCH_RANGE; z <= SEARCH_RANGE; z++) {
                    BlockPos pos = centerPos.m_7918_(x, y, z);
                    BlockState blockState = eltalia.m_9236_().m_8055_(pos);
                    Block block = blockState.m_60734_();
                    
                    // Ignora ar e blocos que não devem ser consumidos
                    if (block != Blocks.f_50016_ && 
                        block != Blocks.f_50752_ && 
                        block != Blocks.f_50375_ &&
                        block != Blocks.f_50723_ &&
                        block != Blocks.f_50080_ &&
                        block != Blocks.f_50183_ &&
                        block != Blocks.f_50166_ &&
                        !blockState.m_60795_()) {
                        nearbyBlocks.add(pos);
                    }
                }
            }
        }

        if (!nearbyBlocks.isEmpty()) {
            // Consome o número apropriado de blocos
            int actualBlocksToEat = Math.min(blocksToEat, nearbyBlocks.size());
            
            // Removing each chosen position from the list means the same block is never picked
            // twice in one pass. The isEmpty check is redundant with the min above but harmless.
            for (int i = 0; i < actualBlocksToEat && !nearbyBlocks.isEmpty(); i++) {
                int randomIndex = eltalia.m_217043_().m_188503_(nearbyBlocks.size());
                BlockPos targetPos = nearbyBlocks.remove(randomIndex);
                
                // Remove o bloco
                eltalia.m_9236_().m_46961_(targetPos, false);
                
                // Efeito de partículas
                if (eltalia.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_235898_,
                        targetPos.m_123341_() + 0.5, 
                        targetPos.m_123342_() + 0.5, 
                        targetPos.m_123343_() + 0.5,
                        10, 0.5, 0.5, 0.5, 0.05);
                }
                
                // Called once per block removed, so a fast pass reports up to 5 consumptions at
                // once.
                eltalia.consumeBlock();
                
                // Som de consumo com pitch variado
                eltalia.m_9236_().m_5594_(null, targetPos, SoundEvents.f_11912_, SoundSource.HOSTILE, 
                    1.5F, 0.6F + eltalia.m_217043_().m_188501_() * 0.3F);
            }
            
            // Se jogadores estão próximos, emite um som extra
            if (playerNearby) {
                eltalia.m_9236_().m_5594_(null, eltalia.m_20183_(), SoundEvents.f_215762_, 
                    SoundSource.HOSTILE, 1.0F, 0.8F);
            }
            
            // Reset only when something was eaten. If no block qualifies, the cooldown stays at 0
            // and the 729-block scan repeats every tick.
            cooldown = nextCooldown;
        }
    }
}
