// Stand-in for the game's SynchedEntityData: ids are handed out per entity class, and each entity
// holds only the values its defineSynchedData defined.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public final class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();

    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) {
        this.values = values;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // Ids are counted per exact class from zero, so a subclass's ids start again at zero in
        // this stub, while the game continues them after its superclass's ids.
        int id = ID_COUNTS.merge(owner, 1, Integer::sum) - 1;
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return accessor.serializer().type().cast(slot(accessor));
    }

    /**
     * Only stores the value; the game's set also marks the entry dirty and tells the entity it
     * changed.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        slot(accessor);
        values.put(accessor.id(), accessor.serializer().type().cast(value));
    }

    private Object slot(EntityDataAccessor<?> accessor) {
        if (!values.containsKey(accessor.id())) {
            throw new IllegalArgumentException("Data value id " + accessor.id() + " was not defined");
        }
        return values.get(accessor.id());
    }

    public static final class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public <T> void define(EntityDataAccessor<T> accessor, T value) {
            if (values.putIfAbsent(accessor.id(), value) != null) {
                throw new IllegalArgumentException("Duplicate data value id " + accessor.id());
            }
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(values);
        }
    }
}
