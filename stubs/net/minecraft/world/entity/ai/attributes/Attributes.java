// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

/**
 * These attributes have no bounds; Minecraft's are ranged and clamp their values.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0D);
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0D);
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0D);
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0.0D);
}
