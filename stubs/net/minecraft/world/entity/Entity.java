// Stand-in for Minecraft's net.minecraft.world.entity.Entity: position, box, motion, tags and Forge's persistent data in plain fields.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource f_19796_ = new RandomSource();
    public int f_19802_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;
    private float width;
    private float height;
    private AABB box;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.width = type.width;
        this.height = type.height;
        setPos(0, 0, 0);
        m_8097_();
    }

    /**
     * Nothing is synced or saved by the stand-in itself; subclasses add their own.
     */
    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public Level m_9236_() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.box = new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /**
     * Rotation is dropped here; Minecraft also sets yaw and pitch.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public final double m_20185_() {
        return x;
    }

    public final double m_20186_() {
        return y;
    }

    public final double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public final AABB m_20191_() {
        return box;
    }

    public final Vec3 m_146892_() {
        return new Vec3(x, y + height * 0.85, z);
    }

    /**
     * Sizes the box from the entity type's size times the dimension scale.
     */
    public void m_6210_() {
        width = type.width * dimensionScale();
        height = type.height * dimensionScale();
        setPos(x, y, z);
    }

    protected float dimensionScale() {
        return 1.0F;
    }

    public float m_20270_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public boolean m_20049_(String tag) {
        // No cap here; Minecraft refuses a new tag once an entity holds 1024.
        return tags.add(tag);
    }

    public Set<String> getTags() {
        return tags;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * An entity that is no player reads no messages.
     */
    public void m_213846_(Component message) {
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays at the block position, always as NEUTRAL; Minecraft uses the exact coordinates and
        // the entity's own sound source, and skips silent entities.
        level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Always true here; Minecraft gives false once the entity is removed.
     */
    public boolean m_6084_() {
        return true;
    }

    /**
     * Always false here; Minecraft asks the entity type.
     */
    public boolean m_5825_() {
        return false;
    }

    /**
     * Does nothing here; Minecraft runs baseTick, which updates fire, fluid and portal state.
     */
    public void m_8119_() {
    }
}
