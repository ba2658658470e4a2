// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a server-side level of a MinecraftServer.
package net.minecraft.server.level;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.levels.add(this);
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    /**
     * Nothing is drawn or sent here; returns the count asked for.
     */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        // Minecraft returns how many players got them.
        return count;
    }
}
