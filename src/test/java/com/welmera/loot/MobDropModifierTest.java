/*
 * Checks the mob drop pools. Listed mobs get one roll gated by a random chance, with weights and
 * counts per tier, and a registered mob gets its own extra pool.
 */
package com.welmera.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmera.TestGame;
import com.welmera.api.LootBagAPI;

import java.util.List;

import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class MobDropModifierTest {
    private final TestGame game = new TestGame();

    @Test
    void aListedMobGetsOneRollOnItsChanceWithItsTiersAndCounts() {
        // Zombie: an 8% chance, four tiers with no legendary, weights 70, 20, 8 and 2, and one bag
        // per drop.
        assertEquals(List.of("rolls 1.0 chance 0.08, overworld_loot_bag_common 70 x1..1, overworld_loot_bag_uncommon 20 x1..1, "
            + "overworld_loot_bag_rare 8 x1..1, overworld_loot_bag_epic 2 x1..1"), game.pools("entities/zombie"));
        // Wither: a chance of 1.0, so it always drops, with all five tiers and 6 to 10 bags.
        assertEquals(List.of("rolls 1.0 chance 1.0, nether_loot_bag_common 15 x6..10, nether_loot_bag_uncommon 20 x6..10, "
            + "nether_loot_bag_rare 25 x6..10, nether_loot_bag_epic 25 x6..10, nether_loot_bag_legendary 15 x6..10"), game.pools("entities/wither"));
        assertEquals(List.of(), game.pools("entities/cow"));
    }

    @Test
    void aRegisteredMobDropAddsASecondPoolWithItsCountsRaisedToOne() {
        // After the chance of 0.5 come counts 0 and 0, then weights 4, 0, 0, 0 and 1. Zero weights
        // are dropped and the zero counts are raised to 1..1. The pool is at index 1 because the
        // spider's listed pool comes first.
        LootBagAPI.registerMobDrop(class_2960.method_60656("entities/spider"), LootBagAPI.BagType.END, 0.5f, 0, 0, 4, 0, 0, 0, 1);
        List<String> pools = game.pools("entities/spider");
        assertEquals(2, pools.size());
        assertEquals("rolls 1.0 chance 0.5, end_loot_bag_common 4 x1..1, end_loot_bag_legendary 1 x1..1", pools.get(1));
    }
}
