// Stand-in for Minecraft's net.minecraft.world.entity.EntityType and its Builder: makes entities of one kind and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Both types get no factory, so m_20615_ throws a NullPointerException here; in Minecraft the
     * player type creates nothing and the item type creates an item entity.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F);

    private final EntityFactory<T> factory;
    public final float width;
    public final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * Nothing spawns naturally here, so the category is not kept.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Nothing is sent to clients here, so the range is not kept.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
