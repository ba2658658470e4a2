// Stand-in for Forge's mod loader (FML): finds, constructs and wires the mod for one side, then posts the start-up events.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /**
     * Constructs each @Mod class found beside a META-INF/mods.toml, subscribes the classes marked
     * @Mod.EventBusSubscriber with its mod id for this side on the bus they name, then posts on the mod bus the
     * registry events (blocks first), the attribute event and, on the client, the client events.
     * Once per process, as in a game.
     */
    public static void load(Dist side) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = modClasses();
        List<String> modIds = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                modIds.add(mod.value());
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber must name its mod id here; Forge falls back to the mod holding the
            // class.
            if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these five registries get a RegisterEvent; Forge posts one per registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BIOMES)) {
            modBus.post(new RegisterEvent(registry));
        }
        // No FMLCommonSetupEvent is posted, unlike Forge.
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        if (side == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(Minecraft.m_91087_().layerDefinitions));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    /**
     * Every class in the class folders that hold a META-INF/mods.toml, loaded without running it.
     */
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString();
                    if (name.endsWith(".class")) {
                        classes.add(Class.forName(name.replace(".class", "").replace(file.getFileSystem().getSeparator(), "."),
                                false, loader));
                    }
                }
            }
        }
        return classes;
    }
}
