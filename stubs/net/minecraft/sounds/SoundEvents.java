// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11886_ = sound("item.elytra.flying");
    public static final SoundEvent f_11912_ = sound("entity.generic.eat");
    public static final SoundEvent f_12404_ = sound("particle.soul_escape");
    public static final SoundEvent f_215762_ = sound("entity.warden.heartbeat");
    public static final SoundEvent f_215763_ = sound("entity.warden.hurt");
    public static final SoundEvent f_215771_ = sound("entity.warden.sonic_boom");
    public static final SoundEvent f_215776_ = sound("entity.warden.ambient");
    public static final SoundEvent f_215778_ = sound("entity.warden.attack_impact");
    public static final SoundEvent f_215779_ = sound("entity.warden.death");

    /**
     * Builds each event without registering it, unlike Minecraft, which registers every vanilla
     * sound under its location.
     */
    private static SoundEvent sound(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
