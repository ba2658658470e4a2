/*
 * Registers three sound events in the "eltalia" namespace. Each uses one string as both its
 * registry key and the location of its event. The suppliers run only after register attaches
 * SOUNDS to the mod event bus.
 */
package com.eltalia.eltalia;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "eltalia");

    /**
     * Registry key and event location both use "entity.eltalia.ambient", so renaming one
     * without the other leaves a sound unresolved.
     */
    public static final RegistryObject<SoundEvent> ELTALIA_AMBIENT = SOUNDS.register(
            "entity.eltalia.ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("eltalia", "entity.eltalia.ambient"))
    );

    /**
     * Same pattern: "entity.eltalia.croak" appears twice, and both copies must change together.
     */
    public static final RegistryObject<SoundEvent> ELTALIA_CROAK = SOUNDS.register(
            "entity.eltalia.croak",
            () -> SoundEvent.m_262824_(new ResourceLocation("eltalia", "entity.eltalia.croak"))
    );

    /**
     * Same pattern with "entity.eltalia.eat", which is also written twice.
     */
    public static final RegistryObject<SoundEvent> ELTALIA_EAT = SOUNDS.register(
            "entity.eltalia.eat",
            () -> SoundEvent.m_262824_(new ResourceLocation("eltalia", "entity.eltalia.eat"))
    );

    /**
     * Call this once with the mod event bus; until then the three sound RegistryObjects hold
     * nothing.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
