package com.eltalia.eltalia.event;

import com.eltalia.eltalia.ModSounds;
import com.eltalia.eltalia.entity.EltaliaEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Efeitos no cliente perto da Eltalia:
 * - Intensidade de glitch baseada na distância e no estágio de crescimento
 * - Ajuste do clima local
 * - Ambiência: vento, terror, coração batendo e grito distorcido
 */
@Mod.EventBusSubscriber(modid = "eltalia", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class EltaliaGlitchEffectsHandler {

    /**
     * Shared static state. It holds one value for the local client and is read by
     * getGlitchIntensity.
     */
    private static float glitchIntensity = 0.0f;
    private static final float MAX_GLITCH = 0.5f;
    private static final int GLITCH_RANGE = 40;
    
    // Timer para sons ambientais
    private static int windSoundTimer = 0;
    private static int terrorSoundTimer = 0;
    private static final int WIND_COOLDOWN = 100; // Som de vento a cada 5 segundos (100 ticks)
    private static final int TERROR_COOLDOWN = 200; // Som de terror a cada 10 segundos
    private static int heartbeatTimer = 0;
    private static final int HEARTBEAT_COOLDOWN = 40; // Som de coração a cada 2 segundos
    private static boolean wasNearEltalia = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per client tick, at the END phase only, so the timers count real ticks.
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        
        // No player or level (menus, loading) resets intensity so stale effects do not linger.
        if (player == null || player.m_9236_() == null) {
            glitchIntensity = 0.0f;
            return;
        }
        
        // Procura Eltalia próxima
        List<EltaliaEntity> nearbyEltalias = player.m_9236_().m_45976_(
            EltaliaEntity.class,
            player.m_20191_().m_82400_(GLITCH_RANGE)
        );
        
        // Out of range, intensity fades by 0.05 per tick, so it falls from 0.5 to 0 in 10 ticks.
        // All sound timers restart from zero.
        if (nearbyEltalias.isEmpty()) {
            // Reduz gradualmente
            glitchIntensity = Math.max(0, glitchIntensity - 0.05f);
            wasNearEltalia = false;
            windSoundTimer = 0;
            terrorSoundTimer = 0;
            heartbeatTimer = 0;
            return;
        }
        
        // Jogador está perto de uma Eltalia
        if (!wasNearEltalia) {
            wasNearEltalia = true;
        }
        
        // === SONS AMBIENTAIS ===
        
        // Som de vento (a cada 5 segundos)
        windSoundTimer++;
        if (windSoundTimer >= WIND_COOLDOWN) {
            player.m_9236_().m_7785_(
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_11886_,
                SoundSource.AMBIENT,
                0.3F,
                0.5F,
                false
            );
            windSoundTimer = 0;
        }
        
        // Som de terror (a cada 10 segundos)
        terrorSoundTimer++;
        if (terrorSoundTimer >= TERROR_COOLDOWN) {
            player.m_9236_().m_7785_(
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_215776_,
                SoundSource.HOSTILE,
                0.4F,
                0.6F,
                false
            );
            terrorSoundTimer = 0;
        }
        
        // Som de coração batendo (a menos de 16 blocos da primeira Eltalia encontrada)
        EltaliaEntity first = nearbyEltalias.get(0);
        double distanceToFirst = player.m_20270_(first);
        if (distanceToFirst < 16.0) {
            heartbeatTimer++;
            if (heartbeatTimer >= HEARTBEAT_COOLDOWN) {
                player.m_9236_().m_7785_(
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    SoundEvents.f_215762_,
                    SoundSource.HOSTILE,
                    0.6F,
                    0.8F,
                    false
                );
                heartbeatTimer = 0;
            }
        }
        
        // Ajusta o clima local quando a Eltalia está por perto
        Level level = player.m_9236_();
        // Each tick, rain level is pushed back up to 0.8 whenever it drops below 0.5. This only
        // affects this client's view.
        if (level.m_46722_(1.0f) < 0.5f) {
            level.m_46734_(0.8f);
        }
        
        // Calcula intensidade baseada na proximidade
        float closestDistance = Float.MAX_VALUE;
        int maxStage = 0;
        
        for (EltaliaEntity eltalia : nearbyEltalias) {
            float distance = player.m_20270_(eltalia);
            if (distance < closestDistance) {
                closestDistance = distance;
            }
            maxStage = Math.max(maxStage, eltalia.getGrowthStage());
        }
        
        // Intensidade base + multiplicador de estágio
        float intensity = (1.0f - (closestDistance / GLITCH_RANGE)) * (0.3f + (maxStage * 0.1f));
        glitchIntensity = Math.min(MAX_GLITCH, intensity);
        
        // Som de grito ambiente distorcido (a cada 20 ticks quando próximo)
        if (closestDistance < 10.0f && player.m_9236_().m_46467_() % 20 == 0) {
            minecraft.m_91106_().m_120367_(new SimpleSoundInstance(
                ModSounds.ELTALIA_CROAK.get(),
                SoundSource.HOSTILE,
                0.3F,
                0.5F + player.m_217043_().m_188501_() * 0.5F,
                player.m_217043_(),
                (int) player.m_20185_(),
                (int) player.m_20186_(),
                (int) player.m_20189_()
            ));
        }
    }

    public static float getGlitchIntensity() {
        return glitchIntensity;
    }
}
