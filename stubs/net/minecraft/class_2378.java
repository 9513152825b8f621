// Stand-in for Minecraft 1.21.1 (Registry), not part of the mod: entries stored by id.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Never freezes, so entries can be added at any time; ids are looked up by entry identity.
 */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        }
        registry.ids.put(entry, id);
        return entry;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(entries.get(key.method_29177())).map(value -> new class_6880.class_6883<>(key, value));
    }
}
