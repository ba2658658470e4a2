// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes: damage type keys, as locations.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

/**
 * These keys are bare locations; Minecraft's are ResourceKey values that are looked up in the
 * damage type registry.
 */
public interface DamageTypes {
    ResourceLocation f_268546_ = new ResourceLocation("minecraft", "lava");
    ResourceLocation f_268631_ = new ResourceLocation("minecraft", "in_fire");
    ResourceLocation f_268468_ = new ResourceLocation("minecraft", "on_fire");
    ResourceLocation f_268434_ = new ResourceLocation("minecraft", "hot_floor");
    ResourceLocation f_268565_ = new ResourceLocation("minecraft", "explosion");
    ResourceLocation f_268448_ = new ResourceLocation("minecraft", "player_explosion");
    ResourceLocation MAGIC = new ResourceLocation("minecraft", "magic");
}
