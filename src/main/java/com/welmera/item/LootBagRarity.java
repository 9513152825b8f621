/*
 * Five rarity tiers for loot bags, each with a lowercase name, a color value and a minimum and
 * maximum item count; LootBagItem hands the tier's name and its bag type to LootPools on every
 * roll.
 */
package com.welmera.item;

import net.minecraft.class_3542;

/**
 * Enum defining different rarity tiers for loot bags.
 */
public enum LootBagRarity implements class_3542 {
    /**
     * Counts rise with rarity and min stays below max in every tier, for example COMMON spans 1 to
     * 3.
     */
    COMMON("common", 0xAAAAAA, 1, 3),
    UNCOMMON("uncommon", 0x55FF55, 2, 4),
    RARE("rare", 0x5555FF, 3, 5),
    EPIC("epic", 0xAA00AA, 4, 6),
    LEGENDARY("legendary", 0xFFAA00, 5, 8);

    private final String name;
    private final int color;
    private final int minItems;
    private final int maxItems;

    LootBagRarity(String name, int color, int minItems, int maxItems) {
        this.name = name;
        this.color = color;
        this.minItems = minItems;
        this.maxItems = maxItems;
    }

    /**
     * Returns the same string as getName, so both views of a tier agree.
     */
    @Override
    public String method_15434() {
        return name;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public int getMinItems() {
        return minItems;
    }

    public int getMaxItems() {
        return maxItems;
    }
}
