// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType: a particle kind, known by name.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}
