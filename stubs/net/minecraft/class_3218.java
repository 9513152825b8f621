// Stand-in for Minecraft 1.21.1 (ServerWorld), not part of the mod: records the particles spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(false, server);
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count,
                            double deltaX, double deltaY, double deltaZ, double speed) {
        for (int i = 0; i < count; i++) {
            particles.add(particle);
        }
        return count;
    }
}
