// Stand-in for Minecraft 1.21.1 (ParticleEffect), not part of the mod: a particle type by name.
package net.minecraft;

public record class_2394(String name) {
}
