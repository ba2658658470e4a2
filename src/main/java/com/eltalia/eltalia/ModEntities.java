package com.eltalia.eltalia;

import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity type registrations; ELTALIA must only be read with get() after registration has run.
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "eltalia");

    /**
     * The registry name "eltalia_frog" is also passed to the builder at the end, so keep both
     * strings in step.
     */
    public static final RegistryObject<EntityType<EltaliaEntity>> ELTALIA =
            ENTITY_TYPES.register("eltalia_frog",
                    () -> EntityType.Builder.<EltaliaEntity>m_20704_(EltaliaEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.65F, 0.65F)
                            .m_20702_(10)
                            .m_20712_("eltalia_frog"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
