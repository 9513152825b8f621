// Stand-in for Minecraft 1.21.1 (DataComponentTypes), not part of the mod.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<class_9304> field_49643 = new class_9331<>("stored_enchantments");
}
