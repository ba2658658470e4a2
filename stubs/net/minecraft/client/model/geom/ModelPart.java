// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a model baked from a layer definition.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public record ModelPart(LayerDefinition definition) {
}
