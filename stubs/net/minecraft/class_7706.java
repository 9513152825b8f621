// Stand-in for Minecraft 1.21.1 (ItemGroups), not part of the mod.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41060 =
        new class_5321<>(class_2960.method_60656("item_group"), class_2960.method_60656("tools_and_utilities"));
}
