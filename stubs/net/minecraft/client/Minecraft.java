// Stand-in for Minecraft's net.minecraft.client.Minecraft: the one client, with its local player, sound manager and model layers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    private final SoundManager soundManager = new SoundManager();
    /**
     * Filled through EntityRenderersEvent.RegisterLayerDefinitions at loading.
     */
    public final Map<ModelLayerLocation, LayerDefinition> layerDefinitions = new HashMap<>();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }
}
