/*
 * A frog-based mob that grows as it eats blocks and takes only a hundredth of most damage. It
 * ignores four damage types and becomes fully vulnerable only to a quick burst of explosions.
 * consumeBlock, called from outside, raises blocksConsumed and derives growthStage. updateScale
 * runs on each tick and after each meal: it pushes the stage into synced data on the server and
 * pulls it back on the client, then derives the scale that m_6134_ returns. The tick and the
 * damage handler share the explosion counter and its timestamp, and both are saved with the other
 * counters.
 */
package com.eltalia.eltalia.entity;

import com.eltalia.eltalia.entity.goal.EltaliaEatBlockGoal;
import com.eltalia.eltalia.entity.goal.EltaliaFollowGoal;
import com.eltalia.eltalia.entity.goal.EltaliaGlitchTongueGoal;
import com.eltalia.eltalia.entity.goal.EltaliaVoidAuraGoal;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.level.Level;

public class EltaliaEntity extends Frog {

    // Sistema de Crescimento
    private static final EntityDataAccessor<Integer> DATA_GROWTH_STAGE =
            SynchedEntityData.m_135353_(EltaliaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Authoritative on the server; on the client each tick overwrites it from DATA_GROWTH_STAGE,
     * so setting it there has no lasting effect.
     */
    private int growthStage = 0;
    private int blocksConsumed = 0;
    private boolean isHostile = false;
    /**
     * Not saved; after loading it starts at 1.0, and the first tick recomputes it from the loaded
     * stage.
     */
    private float currentScale = 1.0F;

    // Sistema de Imunidade a Explosões
    private int recentExplosions = 0;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, not game ticks, and it is saved, so
     * after a reload the gap is measured in real time.
     */
    private long lastExplosionTime = 0;
    private static final long EXPLOSION_WINDOW = 500; // 0,5 segundo em ms
    /**
     * Five explosion hits, with no gap over 500 ms between them, unlock the multiplied damage
     * path.
     */
    private static final int REQUIRED_EXPLOSIONS = 5;

    public EltaliaEntity(EntityType<? extends Frog> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defines the synced stage with default 0; updateScale's reads and writes of
        // DATA_GROWTH_STAGE rely on this entry existing.
        this.f_19804_.m_135372_(DATA_GROWTH_STAGE, 0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adiciona objetivo de comer blocos
        this.f_21345_.m_25352_(5, new EltaliaEatBlockGoal(this));
        // All four extra goals share priority 5 and are added after the frog's own goals from
        // super.
        this.f_21345_.m_25352_(5, new EltaliaFollowGoal(this));
        this.f_21345_.m_25352_(5, new EltaliaGlitchTongueGoal(this));
        this.f_21345_.m_25352_(5, new EltaliaVoidAuraGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Atualiza escala baseada no estágio de crescimento
        updateScale();

        // Limpa contador de explosões antigas
        long currentTime = System.currentTimeMillis();
        // Clears the streak once 500 ms pass without an explosion hit, so the saved value also
        // drops to 0 after a quiet half second.
        if (currentTime - lastExplosionTime > EXPLOSION_WINDOW) {
            recentExplosions = 0;
        }

        // Efeitos ambiente
        if (this.f_19796_.m_188503_(200) == 0 && !this.m_9236_().m_5776_()) {
            // Runs on average once per 200 ticks, and only where m_5776_ is false; the pitch is
            // 0.5 plus up to 0.2, so it falls between 0.5 and 0.7.
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215776_,
                SoundSource.HOSTILE, 1.0F, 0.5F + this.f_19796_.m_188501_() * 0.2F);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // IMUNE a estes tipos de dano
        if (source.m_276093_(DamageTypes.f_268546_) || source.m_276093_(DamageTypes.f_268631_) ||
            source.m_276093_(DamageTypes.f_268468_) || source.m_276093_(DamageTypes.f_268434_)) {
            // Returning false before super means these four types neither hurt nor reach any of
            // the code below.
            return false;
        }

        // Sistema de imunidade a explosões
        if (source.m_276093_(DamageTypes.f_268565_) || source.m_276093_(DamageTypes.f_268448_)) {
            long currentTime = System.currentTimeMillis();

            // Resetar contador se passou muito tempo
            if (currentTime - lastExplosionTime > EXPLOSION_WINDOW) {
                // A gap over 500 ms starts a new streak at 1, because this hit itself counts. For
                // example, hits at 0, 200, 400, 600 and 800 ms reach 5, but a later hit at 1400 ms
                // restarts at 1.
                recentExplosions = 1;
            } else {
                recentExplosions++;
            }

            // Updated on every explosion hit, so the window slides: each hit only needs to land
            // within 500 ms of the previous one, not of the first.
            lastExplosionTime = currentTime;

            // Som de resistência
            this.m_9236_().m_5594_(null, this.m_20183_(),
                SoundEvents.f_215763_, SoundSource.HOSTILE, 2.0F, 0.5F);

            // Após 5 explosões dentro da janela de tempo, recebe dano ampliado
            if (recentExplosions >= REQUIRED_EXPLOSIONS) {
                // The streak is not reset here, so any further explosion within 500 ms also takes
                // this multiplied path.
                this.m_9236_().m_5594_(null, this.m_20183_(),
                    SoundEvents.f_215779_, SoundSource.HOSTILE, 3.0F, 0.3F);

                // Efeito visual de manifestação total
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Sends 50 particles placed within 1 block of the entity horizontally and up
                    // to 2 blocks above its base.
                    for (int i = 0; i < 50; i++) {
                        // Sent to the players; a count of 0 sends one particle moving by the
                        // three values after it.
                        serverLevel.m_8767_(
                            ParticleTypes.f_235898_,
                            this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2.0,
                            this.m_20186_() + this.f_19796_.m_188500_() * 2.0,
                            this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2.0,
                            0,
                            (this.f_19796_.m_188500_() - 0.5) * 0.2,
                            this.f_19796_.m_188500_() * 0.2,
                            (this.f_19796_.m_188500_() - 0.5) * 0.2,
                            1.0
                        );
                    }
                }

                // Multiplies by 100, so a 20-point blast deals 2000, twice the 1000 max health set
                // in createAttributes.
                return super.m_6469_(source, amount * 100.0F); // Torna-se mortal mas difícil
            } else {
                // Apenas reduz dano drasticamente enquanto não perfaz 5 explosões
                // Mensagem de countdown apenas para jogadores próximos
                if (!this.m_9236_().m_5776_()) {
                    // Messages every player in the level within 50 blocks of the entity, showing
                    // the current count out of 5.
                    this.m_9236_().m_6907_().forEach(player -> {
                        if (player.m_20270_(this) < 50) {
                            player.m_213846_(Component.m_237113_(
                                "§4§l[ELTALIA] §cResistiu! §7(" + recentExplosions + "/5 explosões)"
                            ));
                        }
                    });
                }

                // Below the threshold, a 20-point blast deals only 0.2.
                return super.m_6469_(source, amount * 0.01F); // 99% redução de dano
            }
        }

        // Dano, cortes, projéteis normais têm redução
        return super.m_6469_(source, amount * 0.01F); // 99% redução de dano
    }

    // Imune a fogo
    public boolean m_5825_() {
        // Returns true unconditionally, with no dependence on growth stage or hostility.
        return true;
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Keys must match those written in m_7380_; a tag without them yields 0 for each counter.
        this.growthStage = compound.m_128451_("GrowthStage");
        this.blocksConsumed = compound.m_128451_("BlocksConsumed");
        this.recentExplosions = compound.m_128451_("RecentExplosions");
        this.lastExplosionTime = compound.m_128454_("LastExplosionTime");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("GrowthStage", this.growthStage);
        compound.m_128405_("BlocksConsumed", this.blocksConsumed);
        compound.m_128405_("RecentExplosions", this.recentExplosions);
        compound.m_128356_("LastExplosionTime", this.lastExplosionTime);
    }

    public void consumeBlock() {
        this.blocksConsumed++;
        // Three blocks per stage, capped at 10: 7 blocks give stage 2, 30 give 10, and 33 stay at
        // 10 while blocksConsumed keeps counting.
        this.growthStage = Math.min(10, blocksConsumed / 3); // Máximo de 10 estágios
        updateScale();

        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_5594_(null, this.m_20183_(),
                SoundEvents.f_215778_, SoundSource.HOSTILE, 0.8F, 0.7F);
        }
    }

    private void updateScale() {
        // The server shares the stage through synced data, and the client takes it from there.
        if (this.m_9236_().m_5776_()) {
            this.growthStage = this.f_19804_.m_135370_(DATA_GROWTH_STAGE);
        } else {
            this.f_19804_.m_135381_(DATA_GROWTH_STAGE, this.growthStage);
        }
        // Stage 2 gives a scale of 1.4, and the cap of 10 gives 3.0.
        float targetScale = 1.0F + (this.growthStage * 0.2F); // +20% por estágio

        // Skips differences of 0.01 or less, so dimensions are recomputed only when the stage
        // changes, not on every tick.
        if (Math.abs(this.currentScale - targetScale) > 0.01F) {
            this.currentScale = targetScale;
            // Recomputes the entity's dimensions after the scale changes; m_6134_ already returns
            // the new value at this point.
            this.m_6210_();
        }
    }

    public float m_6134_() {
        return this.currentScale;
    }

    public int getGrowthStage() {
        return this.growthStage;
    }

    public int getBlocksConsumed() {
        return this.blocksConsumed;
    }

    public boolean isHostile() {
        return this.isHostile;
    }

    public void setGrowthStage(int stage) {
        // Only changes the local field; on the server the next tick copies it into synced data and
        // the scale follows. blocksConsumed is left unchanged, so the next consumeBlock recomputes
        // the stage from the count.
        this.growthStage = stage;
    }

    public void setBlocksConsumed(int count) {
        this.blocksConsumed = count;
    }

    public void setHostile(boolean hostile) {
        this.isHostile = hostile;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the frog's base attributes and overrides four values; the 1000 health is the
        // pool that both the 1% path and the ×100 explosion path draw from.
        return Frog.m_218525_()
                .m_22268_(Attributes.f_22276_, 1000.0D) // Health muito alto
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22285_, 20.0D);
    }
}
