// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: the attributes bound to each entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    /**
     * The player's are built in; EntityAttributeCreationEvent adds the mod's.
     */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22265_()));
}
