// Stand-in for Forge's net.minecraftforge.event.entity.EntityAttributeCreationEvent: binds attributes to entity types.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> suppliers;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> suppliers) {
        this.suppliers = suppliers;
    }

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        // A second put for a type overwrites silently; Forge's throws for a duplicate.
        suppliers.put(type, supplier);
    }
}
