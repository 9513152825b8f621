// Stand-in for Fabric Loader (ModInitializer), not part of the mod.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
