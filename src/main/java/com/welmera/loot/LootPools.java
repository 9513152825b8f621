/*
 * Builds randomized loot for bags from twenty built-in pools, one for each combination of four bag
 * types (dungeon, nether, end, and overworld for anything else) and five rarities. getRandomLoot
 * picks the pool, appends weighted custom entries from LootBagAPI, draws one entry uniformly by
 * index and rolls that entry's count. getItemPoolForAnimation makes the same pool choice and the
 * same custom merge, but returns one count-1 stack per entry for display. Each call builds its
 * pool again, and the create* helpers roll enchantments from the world's enchantment registry
 * while building it. So even entries that are not picked use up draws from the single static
 * RANDOM.
 */
package com.welmera.loot;

import com.welmera.api.LootBagAPI;
import com.welmera.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class LootPools {

    /**
     * Created once, with no seed, when the class loads, so the sequence differs from run to run
     * and no drop can be reproduced. Count rolls, entry selection and every enchantment level or
     * coin flip all draw from this one object. Adding or removing a single draw anywhere shifts
     * what every later draw in the run produces.
     */
    private static final Random RANDOM = new Random();

    /**
     * Pairs a template stack with an inclusive count range. Instances exist only inside a freshly
     * built pool list and are never handed out as they are. getRandomLoot goes through
     * createStack, and the preview loop calls method_7972 on item and sets the count to 1.
     */
    private static class LootEntry {
        /**
         * Template whose enchantments, if it has any, were rolled once when its pool was built. A
         * stack drawn from this entry carries that single roll, whatever count createStack gives
         * it.
         */
        final class_1799 item;
        /**
         * Together with maxCount this is an inclusive range. Equal bounds fix the count, as in the
         * long runs of 2..2, 4..4, 8..8 and 16..16 entries in the dungeon and nether pools.
         */
        final int minCount;
        final int maxCount;

        /**
         * Stores the bounds as given, with no check. The ordering createStack depends on is kept
         * by whoever builds the entry: the pool methods here, and the values LootBagAPI supplies
         * for custom entries.
         */
        LootEntry(class_1799 item, int minCount, int maxCount) {
            this.item = item;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }

        class_1799 createStack() {
            // The count is set on the result of method_7972, and nothing in createStack assigns to
            // item's count. The template keeps the state the pool method gave it, so the preview
            // loop can read the same field afterwards.
            class_1799 stack = item.method_7972();
            // Draws a count uniformly from minCount to maxCount inclusive. For 8..32, nextInt(25)
            // yields 0..24, giving 8..32. When the two bounds are equal, nextInt(1) always returns
            // 0, so the count is fixed. A maxCount below minCount would make the bound zero or
            // negative, and nextInt would throw IllegalArgumentException; built-in entries keep
            // min at or below max, and LootBagAPI clamps custom entries' max to their min.
            int count = minCount + RANDOM.nextInt((maxCount - minCount) + 1);
            // Caps the rolled count at whatever method_7914 reports for this stack. Several ranges
            // here go higher, such as 64..128 in the dungeon pools or 128..256 in the end
            // legendary pool. Any roll above the cap becomes the cap, so the whole upper part of
            // such a range collapses onto one value. If method_7914 returned 64, a 128..256 entry
            // would yield 64 on every draw.
            stack.method_7939(Math.min(count, stack.method_7914()));
            return stack;
        }
    }

    /**
     * Shorthand for the overworld bag type. The string "overworld" matches none of the explicit
     * branches in the three-argument method and reaches its final else. Any unrecognised bag type
     * therefore gets the same pools.
     */
    public static class_1799 getRandomLoot(String rarity, class_1937 world) {
        return getRandomLoot(rarity, "overworld", world);
    }

    /**
     * Bag type is compared case-sensitively with equals, but rarity is lowercased first. So
     * "Dungeon" falls through to the overworld pools, while "RARE" selects the rare tier. A null
     * rarity throws NullPointerException at toLowerCase. A null bagType fails all three equals
     * checks and lands on overworld. The result is the stack from one createStack call, or
     * field_8037 when the pool has no entries.
     */
    public static class_1799 getRandomLoot(String rarity, String bagType, class_1937 world) {
        List<LootEntry> pool;

        // Select pool based on bag type
        if ("dungeon".equals(bagType)) {
            // Any rarity other than the five names reaches the default arm and gets this bag
            // type's common pool. For example, "mythic" produces the same pool as "common".
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getDungeonCommonPool();
                case "uncommon"  -> getDungeonUncommonPool(world);
                case "rare"      -> getDungeonRarePool(world);
                case "epic"      -> getDungeonEpicPool(world);
                case "legendary" -> getDungeonLegendaryPool(world);
                default          -> getDungeonCommonPool();
            };
        } else if ("nether".equals(bagType)) {
            // Same five-way rarity switch as the dungeon branch. Nether common is one of the pools
            // that needs no world argument, because it has no enchanted entries.
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getNetherCommonPool();
                case "uncommon"  -> getNetherUncommonPool(world);
                case "rare"      -> getNetherRarePool(world);
                case "epic"      -> getNetherEpicPool(world);
                case "legendary" -> getNetherLegendaryPool(world);
                default          -> getNetherCommonPool();
            };
        } else if ("end".equals(bagType)) {
            // getEndCommonPool takes world, unlike the other three common pools. In this branch
            // even the default arm builds enchanted items and consumes RANDOM draws.
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getEndCommonPool(world);
                case "uncommon"  -> getEndUncommonPool(world);
                case "rare"      -> getEndRarePool(world);
                case "epic"      -> getEndEpicPool(world);
                case "legendary" -> getEndLegendaryPool(world);
                default          -> getEndCommonPool(world);
            };
        } else { // overworld (default)
            // Reached for "overworld", for a null bagType, and for any string not matching
            // exactly, such as "Nether" with a capital N or "the_end".
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getCommonPool();
                case "uncommon"  -> getUncommonPool(world);
                case "rare"      -> getRarePool(world);
                case "epic"      -> getEpicPool(world);
                case "legendary" -> getLegendaryPool(world);
                default          -> getCommonPool();
            };
        }

        // Add custom/mod loot to the pool
        addCustomLootToPool(pool, bagType, rarity);

        // Guards the draw below: pool.size() of 0 would make RANDOM.nextInt throw
        // IllegalArgumentException.
        if (pool.isEmpty()) return class_1799.field_8037;

        // Every list position is equally likely, so an item's chance is its number of positions
        // divided by the pool size. Overworld common has 20 built-in entries. A custom entry of
        // weight 5 adds 5 positions, making 25, so that entry wins 5 times in 25 (20%) and each
        // built-in entry 1 in 25 (4%). The more custom weight is added, the smaller every built-in
        // entry's share becomes.
        LootEntry selectedEntry = pool.get(RANDOM.nextInt(pool.size()));
        // Only the chosen entry has its count rolled. The other entries' enchantments were already
        // rolled while the pool was built, and their results are simply discarded with the list.
        return selectedEntry.createStack();
    }

    // Add custom loot from API to the pool
    private static void addCustomLootToPool(List<LootEntry> pool, String bagType, String rarity) {
        List<LootBagAPI.CustomLootEntry> customEntries = 
            LootBagAPI.getCustomLoot(bagType, rarity);
        
        // A weight of 3 puts three entries in the list, as in the example on the draw in
        // getRandomLoot. A weight of 0 or less runs the inner loop zero times, so that entry can
        // be neither drawn nor previewed. The pool is rebuilt on every call, so the cost of large
        // weights is paid again on each getRandomLoot and each preview.
        for (LootBagAPI.CustomLootEntry entry : customEntries) {
            // Add it multiple times based on weight to increase probability
            for (int i = 0; i < entry.weight; i++) {
                // Each repetition gets its own result of method_7972 rather than sharing
                // entry.itemStack. minCount and maxCount pass through as LootBagAPI clamped them,
                // with max never below min.
                pool.add(new LootEntry(entry.itemStack.method_7972(), entry.minCount, entry.maxCount));
            }
        }
    }

    /**
     * Overworld shorthand that mirrors the two-argument getRandomLoot. For the same rarity, the
     * preview and the drop come from the same pool method.
     */
    public static List<class_1799> getItemPoolForAnimation(String rarity, class_1937 world) {
        return getItemPoolForAnimation(rarity, "overworld", world);
    }

    /**
     * Lists what a bag of this type and rarity can show, one stack per entry, in pool order,
     * custom loot included as getRandomLoot adds it. Building the pool still rolls fresh
     * enchantments from RANDOM, so
     * enchanted previews are not the stacks a later getRandomLoot call returns. The same null and
     * fallback rules as getRandomLoot apply to rarity and bagType.
     */
    public static List<class_1799> getItemPoolForAnimation(String rarity, String bagType, class_1937 world) {
        // The selection below must stay in step with getRandomLoot. If a pool is added, renamed or
        // remapped in only one of the two methods, the animation would show items that cannot
        // drop, or hide items that can.
        List<LootEntry> pool;

        // Select pool based on bag type (same logic as getRandomLoot)
        if ("dungeon".equals(bagType)) {
            // Each pool method called here still runs its enchantment helpers. Building a preview
            // advances RANDOM just as a real draw does, although nothing is drawn from the list.
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getDungeonCommonPool();
                case "uncommon"  -> getDungeonUncommonPool(world);
                case "rare"      -> getDungeonRarePool(world);
                case "epic"      -> getDungeonEpicPool(world);
                case "legendary" -> getDungeonLegendaryPool(world);
                default          -> getDungeonCommonPool();
            };
        } else if ("nether".equals(bagType)) {
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getNetherCommonPool();
                case "uncommon"  -> getNetherUncommonPool(world);
                case "rare"      -> getNetherRarePool(world);
                case "epic"      -> getNetherEpicPool(world);
                case "legendary" -> getNetherLegendaryPool(world);
                default          -> getNetherCommonPool();
            };
        } else if ("end".equals(bagType)) {
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getEndCommonPool(world);
                case "uncommon"  -> getEndUncommonPool(world);
                case "rare"      -> getEndRarePool(world);
                case "epic"      -> getEndEpicPool(world);
                case "legendary" -> getEndLegendaryPool(world);
                default          -> getEndCommonPool(world);
            };
        } else { // overworld (default)
            pool = switch (rarity.toLowerCase()) {
                case "common"    -> getCommonPool();
                case "uncommon"  -> getUncommonPool(world);
                case "rare"      -> getRarePool(world);
                case "epic"      -> getEpicPool(world);
                case "legendary" -> getLegendaryPool(world);
                default          -> getCommonPool();
            };
        }

        // Add custom/mod loot to the pool, so a custom drop is among the items shown
        addCustomLootToPool(pool, bagType, rarity);

        // Convert pool to list of preview items (count 1)
        List<class_1799> previewItems = new ArrayList<>();
        // Previews come straight from entry.item, not from createStack, so no count is rolled and
        // RANDOM is not used inside this loop. A custom entry of weight w contributes w
        // identical-looking previews, one for each position it holds in the pool.
        for (LootEntry entry : pool) {
            class_1799 preview = entry.item.method_7972();
            // Forcing the count to 1 hides each entry's range: a 32..64 entry and a 1..1 entry
            // look alike here.
            preview.method_7939(1);
            previewItems.add(preview);
        }

        // The list has exactly as many elements as the pool, in the pool method's add order, with
        // custom entries after all built-in ones.
        return previewItems;
    }

    /**
     * Twenty fixed entries and no enchanted items, which is why this pool needs no world. With no
     * custom loot, each entry has a 1 in 20 chance. The five 1..1 entries always give a single
     * item, while the others give stacks from 8..16 up to 32..64.
     */
    private static List<LootEntry> getCommonPool() {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8620), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8713), 16, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8229), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8745), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8107), 32, 64));
        // From here the next five entries are 1..1, so the count roll for them is nextInt(1),
        // which returns 0, and min stays as the count.
        pool.add(new LootEntry(new class_1799(class_1802.field_8102), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8399), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8475), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8371), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8403), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8176), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_20390), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_28654), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_28653), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_37518), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_37519), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_28871), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_20391), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_20389), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8525), 8, 16));

        return pool;
    }

    /**
     * Twenty-two entries: ten plain items, one book from createUncommonEnchantedBook, ten more
     * plain items, and the overworld common bag at 8..16. The book is rolled while the list is
     * built. A getRandomLoot call that ends up picking another entry has still used the book's two
     * RANDOM draws.
     */
    private static List<LootEntry> getUncommonPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8695), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8725), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8759), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8255), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 1, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8477), 1, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8396), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8743), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8523), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8660), 1, 1));

        // The book's enchantment is fixed when the pool is built, and the 1..1 range means the
        // returned stack holds exactly one book.
        pool.add(new LootEntry(createUncommonEnchantedBook(world), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_27064), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_27063), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_27020), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_28042), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_28043), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_28654), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_37519), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_20392), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_20396), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_27019), 8, 16));

        // Lower tier bag
        pool.add(new LootEntry(new class_1799(ModItems.OVERWORLD_LOOT_BAG_COMMON), 8, 16));

        // The common bag is the last built-in entry, so custom entries appended by
        // addCustomLootToPool follow it in both the draw list and the preview list.
        return pool;
    }

    /**
     * Twenty-three entries: plain items, a rare book, tier-1 enchanted armor for four items, a
     * tier-1 bow, crossbow and rod, and two bags. The epic bag at 1..2 skips a tier upward, while
     * the uncommon bag at 4..8 goes a tier down. With no custom loot, each enchanted entry has a 1
     * in 23 chance.
     */
    private static List<LootEntry> getRarePool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8477), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8687), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 4, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8802), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8377), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8556), 1, 1));

        pool.add(new LootEntry(createRareEnchantedBook(world), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8448), 2, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8175), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 4, 16));

        // The armor helpers in this class are all called with the same four items: field_8805,
        // field_8058, field_8348 and field_8285. The nether pools are the exception, where
        // createNetherEnchantedBoots supplies the field_8285 slot. Each call rolls its own
        // enchantments independently of the other three.
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8805, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8058, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8348, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8285, 1), 1, 1));

        // Tier 1 selects the lightest case in each weapon helper. getEpicPool passes 2 and
        // getLegendaryPool passes 3 to the same three helpers.
        pool.add(new LootEntry(createEnchantedBow(world, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedCrossbow(world, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedFishingRod(world, 1), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8828), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_21086), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_27019), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_27020), 32, 64));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.OVERWORLD_LOOT_BAG_EPIC), 1, 2));
        // The epic bag on the line above and this uncommon bag are the only entries that lead to
        // further bags. Together they are 2 of the 23 built-in positions.
        pool.add(new LootEntry(new class_1799(ModItems.OVERWORLD_LOOT_BAG_UNCOMMON), 4, 8));

        return pool;
    }

    /**
     * Twenty-four entries, all enchanted gear at tier 2. Each of the four armor items appears
     * twice, once from createEnchantedArmor and once from createOverworldBlastArmor. Each armor
     * item therefore has 2 chances in 24, while a single-entry item has 1. Only the bags and the
     * 1..3 book entry can produce more than one enchanted item.
     */
    private static List<LootEntry> getEpicPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 16, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8603), 4, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8733), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 1, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8547), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 8, 32));
        // A count above 1 means several identical books that all carry the single enchantment roll
        // made when this pool was built. They are not separate rolls.
        pool.add(new LootEntry(createEpicEnchantedBook(world), 1, 3));

        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8805, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8058, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8348, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8285, 2), 1, 1));

        // createOverworldBlastArmor has cases only for tiers 2 and 3. Those are the only tiers
        // passed here and in getLegendaryPool.
        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8805, 2), 1, 1));
        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8058, 2), 1, 1));
        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8348, 2), 1, 1));
        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8285, 2), 1, 1));

        pool.add(new LootEntry(createEnchantedBow(world, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedCrossbow(world, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedFishingRod(world, 2), 1, 1));

        // A plain entry with no enchantment component set. This is the same class_1802.field_8833
        // item that createEnchantedElytra enchants for the legendary pools.
        pool.add(new LootEntry(new class_1799(class_1802.field_8833), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8828), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_21086), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_27065), 1, 2));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.OVERWORLD_LOOT_BAG_LEGENDARY), 1, 2));
        // The legendary bag at 1..2 and the rare bag at 4..8 mirror the rare pool's layout one
        // tier up: one bag above this tier and one below.
        pool.add(new LootEntry(new class_1799(ModItems.OVERWORLD_LOOT_BAG_RARE), 4, 8));

        return pool;
    }

    /**
     * Twenty-seven entries at tier 3. The tier-3 case of every armor, bow, crossbow and rod helper
     * uses fixed levels, so those items come out the same on every build. Variation at this tier
     * comes only from createLegendaryEnchantedBook's recipe choice, createEnchantedElytra's level
     * draw, and the count ranges.
     */
    private static List<LootEntry> getLegendaryPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8802), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8377), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8556), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 2, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8840), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 16, 64));
        pool.add(new LootEntry(createLegendaryEnchantedBook(world), 1, 3));

        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8805, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8058, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8348, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedArmor(world, class_1802.field_8285, 3), 1, 1));

        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8805, 3), 1, 1));
        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8058, 3), 1, 1));
        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8348, 3), 1, 1));
        pool.add(new LootEntry(createOverworldBlastArmor(world, class_1802.field_8285, 3), 1, 1));

        pool.add(new LootEntry(createEnchantedBow(world, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedCrossbow(world, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedFishingRod(world, 3), 1, 1));

        // createEnchantedElytra takes no tier and builds the same way whichever pool calls it.
        pool.add(new LootEntry(createEnchantedElytra(world), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8828), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_21086), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_27065), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_28652), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_37523), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_38418), 1, 2));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.OVERWORLD_LOOT_BAG_LEGENDARY), 1, 2));
        // The legendary bag on the line above means a legendary bag can yield another legendary
        // bag. Together with this epic bag, 2 of 27 positions lead to further bags.
        pool.add(new LootEntry(new class_1799(ModItems.OVERWORLD_LOOT_BAG_EPIC), 4, 8));

        return pool;
    }

    /**
     * Builds one book with a single enchantment. nextInt(3) picks one of three registry keys, each
     * 1 in 3, and then a level of 1 + nextInt(2), which is 1 or 2. Each build uses exactly two
     * RANDOM draws.
     */
    private static class_1799 createUncommonEnchantedBook(class_1937 world) {
        class_1799 book = new class_1799(class_1802.field_8598);
        // The registry is fetched from the world on every call. If a referenced key is missing
        // from it, orElseThrow throws NoSuchElementException, which aborts the whole pool build
        // and the getRandomLoot or preview call that started it.
        var registry = world.method_30349().method_30530(class_7924.field_41265);

        // The builder starts from class_9304.field_49385. Each method_57550 call below adds one
        // key and level to it, and the result only exists once method_57549 is called.
        var builder = new class_9304.class_9305(class_9304.field_49385);

        // The switch arms cover 0, 1 and 2, exactly what nextInt(3) can return, so no book leaves
        // this method without an enchantment.
        int bookType = RANDOM.nextInt(3);
        switch (bookType) {
            case 0 -> builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(),
                    1 + RANDOM.nextInt(2));
            case 1 -> builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(),
                    1 + RANDOM.nextInt(2));
            case 2 -> builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(),
                    1 + RANDOM.nextInt(2));
        }

        // Books store their result under class_9334.field_49643. Every non-book helper in this
        // class uses class_9334.field_49633 instead, so the book helpers and the gear helpers are
        // not interchangeable.
        book.method_57379(class_9334.field_49643, builder.method_57549());
        return book;
    }

    /**
     * Uses the same three keys as the uncommon book at higher levels. field_9111 is 3 or 4,
     * field_9119 is fixed at 3, and field_9131 is 3 + nextInt(3), which gives 3, 4 or 5. Case 1
     * makes no level draw, so a build uses one or two RANDOM draws depending on the case.
     */
    private static class_1799 createRareEnchantedBook(class_1937 world) {
        class_1799 book = new class_1799(class_1802.field_8598);
        var registry = world.method_30349().method_30530(class_7924.field_41265);

        var builder = new class_9304.class_9305(class_9304.field_49385);

        int bookType = RANDOM.nextInt(3);
        switch (bookType) {
            case 0 -> builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(),
                    3 + RANDOM.nextInt(2));
            case 1 -> builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(),
                    3);
            // nextInt(3) gives this case three possible levels. The other two cases have at most
            // two, so field_9131 has the widest spread in this helper.
            case 2 -> builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(),
                    3 + RANDOM.nextInt(3));
        }

        book.method_57379(class_9334.field_49643, builder.method_57549());
        return book;
    }

    /**
     * nextInt(4) picks one of four recipes, each 1 in 4. Two are single fixed enchantments, and
     * two pair a variable-level enchantment with field_9119 at 3. For example, bookType 3 with a
     * level draw of 1 gives field_9131 at 5 plus field_9119 at 3.
     */
    private static class_1799 createEpicEnchantedBook(class_1937 world) {
        class_1799 book = new class_1799(class_1802.field_8598);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        int bookType = RANDOM.nextInt(4);
        switch (bookType) {
            case 0 -> builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
            case 1 -> builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 3);
            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(),
                        3 + RANDOM.nextInt(2));
                // Cases 2 and 3 add two different keys to one builder, and no key appears twice
                // within a case. Each book holds at most two enchantments.
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(),
                        4 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
            }
        }

        book.method_57379(class_9334.field_49643, builder.method_57549());
        return book;
    }

    /**
     * nextInt(9) selects one of nine recipes, each 1 in 9. Cases 0 and 1 combine three
     * enchantments: field_9101 at 1, field_9119 at 3, and either field_9131 at 5 or field_9111 at
     * 4. Cases 2 to 8 each set a single enchantment at a fixed level. No case draws a level, so a
     * build consumes only the one nextInt(9).
     */
    private static class_1799 createLegendaryEnchantedBook(class_1937 world) {
        class_1799 book = new class_1799(class_1802.field_8598);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        // The switch covers 0 through 8, the full output range of nextInt(9), so every legendary
        // book gets at least one enchantment.
        int bookType = RANDOM.nextInt(9);
        switch (bookType) {
            case 0 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(), 5);
            }

            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 4);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(), 10);
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 10);
            }

            case 4 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 5);
            }

            case 5 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9110).orElseThrow(), 5);
            }

            case 6 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 5);
            }

            case 7 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9114).orElseThrow(), 5);
            }

            case 8 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9100).orElseThrow(), 5);
            }
        }

        book.method_57379(class_9334.field_49643, builder.method_57549());
        return book;
    }

    /**
     * Enchants the given item according to its tier. Tier 1: field_9111 at 2 or 3, plus field_9119
     * at 2 on a coin flip. Tier 2: field_9111 at 3 or 4, field_9119 at 3, and half the time
     * field_9097 at 1 or 2. Tier 3: four fixed enchantments. Any other tier matches no case, and
     * the item gets the builder's untouched result.
     */
    private static class_1799 createEnchantedArmor(class_1937 world, class_1792 armorItem, int tier) {
        class_1799 armor = new class_1799(armorItem);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(),
                        2 + RANDOM.nextInt(2));
                // The level draw just above is made before this coin flip. The four armor calls in
                // getRarePool flip independently, so all four pieces carry field_9119 with
                // probability 1 in 16.
                if (RANDOM.nextBoolean())
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(),
                        3 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                if (RANDOM.nextBoolean())
                    builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 1 + RANDOM.nextInt(2));
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 4);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 3);
            }
        }
        
        // Gear items store the builder result under class_9334.field_49633, unlike the books.
        armor.method_57379(class_9334.field_49633, builder.method_57549());
        return armor;
    }

    /**
     * Always builds class_1802.field_8102, the item getCommonPool hands out unenchanted. Tier 1:
     * field_9103 at 2 or 3, and field_9119 at 2 half the time. Tier 2: field_9103 at 4 or 5,
     * field_9119 at 3, and field_9126 at 1 half the time. Tier 3: five fixed enchantments.
     */
    private static class_1799 createEnchantedBow(class_1937 world, int tier) {
        class_1799 bow = new class_1799(class_1802.field_8102);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9103).orElseThrow(),
                        2 + RANDOM.nextInt(2));
                if (RANDOM.nextBoolean())
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9103).orElseThrow(),
                        4 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                if (RANDOM.nextBoolean())
                    builder.method_57550(registry.method_40264(class_1893.field_9126).orElseThrow(), 1);
            }
            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9103).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9126).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9125).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
            }
        }

        bow.method_57379(class_9334.field_49633, builder.method_57549());
        return bow;
    }

    /**
     * Builds class_1802.field_8399, which getCommonPool also offers plain. Only tier 1 draws from
     * RANDOM: field_9098 at 1 or 2, and field_9119 at 2 on a coin flip. Tier 2 is fixed at three
     * enchantments. Tier 3 keeps those three and adds field_9132 at 4 and field_9101 at 1.
     */
    private static class_1799 createEnchantedCrossbow(class_1937 world, int tier) {
        class_1799 crossbow = new class_1799(class_1802.field_8399);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9098).orElseThrow(),
                        1 + RANDOM.nextInt(2));
                if (RANDOM.nextBoolean())
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9098).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9108).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9098).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9132).orElseThrow(), 4);
                builder.method_57550(registry.method_40264(class_1893.field_9108).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
            }
        }

        crossbow.method_57379(class_9334.field_49633, builder.method_57549());
        return crossbow;
    }

    /**
     * Builds class_1802.field_8378. Tier 1: field_9100 at 1 or 2, plus an optional field_9119 at
     * 2. Tier 2: field_9100 at 3, field_9114 at 2 or 3, and field_9119 at 3. Tier 3 fixes
     * field_9114 at 3 and adds field_9101 at 1.
     */
    private static class_1799 createEnchantedFishingRod(class_1937 world, int tier) {
        class_1799 rod = new class_1799(class_1802.field_8378);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9100).orElseThrow(),
                        1 + RANDOM.nextInt(2));
                if (RANDOM.nextBoolean())
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9100).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9114).orElseThrow(),
                        2 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9100).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9114).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
            }
        }

        rod.method_57379(class_9334.field_49633, builder.method_57549());
        return rod;
    }

    /**
     * Takes no tier. It always adds field_9101 at 1 and field_9119 at 2 + nextInt(2), which is 2
     * or 3. getLegendaryPool and getEndLegendaryPool call it. getEpicPool and getEndEpicPool list
     * the same item without enchantments.
     */
    private static class_1799 createEnchantedElytra(class_1937 world) {
        class_1799 elytra = new class_1799(class_1802.field_8833);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
        builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2 + RANDOM.nextInt(2));

        elytra.method_57379(class_9334.field_49633, builder.method_57549());
        return elytra;
    }

    /**
     * Fourteen plain entries and no world, so with no custom loot each has a 1 in 14 chance. The
     * four 1..1 entries give single items, and the rest give stacks between 4..8 and 32..64.
     */
    private static List<LootEntry> getDungeonCommonPool() {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8810), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_16539), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_22001), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8176), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8229), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8512), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8403), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8699), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8371), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8107), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8255), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_20412), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8121), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8583), 32, 64));

        return pool;
    }

    /**
     * Thirty-seven entries. Twenty-one fixed 2..2 entries, each a different item, make up more
     * than half the list. With no custom loot, 21 in 37 draws (about 57%) return exactly two of
     * one of those items. The same twenty-one items reappear at 4..4, 8..8 and 16..16 in the
     * higher dungeon tiers.
     */
    private static List<LootEntry> getDungeonUncommonPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8801), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8305), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_29212), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_29020), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_29211), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8281), 8, 16));
        // The upper bound 128 lies above the range's lower bound of 64. Draws are capped by
        // method_7914 in createStack, as described there.
        pool.add(new LootEntry(new class_1799(class_1802.field_8129), 64, 128));
        pool.add(new LootEntry(new class_1799(class_1802.field_8848), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8211), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8377), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8802), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8574), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 4, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8448), 1, 3));

        pool.add(new LootEntry(new class_1799(class_1802.field_8433), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8607), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8493), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8835), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8227), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8117), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8306), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_16314), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8485), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8274), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_18005), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_20413), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8435), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8633), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8331), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8307), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_28407), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_30905), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_37535), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_37536), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_40239), 2, 2));

        pool.add(new LootEntry(createUncommonEnchantedBook(world), 1, 1));

        // Lower tier bag
        pool.add(new LootEntry(new class_1799(ModItems.DUNGEON_LOOT_BAG_COMMON), 8, 16));

        return pool;
    }

    /**
     * Sixty entries. Thirty-six fixed 4..4 entries take up more than half of them: the twenty-one
     * items from the uncommon tier's 2..2 run come first, followed by fifteen more. The enchanted
     * gear is tier 1, built with createEnchantedPickaxe, createEnchantedSword and
     * createDungeonEnchantedArmor rather than the overworld armor helper.
     */
    private static List<LootEntry> getDungeonRarePool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_29022), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_29216), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_29019), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_29021), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_29023), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8281), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_37523), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_37524), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_28101), 2, 4));
        
        // The end rare, epic and legendary pools call the same pickaxe and sword helpers. Changing
        // their tier cases changes drops in both bag types.
        pool.add(new LootEntry(createEnchantedPickaxe(world, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedSword(world, 1), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8805, 1), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8058, 1), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8348, 1), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8285, 1), 1, 1));
        
        pool.add(new LootEntry(new class_1799(class_1802.field_8071), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_28659), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8634), 4, 8));

        pool.add(new LootEntry(new class_1799(class_1802.field_8433), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8607), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8493), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8835), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8227), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8117), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8306), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_16314), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8485), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8274), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_18005), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_20413), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8435), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8633), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8331), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8307), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_28407), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_30905), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_37535), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_37536), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_40239), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8193), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8132), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_28355), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_47832), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8299), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8441), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8300), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8185), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8503), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8881), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8068), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8254), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8083), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8760), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8514), 4, 4));
        
        pool.add(new LootEntry(createRareEnchantedBook(world), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8529), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 8, 16));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.DUNGEON_LOOT_BAG_EPIC), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.DUNGEON_LOOT_BAG_UNCOMMON), 4, 8));

        return pool;
    }

    /**
     * Seventy entries. Forty-two of them are fixed 8..8, so with no custom loot that group takes
     * 60% of draws. This tier has only one weapon besides the pickaxe and sword: a tier-2 bow,
     * with no crossbow or rod.
     */
    private static List<LootEntry> getDungeonEpicPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(createEnchantedPickaxe(world, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedSword(world, 2), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8805, 2), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8058, 2), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8348, 2), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8285, 2), 1, 1));
        
        pool.add(new LootEntry(createEnchantedBow(world, 2), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_29022), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_29216), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_29019), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8281), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_37523), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_37524), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_28101), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_43194), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_37525), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_37538), 2, 4));

        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 1, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8849), 1, 1));
        
        pool.add(new LootEntry(new class_1799(class_1802.field_8433), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8607), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8493), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8835), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8227), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8117), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8306), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_16314), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8485), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8274), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_18005), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_20413), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8435), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8633), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8331), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8307), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_28407), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_30905), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_37535), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_37536), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_40239), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8193), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8132), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_28355), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_47832), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8299), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8441), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8300), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8185), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8503), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8881), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8068), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8254), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8083), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8760), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8514), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8564), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8409), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_38419), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8086), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8325), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8795), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8297), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8536), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8657), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8782), 1, 1));

        // Epic books here come in 1..2 stacks. As elsewhere, extra books share the one roll made
        // when the pool was built.
        pool.add(new LootEntry(createEpicEnchantedBook(world), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 16, 64));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.DUNGEON_LOOT_BAG_LEGENDARY), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.DUNGEON_LOOT_BAG_RARE), 4, 8));

        return pool;
    }

    /**
     * Seventy-two entries, 42 of them fixed 16..16. The 1..1 entries and the small 2..4 entries
     * are scattered through that run, but list order has no effect on the odds because every
     * position is equally likely.
     */
    private static List<LootEntry> getDungeonLegendaryPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(createEnchantedPickaxe(world, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedSword(world, 3), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8805, 3), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8058, 3), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8348, 3), 1, 1));
        pool.add(new LootEntry(createDungeonEnchantedArmor(world, class_1802.field_8285, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedBow(world, 3), 1, 1));
  
        pool.add(new LootEntry(createLegendaryEnchantedBook(world), 1, 3));
    
        pool.add(new LootEntry(new class_1799(class_1802.field_29022), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_29216), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_29019), 16, 32));
        // A range above 64, like the one two lines below, is subject to the method_7914 cap
        // applied in createStack.
        pool.add(new LootEntry(new class_1799(class_1802.field_8281), 64, 128));
        pool.add(new LootEntry(new class_1799(class_1802.field_37523), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_37524), 64, 128));
        pool.add(new LootEntry(new class_1799(class_1802.field_28101), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_43194), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_37525), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_37538), 4, 8));

        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 4, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8849), 1, 3));
        
        pool.add(new LootEntry(new class_1799(class_1802.field_8433), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8607), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8493), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8835), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8227), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8117), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8306), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_16314), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8485), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8274), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_18005), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_20413), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8435), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8633), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8331), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8307), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_28407), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_30905), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_37535), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_37536), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_40239), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8193), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8132), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_28355), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_47832), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8299), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_42710), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8441), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8300), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8185), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8503), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8881), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8068), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8254), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8083), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8760), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8514), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8564), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8409), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8769), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_38219), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_38419), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8086), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8325), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8795), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8297), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8466), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_22021), 2, 4));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.DUNGEON_LOOT_BAG_LEGENDARY), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.DUNGEON_LOOT_BAG_EPIC), 4, 8));

        return pool;
    }

    /**
     * Builds class_1802.field_8377 at every tier. Tier 1: field_9131 at 3 or 4, field_9130 at 1 or
     * 2, and field_9119 at 2. Tier 2 fixes these at 5, 3 and 3. Tier 3 uses 10, 5 and 5 and adds
     * field_9101 at 1. Unlike the armor helpers, tier 1 has no coin flip, so every tier-1 pickaxe
     * carries all three enchantments.
     */
    private static class_1799 createEnchantedPickaxe(class_1937 world, int tier) {
        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(),
                        3 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9130).orElseThrow(),
                        1 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9130).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9131).orElseThrow(), 10);
                builder.method_57550(registry.method_40264(class_1893.field_9130).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
            }
        }

        pickaxe.method_57379(class_9334.field_49633, builder.method_57549());
        return pickaxe;
    }

    /**
     * Fifteen plain entries and no world, so with no custom loot each has a 1 in 15 chance.
     * field_8574 at 1..2 is the only entry that can yield a single item.
     */
    private static List<LootEntry> getNetherCommonPool() {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8328), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_20398), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_23843), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_22000), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_22031), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_22032), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_21981), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_21982), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8511), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8606), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8107), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8261), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8574), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8801), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8695), 32, 64));

        return pool;
    }

    /**
     * Twenty-one entries, including the nether common bag at 8..16 and one uncommon book, which is
     * the only reason this pool needs world. field_8801 and field_8695 appear both here and in
     * getNetherCommonPool at 32..64.
     */
    private static List<LootEntry> getNetherUncommonPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8702), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_23140), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8801), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8790), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8354), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8067), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_21999), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8894), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8070), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8135), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8814), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 4, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8574), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8093), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8852), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8265), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8154), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_23255), 2, 2));

        pool.add(new LootEntry(createUncommonEnchantedBook(world), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8695), 32, 64));

        // Lower tier bag
        pool.add(new LootEntry(new class_1799(ModItems.NETHER_LOOT_BAG_COMMON), 8, 16));

        return pool;
    }

    /**
     * Twenty-four entries with no enchanted gear. The rare book is the only entry that uses world
     * and RANDOM during the build.
     */
    private static List<LootEntry> getNetherRarePool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_22019), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_22021), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_22421), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_23847), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8182), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8790), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_22008), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8894), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8070), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8634), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8093), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8852), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8265), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8154), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_23255), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_22014), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_22401), 4, 4));

        pool.add(new LootEntry(createRareEnchantedBook(world), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 8, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8494), 8, 16));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.NETHER_LOOT_BAG_EPIC), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.NETHER_LOOT_BAG_UNCOMMON), 4, 8));

        return pool;
    }

    /**
     * Thirty entries. Three armor items come from createNetherEnchantedArmor at tier 2, and the
     * fourth slot, field_8285, comes from createNetherEnchantedBoots with its own enchantment set.
     */
    private static List<LootEntry> getNetherEpicPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_22019), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_22021), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_22020), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_23256), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_23141), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8894), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8070), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8791), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 1, 4));

        // field_8285 is left out of these calls on purpose: the createNetherEnchantedBoots entry
        // below supplies that item.
        pool.add(new LootEntry(createNetherEnchantedArmor(world, class_1802.field_8805, 2), 1, 1));
        pool.add(new LootEntry(createNetherEnchantedArmor(world, class_1802.field_8058, 2), 1, 1));
        pool.add(new LootEntry(createNetherEnchantedArmor(world, class_1802.field_8348, 2), 1, 1));
        pool.add(new LootEntry(createNetherEnchantedBoots(world, 2), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8494), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8093), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8852), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8265), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8154), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_23255), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_22014), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_22401), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_25777), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8832), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8849), 1, 1));

        pool.add(new LootEntry(createEpicEnchantedBook(world), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 16, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_41946), 1, 2));
        
        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.NETHER_LOOT_BAG_LEGENDARY), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.NETHER_LOOT_BAG_RARE), 4, 8));

        return pool;
    }

    /**
     * Thirty entries, mirroring the epic layout with tier 3 gear, larger fixed counts (16..16) and
     * a legendary book.
     */
    private static List<LootEntry> getNetherLegendaryPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_22019), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_22021), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_22020), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_22018), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8137), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8791), 2, 3));
        pool.add(new LootEntry(new class_1799(class_1802.field_8894), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8070), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 4, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_40867), 1, 1));

        pool.add(new LootEntry(createNetherEnchantedArmor(world, class_1802.field_8805, 3), 1, 1));
        pool.add(new LootEntry(createNetherEnchantedArmor(world, class_1802.field_8058, 3), 1, 1));
        pool.add(new LootEntry(createNetherEnchantedArmor(world, class_1802.field_8348, 3), 1, 1));
        pool.add(new LootEntry(createNetherEnchantedBoots(world, 3), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8093), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8852), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8265), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8154), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_23255), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_22014), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_22401), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_25777), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8832), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8849), 1, 3));

        pool.add(new LootEntry(createLegendaryEnchantedBook(world), 1, 3));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_41946), 4, 8));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.NETHER_LOOT_BAG_LEGENDARY), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.NETHER_LOOT_BAG_EPIC), 4, 8));

        return pool;
    }

    /**
     * Twenty-one entries. This is the only common pool that takes world, because of the four
     * createMinimallyEnchantedArmor entries. The same four items also appear as plain 1..1 entries
     * earlier in the list. Each of those items holds two positions, a 2 in 21 chance, split evenly
     * between its plain and enchanted form.
     */
    private static List<LootEntry> getEndCommonPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8620), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8695), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8477), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8743), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8523), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8396), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8660), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8371), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8403), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8475), 1, 1));

        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8743), 1, 1));
        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8523), 1, 1));
        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8396), 1, 1));
        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8660), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8176), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_20400), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_20393), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8490), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8056), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8882), 8, 16));

        return pool;
    }

    /**
     * Twenty-two entries. The four items from the other armor helpers appear here twice each: as
     * plain 1..1 entries and through createMinimallyEnchantedArmor. Each therefore has a 2 in 22
     * chance.
     */
    private static List<LootEntry> getEndUncommonPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8477), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8687), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8634), 8, 16));

        pool.add(new LootEntry(new class_1799(class_1802.field_8805), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8058), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8348), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8285), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8802), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8377), 1, 1));

        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8805), 1, 1));
        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8058), 1, 1));
        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8348), 1, 1));
        pool.add(new LootEntry(createMinimallyEnchantedArmor(world, class_1802.field_8285), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8255), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8882), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8056), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8374), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8510), 2, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8564), 2, 2));

        pool.add(new LootEntry(createUncommonEnchantedBook(world), 1, 1));

        // Lower tier bag
        pool.add(new LootEntry(new class_1799(ModItems.END_LOOT_BAG_COMMON), 8, 16));

        return pool;
    }

    /**
     * Twenty-five entries. Armor comes from createEndEnchantedArmor at tier 1, and a tier-1
     * pickaxe, sword and shield are added.
     */
    private static List<LootEntry> getEndRarePool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8477), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8687), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8634), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8815), 2, 4));

        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8805, 1), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8058, 1), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8348, 1), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8285, 1), 1, 1));

        pool.add(new LootEntry(createEnchantedPickaxe(world, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedSword(world, 1), 1, 1));
        pool.add(new LootEntry(createEnchantedShield(world, 1), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_8639), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8374), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8510), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8480), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8670), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8564), 4, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 8, 32));

        pool.add(new LootEntry(createRareEnchantedBook(world), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_23256), 1, 2));
        pool.add(new LootEntry(new class_1799(class_1802.field_23141), 1, 2));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.END_LOOT_BAG_EPIC), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.END_LOOT_BAG_UNCOMMON), 4, 8));

        return pool;
    }

    /**
     * Twenty-nine entries. The class_1802.field_8833 entry here is plain, unlike the enchanted one
     * in getEndLegendaryPool.
     */
    private static List<LootEntry> getEndEpicPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8477), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8687), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8603), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8733), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8815), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8833), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8301), 2, 4));

        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8805, 2), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8058, 2), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8348, 2), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8285, 2), 1, 1));

        pool.add(new LootEntry(createEnchantedPickaxe(world, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedSword(world, 2), 1, 1));
        pool.add(new LootEntry(createEnchantedShield(world, 2), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8639), 64, 128));
        pool.add(new LootEntry(new class_1799(class_1802.field_8374), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8510), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8480), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8670), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8564), 8, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8849), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 16, 64));

        pool.add(new LootEntry(createEpicEnchantedBook(world), 1, 2));

        pool.add(new LootEntry(new class_1799(class_1802.field_23256), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_23141), 2, 4));
        
        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.END_LOOT_BAG_LEGENDARY), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.END_LOOT_BAG_RARE), 4, 8));

        return pool;
    }

    /**
     * Thirty-two entries at tier 3, including createEnchantedElytra and a legendary book.
     */
    private static List<LootEntry> getEndLegendaryPool(class_1937 world) {
        List<LootEntry> pool = new ArrayList<>();

        pool.add(new LootEntry(new class_1799(class_1802.field_8603), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8733), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8773), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8494), 16, 32));
        pool.add(new LootEntry(new class_1799(class_1802.field_8815), 8, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8545), 2, 4));
        pool.add(new LootEntry(new class_1799(class_1802.field_8840), 1, 1));

        pool.add(new LootEntry(createEnchantedElytra(world), 1, 1));
        pool.add(new LootEntry(new class_1799(class_1802.field_8301), 4, 8));

        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8805, 3), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8058, 3), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8348, 3), 1, 1));
        pool.add(new LootEntry(createEndEnchantedArmor(world, class_1802.field_8285, 3), 1, 1));

        pool.add(new LootEntry(createEnchantedPickaxe(world, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedSword(world, 3), 1, 1));
        pool.add(new LootEntry(createEnchantedShield(world, 3), 1, 1));

        pool.add(new LootEntry(new class_1799(class_1802.field_8463), 32, 64));
        pool.add(new LootEntry(new class_1799(class_1802.field_8367), 4, 16));
        // The widest range in the class. Every roll above method_7914 is cut down to that value in
        // createStack.
        pool.add(new LootEntry(new class_1799(class_1802.field_8639), 128, 256));
        pool.add(new LootEntry(new class_1799(class_1802.field_8374), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8510), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8480), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8670), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8564), 16, 16));
        pool.add(new LootEntry(new class_1799(class_1802.field_8849), 1, 3));
        pool.add(new LootEntry(new class_1799(class_1802.field_8287), 32, 64));

        pool.add(new LootEntry(createLegendaryEnchantedBook(world), 1, 3));

        pool.add(new LootEntry(new class_1799(class_1802.field_23256), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_23141), 4, 8));
        pool.add(new LootEntry(new class_1799(class_1802.field_8466), 2, 4));

        // Loot bags
        pool.add(new LootEntry(new class_1799(ModItems.END_LOOT_BAG_LEGENDARY), 1, 2));
        pool.add(new LootEntry(new class_1799(ModItems.END_LOOT_BAG_EPIC), 4, 8));

        return pool;
    }

    /**
     * Every tier starts with field_9111, then makes independent coin flips for field_9107,
     * field_9095 and field_9096. Tier 1 adds an optional field_9119 as a fourth flip: 16 equally
     * likely combinations, with a 1 in 16 chance of none of the four. Tier 2 fixes field_9119 at 3
     * and flips for field_9097. Tier 3 fixes field_9119, field_9101 and field_9097, but still
     * flips for the three level-4 enchantments.
     */
    private static class_1799 createEndEnchantedArmor(class_1937 world, class_1792 armorItem, int tier) {
        class_1799 armor = new class_1799(armorItem);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(),
                        2 + RANDOM.nextInt(2));
                
                // The level is drawn only when the flip succeeds. The number of RANDOM draws per
                // piece therefore varies with the flips: a tier-1 piece uses between 5 and 8.
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9107).orElseThrow(), 
                        1 + RANDOM.nextInt(2));
                }
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 
                        1 + RANDOM.nextInt(2));
                }

                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9096).orElseThrow(), 
                        1 + RANDOM.nextInt(2));
                }
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
                }
            }
            
            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(),
                        3 + RANDOM.nextInt(2));

                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9107).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                }
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                }

                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9096).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                }
                
                // Fixed at tier 2 and tier 3, unlike tier 1, where it depends on a coin flip.
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 1 + RANDOM.nextInt(2));
                }
            }
            
            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 4);
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9107).orElseThrow(), 4);
                }
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 4);
                }

                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9096).orElseThrow(), 4);
                }
                
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 3);
            }
        }

        armor.method_57379(class_9334.field_49633, builder.method_57549());
        return armor;
    }

    /**
     * Every enchantment here is level 1, so only which optional ones appear varies: 2 × 2 × 2 = 8
     * combinations, each 1 in 8. Only getEndCommonPool and getEndUncommonPool call this helper,
     * and it takes no tier.
     */
    private static class_1799 createMinimallyEnchantedArmor(class_1937 world, class_1792 armorItem) {
        class_1799 armor = new class_1799(armorItem);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        // One guaranteed level-1 enchantment, plus up to three optional level-1 ones
        builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 1);
        
        if (RANDOM.nextBoolean()) {
            builder.method_57550(registry.method_40264(class_1893.field_9107).orElseThrow(), 1);
        }
        
        if (RANDOM.nextBoolean()) {
            builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 1);
        }

        if (RANDOM.nextBoolean()) {
            builder.method_57550(registry.method_40264(class_1893.field_9096).orElseThrow(), 1);
        }

        armor.method_57379(class_9334.field_49633, builder.method_57549());
        return armor;
    }

    /**
     * Builds class_1802.field_8255, which getUncommonPool, getDungeonCommonPool and
     * getEndUncommonPool also offer plain. Tier 1 gives only field_9119 at 2. Tier 2 gives
     * field_9119 at 3 and adds field_9101 half the time. Tier 3 always has both.
     */
    private static class_1799 createEnchantedShield(class_1937 world, int tier) {
        class_1799 shield = new class_1799(class_1802.field_8255);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                }
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
            }
        }

        shield.method_57379(class_9334.field_49633, builder.method_57549());
        return shield;
    }

    /**
     * Always builds class_1802.field_8285. Tier 1 always gives three enchantments (field_9111 and
     * field_9095 at 2 or 3, field_23071 at 1 or 2) plus an optional field_9119. Tier 2 raises the
     * levels, fixes field_23071 at 3, and adds field_9122 at 1 or 2 and field_9119 at 3. Tier 3
     * sets seven fixed enchantments.
     */
    private static class_1799 createNetherEnchantedBoots(class_1937 world, int tier) {
        class_1799 boots = new class_1799(class_1802.field_8285);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_23071).orElseThrow(), 
                        1 + RANDOM.nextInt(2));
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
                }
            }
            
            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        3 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 
                        3 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_23071).orElseThrow(), 3);
                
                builder.method_57550(registry.method_40264(class_1893.field_9122).orElseThrow(), 
                        1 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
            }
            
            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 4);
                
                builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 4);
                
                builder.method_57550(registry.method_40264(class_1893.field_23071).orElseThrow(), 3);
                
                builder.method_57550(registry.method_40264(class_1893.field_9122).orElseThrow(), 2);
                
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                
                builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 3);
            }
        }

        boots.method_57379(class_9334.field_49633, builder.method_57549());
        return boots;
    }

    /**
     * field_9111 and field_9095 appear at every tier, at levels 2 or 3, then 3 or 4, then 4.
     * field_9119 is optional only at tier 1. Tier 2 flips for field_9097 at 1 or 2. Tier 3 adds
     * field_9101 at 1 and field_9097 at 3.
     */
    private static class_1799 createNetherEnchantedArmor(class_1937 world, class_1792 armorItem, int tier) {
        class_1799 armor = new class_1799(armorItem);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
                }
            }
            
            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        3 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 
                        3 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);

                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 
                            1 + RANDOM.nextInt(2));
                }
            }
            
            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 4);
                
                builder.method_57550(registry.method_40264(class_1893.field_9095).orElseThrow(), 4);
                
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 3);
            }
        }

        armor.method_57379(class_9334.field_49633, builder.method_57549());
        return armor;
    }

    /**
     * Pairs field_9111 with field_9107 over matching ranges: 3 or 4 each at tier 2, and 4 each at
     * tier 3. The two levels are drawn separately, so a tier-2 piece can come out at 3 and 4.
     * There is no tier-1 case, and any tier other than 2 or 3 leaves the builder unchanged.
     */
    private static class_1799 createOverworldBlastArmor(class_1937 world, class_1792 armorItem, int tier) {
        class_1799 armor = new class_1799(armorItem);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        3 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9107).orElseThrow(), 3 + RANDOM.nextInt(2));

                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 1 + RANDOM.nextInt(2));
                }
            }
            
            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        4);
                
                builder.method_57550(registry.method_40264(class_1893.field_9107).orElseThrow(), 4);

                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 3);
            }
        }

        armor.method_57379(class_9334.field_49633, builder.method_57549());
        return armor;
    }

    /**
     * Builds class_1802.field_8802. Tier 1 always has field_9118 at 3 or 4, field_9110 at 1 or 2,
     * and field_9119 at 2. Tier 2 fixes those levels and adds field_9115 at 3. Tier 3 raises them
     * and adds field_9124 at 3 and field_9101 at 1.
     */
    private static class_1799 createEnchantedSword(class_1937 world, int tier) {
        class_1799 sword = new class_1799(class_1802.field_8802);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9118).orElseThrow(),
                        3 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9110).orElseThrow(),
                        1 + RANDOM.nextInt(2));
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
            }

            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9118).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9110).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9115).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
            }

            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9118).orElseThrow(), 10);
                builder.method_57550(registry.method_40264(class_1893.field_9110).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9115).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9124).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 5);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
            }
        }

        sword.method_57379(class_9334.field_49633, builder.method_57549());
        return sword;
    }

    /**
     * Same structure and levels as createNetherEnchantedArmor, with field_9096 in place of
     * field_9095. Tier 1 is 2 or 3 with an optional field_9119, tier 2 is 3 or 4 with an optional
     * field_9097, and tier 3 is fixed at 4 with field_9119, field_9101 and field_9097 added.
     */
    private static class_1799 createDungeonEnchantedArmor(class_1937 world, class_1792 armorItem, int tier) {
        class_1799 armor = new class_1799(armorItem);
        var registry = world.method_30349().method_30530(class_7924.field_41265);
        var builder = new class_9304.class_9305(class_9304.field_49385);

        switch (tier) {
            case 1 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        2 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9096).orElseThrow(), 2 + RANDOM.nextInt(2));
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 2);
                }
            }
            
            case 2 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 
                        3 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9096).orElseThrow(), 3 + RANDOM.nextInt(2));
                
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                
                if (RANDOM.nextBoolean()) {
                    builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 
                            1 + RANDOM.nextInt(2));
                }
            }
            
            case 3 -> {
                builder.method_57550(registry.method_40264(class_1893.field_9111).orElseThrow(), 4);
                
                builder.method_57550(registry.method_40264(class_1893.field_9096).orElseThrow(), 4);
                
                builder.method_57550(registry.method_40264(class_1893.field_9119).orElseThrow(), 3);
                builder.method_57550(registry.method_40264(class_1893.field_9101).orElseThrow(), 1);
                
                builder.method_57550(registry.method_40264(class_1893.field_9097).orElseThrow(), 3);
            }
        }

        armor.method_57379(class_9334.field_49633, builder.method_57549());
        return armor;
    }

}
