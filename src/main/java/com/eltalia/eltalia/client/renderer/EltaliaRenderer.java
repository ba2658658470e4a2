/*
 * Draws the entity with a frog-shaped model and one fixed texture. The constructor looks up
 * ELTALIA_LAYER, so it depends on ClientEvents.registerLayerDefinitions having registered that
 * key.
 */
package com.eltalia.eltalia.client.renderer;

import com.eltalia.eltalia.client.ClientEvents;
import com.eltalia.eltalia.entity.EltaliaEntity;

import net.minecraft.client.model.FrogModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the entity with the vanilla frog model, baked from ELTALIA_LAYER, with a 0.3 shadow
 * radius.
 */
public class EltaliaRenderer extends MobRenderer<EltaliaEntity, FrogModel<EltaliaEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("eltalia", "textures/entity/eltalia_frog.png");

    public EltaliaRenderer(EntityRendererProvider.Context context) {
        // The baked model comes from the definition that ClientEvents registered under
        // ELTALIA_LAYER, so this renderer and that registration must use the same key.
        super(context, new FrogModel<>(context.m_174023_(ClientEvents.ELTALIA_LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(EltaliaEntity entity) {
        // Returns one texture for every instance, whatever its growth stage or state.
        return TEXTURE;
    }
}
