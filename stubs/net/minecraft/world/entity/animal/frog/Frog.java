// Stand-in for Minecraft's net.minecraft.world.entity.animal.frog.Frog, extending Mob directly.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * An empty builder with one attribute, unlike Minecraft's frog, which starts from the shared mob
 * attributes.
 */
public class Frog extends Mob {
    public Frog(EntityType<? extends Frog> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_218525_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 10.0D);
    }
}
