// Stand-in for Minecraft's net.minecraft.client.model.FrogModel: the frog model; nothing is drawn here.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.animal.frog.Frog;

public class FrogModel<T extends Frog> {
    public final ModelPart root;

    public FrogModel(ModelPart root) {
        this.root = root;
    }

    /**
     * The frog mesh, laid out on a 48x48 texture.
     */
    public static LayerDefinition m_233378_() {
        return new LayerDefinition(48, 48);
    }
}
