// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: health from the attributes bound to its type, and death.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;

    /**
     * Fails for a type that no attributes were bound to, as in Minecraft.
     */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.SUPPLIERS.get(type);
        if (attributes == null) throw new IllegalStateException("No attributes bound to " + type);
        this.health = getMaxHealth();
    }

    public float getMaxHealth() {
        return (float) attributes.getValue(Attributes.f_22276_);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public float m_6134_() {
        return 1.0F;
    }

    @Override
    protected float dimensionScale() {
        return m_6134_();
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    /**
     * Lowers health by the amount; at 0 the entity dies and LivingDeathEvent is posted, as Forge does.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No invulnerability time, armor or absorption apply here, unlike Minecraft.
        if (!m_6084_()) return false;
        m_21153_(health - amount);
        if (!m_6084_()) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }
}
