// Stand-in for Minecraft's net.minecraft.util.RandomSource, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface, not a subclass of Random.
 */
public class RandomSource extends Random {
    public int m_188503_(int bound) {
        return nextInt(bound);
    }

    public float m_188501_() {
        return nextFloat();
    }

    public double m_188500_() {
        return nextDouble();
    }
}
