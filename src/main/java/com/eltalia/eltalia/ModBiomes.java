package com.eltalia.eltalia;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds biome registrations under the "eltalia" namespace; no entries are added here.
 */
public class ModBiomes {
    public static final DeferredRegister<?> BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, "eltalia");

    /**
     * Must be called with the mod event bus so the deferred entries are created.
     */
    public static void register(IEventBus eventBus) {
        BIOMES.register(eventBus);
    }
}
