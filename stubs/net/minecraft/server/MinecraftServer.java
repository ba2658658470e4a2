// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: runs handed-in tasks and ticks its levels.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    public final List<ServerLevel> levels = new ArrayList<>();
    private final List<TickTask> tasks = new ArrayList<>();

    public void m_6937_(TickTask task) {
        tasks.add(task);
    }

    /**
     * Runs the tasks handed in since the last tick, then ticks each level.
     */
    public void tick() {
        List<TickTask> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(TickTask::run);
        levels.forEach(ServerLevel::tick);
    }
}
