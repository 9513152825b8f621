/*
 * Checks which loot tables get bag pools and with what rolls and weights, by comparing TestGame's
 * pool descriptions.
 */
package com.welmera.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmera.TestGame;
import com.welmera.api.LootBagAPI;

import java.util.List;

import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class LootTableModifierTest {
    private final TestGame game = new TestGame();

    /**
     * This is the default chest pool: one roll with weights 40, 25, 15, 10 and 5 from common to
     * legendary. That is 95 in all, so a common bag comes 40 times in 95.
     */
    private static String bags(String kind) {
        return "rolls 1.0, " + kind + "_loot_bag_common 40, " + kind + "_loot_bag_uncommon 25, " + kind + "_loot_bag_rare 15, "
            + kind + "_loot_bag_epic 10, " + kind + "_loot_bag_legendary 5";
    }

    @Test
    void listedTablesGetTheirKindsPoolsAndOthersNone() {
        assertEquals(List.of(bags("overworld")), game.pools("chests/village/village_plains_house"));
        assertEquals(List.of(bags("dungeon")), game.pools("chests/simple_dungeon"));
        assertEquals(List.of(bags("nether")), game.pools("chests/bastion_treasure"));
        assertEquals(List.of(bags("end")), game.pools("chests/end_city_treasure"));
        // Some tables get two kinds, each as its own pool, in this order.
        assertEquals(List.of(bags("dungeon"), bags("end")), game.pools("chests/stronghold_library"));
        assertEquals(List.of(bags("overworld"), bags("nether")), game.pools("chests/ruined_portal"));
        // A table that is not listed gets no pool.
        assertEquals(List.of(), game.pools("chests/igloo_chest"));
    }

    @Test
    void aRegisteredTableGetsItsRollsAndOnlyItsPositiveWeights() {
        // After the kind come rolls 3, then weights 10, 0, 5, -1 and 2. The uncommon weight of 0
        // and the epic weight of -1 are left out, and the registered pool is the table's only
        // pool.
        LootBagAPI.registerChestLootTable(class_2960.method_60656("chests/igloo_chest"), LootBagAPI.BagType.NETHER, 3, 10, 0, 5, -1, 2);
        assertEquals(List.of("rolls 3.0, nether_loot_bag_common 10, nether_loot_bag_rare 5, nether_loot_bag_legendary 2"),
            game.pools("chests/igloo_chest"));
    }
}
