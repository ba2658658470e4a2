// Stand-in for Minecraft's net.minecraft.server.TickTask: work handed to the server for its next tick.
package net.minecraft.server;

public class TickTask implements Runnable {
    private final Runnable runnable;

    /**
     * The stand-in server runs every task on its next tick, whatever tick it names.
     */
    public TickTask(int tick, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
