package com.eltalia.eltalia.entity.goal;

import com.eltalia.eltalia.ModSounds;
import com.eltalia.eltalia.entity.EltaliaEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Eltalia no estágio de crescimento 2: Aura de Desespero (Drenagem de Vida).
 * Em um raio de 10 blocos, gera partículas de corrupção e drena a vida dos jogadores.
 */
public class EltaliaVoidAuraGoal extends Goal {

    private final EltaliaEntity eltalia;
    private static final int AURA_RANGE = 10;
    private static final int DAMAGE_INTERVAL = 40; // Dano a cada 2 segundos
    private int tickCounter = 0;

    public EltaliaVoidAuraGoal(EltaliaEntity eltalia) {
        this.eltalia = eltalia;
        // No flags, so this aura runs alongside movement and look goals without blocking them.
        this.m_7021_(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean m_8036_() {
        // Active only at exactly stage 2. Any other stage stops the aura and resets its counter.
        return this.eltalia.getGrowthStage() == 2;
    }

    @Override
    public void m_8037_() {
        this.tickCounter++;
        
        // Drena vida a cada 2 segundos
        if (this.tickCounter >= DAMAGE_INTERVAL) {
            this.tickCounter = 0;
            this.applyVoidAura();
        }
        
        // Efeito visual: partículas de corrupção
        if (this.eltalia.m_9236_() instanceof ServerLevel serverLevel && this.tickCounter % 5 == 0) {
            for (int i = 0; i < 3; i++) {
                double angle = this.eltalia.m_217043_().m_188500_() * Math.PI * 2;
                // Places particles on a ring at 80% of the aura radius, which is 8 blocks out,
                // with a vertical spread of ±2.5 blocks.
                double x = this.eltalia.m_20185_() + Math.cos(angle) * AURA_RANGE * 0.8;
                double z = this.eltalia.m_20189_() + Math.sin(angle) * AURA_RANGE * 0.8;
                double y = this.eltalia.m_20186_() + (this.eltalia.m_217043_().m_188500_() - 0.5) * 5;
                
                serverLevel.m_8767_(
                    ParticleTypes.f_123760_,
                    x, y, z,
                    1, 0, 0, 0, 0
                );
            }
        }
    }

    private void applyVoidAura() {
        if (this.eltalia.m_9236_().f_46443_) return; // Apenas no servidor
        
        // Seleciona jogadores no raio
        List<Player> players = this.eltalia.m_9236_().m_45976_(Player.class, 
            this.eltalia.m_20191_().m_82400_(AURA_RANGE));
        
        for (Player player : players) {
            // Drena vida diretamente, sem matar o jogador
            float health = player.m_21223_();
            // Takes health directly instead of dealing damage, so armour and resistances do not
            // reduce it. At 0.5 or below, nothing is taken, so this never kills.
            if (health > 0.5f) {
                player.m_21153_(health - 0.5f); // Dano pequeno contínuo
                // Clears the hurt-invulnerability timer on the drained player.
                player.f_19802_ = 0; // Sem invulnerabilidade
            }
        }
        
        // Som atmosférico
        this.eltalia.m_5496_(ModSounds.ELTALIA_CROAK.get(), 0.5F, 0.5F);
    }

    @Override
    public void m_8041_() {
        this.tickCounter = 0;
    }
}
