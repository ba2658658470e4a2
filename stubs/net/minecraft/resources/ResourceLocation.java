// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation: a namespaced name such as eltalia:eltalia_frog.
package net.minecraft.resources;

/**
 * Names are not checked here; Minecraft rejects invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
