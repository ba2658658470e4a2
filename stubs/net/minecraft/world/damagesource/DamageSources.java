// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: makes the common damage sources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269425_() {
        return new DamageSource(DamageTypes.MAGIC);
    }
}
