package com.eltalia.eltalia;

import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry class the loader constructs; hands the mod bus to every deferred register.
 */
@Mod("eltalia")
@Mod.EventBusSubscriber(modid = "eltalia", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EltaliaMod {

    public EltaliaMod() {
        // LoadingTest expects the blocks, items, entity type and sounds to exist under "eltalia"
        // once loading ends.
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(eventBus);
        ModItems.register(eventBus);
        ModEntities.register(eventBus);
        ModSounds.register(eventBus);
        ModBiomes.register(eventBus);
    }

    /**
     * Binds Eltalia's attributes to its entity type; without them it cannot be created.
     */
    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // LoadingTest expects a new Eltalia to start at 1000 of 1000 health.
        event.put(ModEntities.ELTALIA.get(), EltaliaEntity.createAttributes().m_22265_());
    }
}
