// Stand-in for Minecraft 1.21.1 (Enchantments), not part of the mod: a registry key for each enchantment the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the keys listed here, each in the minecraft namespace. The extra ALL list collects
 * them as they are made, so it must stay declared above them or of() would add to a null list.
 */
public class class_1893 {
    /** Every key below, in order; the stand-in's registry manager makes an entry for each. */
    public static final List<class_5321<class_1887>> ALL = new ArrayList<>();

    public static final class_5321<class_1887> field_9095 = of("fire_protection");
    public static final class_5321<class_1887> field_9096 = of("projectile_protection");
    public static final class_5321<class_1887> field_9097 = of("thorns");
    public static final class_5321<class_1887> field_9098 = of("quick_charge");
    public static final class_5321<class_1887> field_9100 = of("lure");
    public static final class_5321<class_1887> field_9101 = of("mending");
    public static final class_5321<class_1887> field_9103 = of("power");
    public static final class_5321<class_1887> field_9107 = of("blast_protection");
    public static final class_5321<class_1887> field_9108 = of("multishot");
    public static final class_5321<class_1887> field_9110 = of("looting");
    public static final class_5321<class_1887> field_9111 = of("protection");
    public static final class_5321<class_1887> field_9114 = of("luck_of_the_sea");
    public static final class_5321<class_1887> field_9115 = of("sweeping_edge");
    public static final class_5321<class_1887> field_9118 = of("sharpness");
    public static final class_5321<class_1887> field_9119 = of("unbreaking");
    public static final class_5321<class_1887> field_9122 = of("frost_walker");
    public static final class_5321<class_1887> field_9124 = of("fire_aspect");
    public static final class_5321<class_1887> field_9125 = of("infinity");
    public static final class_5321<class_1887> field_9126 = of("flame");
    public static final class_5321<class_1887> field_9130 = of("fortune");
    public static final class_5321<class_1887> field_9131 = of("efficiency");
    public static final class_5321<class_1887> field_9132 = of("piercing");
    public static final class_5321<class_1887> field_23071 = of("soul_speed");

    private static class_5321<class_1887> of(String id) {
        class_5321<class_1887> key = new class_5321<>(class_7924.field_41265.method_29177(), class_2960.method_60656(id));
        ALL.add(key);
        return key;
    }
}
