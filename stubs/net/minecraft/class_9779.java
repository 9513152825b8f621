// Stand-in for Minecraft 1.21.1 (RenderTickCounter), not part of the mod.
package net.minecraft;

public class class_9779 {
}
