// Stand-in for Minecraft 1.21.1 (DynamicRegistryManager), not part of the mod: holds the enchantment registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the enchantment registry exists; other keys give null instead of throwing.
 */
public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>();
        for (class_5321<class_1887> key : class_1893.ALL) {
            class_2378.method_10230(enchantments, key.method_29177(), new class_1887(key.method_29177()));
        }
        registries.put(class_7924.field_41265, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        return (class_2378<E>) registries.get(key);
    }
}
