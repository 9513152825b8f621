/*
 * Registers the three server-to-client payload types with their codecs, then sets up the mod's
 * items, loot table changes and mob drop changes, logging before and after. WelmeRaClient
 * registers receivers for these same payload IDs.
 */
package com.welmera;

import com.welmera.item.ModItems;
import com.welmera.loot.LootTableModifier;
import com.welmera.loot.MobDropModifier;
import com.welmera.network.LootBagOpenPayload;
import com.welmera.network.LootBagSkipAnimationPayload;
import com.welmera.network.LootBagStopAnimationPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelmeRa implements ModInitializer {
    public static final String MOD_ID = "welmera";
    /**
     * Shared with WelmeRaClient, which logs through it once client setup ends.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Phoenix's Loot Bags mod");

        // Register networking
        PayloadTypeRegistry.playS2C().register(LootBagOpenPayload.ID, LootBagOpenPayload.CODEC);
        // Stop and skip are separate payload types, but the client handles both by calling
        // skipAnimation.
        PayloadTypeRegistry.playS2C().register(LootBagStopAnimationPayload.ID, LootBagStopAnimationPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LootBagSkipAnimationPayload.ID, LootBagSkipAnimationPayload.CODEC);

        // Register items
        ModItems.registerModItems();

        // Set up loot table modifications
        LootTableModifier.modifyLootTables();

        // Set up mob drop modifications
        MobDropModifier.modifyMobDrops();

        LOGGER.info("Phoenix's Loot Bags mod initialized successfully!");
    }
}
