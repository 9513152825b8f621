/*
 * Checks LootBagAPI's lookups and registries. Rarity indexes are clamped, custom loot is keyed by
 * rarity without regard to case and returned as a copy, and one clear call empties the custom
 * loot, mob drop and chest table registries.
 */
package com.welmera.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmera.TestGame;
import com.welmera.item.ModItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class LootBagAPITest {
    private final TestGame game = new TestGame();

    @Test
    void getBagItemClampsTheRarityIndex() {
        // Index -1 clamps up to common and 9 clamps down to legendary, while 2 gives rare, so
        // indexes 0 to 4 run common, uncommon, rare, epic, legendary.
        assertSame(ModItems.NETHER_LOOT_BAG_COMMON, LootBagAPI.getBagItem(LootBagAPI.BagType.NETHER, -1));
        assertSame(ModItems.NETHER_LOOT_BAG_RARE, LootBagAPI.getBagItem(LootBagAPI.BagType.NETHER, 2));
        assertSame(ModItems.NETHER_LOOT_BAG_LEGENDARY, LootBagAPI.getBagItem(LootBagAPI.BagType.NETHER, 9));
    }

    @Test
    void getCustomLootLowercasesTheRarityAndReturnsACopy() {
        LootBagAPI.addCustomLoot(LootBagAPI.BagType.END, "Epic", new class_1799(class_1802.field_8477), 2);
        // The entry was registered as "Epic" and is found as "EPIC", so rarity case is ignored on
        // both sides.
        List<LootBagAPI.CustomLootEntry> entries = LootBagAPI.getCustomLoot("end", "EPIC");
        assertEquals(1, entries.size());
        // Clearing the returned list leaves the registry with its one entry, so callers get a
        // copy.
        entries.clear();
        assertEquals(1, LootBagAPI.getCustomLoot("end", "epic").size());
    }

    @Test
    void clearCustomRegistrationsEmptiesAllThreeRegistries() {
        LootBagAPI.addCustomLoot(LootBagAPI.BagType.END, "epic", new class_1799(class_1802.field_8477), 2);
        LootBagAPI.registerMobDrop(class_2960.method_60656("entities/cow"), LootBagAPI.BagType.END, 1f, 1, 1, 1, 1, 1, 1, 1);
        LootBagAPI.registerChestLootTable(class_2960.method_60656("chests/igloo_chest"), LootBagAPI.BagType.END, 1, 1, 1, 1, 1, 1);
        LootBagAPI.clearCustomRegistrations();
        assertTrue(LootBagAPI.getCustomLoot("end", "epic").isEmpty());
        assertTrue(LootBagAPI.getCustomMobDrops().isEmpty());
        assertTrue(LootBagAPI.getCustomChestLoot().isEmpty());
    }
}
