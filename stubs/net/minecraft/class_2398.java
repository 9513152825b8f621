// Stand-in for Minecraft 1.21.1 (ParticleTypes), not part of the mod.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11211 = new class_2394("happy_villager");
}
