// Stand-in for Minecraft's net.minecraft.world.entity.Mob: goals, navigation, look control and target.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

/**
 * This stub has no target selector; Minecraft's Mob has one beside the goal selector.
 */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.m_5776_()) m_8099_();
    }

    protected void m_8099_() {
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    /**
     * On the server the goal selector is ticked with the mob.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Minecraft ticks goals from its AI step, not directly from tick.
        if (!m_9236_().m_5776_()) f_21345_.tick();
    }
}
