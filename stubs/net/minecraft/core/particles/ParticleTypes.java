// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the particle kinds the mod shows.
package net.minecraft.core.particles;

/**
 * These types are built from names only and never registered; Minecraft registers each one.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("large_smoke");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
    public static final SimpleParticleType f_235898_ = new SimpleParticleType("sculk_soul");
}
