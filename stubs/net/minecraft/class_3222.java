// Stand-in for Minecraft 1.21.1 (ServerPlayerEntity), not part of the mod.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }
}
