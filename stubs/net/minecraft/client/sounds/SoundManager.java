// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: keeps what it plays, in order; no audio.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) {
        played.add(sound);
    }
}
