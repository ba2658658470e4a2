// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingFallEvent, posted when a living entity lands.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no fall distance and cannot be cancelled, unlike Forge's.
 */
public class LivingFallEvent extends Event {
    private final LivingEntity entity;
    private float damageMultiplier;

    public LivingFallEvent(LivingEntity entity, float damageMultiplier) {
        this.entity = entity;
        this.damageMultiplier = damageMultiplier;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public float getDamageMultiplier() {
        return damageMultiplier;
    }

    public void setDamageMultiplier(float damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
    }
}
