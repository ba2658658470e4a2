// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named values in a map; a missing one reads as 0 or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128365_(String key, CompoundTag value) {
        values.put(key, value);
    }

    /**
     * The compound kept under that name, or a new empty one that is not kept.
     */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public int m_128451_(String key) {
        // Other numeric types read as 0 here; Minecraft converts them.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Long value ? value : 0L;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
