/*
 * Registers three items, whose suppliers run only once register attaches ITEMS to the mod event
 * bus and registration fires.
 */
package com.eltalia.eltalia;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registrations for the "eltalia" namespace.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "eltalia");

    /**
     * Only this item is built with setNoRepair; the other two use default properties.
     */
    public static final RegistryObject<Item> CORRUPTED_COORDINATE = ITEMS.register("corrupted_coordinate",
            () -> new Item(new Item.Properties().setNoRepair()));

    public static final RegistryObject<Item> PARADOX_BOOK = ITEMS.register("paradox_book",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ELTALIA_EGG = ITEMS.register("eltalia_egg",
            () -> new Item(new Item.Properties()));

    /**
     * Call this once with the mod event bus before registration fires; until then the three
     * RegistryObjects hold nothing.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
