// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: keeps where the mob was sent and how fast; no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    private Entity target;
    private double speed;

    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        // Always true here; Minecraft's returns false when no path is found.
        return true;
    }

    public boolean m_26571_() {
        return target == null;
    }

    public void m_26573_() {
        target = null;
    }

    public Entity getTarget() {
        return target;
    }

    public double getSpeed() {
        return speed;
    }
}
