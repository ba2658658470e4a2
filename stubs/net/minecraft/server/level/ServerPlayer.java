// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /**
     * Death and respawn as the host does them: a new player, standing where this one was, takes
     * only the persisted part of its persistent data, replaces it in the level, joins it, and
     * PlayerRespawnEvent is posted.
     */
    public ServerPlayer respawn() {
        ServerPlayer reborn = new ServerPlayer((ServerLevel) m_9236_());
        reborn.setPos(m_20185_(), m_20186_(), m_20189_());
        reborn.getPersistentData().m_128365_(PERSISTED_NBT_TAG, getPersistentData().m_128469_(PERSISTED_NBT_TAG));
        m_9236_().entities.remove(this);
        m_9236_().m_7967_(reborn);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(reborn));
        return reborn;
    }
}
