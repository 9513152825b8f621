/*
 * Appends extra pools of tiered loot bags to chosen vanilla chest tables, and to chest tables
 * registered through LootBagAPI, as those tables are loaded. modifyLootTables registers one
 * listener. The listener reads each table's id, checks it against six fixed id lists and then the
 * API map, and appends one pool per match. The checks are independent ifs, so one table can gain
 * several pools: stronghold ids sit in both the dungeon and stronghold lists and get dungeon and
 * end bags, and the ruined portal gets overworld and nether bags. Pools for the fixed lists roll
 * once with weights 40, 25, 15, 10 and 5 from common to legendary.
 */
package com.welmera.loot;

import com.welmera.WelmeRa;
import com.welmera.api.LootBagAPI;
import com.welmera.item.ModItems;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

/**
 * Holds only static id lists and one static registration method, with no per-table state, so every
 * choice is made from the table id alone.
 */
public class LootTableModifier {
    
    // Overworld and other common chest locations
    private static final List<class_2960> OVERWORLD_CHEST_TABLES = Arrays.asList(
        // Villages
        class_2960.method_60656("chests/village/village_plains_house"),
        class_2960.method_60656("chests/village/village_savanna_house"),
        class_2960.method_60656("chests/village/village_snowy_house"),
        class_2960.method_60656("chests/village/village_taiga_house"),
        class_2960.method_60656("chests/village/village_desert_house"),
        class_2960.method_60656("chests/village/village_armorer"),
        class_2960.method_60656("chests/village/village_butcher"),
        class_2960.method_60656("chests/village/village_cartographer"),
        class_2960.method_60656("chests/village/village_fisher"),
        class_2960.method_60656("chests/village/village_fletcher"),
        class_2960.method_60656("chests/village/village_mason"),
        class_2960.method_60656("chests/village/village_shepherd"),
        class_2960.method_60656("chests/village/village_tannery"),
        class_2960.method_60656("chests/village/village_temple"),
        class_2960.method_60656("chests/village/village_toolsmith"),
        class_2960.method_60656("chests/village/village_weaponsmith"),
        
        // Other overworld structures
        class_2960.method_60656("chests/pillager_outpost"),
        class_2960.method_60656("chests/shipwreck_treasure"),
        class_2960.method_60656("chests/buried_treasure"),
        class_2960.method_60656("chests/underwater_ruin_big"),
        class_2960.method_60656("chests/underwater_ruin_small")
    );
    
    // Dungeon, mineshaft, and other special overworld structures
    private static final List<class_2960> DUNGEON_CHEST_TABLES = Arrays.asList(
        class_2960.method_60656("chests/simple_dungeon"),
        class_2960.method_60656("chests/abandoned_mineshaft"),
        class_2960.method_60656("chests/stronghold_corridor"),
        class_2960.method_60656("chests/stronghold_crossing"),
        class_2960.method_60656("chests/stronghold_library"),
        class_2960.method_60656("chests/ancient_city"),
        class_2960.method_60656("chests/ancient_city_ice_box"),
        class_2960.method_60656("chests/trial_chambers/reward"),
        class_2960.method_60656("chests/trial_chambers/reward_rare")
    );
    
    // Stronghold tables (also in the dungeon list); these additionally get end bags
    private static final List<class_2960> STRONGHOLD_CHEST_TABLES = Arrays.asList(
        class_2960.method_60656("chests/stronghold_corridor"),
        class_2960.method_60656("chests/stronghold_crossing"),
        class_2960.method_60656("chests/stronghold_library")
    );
    
    // Ruined Portal - Special case that gets both overworld and nether bags
    private static final List<class_2960> RUINED_PORTAL_CHEST_TABLES = Arrays.asList(
        class_2960.method_60656("chests/ruined_portal")
    );
    
    
    // Nether structures
    private static final List<class_2960> NETHER_CHEST_TABLES = Arrays.asList(
        class_2960.method_60656("chests/nether_bridge"),
        class_2960.method_60656("chests/bastion_treasure"),
        class_2960.method_60656("chests/bastion_other"),
        class_2960.method_60656("chests/bastion_bridge"),
        class_2960.method_60656("chests/bastion_hoglin_stable")
    );
    
    // End structures
    private static final List<class_2960> END_CHEST_TABLES = Arrays.asList(
        class_2960.method_60656("chests/end_city_treasure")
    );

    /**
     * Registers the chest listener, and each call adds a further listener, so calling it twice
     * would append every pool twice. Tables whose id is in none of the lists and not in the API
     * map pass through the listener unchanged.
     */
    public static void modifyLootTables() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // All the lists and the API map are keyed by this identifier, and List.contains and
            // Map.containsKey match it by equals on the whole id.
            class_2960 id = key.method_29177();
            
            // Check if current table is in our overworld list
            if (OVERWORLD_CHEST_TABLES.contains(id)) {
                // Create a pool with all the overworld loot bag items
                class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_COMMON)
                        .method_437(40)); // Most common
                
                // Weights are relative: 40, 25, 15, 10 and 5 sum to 95, so the one roll picks the
                // common bag 40 times in 95 (about 42%) and the legendary bag 5 times in 95 (about
                // 5%).
                poolBuilder.method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_UNCOMMON)
                    .method_437(25));
                
                poolBuilder.method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_RARE)
                    .method_437(15));
                
                poolBuilder.method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_EPIC)
                    .method_437(10));
                
                poolBuilder.method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_LEGENDARY)
                    .method_437(5)); // Rarest
                
                // Add the pool to the table builder
                tableBuilder.method_336(poolBuilder);
                
                // Only tables that matched the overworld list reach this line.
                WelmeRa.LOGGER.debug("Added overworld loot bags to: " + id);
            }
            
            // Check if current table is in our dungeon list
            if (DUNGEON_CHEST_TABLES.contains(id)) {
                // Create a pool with all the dungeon loot bag items
                class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(ModItems.DUNGEON_LOOT_BAG_COMMON)
                        .method_437(40)); // Most common
                
                // These are the same tier weights as the overworld pool, drawn from the dungeon
                // bag family. Stronghold ids also match STRONGHOLD_CHEST_TABLES further down, so
                // they end up with this pool and a separate end pool, each rolled once.
                poolBuilder.method_351(class_77.method_411(ModItems.DUNGEON_LOOT_BAG_UNCOMMON)
                    .method_437(25));
                
                poolBuilder.method_351(class_77.method_411(ModItems.DUNGEON_LOOT_BAG_RARE)
                    .method_437(15));
                
                poolBuilder.method_351(class_77.method_411(ModItems.DUNGEON_LOOT_BAG_EPIC)
                    .method_437(10));
                
                poolBuilder.method_351(class_77.method_411(ModItems.DUNGEON_LOOT_BAG_LEGENDARY)
                    .method_437(5)); // Rarest
                
                // Add the pool to the table builder
                tableBuilder.method_336(poolBuilder);
                
                // A stronghold id logs this line and also the end-bag line further down.
                WelmeRa.LOGGER.debug("Added dungeon loot bags to: " + id);
            }
            
            
            // Special handling for Ruined Portal - add BOTH overworld and nether bags
            if (RUINED_PORTAL_CHEST_TABLES.contains(id)) {
                // Add overworld pool
                class_55.class_56 overworldPoolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_COMMON).method_437(40))
                    .method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_UNCOMMON).method_437(25))
                    .method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_RARE).method_437(15))
                    .method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_EPIC).method_437(10))
                    .method_351(class_77.method_411(ModItems.OVERWORLD_LOOT_BAG_LEGENDARY).method_437(5));
                
                // Add nether pool
                class_55.class_56 netherPoolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_COMMON).method_437(40))
                    .method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_UNCOMMON).method_437(25))
                    .method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_RARE).method_437(15))
                    .method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_EPIC).method_437(10))
                    .method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_LEGENDARY).method_437(5));
                
                // Two separate pools rather than one, so each chest gets one overworld bag and one
                // nether bag, instead of a single bag picked from ten entries.
                tableBuilder.method_336(overworldPoolBuilder);
                tableBuilder.method_336(netherPoolBuilder);
                
                // The ruined portal id is in no other fixed list, so these two pools are the only
                // built-in ones it gets.
                WelmeRa.LOGGER.debug("Added both overworld and nether loot bags to ruined portal: " + id);
            }
            
            // Check if current table is in our nether list
            if (NETHER_CHEST_TABLES.contains(id)) {
                // Create a pool with all the nether loot bag items
                class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_COMMON)
                        .method_437(40)); // Most common
                
                // The nether family uses the same 40/25/15/10/5 split, and no nether id appears in
                // another fixed list, so these tables get only this built-in pool.
                poolBuilder.method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_UNCOMMON)
                    .method_437(25));
                
                poolBuilder.method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_RARE)
                    .method_437(15));
                
                poolBuilder.method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_EPIC)
                    .method_437(10));
                
                poolBuilder.method_351(class_77.method_411(ModItems.NETHER_LOOT_BAG_LEGENDARY)
                    .method_437(5)); // Rarest
                
                // Add the pool to the table builder
                tableBuilder.method_336(poolBuilder);
                
                WelmeRa.LOGGER.debug("Added nether loot bags to: " + id);
            }
            
            // Check if current table is in our stronghold list
            if (STRONGHOLD_CHEST_TABLES.contains(id)) {
                // Create a pool with all the end loot bag items
                class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(ModItems.END_LOOT_BAG_COMMON)
                        .method_437(40)); // Most common
                
                // This builds the same end pool as the END_CHEST_TABLES block. It is repeated here
                // because stronghold ids are not in that list.
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_UNCOMMON)
                    .method_437(25));
                
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_RARE)
                    .method_437(15));
                
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_EPIC)
                    .method_437(10));
                
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_LEGENDARY)
                    .method_437(5)); // Rarest
                
                // Add the pool to the table builder
                tableBuilder.method_336(poolBuilder);
                
                // The id logged here also produced a dungeon-bag log line earlier in the same
                // call.
                WelmeRa.LOGGER.debug("Added end loot bags to stronghold: " + id);
            }
            
            // Check if current table is in our end list (non-stronghold)
            if (END_CHEST_TABLES.contains(id)) {
                // Create a pool with all the end loot bag items
                class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(ModItems.END_LOOT_BAG_COMMON)
                        .method_437(40)); // Most common
                
                // end_city_treasure is the only id in END_CHEST_TABLES and is in no other list, so
                // it gets this pool alone.
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_UNCOMMON)
                    .method_437(25));
                
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_RARE)
                    .method_437(15));
                
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_EPIC)
                    .method_437(10));
                
                poolBuilder.method_351(class_77.method_411(ModItems.END_LOOT_BAG_LEGENDARY)
                    .method_437(5)); // Rarest
                
                // Add the pool to the table builder
                tableBuilder.method_336(poolBuilder);
                
                WelmeRa.LOGGER.debug("Added end loot bags to: " + id);
            }
            
            // Check for custom registered chest loot (API-based matching on loot table ID)
            Map<class_2960, LootBagAPI.ChestLootConfig> customChests = LootBagAPI.getCustomChestLoot();
            // The API map is read on every table load, so it reflects whatever is registered at
            // that moment. A custom entry for an id already in a fixed list adds a further pool
            // beside the built-in one rather than replacing it.
            if (customChests.containsKey(id)) {
                LootBagAPI.ChestLootConfig config = customChests.get(id);
                
                // Get the appropriate loot bag items based on type
                class_1792[] bags = LootBagAPI.getBagItems(config.bagType);
                
                // Create a pool for the custom loot
                class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(config.rolls));
                
                // Add each rarity tier with its configured weight
                if (config.commonWeight > 0) {
                    // bags is indexed by tier, 0 for common up to 4 for legendary, in the order of
                    // the weight fields. A slot is read only when its weight is above zero, so a
                    // weight of zero or less leaves that tier out and never touches its slot.
                    poolBuilder.method_351(class_77.method_411(bags[0]).method_437(config.commonWeight));
                }
                if (config.uncommonWeight > 0) {
                    // Example: weights 50, 30, 0, 0, 20 add three entries, giving common 50 in
                    // 100, uncommon 30 in 100 and legendary 20 in 100 on each of config.rolls
                    // rolls, and bags[2] and bags[3] are never read.
                    poolBuilder.method_351(class_77.method_411(bags[1]).method_437(config.uncommonWeight));
                }
                if (config.rareWeight > 0) {
                    poolBuilder.method_351(class_77.method_411(bags[2]).method_437(config.rareWeight));
                }
                if (config.epicWeight > 0) {
                    poolBuilder.method_351(class_77.method_411(bags[3]).method_437(config.epicWeight));
                }
                if (config.legendaryWeight > 0) {
                    // Entries are added in tier order, but order does not change the odds; only
                    // the weights do.
                    poolBuilder.method_351(class_77.method_411(bags[4]).method_437(config.legendaryWeight));
                }
                
                // The pool is added even when no weight is above zero; it then has no entries and
                // its rolls yield nothing.
                tableBuilder.method_336(poolBuilder);
                WelmeRa.LOGGER.debug("Added custom loot bags to: " + id);
            }
        });
        
        // Logged when the listener is registered, before any table has been modified, so it does
        // not mean any table matched.
        WelmeRa.LOGGER.info("Registered loot table modifications");
    }
}
