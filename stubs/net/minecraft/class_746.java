// Stand-in for Minecraft 1.21.1 (ClientPlayerEntity), not part of the mod.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world) {
        super(world);
    }
}
