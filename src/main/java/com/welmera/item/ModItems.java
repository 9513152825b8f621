/*
 * Creates and registers twenty loot bag items, one LootBagItem for each of the four bag types
 * (overworld, dungeon, nether, end) at each of the five rarities, and lists them all in one
 * creative inventory group. Registration runs in the static field initializers, so it happens when
 * the class is first initialized. registerModItems is the entry point: calling it forces that
 * initialization, then attaches the creative tab listener.
 */
package com.welmera.item;

import com.welmera.WelmeRa;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    // Overworld Loot Bags
    public static final class_1792 OVERWORLD_LOOT_BAG_COMMON = registerItem(
            "overworld_loot_bag_common",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.COMMON, "overworld")
    );

    /**
     * Each registration passes a fresh settings object plus the two values that drive loot: the
     * rarity and the bag type string. LootBagItem hands both, as they are, to LootPools on every
     * roll. The other bags follow the same pattern.
     */
    public static final class_1792 OVERWORLD_LOOT_BAG_UNCOMMON = registerItem(
            "overworld_loot_bag_uncommon",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.UNCOMMON, "overworld")
    );

    public static final class_1792 OVERWORLD_LOOT_BAG_RARE = registerItem(
            "overworld_loot_bag_rare",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.RARE, "overworld")
    );

    public static final class_1792 OVERWORLD_LOOT_BAG_EPIC = registerItem(
            "overworld_loot_bag_epic",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.EPIC, "overworld")
    );

    public static final class_1792 OVERWORLD_LOOT_BAG_LEGENDARY = registerItem(
            "overworld_loot_bag_legendary",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.LEGENDARY, "overworld")
    );

    // Dungeon Loot Bags
    public static final class_1792 DUNGEON_LOOT_BAG_COMMON = registerItem(
            "dungeon_loot_bag_common",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.COMMON, "dungeon")
    );

    public static final class_1792 DUNGEON_LOOT_BAG_UNCOMMON = registerItem(
            "dungeon_loot_bag_uncommon",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.UNCOMMON, "dungeon")
    );

    public static final class_1792 DUNGEON_LOOT_BAG_RARE = registerItem(
            "dungeon_loot_bag_rare",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.RARE, "dungeon")
    );

    public static final class_1792 DUNGEON_LOOT_BAG_EPIC = registerItem(
            "dungeon_loot_bag_epic",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.EPIC, "dungeon")
    );

    /**
     * The id string and the constructor's rarity and type are kept in step only by hand. A
     * mismatch would still register, but under that id it would pass other strings to LootPools.
     */
    public static final class_1792 DUNGEON_LOOT_BAG_LEGENDARY = registerItem(
            "dungeon_loot_bag_legendary",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.LEGENDARY, "dungeon")
    );

    // Nether Loot Bags
    public static final class_1792 NETHER_LOOT_BAG_COMMON = registerItem(
            "nether_loot_bag_common",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.COMMON, "nether")
    );

    public static final class_1792 NETHER_LOOT_BAG_UNCOMMON = registerItem(
            "nether_loot_bag_uncommon",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.UNCOMMON, "nether")
    );

    public static final class_1792 NETHER_LOOT_BAG_RARE = registerItem(
            "nether_loot_bag_rare",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.RARE, "nether")
    );

    public static final class_1792 NETHER_LOOT_BAG_EPIC = registerItem(
            "nether_loot_bag_epic",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.EPIC, "nether")
    );

    public static final class_1792 NETHER_LOOT_BAG_LEGENDARY = registerItem(
            "nether_loot_bag_legendary",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.LEGENDARY, "nether")
    );

    // End Loot Bags
    public static final class_1792 END_LOOT_BAG_COMMON = registerItem(
            "end_loot_bag_common",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.COMMON, "end")
    );

    public static final class_1792 END_LOOT_BAG_UNCOMMON = registerItem(
            "end_loot_bag_uncommon",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.UNCOMMON, "end")
    );

    public static final class_1792 END_LOOT_BAG_RARE = registerItem(
            "end_loot_bag_rare",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.RARE, "end")
    );

    public static final class_1792 END_LOOT_BAG_EPIC = registerItem(
            "end_loot_bag_epic",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.EPIC, "end")
    );

    /**
     * That makes twenty fields, four types times five rarities. A new rarity added to
     * LootBagRarity gets no bags by itself: each needs its own field here and its own entry in the
     * creative tab list below.
     */
    public static final class_1792 END_LOOT_BAG_LEGENDARY = registerItem(
            "end_loot_bag_legendary",
            new LootBagItem(new class_1792.class_1793(), LootBagRarity.LEGENDARY, "end")
    );

    /**
     * Every id ends up as "welmera:<name>", so each name must be unique. The registered
     * item is returned, so each field holds exactly the instance that was registered.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(WelmeRa.MOD_ID, name), item);
    }

    /**
     * Private, so it is reached only through registerModItems. A second call there would register
     * a second listener that adds every bag to the group again.
     */
    private static void addItemsToCreativeTab() {
        // The lambda runs later, when the group's entries are built, not at registration. Bags
        // therefore appear in the order added here: overworld, dungeon, nether, end, each from
        // common to legendary.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Overworld Loot Bags
            entries.method_45421(OVERWORLD_LOOT_BAG_COMMON);
            entries.method_45421(OVERWORLD_LOOT_BAG_UNCOMMON);
            entries.method_45421(OVERWORLD_LOOT_BAG_RARE);
            entries.method_45421(OVERWORLD_LOOT_BAG_EPIC);
            entries.method_45421(OVERWORLD_LOOT_BAG_LEGENDARY);
            
            // Dungeon Loot Bags
            entries.method_45421(DUNGEON_LOOT_BAG_COMMON);
            entries.method_45421(DUNGEON_LOOT_BAG_UNCOMMON);
            entries.method_45421(DUNGEON_LOOT_BAG_RARE);
            entries.method_45421(DUNGEON_LOOT_BAG_EPIC);
            entries.method_45421(DUNGEON_LOOT_BAG_LEGENDARY);
            
            // Nether Loot Bags
            entries.method_45421(NETHER_LOOT_BAG_COMMON);
            entries.method_45421(NETHER_LOOT_BAG_UNCOMMON);
            entries.method_45421(NETHER_LOOT_BAG_RARE);
            entries.method_45421(NETHER_LOOT_BAG_EPIC);
            entries.method_45421(NETHER_LOOT_BAG_LEGENDARY);
            
            // End Loot Bags
            entries.method_45421(END_LOOT_BAG_COMMON);
            entries.method_45421(END_LOOT_BAG_UNCOMMON);
            entries.method_45421(END_LOOT_BAG_RARE);
            entries.method_45421(END_LOOT_BAG_EPIC);
            entries.method_45421(END_LOOT_BAG_LEGENDARY);
        });
    }

    /**
     * Calling this static method initializes the class first, so all twenty registerItem calls
     * finish before the log line runs. It therefore has to be called while the item registry still
     * accepts new entries.
     */
    public static void registerModItems() {
        WelmeRa.LOGGER.info("Registering items for welmera");
        // By this point every field is already set, so the listener sees registered items rather
        // than nulls.
        addItemsToCreativeTab();
    }
}
