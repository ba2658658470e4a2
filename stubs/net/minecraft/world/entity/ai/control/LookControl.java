// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: keeps where the mob looks.
package net.minecraft.world.entity.ai.control;

public class LookControl {
    public double wantedX;
    public double wantedY;
    public double wantedZ;

    /**
     * Turn limits are ignored here.
     */
    public void m_24950_(double x, double y, double z, float maxYaw, float maxPitch) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
    }
}
