// Stand-in for Minecraft 1.21.1 (LootNumberProvider), not part of the mod.
package net.minecraft;

public interface class_5658 {
}
