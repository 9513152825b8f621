// Stand-in for Minecraft 1.21.1 (SoundCategory), not part of the mod.
package net.minecraft;

public enum class_3419 {
    field_15248
}
