/*
 * Checks the loot pools that bags roll from. Every kind and rarity gives a non-empty stack within
 * its item's stack limit. Enchantments come from the world's own registry, with fixed levels on
 * the helmet. Custom API loot can drop, and a registered count of 0 is raised to 1.
 */
package com.welmera.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmera.TestGame;
import com.welmera.api.LootBagAPI;
import com.welmera.item.LootBagRarity;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class LootPoolsTest {
    private final TestGame game = new TestGame();

    @Test
    void everyKindAndRarityRollsANonEmptyStackWithinItsMaxCount() {
        for (String kind : List.of("overworld", "dungeon", "nether", "end")) {
            for (LootBagRarity rarity : LootBagRarity.values()) {
                // Thirty rolls are made for each kind and rarity, because each roll is random.
                for (int i = 0; i < 30; i++) {
                    class_1799 loot = LootPools.getRandomLoot(rarity.getName(), kind, game.world);
                    assertFalse(loot.method_7960(), kind + " " + rarity);
                    // A roll never exceeds its item's maximum stack count.
                    assertTrue(loot.method_7947() <= loot.method_7914(), kind + " " + rarity + ": " + loot);
                }
            }
        }
    }

    @Test
    void enchantedGearAndBooksCarryEnchantmentsFromTheWorldsRegistry() {
        // This is the world's enchantment registry, which the pool's enchantments must come from.
        class_2378<class_1887> registry = game.world.method_30349().method_30530(class_7924.field_41265);
        List<class_1799> pool = LootPools.getItemPoolForAnimation("legendary", "overworld", game.world);
        // Takes the first enchanted book in the legendary overworld animation pool and the
        // enchantments stored on it.
        class_9304 book = pool.stream().filter(stack -> stack.getItem() == class_1802.field_8598).findFirst().orElseThrow().get(class_9334.field_49643);
        assertFalse(book.enchantments().isEmpty());
        for (class_6880<class_1887> entry : book.enchantments().keySet()) {
            // Each entry must be a registry reference (the cast fails otherwise) equal to the
            // world registry's entry for the same key.
            assertEquals(registry.method_40264(((class_6880.class_6883<class_1887>) entry).key()).orElseThrow(), entry);
        }
        class_9304 helmet = pool.stream().filter(stack -> stack.getItem() == class_1802.field_8805).findFirst().orElseThrow().get(class_9334.field_49633);
        // The helmet's four levels are fixed at 4, 3, 1 and 3.
        assertEquals(List.of(4, 3, 1, 3), List.of(helmet.getLevel(class_1893.field_9111), helmet.getLevel(class_1893.field_9119),
            helmet.getLevel(class_1893.field_9101), helmet.getLevel(class_1893.field_9097)));
    }

    @Test
    void customLootCanDropAndACountOfZeroGivesOne() {
        // A count of 0 is registered, and when the custom item drops it must come as a count of 1.
        LootBagAPI.addCustomLoot(LootBagAPI.BagType.OVERWORLD, "common", new class_1799(class_1802.field_8137), 0);
        // Makes up to 1000 rolls and returns at the first custom drop; the test fails only if the
        // item never appears.
        for (int i = 0; i < 1000; i++) {
            class_1799 loot = LootPools.getRandomLoot("common", "overworld", game.world);
            if (loot.getItem() == class_1802.field_8137) {
                assertEquals(1, loot.method_7947());
                return;
            }
        }
        throw new AssertionError("the custom item never dropped");
    }
}
