// Stand-in for Minecraft 1.21.1 (ComponentType), not part of the mod: a named kind of item data.
package net.minecraft;

public record class_9331<T>(String name) {
}
