package com.welmera.api;

import com.welmera.item.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Public API for external mods to register custom loot configurations.
 * External mods can use this to add their own items to existing loot bags
 * or register custom mob drops and loot tables.
 */
public class LootBagAPI {
    
    /**
     * Enum representing the bag types supported by the API.
     */
    public enum BagType {
        /**
         * These ids are the key prefix for custom loot pools. getCustomLoot takes the bag type as
         * a raw string, which must equal one of them exactly, e.g. "overworld".
         */
        OVERWORLD("overworld"),
        DUNGEON("dungeon"),
        NETHER("nether"),
        END("end");
        
        private final String id;
        
        BagType(String id) {
            this.id = id;
        }
        
        public String getId() {
            return id;
        }
    }
    
    /**
     * Configuration for a custom mob drop.
     */
    public static class MobDropConfig {
        /**
         * Immutable once built: every field is final and holds a primitive or an enum.
         * Out-of-range inputs are clamped rather than rejected.
         */
        public final BagType bagType;
        public final float dropChance;
        public final int minCount;
        public final int maxCount;
        public final int commonWeight;
        public final int uncommonWeight;
        public final int rareWeight;
        public final int epicWeight;
        public final int legendaryWeight;
        
        public MobDropConfig(BagType bagType, float dropChance, int minCount, int maxCount,
                            int commonWeight, int uncommonWeight, int rareWeight, 
                            int epicWeight, int legendaryWeight) {
            this.bagType = bagType;
            // Clamped to [0, 1], e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0.
            this.dropChance = Math.max(0.0f, Math.min(1.0f, dropChance));
            // At least one bag, so 0 or a negative count becomes 1.
            this.minCount = Math.max(1, minCount);
            // maxCount is never below the raised minCount, e.g. (3, 1) gives 3 and (0, 0) gives 1.
            this.maxCount = Math.max(this.minCount, maxCount);
            // Weights are floored at 0, so a tier can be switched off with 0. All five may end up
            // 0.
            this.commonWeight = Math.max(0, commonWeight);
            this.uncommonWeight = Math.max(0, uncommonWeight);
            this.rareWeight = Math.max(0, rareWeight);
            this.epicWeight = Math.max(0, epicWeight);
            this.legendaryWeight = Math.max(0, legendaryWeight);
        }
    }
    
    /**
     * Configuration for a custom chest loot table.
     */
    public static class ChestLootConfig {
        /**
         * Immutable once built. Rolls and weights are clamped rather than rejected.
         */
        public final BagType bagType;
        public final int rolls;
        public final int commonWeight;
        public final int uncommonWeight;
        public final int rareWeight;
        public final int epicWeight;
        public final int legendaryWeight;
        
        public ChestLootConfig(BagType bagType, int rolls, int commonWeight, int uncommonWeight,
                              int rareWeight, int epicWeight, int legendaryWeight) {
            this.bagType = bagType;
            // At least one roll, so 0 or a negative value becomes 1.
            this.rolls = Math.max(1, rolls);
            this.commonWeight = Math.max(0, commonWeight);
            this.uncommonWeight = Math.max(0, uncommonWeight);
            this.rareWeight = Math.max(0, rareWeight);
            this.epicWeight = Math.max(0, epicWeight);
            this.legendaryWeight = Math.max(0, legendaryWeight);
        }
    }
    
    /**
     * Configuration for a custom loot entry.
     */
    public static class CustomLootEntry {
        public final class_1799 itemStack;
        public final int minCount;
        public final int maxCount;
        public final int weight;
        
        public CustomLootEntry(class_1799 itemStack, int minCount, int maxCount, int weight) {
            this.itemStack = itemStack.method_7972(); // Make a copy
            this.minCount = Math.max(1, minCount);
            this.maxCount = Math.max(this.minCount, maxCount);
            // Unlike bag tier weights, an entry weight is at least 1, so passing 0 cannot switch
            // an entry off.
            this.weight = Math.max(1, weight);
        }
        
        public CustomLootEntry(class_1799 itemStack, int count) {
            // Fixed count with weight 1, e.g. (stack, 3) yields min 3, max 3, weight 1.
            this(itemStack, count, count, 1);
        }
    }
    
    // Registry for custom configurations (internal use)
    private static final Map<class_2960, MobDropConfig> CUSTOM_MOB_DROPS = new HashMap<>();
    /**
     * Plain HashMaps; nothing in this class synchronizes access to them.
     */
    private static final Map<class_2960, ChestLootConfig> CUSTOM_CHEST_LOOT = new HashMap<>();
    /**
     * Keyed by "<bag id>_<lowercased rarity>", e.g. "nether_epic". The value lists keep insertion
     * order.
     */
    private static final Map<String, List<CustomLootEntry>> CUSTOM_LOOT_POOLS = new HashMap<>();
    
    /**
     * Register a custom mob drop configuration.
     * 
     * @param mobLootTable The loot table identifier of the mob (e.g., "minecraft:entities/zombie")
     * @param bagType The type of bag to drop
     * @param dropChance Chance from 0.0 to 1.0
     * @param minCount Minimum number of bags
     * @param maxCount Maximum number of bags
     * @param commonWeight Weight for common bags
     * @param uncommonWeight Weight for uncommon bags
     * @param rareWeight Weight for rare bags
     * @param epicWeight Weight for epic bags
     * @param legendaryWeight Weight for legendary bags
     */
    public static void registerMobDrop(class_2960 mobLootTable, BagType bagType, 
                                      float dropChance, int minCount, int maxCount,
                                      int commonWeight, int uncommonWeight, int rareWeight,
                                      int epicWeight, int legendaryWeight) {
        MobDropConfig config = new MobDropConfig(bagType, dropChance, minCount, maxCount,
                                                 commonWeight, uncommonWeight, rareWeight,
                                                 epicWeight, legendaryWeight);
        // put replaces any earlier config for the same loot table, so the last registration wins.
        CUSTOM_MOB_DROPS.put(mobLootTable, config);
    }
    
    /**
     * Register a custom chest loot table configuration.
     * 
     * @param chestLootTable The loot table identifier of the chest
     * @param bagType The type of bag to add
     * @param rolls Number of loot tier rolls
     * @param commonWeight Weight for common bags
     * @param uncommonWeight Weight for uncommon bags
     * @param rareWeight Weight for rare bags
     * @param epicWeight Weight for epic bags
     * @param legendaryWeight Weight for legendary bags
     */
    public static void registerChestLootTable(class_2960 chestLootTable, BagType bagType,
                                             int rolls, int commonWeight, int uncommonWeight,
                                             int rareWeight, int epicWeight, int legendaryWeight) {
        ChestLootConfig config = new ChestLootConfig(bagType, rolls, commonWeight, uncommonWeight,
                                                     rareWeight, epicWeight, legendaryWeight);
        // The last registration for a chest loot table replaces earlier ones.
        CUSTOM_CHEST_LOOT.put(chestLootTable, config);
    }
    
    /**
     * Get all registered custom mob drops.
     * 
     * @return Map of mob loot table identifiers to their drop configurations
     */
    public static Map<class_2960, MobDropConfig> getCustomMobDrops() {
        // The returned map is a copy, so changing it leaves the registry untouched. The config
        // objects inside are shared but immutable.
        return new HashMap<>(CUSTOM_MOB_DROPS);
    }
    
    /**
     * Get all registered custom chest loot.
     * 
     * @return Map of chest loot table identifiers to their loot configurations
     */
    public static Map<class_2960, ChestLootConfig> getCustomChestLoot() {
        return new HashMap<>(CUSTOM_CHEST_LOOT);
    }
    
    /**
     * Get the Item array for a specific bag type and rarity.
     * Used by other mods to reference specific bags.
     * 
     * @param bagType The type of bag
     * @return Array of Item objects [common, uncommon, rare, epic, legendary]
     */
    public static class_1792[] getBagItems(BagType bagType) {
        // A null bagType throws NullPointerException at this switch.
        switch (bagType) {
            case DUNGEON:
                // A new array is built on each call, so callers may modify it freely. The order is
                // common, uncommon, rare, epic, legendary, matching rarityIndex.
                return new class_1792[]{
                    ModItems.DUNGEON_LOOT_BAG_COMMON,
                    ModItems.DUNGEON_LOOT_BAG_UNCOMMON,
                    ModItems.DUNGEON_LOOT_BAG_RARE,
                    ModItems.DUNGEON_LOOT_BAG_EPIC,
                    ModItems.DUNGEON_LOOT_BAG_LEGENDARY
                };
            case NETHER:
                return new class_1792[]{
                    ModItems.NETHER_LOOT_BAG_COMMON,
                    ModItems.NETHER_LOOT_BAG_UNCOMMON,
                    ModItems.NETHER_LOOT_BAG_RARE,
                    ModItems.NETHER_LOOT_BAG_EPIC,
                    ModItems.NETHER_LOOT_BAG_LEGENDARY
                };
            case END:
                return new class_1792[]{
                    ModItems.END_LOOT_BAG_COMMON,
                    ModItems.END_LOOT_BAG_UNCOMMON,
                    ModItems.END_LOOT_BAG_RARE,
                    ModItems.END_LOOT_BAG_EPIC,
                    ModItems.END_LOOT_BAG_LEGENDARY
                };
            // The default branch shares the Overworld set for any constant without its own case.
            case OVERWORLD:
            default:
                return new class_1792[]{
                    ModItems.OVERWORLD_LOOT_BAG_COMMON,
                    ModItems.OVERWORLD_LOOT_BAG_UNCOMMON,
                    ModItems.OVERWORLD_LOOT_BAG_RARE,
                    ModItems.OVERWORLD_LOOT_BAG_EPIC,
                    ModItems.OVERWORLD_LOOT_BAG_LEGENDARY
                };
        }
    }
    
    /**
     * Get a specific bag item by type and rarity index.
     * 
     * @param bagType The type of bag
     * @param rarityIndex 0 = common, 1 = uncommon, 2 = rare, 3 = epic, 4 = legendary
     * @return The Item for that bag
     */
    public static class_1792 getBagItem(BagType bagType, int rarityIndex) {
        class_1792[] bags = getBagItems(bagType);
        // Out-of-range indices are clamped, e.g. -1 gives common and 9 gives legendary.
        return bags[Math.max(0, Math.min(4, rarityIndex))];
    }
    
    /**
     * Add a custom item to a specific loot bag type and rarity.
     * This allows external mods to add their own items to existing loot bags.
     * 
     * @param bagType The type of bag (OVERWORLD, DUNGEON, NETHER, END)
     * @param rarity The rarity tier (common, uncommon, rare, epic, legendary)
     * @param entry The custom loot entry to add
     */
    public static void addCustomLoot(BagType bagType, String rarity, CustomLootEntry entry) {
        // Rarity is lowercased but not checked against the five tiers, so any string forms a key,
        // e.g. "Mythic" gives "overworld_mythic".
        String key = bagType.getId() + "_" + rarity.toLowerCase();
        // Entries accumulate in call order. Adding the same entry twice keeps both.
        CUSTOM_LOOT_POOLS.computeIfAbsent(key, k -> new ArrayList<>()).add(entry);
    }
    
    /**
     * Add a custom item to a specific loot bag type and rarity using an item stack.
     * 
     * @param bagType The type of bag
     * @param rarity The rarity tier
     * @param itemStack The item to add
     * @param minCount Minimum count
     * @param maxCount Maximum count
     * @param weight Drop weight (higher = more common)
     */
    public static void addCustomLoot(BagType bagType, String rarity, class_1799 itemStack,
                                    int minCount, int maxCount, int weight) {
        addCustomLoot(bagType, rarity, new CustomLootEntry(itemStack, minCount, maxCount, weight));
    }
    
    /**
     * Add a simple custom item to a loot bag (fixed count, weight 1).
     * 
     * @param bagType The type of bag
     * @param rarity The rarity tier
     * @param itemStack The item to add
     * @param count Number of items
     */
    public static void addCustomLoot(BagType bagType, String rarity, class_1799 itemStack, int count) {
        addCustomLoot(bagType, rarity, new CustomLootEntry(itemStack, count));
    }
    
    /**
     * Get custom loot entries for a specific bag type and rarity.
     * 
     * @param bagType The bag type identifier (e.g., "overworld")
     * @param rarity The rarity (e.g., "common")
     * @return List of custom loot entries, or empty list if none
     */
    public static List<CustomLootEntry> getCustomLoot(String bagType, String rarity) {
        // Only rarity is lowercased. bagType must already match a BagType id, e.g. "overworld" and
        // not "OVERWORLD".
        String key = bagType + "_" + rarity.toLowerCase();
        // Returns a copy of the list; an unknown key yields an empty list, never null.
        return new ArrayList<>(CUSTOM_LOOT_POOLS.getOrDefault(key, Collections.emptyList()));
    }
    
    /**
     * Clear all custom registrations.
     */
    public static void clearCustomRegistrations() {
        // Copies already handed out by the getters keep their contents.
        CUSTOM_MOB_DROPS.clear();
        CUSTOM_CHEST_LOOT.clear();
        CUSTOM_LOOT_POOLS.clear();
    }
}
