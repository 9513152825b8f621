// Stand-in for Fabric API (LootTableSource), not part of the mod.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    VANILLA,
    REPLACED,
    MOD,
    DATA_PACK
}
