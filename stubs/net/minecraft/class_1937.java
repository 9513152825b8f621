// Stand-in for Minecraft 1.21.1 (World), not part of the mod.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Each world builds its own registry manager, which holds only enchantments.
 */
public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    private final class_5455 registryManager = new class_5455();
    private final MinecraftServer server;

    public class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
