// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public abstract boolean m_8036_();

    public boolean canContinueToUse() {
        return m_8036_();
    }

    public void m_8037_() {
    }

    public void m_8041_() {
    }

    /**
     * The stand-in's GoalSelector compares no flags, so none are kept.
     */
    public void m_7021_(EnumSet<Flag> flags) {
    }

    public enum Flag {
        MOVE, LOOK
    }
}
