// Stand-in for Minecraft's net.minecraft.world.level.Level: keeps blocks by position, block entities, entities, sounds and weather in plain collections.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    /**
     * Every sound played in this level, in order.
     */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public long gameTime;
    private float rainLevel;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Always true and flags are ignored here; Minecraft returns false when the state is unchanged.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60713_(Blocks.f_50095_)) blockEntities.put(pos, new SignBlockEntity(pos, state));
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * One above the top non-air block of the column, or the bottom of the world (-64).
     */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored here, unlike Minecraft.
        for (int y = 319; y >= -64; y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return -64;
    }

    /**
     * Every chunk is always there; nothing to load.
     */
    public void m_6325_(int chunkX, int chunkZ) {
    }

    /**
     * Posts EntityJoinLevelEvent on the game bus, then keeps the entity.
     */
    public boolean m_7967_(Entity entity) {
        // The join always goes ahead; Forge lets a listener cancel it.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        entities.add(entity);
        return true;
    }

    public List<? extends Player> m_6907_() {
        return m_45976_(Player.class, null);
    }

    /**
     * The entities of that class whose box meets the given one (any box when it is null).
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && (box == null || entity.m_20191_().intersects(box))
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    /**
     * A negative distance finds nobody here; in Minecraft it means no limit.
     */
    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        double nearestDistance = distance;
        for (Player player : m_6907_()) {
            if (player.m_20270_(from) < nearestDistance) {
                nearest = player;
                nearestDistance = player.m_20270_(from);
            }
        }
        return nearest;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Plays nothing on a server; ClientLevel overrides it.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch,
                        boolean distanceDelay) {
    }

    /**
     * Nothing is drawn.
     */
    public void m_7106_(SimpleParticleType type, double x, double y, double z, double dx, double dy, double dz) {
    }

    public long m_46467_() {
        return gameTime;
    }

    public float m_46722_(float partialTick) {
        return rainLevel;
    }

    public void m_46734_(float level) {
        rainLevel = level;
    }

    /**
     * Advances the game time and ticks every entity in the level.
     */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.m_8119_();
        }
    }
}
