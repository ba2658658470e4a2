// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance: one sound to play at a place.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public record SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random,
                                  double x, double y, double z) {
}
