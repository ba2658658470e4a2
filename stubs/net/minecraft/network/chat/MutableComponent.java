// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a literal text with its styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        // Formats are only appended here; Minecraft merges them into one Style.
        styles.addAll(Arrays.asList(formats));
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
