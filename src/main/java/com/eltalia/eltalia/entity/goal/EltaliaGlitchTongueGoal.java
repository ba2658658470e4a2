/*
 * Turns one block near a hostile Eltalia of growth stage 1 or more into the f_50375_ block, then
 * waits out a cooldown. m_8036_ counts the cooldown down. m_8037_ picks a target with selectTarget
 * and converts it with consumeBlockAtTarget in the same call. The target fields carry the position
 * between those two steps.
 */
package com.eltalia.eltalia.entity.goal;

import com.eltalia.eltalia.ModSounds;
import com.eltalia.eltalia.entity.EltaliaEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Quando hostil e em estágio 1+, a Eltalia ativa "Glitch Tongue":
 * Ela transforma um bloco próximo em Barreira.
 */
public class EltaliaGlitchTongueGoal extends Goal {

    private final EltaliaEntity eltalia;
    private int cooldown = 0;
    /**
     * These hold the chosen position only from selectTarget to consumeBlockAtTarget within one
     * m_8037_ call, and hasTarget marks them as valid.
     */
    private int targetX, targetY, targetZ;
    private boolean hasTarget = false;

    public EltaliaGlitchTongueGoal(EltaliaEntity eltalia) {
        this.eltalia = eltalia;
        // Only MOVE is claimed, so goals that take other flags can still run alongside this one.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The cooldown drops only here, so it counts calls to m_8036_ rather than calls to
        // m_8037_.
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        
        // Ativa quando hostil e em estágio 1+
        return this.eltalia.isHostile() && this.eltalia.getGrowthStage() >= 1;
    }

    @Override
    public void m_8037_() {
        if (!this.hasTarget) {
            this.selectTarget();
        }
        
        // If the scan found nothing, the cooldown stays zero and the next m_8037_ call scans
        // again.
        if (this.hasTarget) {
            this.consumeBlockAtTarget();
            this.cooldown = 40; // Cooldown de 2 segundos entre ataques
            this.hasTarget = false;
        }
    }

    private void selectTarget() {
        // Seleciona o primeiro bloco encontrado numa área 11x11x11
        int range = 5;
        int x = this.eltalia.m_20183_().m_123341_();
        int y = this.eltalia.m_20183_().m_123342_();
        int z = this.eltalia.m_20183_().m_123343_();
        
        // Because of the loop order, the first match has the lowest x, then y, then z, and is not
        // the nearest block: with the entity at 0, 64, 0 the scan starts at -5, 59, -5. Skipping
        // f_50375_ keeps already converted spots from being picked again.
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -range; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    int checkX = x + dx;
                    int checkY = y + dy;
                    int checkZ = z + dz;
                    
                    BlockState blockState = this.eltalia.m_9236_().m_8055_(
                        new BlockPos(checkX, checkY, checkZ));
                    
                    if (!blockState.m_60795_() && blockState.m_60734_() != Blocks.f_50752_ && blockState.m_60734_() != Blocks.f_50375_) {
                        this.targetX = checkX;
                        this.targetY = checkY;
                        this.targetZ = checkZ;
                        this.hasTarget = true;
                        return;
                    }
                }
            }
        }
    }

    private void consumeBlockAtTarget() {
        BlockPos blockPos = new BlockPos(this.targetX, this.targetY, this.targetZ);
        BlockState blockState = this.eltalia.m_9236_().m_8055_(blockPos);
        
        // The block is read again so that an empty position gets no particles, sound or
        // replacement.
        if (!blockState.m_60795_()) {
            // Efeito de glitch
            for (int i = 0; i < 10; i++) {
                // Each particle gets its own random offset from the block's corner on all three
                // axes.
                double px = this.targetX + this.eltalia.m_217043_().m_188500_();
                double py = this.targetY + this.eltalia.m_217043_().m_188500_();
                double pz = this.targetZ + this.eltalia.m_217043_().m_188500_();
                
                // Cria partículas de glitch; goals run only on the server, which sends them
                ((ServerLevel) this.eltalia.m_9236_()).m_8767_(
                    ParticleTypes.f_123810_,
                    px, py, pz,
                    1, 0, 0, 0, 0
                );
            }
            
            // Remove o bloco
            this.eltalia.m_9236_().m_46961_(blockPos, false);
            
            // Coloca barreira no lugar
            this.eltalia.m_9236_().m_7731_(blockPos, Blocks.f_50375_.m_49966_(), 3);
            
            // Som de consumo
            this.eltalia.m_5496_(ModSounds.ELTALIA_EAT.get(), 1.0F, 0.8F + this.eltalia.m_217043_().m_188501_() * 0.4F);
        }
    }

    @Override
    public void m_8041_() {
        // Clearing the flag makes a restarted goal scan afresh instead of reusing an old position.
        this.hasTarget = false;
    }
}
