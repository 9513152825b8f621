// Stand-in for Minecraft 1.21.1 (SetCountLootFunction and its builder), not part of the mod.
package net.minecraft;

public record class_141(class_5658 count) {
    public static class_141 method_621(class_5658 count) {
        return new class_141(count);
    }
}
