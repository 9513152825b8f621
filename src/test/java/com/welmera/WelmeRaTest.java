/*
 * Checks the mod's registration. The Tools tab event must receive the twenty loot bags in
 * kind-then-rarity order, each with an id built from the bag's own type and rarity. An open
 * payload sent from the server must start the client's slot machine.
 */
package com.welmera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmera.client.SlotMachineAnimation;
import com.welmera.item.LootBagItem;
import com.welmera.network.LootBagOpenPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class WelmeRaTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh TestGame. Its
     * constructor clears leftover client tasks, any running animation and API registrations.
     */
    private final TestGame game = new TestGame();

    @Test
    void registersTwentyBagsInTheToolsTabInOrderAndTheOpenPayloadType() {
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);

        List<String> expected = new ArrayList<>();
        // Kind is the outer loop, so the expected ids run overworld common through legendary, then
        // dungeon, nether and end: 4 kinds times 5 rarities gives 20.
        for (String kind : List.of("overworld", "dungeon", "nether", "end")) {
            for (String rarity : List.of("common", "uncommon", "rare", "epic", "legendary")) {
                expected.add("welmera:" + kind + "_loot_bag_" + rarity);
            }
        }
        List<String> ids = new ArrayList<>();
        for (class_1792 item : tools.items) {
            // The cast fails the test if any item other than a LootBagItem is in the tab.
            LootBagItem bag = (LootBagItem) item;
            assertEquals(bag.getBagType() + "_loot_bag_" + bag.getRarity().getName(), class_7923.field_41178.getId(bag).path());
            ids.add(class_7923.field_41178.getId(bag).toString());
        }
        assertEquals(expected, ids);

        class_1799 diamond = new class_1799(class_1802.field_8477);
        ServerPlayNetworking.send(game.player(class_1799.field_8037), new LootBagOpenPayload(List.of(diamond), diamond));
        // The payload is handled only when queued client tasks run, so the animation starts at
        // this call.
        TestGame.CLIENT.runTasks();
        assertTrue(SlotMachineAnimation.getInstance().isAnimating());
        SlotMachineAnimation.getInstance().skipAnimation();
    }
}
