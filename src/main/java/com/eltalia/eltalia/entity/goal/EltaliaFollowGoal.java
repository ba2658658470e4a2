package com.eltalia.eltalia.entity.goal;

import com.eltalia.eltalia.ModSounds;
import com.eltalia.eltalia.entity.EltaliaEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * IA de Seguir Jogador.
 * A Eltalia segue o seu alvo atual quando ele é um jogador.
 */
public class EltaliaFollowGoal extends Goal {

    private final EltaliaEntity eltalia;
    private Player targetPlayer;
    private int updateCounter = 0;

    public EltaliaFollowGoal(EltaliaEntity eltalia) {
        this.eltalia = eltalia;
        // Claims MOVE and LOOK, so other goals that need either flag cannot run at the same time
        // as this one.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Re-reads the current target on every start check. A non-player target yields null and
        // the goal does not start.
        this.targetPlayer = this.eltalia.m_5448_() instanceof Player player ? player : null;
        return this.targetPlayer != null;
    }

    @Override
    public void m_8037_() {
        // Guards against a null target, since the stop method clears it.
        if (this.targetPlayer == null) return;
        
        this.updateCounter++;
        
        // Calcula distância para o jogador
        double distance = this.eltalia.m_20270_(this.targetPlayer);
        
        // Velocidade de seguimento: 1.0 inicial, aumenta +0.5 por estágio de crescimento
        double speed = 1.0 + (this.eltalia.getGrowthStage() * 0.5);
        
        // Move em direção ao jogador
        this.eltalia.m_21573_().m_5624_(this.targetPlayer, speed);
        
        // Olha para o jogador
        Vec3 playerPos = this.targetPlayer.m_146892_();
        this.eltalia.m_21563_().m_24950_(playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_, 10.0F, 10.0F);
        
        // This branch has an empty body and currently has no effect.
        if (this.updateCounter % 10 == 0 && distance > 1.5 && !this.eltalia.m_21573_().m_26571_()) {
        }
        
        // Som de perseguição, once a second while close
        if (distance < 2.5 && this.updateCounter % 20 == 0) {
            this.eltalia.m_5496_(ModSounds.ELTALIA_CROAK.get(), 1.0F, 0.8F + this.eltalia.m_217043_().m_188501_() * 0.4F);
        }
    }

    @Override
    public void m_8041_() {
        this.targetPlayer = null;
        // Stops navigation so the entity does not keep walking toward a player it is no longer
        // following.
        this.eltalia.m_21573_().m_26573_();
    }
}
