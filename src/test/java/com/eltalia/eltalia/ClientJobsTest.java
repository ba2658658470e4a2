/*
 * Checks the mod's client-side work after one client-side load: the renderer made for the Eltalia
 * entity type, the sound files behind each mod sound, and the per-tick glitch effects. Client
 * ticks are simulated by posting END-phase tick events on the Forge bus. The local player is set
 * on the single shared Minecraft instance, where the glitch handler finds it. The handler's
 * intensity, read through a static getter, carries over from one posted tick to the next.
 */
package com.eltalia.eltalia;

import static com.eltalia.eltalia.TestWorld.eltalia;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.eltalia.eltalia.client.ClientEvents;
import com.eltalia.eltalia.client.renderer.EltaliaRenderer;
import com.eltalia.eltalia.entity.EltaliaEntity;
import com.eltalia.eltalia.event.EltaliaGlitchEffectsHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.FrogModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    private static void clientTicks(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    @Test
    void eltaliaIsDrawnWithTheFrogModelAndHerTexture() throws Exception {
        // The cast fails unless the renderer registered for the Eltalia type is an
        // EltaliaRenderer; the context passes in the layer definitions collected at loading.
        EltaliaRenderer renderer = (EltaliaRenderer) EntityRenderers.createEntityRenderers(
                new EntityRendererProvider.Context(MINECRAFT.layerDefinitions)).get(ModEntities.ELTALIA.get());
        assertEquals(Set.of(ClientEvents.ELTALIA_LAYER), MINECRAFT.layerDefinitions.keySet());
        assertEquals(FrogModel.m_233378_(), renderer.model.root.definition());

        ResourceLocation texture = renderer.m_5478_(eltalia(new ClientLevel(), 0, 0, 0));
        assertEquals("eltalia:textures/entity/eltalia_frog.png", texture.toString());
        // 48 matches the width of the 48x48 texture declared by the frog layer definition, so the
        // image fits the frog mesh.
        assertEquals(48, ImageIO.read(getClass().getResource("/assets/eltalia/" + texture.path())).getWidth());
    }

    @Test
    void everyEltaliaSoundIsDeclaredWithAFile() throws Exception {
        String sounds = new String(getClass().getResourceAsStream("/assets/eltalia/sounds.json").readAllBytes(),
                StandardCharsets.UTF_8);
        for (SoundEvent sound : List.of(ModSounds.ELTALIA_AMBIENT.get(), ModSounds.ELTALIA_CROAK.get(), ModSounds.ELTALIA_EAT.get())) {
            // Captures the name in the first quoted eltalia entry of the sounds array under the
            // sound's path key; Pattern.quote keeps the dots of the path literal, and only that
            // first entry is then checked to exist as an .ogg file.
            Matcher entry = Pattern.compile("\"" + Pattern.quote(sound.location().path()) + "\"\\s*:\\s*\\{\\s*\"sounds\"\\s*:\\s*\\[\\s*\"eltalia:(\\w+)\"")
                    .matcher(sounds);
            assertTrue(entry.find(), sound.toString());
            assertNotNull(getClass().getResource("/assets/eltalia/sounds/" + entry.group(1) + ".ogg"), entry.group(1));
        }
    }

    @Test
    void glitchAmbienceFollowsTheDistanceToEltalia() {
        ClientLevel level = new ClientLevel();
        LocalPlayer player = new LocalPlayer(level);
        MINECRAFT.f_91074_ = player;
        EltaliaEntity eltalia = eltalia(level, 8, 0, 0);
        level.m_46734_(0.2F);
        level.gameTime = 1;

        // With gameTime held at 1, 39 ticks with the Eltalia 8 blocks away raise the intensity to
        // 0.24 and play no sound, and the value set through m_46734_ reads back as 0.8.
        clientTicks(39);
        assertEquals(0.24F, EltaliaGlitchEffectsHandler.getGlitchIntensity(), 1e-5);
        assertEquals(0.8F, level.m_46722_(1.0F));
        assertTrue(level.sounds.isEmpty() && MINECRAFT.m_91106_().played.isEmpty());
        // Setting gameTime to 20 lets one tick play one level sound and queue the croak on the
        // sound manager.
        level.gameTime = 20;
        clientTicks(1);
        assertEquals(List.of(SoundEvents.f_215762_), level.sounds);
        assertEquals(ModSounds.ELTALIA_CROAK.get(), MINECRAFT.m_91106_().played.get(0).sound());

        // At stage 10 and distance 0 the intensity is 0.5; once she is 100 blocks away it falls by
        // 0.05 per tick, to 0.45 after one tick and 0.0 after ten.
        eltalia.setGrowthStage(10);
        eltalia.setPos(0, 0, 0);
        clientTicks(1);
        assertEquals(0.5F, EltaliaGlitchEffectsHandler.getGlitchIntensity());
        eltalia.setPos(100, 0, 0);
        clientTicks(1);
        assertEquals(0.45F, EltaliaGlitchEffectsHandler.getGlitchIntensity(), 1e-5);
        clientTicks(9);
        assertEquals(0.0F, EltaliaGlitchEffectsHandler.getGlitchIntensity(), 1e-5);

        eltalia.setPos(8, 0, 0);
        clientTicks(1);
        // With no local player, a single tick drops the intensity straight to zero.
        MINECRAFT.f_91074_ = null;
        clientTicks(1);
        assertEquals(0.0F, EltaliaGlitchEffectsHandler.getGlitchIntensity());
    }
}
