/*
 * Sets up rendering for the entity, on the client and mod bus only. It defines one model layer key
 * and registers that layer's definition from the vanilla frog model. It also maps the registered
 * entity type to EltaliaRenderer, which bakes its model from the same key. The renderer's lookup
 * finds the layer only because both sides use ELTALIA_LAYER.
 */
package com.eltalia.eltalia.client;

import com.eltalia.eltalia.ModEntities;
import com.eltalia.eltalia.client.renderer.EltaliaRenderer;

import net.minecraft.client.model.FrogModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "eltalia", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Layer key shared by the layer definition below and EltaliaRenderer; both must use this
     * same object.
     */
    public static final ModelLayerLocation ELTALIA_LAYER = new ModelLayerLocation(
            new ResourceLocation("eltalia", "eltalia"), "main");

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ModEntities.ELTALIA.get() is safe here because renderer registration happens after
        // entity types are registered.
        EntityRenderers.m_174036_(ModEntities.ELTALIA.get(), EltaliaRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The frog model's own definition supplies the mesh for this key, so the baked model has
        // exactly the parts FrogModel expects.
        event.registerLayerDefinition(ELTALIA_LAYER, FrogModel::m_233378_);
    }
}
