// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: starts, ticks and stops goals; flags are not compared.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    /**
     * Goals run in the order added; with no flags compared, priority decides nothing here.
     */
    public void m_25352_(int priority, Goal goal) {
        goals.add(goal);
    }

    /**
     * A goal not running starts when it can be used; a running one stops when it can no longer
     * continue. Every running goal is then ticked.
     */
    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal)) {
                if (!goal.canContinueToUse()) {
                    goal.m_8041_();
                    running.remove(goal);
                    continue;
                }
            } else if (goal.m_8036_()) {
                running.add(goal);
            } else {
                continue;
            }
            goal.m_8037_();
        }
    }
}
