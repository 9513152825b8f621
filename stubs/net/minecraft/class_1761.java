// Stand-in for Minecraft 1.21.1 (ItemGroup), not part of the mod.
package net.minecraft;

public class class_1761 {
}
