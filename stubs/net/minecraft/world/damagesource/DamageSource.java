// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a hit of one damage type.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public record DamageSource(ResourceLocation type) {
    public boolean m_276093_(ResourceLocation damageType) {
        return type.equals(damageType);
    }
}
