/*
 * Appends a chance-gated loot bag pool to the loot tables of chosen mobs, keyed by each mob's
 * entities/<name> table id. A static block fills MOB_DROPS once through four helpers that differ
 * only in the bag family they record. modifyMobDrops then registers a listener that, for each
 * loaded table, looks the id up in that map and in LootBagAPI's custom mob drops. Each match goes
 * through addMobDropPool, which maps the family string to five bag items and builds one pool. That
 * pool rolls once, is kept with probability dropChance, and all its entries share one count range.
 */
package com.welmera.loot;

import com.welmera.WelmeRa;
import com.welmera.api.LootBagAPI;
import com.welmera.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

/**
 * All state is the static MOB_DROPS map. It is filled during class initialization, which finishes
 * before modifyMobDrops can run, and is only read afterwards.
 */
public class MobDropModifier {
    
    /**
     * Configuration for a mob's loot bag drop
     */
    private static class DropConfig {
        /**
         * One of overworld, dungeon, nether or end as written by the helpers; addMobDropPool
         * treats any other value as overworld.
         */
        final String bagType;
        /**
         * Probability from 0 to 1 that the pool yields anything, for example 0.08 for a zombie and
         * 1.00 for the wither and ender dragon.
         */
        final float dropChance;
        /**
         * The count range applies to whichever single bag is picked, so the warden's 4 and 6 give
         * 4 to 6 copies of one tier, not one of each.
         */
        final int minCount;
        final int maxCount;
        /**
         * Tier weights are relative and need not sum to 100; a weight of zero or less removes that
         * tier from the pool.
         */
        final int commonWeight;
        final int uncommonWeight;
        final int rareWeight;
        final int epicWeight;
        final int legendaryWeight;
        
        DropConfig(String bagType, float dropChance, int minCount, int maxCount,
                   int commonWeight, int uncommonWeight, int rareWeight, int epicWeight, int legendaryWeight) {
            this.bagType = bagType;
            this.dropChance = dropChance;
            this.minCount = minCount;
            this.maxCount = maxCount;
            this.commonWeight = commonWeight;
            this.uncommonWeight = uncommonWeight;
            this.rareWeight = rareWeight;
            this.epicWeight = epicWeight;
            this.legendaryWeight = legendaryWeight;
        }
    }
    
    // Hardcoded mob drops, keyed by the mob's loot table id
    private static final Map<class_2960, DropConfig> MOB_DROPS = new HashMap<>();
    
    static {
        // === OVERWORLD MOBS ===
        // Hostile mobs - 3-15% drop rate
        addOverworldDrop("zombie", 0.08f, 1, 1, 70, 20, 8, 2, 0);
        // Example for skeleton, as for zombie above: 8% of kills drop a bag. Weights 70, 20, 8, 2,
        // 0 sum to 100, so a drop is common 70% of the time and rare 8%. A rare bag therefore
        // comes from about 0.08 × 0.08 = 0.64% of kills, and legendary never drops.
        addOverworldDrop("skeleton", 0.08f, 1, 1, 70, 20, 8, 2, 0);
        addOverworldDrop("creeper", 0.10f, 1, 1, 65, 25, 8, 2, 0);
        addOverworldDrop("spider", 0.07f, 1, 1, 75, 20, 5, 0, 0);
        addOverworldDrop("cave_spider", 0.09f, 1, 1, 70, 22, 7, 1, 0);
        // This entry shares its key with the end enderman entry further down, and HashMap.put
        // keeps the later one. Enderman tables therefore get end bags, with the same chance and
        // weights as written here.
        addOverworldDrop("enderman", 0.12f, 1, 2, 60, 25, 10, 4, 1);
        addOverworldDrop("witch", 0.15f, 1, 2, 55, 30, 12, 3, 0);
        addOverworldDrop("zombie_villager", 0.10f, 1, 1, 65, 25, 8, 2, 0);
        addOverworldDrop("husk", 0.08f, 1, 1, 70, 20, 8, 2, 0);
        addOverworldDrop("stray", 0.08f, 1, 1, 70, 20, 8, 2, 0);
        addOverworldDrop("drowned", 0.10f, 1, 2, 65, 25, 8, 2, 0);
        addOverworldDrop("phantom", 0.12f, 1, 2, 60, 28, 10, 2, 0);
        addOverworldDrop("slime", 0.05f, 1, 1, 80, 15, 5, 0, 0);
        addOverworldDrop("silverfish", 0.03f, 1, 1, 85, 12, 3, 0, 0);
        
        // Raiders - 10-30% drop rate
        addOverworldDrop("pillager", 0.12f, 1, 2, 60, 25, 12, 3, 0);
        addOverworldDrop("vindicator", 0.15f, 1, 2, 55, 28, 14, 3, 0);
        addOverworldDrop("evoker", 0.25f, 2, 3, 40, 35, 18, 6, 1);
        // 30% chance, 2 to 4 copies, and legendary weight 2 of 100, so about 0.30 × 0.02 = 0.6% of
        // ravager kills give legendary bags.
        addOverworldDrop("ravager", 0.30f, 2, 4, 35, 35, 20, 8, 2);
        addOverworldDrop("vex", 0.10f, 1, 1, 65, 25, 8, 2, 0);
        
        // === OVERWORLD BOSS ===
        // High drop rate, uses dungeon bags
        addDungeonDrop("warden", 0.75f, 4, 6, 10, 20, 30, 25, 15);
        
        // === NETHER MOBS ===
        // Regular Nether mobs - 8-20% drop rate
        addNetherDrop("zombified_piglin", 0.08f, 1, 1, 70, 20, 8, 2, 0);
        addNetherDrop("piglin", 0.10f, 1, 2, 65, 25, 8, 2, 0);
        addNetherDrop("piglin_brute", 0.20f, 2, 3, 45, 30, 18, 6, 1);
        addNetherDrop("blaze", 0.15f, 1, 2, 55, 30, 12, 3, 0);
        addNetherDrop("ghast", 0.18f, 2, 3, 50, 30, 15, 4, 1);
        addNetherDrop("magma_cube", 0.08f, 1, 1, 70, 22, 7, 1, 0);
        addNetherDrop("hoglin", 0.12f, 1, 2, 60, 28, 10, 2, 0);
        addNetherDrop("zoglin", 0.15f, 1, 2, 55, 30, 12, 3, 0);
        addNetherDrop("wither_skeleton", 0.18f, 1, 2, 50, 30, 15, 4, 1);
        
        // Nether BOSS - Higher rates
        addNetherDrop("wither", 1.00f, 6, 10, 15, 20, 25, 25, 15); // 100% guaranteed
        
        // === END MOBS ===
        // End mobs - 5-20% drop rate
        addEndDrop("enderman", 0.12f, 1, 2, 60, 25, 10, 4, 1);
        addEndDrop("endermite", 0.05f, 1, 1, 80, 15, 5, 0, 0);
        // Same weights as piglin_brute, but the family string makes these end bags.
        addEndDrop("shulker", 0.20f, 2, 3, 45, 30, 18, 6, 1);
        
        // End Dragon - High drop rate
        addEndDrop("ender_dragon", 1.00f, 8, 12, 10, 15, 25, 30, 20); // 100% guaranteed
    }
    
    /**
     * Builds the key from the path entities/<mobName> and records an overworld DropConfig; a key
     * already present is replaced.
     */
    private static void addOverworldDrop(String mobName, float dropChance, int minCount, int maxCount,
                                        int common, int uncommon, int rare, int epic, int legendary) {
        class_2960 mobId = class_2960.method_60656("entities/" + mobName);
        MOB_DROPS.put(mobId, new DropConfig("overworld", dropChance, minCount, maxCount, 
                                            common, uncommon, rare, epic, legendary));
    }
    
    /**
     * Only the warden uses this helper, so it gets dungeon bags although it sits among overworld
     * mobs.
     */
    private static void addDungeonDrop(String mobName, float dropChance, int minCount, int maxCount,
                                      int common, int uncommon, int rare, int epic, int legendary) {
        class_2960 mobId = class_2960.method_60656("entities/" + mobName);
        MOB_DROPS.put(mobId, new DropConfig("dungeon", dropChance, minCount, maxCount, 
                                            common, uncommon, rare, epic, legendary));
    }
    
    /**
     * Records a nether DropConfig under entities/<mobName>, replacing any earlier entry for that
     * key.
     */
    private static void addNetherDrop(String mobName, float dropChance, int minCount, int maxCount,
                                     int common, int uncommon, int rare, int epic, int legendary) {
        class_2960 mobId = class_2960.method_60656("entities/" + mobName);
        MOB_DROPS.put(mobId, new DropConfig("nether", dropChance, minCount, maxCount, 
                                            common, uncommon, rare, epic, legendary));
    }
    
    /**
     * Records an end DropConfig. Because it runs last for enderman, it is the entry that survives
     * for that key.
     */
    private static void addEndDrop(String mobName, float dropChance, int minCount, int maxCount,
                                  int common, int uncommon, int rare, int epic, int legendary) {
        class_2960 mobId = class_2960.method_60656("entities/" + mobName);
        MOB_DROPS.put(mobId, new DropConfig("end", dropChance, minCount, maxCount, 
                                            common, uncommon, rare, epic, legendary));
    }

    /**
     * Registers mob drop modifications
     */
    public static void modifyMobDrops() {
        // This listener is separate from the chest listener, and each call adds another one, so a
        // second call would add every mob pool twice.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            class_2960 id = key.method_29177();
            
            // Check if this mob is in our hardcoded drop list
            if (MOB_DROPS.containsKey(id)) {
                // MOB_DROPS is not written after static initialization, so the entry found by
                // containsKey is still there for get.
                DropConfig config = MOB_DROPS.get(id);
                addMobDropPool(tableBuilder, id, config.bagType, config.dropChance,
                              config.minCount, config.maxCount, config.commonWeight, config.uncommonWeight,
                              config.rareWeight, config.epicWeight, config.legendaryWeight);
            }
            
            // Check for custom API-registered mob drops
            Map<class_2960, LootBagAPI.MobDropConfig> customDrops = LootBagAPI.getCustomMobDrops();
            // Checked even when a hardcoded entry matched, so an API entry for entities/zombie
            // adds a second independent pool beside the built-in one rather than replacing it.
            if (customDrops.containsKey(id)) {
                LootBagAPI.MobDropConfig config = customDrops.get(id);
                // The custom config holds its family as an object whose getId() string goes
                // through the same switch, where anything other than dungeon, nether or end yields
                // overworld bags.
                addMobDropPool(tableBuilder, id, config.bagType.getId(), config.dropChance,
                              config.minCount, config.maxCount, config.commonWeight, config.uncommonWeight,
                              config.rareWeight, config.epicWeight, config.legendaryWeight);
            }
        });
        
        WelmeRa.LOGGER.info("Registered mob drop modifications");
    }
    
    /**
     * Helper method to add a loot bag drop to a mob's loot table
     */
    private static void addMobDropPool(class_52.class_53 tableBuilder, class_2960 mobId, 
                                       String bagType, float dropChance, int minCount, int maxCount,
                                       int commonWeight, int uncommonWeight, int rareWeight, int epicWeight, int legendaryWeight) {
        // Get appropriate bags based on type
        class_1792 commonBag, uncommonBag, rareBag, epicBag, legendaryBag;
        
        // A switch on a String compares with equals, and throws NullPointerException if bagType is
        // null.
        switch (bagType) {
            case "dungeon":
                commonBag = ModItems.DUNGEON_LOOT_BAG_COMMON;
                uncommonBag = ModItems.DUNGEON_LOOT_BAG_UNCOMMON;
                rareBag = ModItems.DUNGEON_LOOT_BAG_RARE;
                epicBag = ModItems.DUNGEON_LOOT_BAG_EPIC;
                legendaryBag = ModItems.DUNGEON_LOOT_BAG_LEGENDARY;
                break;
            case "nether":
                commonBag = ModItems.NETHER_LOOT_BAG_COMMON;
                uncommonBag = ModItems.NETHER_LOOT_BAG_UNCOMMON;
                rareBag = ModItems.NETHER_LOOT_BAG_RARE;
                epicBag = ModItems.NETHER_LOOT_BAG_EPIC;
                legendaryBag = ModItems.NETHER_LOOT_BAG_LEGENDARY;
                break;
            case "end":
                commonBag = ModItems.END_LOOT_BAG_COMMON;
                uncommonBag = ModItems.END_LOOT_BAG_UNCOMMON;
                rareBag = ModItems.END_LOOT_BAG_RARE;
                epicBag = ModItems.END_LOOT_BAG_EPIC;
                legendaryBag = ModItems.END_LOOT_BAG_LEGENDARY;
                break;
            // Handles overworld and every other unmatched string, so an unknown family gives
            // overworld bags instead of failing.
            default: // overworld
                commonBag = ModItems.OVERWORLD_LOOT_BAG_COMMON;
                uncommonBag = ModItems.OVERWORLD_LOOT_BAG_UNCOMMON;
                rareBag = ModItems.OVERWORLD_LOOT_BAG_RARE;
                epicBag = ModItems.OVERWORLD_LOOT_BAG_EPIC;
                legendaryBag = ModItems.OVERWORLD_LOOT_BAG_LEGENDARY;
                break;
        }
        
        // Create a pool for the loot bag drop: one roll, kept with a chance of dropChance
        class_55.class_56 poolBuilder = class_55.method_347()
            .method_352(class_44.method_32448(1.0f))
            .method_356(class_219.method_932(dropChance));
        
        // Add each rarity bag with its specific weight and count range
        if (commonWeight > 0) {
            // Every entry carries the same minCount to maxCount count function, so the range
            // scales whichever tier the roll picks. For example, the wither always drops 6 to 10
            // copies of one tier, chosen by weights 15, 20, 25, 25, 15.
            poolBuilder.method_351(class_77.method_411(commonBag)
                .method_437(commonWeight)
                .method_438(class_141.method_621(class_5662.method_32462(minCount, maxCount))));
        }
        
        if (uncommonWeight > 0) {
            poolBuilder.method_351(class_77.method_411(uncommonBag)
                .method_437(uncommonWeight)
                .method_438(class_141.method_621(class_5662.method_32462(minCount, maxCount))));
        }
        
        if (rareWeight > 0) {
            poolBuilder.method_351(class_77.method_411(rareBag)
                .method_437(rareWeight)
                .method_438(class_141.method_621(class_5662.method_32462(minCount, maxCount))));
        }
        
        if (epicWeight > 0) {
            poolBuilder.method_351(class_77.method_411(epicBag)
                .method_437(epicWeight)
                .method_438(class_141.method_621(class_5662.method_32462(minCount, maxCount))));
        }
        
        // Skipped at zero, which is why zombie or slime pools have no legendary entry at all.
        if (legendaryWeight > 0) {
            poolBuilder.method_351(class_77.method_411(legendaryBag)
                .method_437(legendaryWeight)
                .method_438(class_141.method_621(class_5662.method_32462(minCount, maxCount))));
        }
        
        // The pool is added even when no weight is above zero; it then has no entries and yields
        // nothing.
        tableBuilder.method_336(poolBuilder);
        
        WelmeRa.LOGGER.debug("Added loot bag drops to mob: " + mobId);
    }
}
