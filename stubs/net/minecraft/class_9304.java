// Stand-in for Minecraft 1.21.1 (ItemEnchantmentsComponent), not part of the mod: enchantments and their levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    /** The level of the enchantment with this key, 0 when absent. */
    public int getLevel(class_5321<class_1887> key) {
        for (Map.Entry<class_6880<class_1887>, Integer> e : enchantments.entrySet()) {
            if (e.getKey() instanceof class_6880.class_6883<class_1887> ref && ref.key().equals(key)) {
                return e.getValue();
            }
        }
        return 0;
    }

    /** ItemEnchantmentsComponent.Builder */
    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> enchantments;

        public class_9305(class_9304 component) {
            enchantments = new LinkedHashMap<>(component.enchantments);
        }

        public void method_57550(class_6880<class_1887> enchantment, int level) {
            enchantments.put(enchantment, level);
        }

        public class_9304 method_57549() {
            return new class_9304(new LinkedHashMap<>(enchantments));
        }
    }
}
