// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's synced values by id; the changed ones are packed on one side and assigned on the other, as the host's entity data packet carries them.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();
    private final Set<Integer> dirty = new HashSet<>();

    /**
     * Ids here are unique across all classes, not counted per class.
     */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++);
    }

    /**
     * Defining an id twice overwrites here; Minecraft throws.
     */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        // An undefined id gives null here; Minecraft fails.
        return (T) values.get(accessor.id());
    }

    /**
     * Marks the value changed when it differs from the one held.
     */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        if (!Objects.equals(values.put(accessor.id(), value), value)) dirty.add(accessor.id());
    }

    /**
     * The values changed since the last call, or null when none changed.
     */
    public List<DataValue> m_135378_() {
        if (dirty.isEmpty()) return null;
        List<DataValue> packed = new ArrayList<>();
        dirty.forEach(id -> packed.add(new DataValue(id, values.get(id))));
        dirty.clear();
        return packed;
    }

    public void m_135356_(List<DataValue> packed) {
        packed.forEach(value -> values.put(value.id(), value.value()));
    }

    public record DataValue(int id, Object value) {
    }
}
