// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: keeps what it is told, and posts its tick events.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    /**
     * Forge's name for the part of a player's persistent data that is carried over on respawn.
     */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    /**
     * What was sent to this player, in order.
     */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    /**
     * The action-bar flag is ignored here; Minecraft shows such text above the hotbar.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    /**
     * Posts PlayerTickEvent START, then END, on the game bus, as Forge does.
     */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
