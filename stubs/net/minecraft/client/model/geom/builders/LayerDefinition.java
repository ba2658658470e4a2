// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.LayerDefinition: a model's mesh, here only its texture size.
package net.minecraft.client.model.geom.builders;

public record LayerDefinition(int textureWidth, int textureHeight) {
}
