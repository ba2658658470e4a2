// Stand-in for Forge's net.minecraftforge.registries.RegistryObject: a name resolved in its registry on get().
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private final ForgeRegistry<?> registry;

    RegistryObject(ResourceLocation id, ForgeRegistry<?> registry) {
        this.id = id;
        this.registry = registry;
    }

    public ResourceLocation getId() {
        return id;
    }

    /**
     * Throws until the entry's RegisterEvent has been posted, as in Forge.
     */
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.getValue(id);
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return (T) value;
    }
}
