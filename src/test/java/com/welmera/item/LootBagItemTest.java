/*
 * Checks what opening a bag does to the player. A plain right-click takes one bag, starts the slot
 * machine on the client, and delivers the loot later through a server task to whichever player
 * object stands for that player at that time. Sneaking opens one bag at once, or a whole stack
 * followed by a summary message. Delivery merges into matching stacks up to their limit, then uses
 * the first empty slot, then drops what is left.
 */
package com.welmera.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmera.TestGame;
import com.welmera.api.LootBagAPI;
import com.welmera.client.SlotMachineAnimation;
import com.welmera.loot.LootPools;

import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class LootBagItemTest {
    private final TestGame game = new TestGame();

    @Test
    void animatedOpenTakesOneBagStartsTheSlotMachineAndDeliversOnTheServerThread() throws InterruptedException {
        // Three bags go in slot 0; bags is that held stack, so its count shows what each use took.
        class_3222 player = game.player(new class_1799(ModItems.OVERWORLD_LOOT_BAG_RARE, 3));
        class_1799 bags = player.method_5998(class_1268.MAIN_HAND);
        game.use(player, false);
        // One bag is taken at the click, before any delivery.
        assertEquals(2, bags.method_7947());

        // Running client tasks handles the open payload, which starts the animation.
        TestGame.CLIENT.runTasks();
        SlotMachineAnimation animation = SlotMachineAnimation.getInstance();
        assertTrue(animation.isAnimating());
        class_332 drawContext = new class_332(400, 300);
        animation.render(drawContext, 400, 300);
        class_1799 shown = drawContext.items.get(0);
        // The first item drawn matches one of the stacks in the rare overworld animation pool.
        assertTrue(LootPools.getItemPoolForAnimation("rare", "overworld", game.world).stream().anyMatch(s -> class_1799.method_7984(s, shown)));

        // A second click while the animation runs takes no bag.
        game.use(player, false);
        assertEquals(2, bags.method_7947());

        // 2800 ms of real time pass, yet no message arrives until the server's queued tasks run,
        // so delivery happens only through that queue.
        Thread.sleep(2800);
        assertTrue(player.messages.isEmpty());
        game.server.runTasks();
        class_1799 finalItem = animation.getFinalItem();
        // The message is a §7 prefix, a §r reset, then the final item's count and name, so it
        // matches what the animation landed on.
        assertEquals(List.of("§7Received: §r" + finalItem.method_7947() + "x " + finalItem.method_7964().getString()), player.messages);
        // The loot sits in slot 1, the first empty slot, because slot 0 still holds the two
        // remaining bags.
        assertTrue(class_1799.method_31577(finalItem, player.method_31548().method_5438(1)));
        assertEquals(finalItem.method_7947(), player.method_31548().method_5438(1).method_7947());
    }

    @Test
    void animatedLootGoesToThePlayerAsTheyAreWhenItArrives() throws InterruptedException {
        class_3222 respawning = game.player(new class_1799(ModItems.END_LOOT_BAG_RARE));
        class_3222 dying = game.player(new class_1799(ModItems.END_LOOT_BAG_RARE));
        class_3222 leaving = game.player(new class_1799(ModItems.END_LOOT_BAG_RARE));
        // All three players open a bag before anything changes, so each delivery is queued for a
        // player whose state changes before it runs.
        List.of(respawning, dying, leaving).forEach(player -> game.use(player, false));
        respawning.alive = false;
        // Respawning returns a new player object, and the old one is left marked as dead.
        class_3222 respawned = game.server.method_3760().respawn(respawning);
        dying.alive = false;
        // Removing the player from the server's list counts as leaving.
        game.server.method_3760().remove(leaving);

        Thread.sleep(2800);
        game.server.runTasks();
        // The dead pre-respawn object receives nothing. The respawned object gets the message and
        // the loot in slot 0, its first empty slot.
        assertTrue(respawning.messages.isEmpty());
        assertEquals(1, respawned.messages.size());
        assertFalse(respawned.method_31548().method_5438(0).method_7960());
        // A dead player who did not respawn and a player who left each get the loot dropped as one
        // stack, not put into the inventory.
        assertEquals(1, dying.dropped.size());
        assertEquals(1, leaving.dropped.size());
        assertTrue(leaving.method_31548().method_5438(1).method_7960());
    }

    @Test
    void sneakOpensOneBagInstantlyOrAWholeStack() {
        // Sneaking with a single bag opens it at once: the held slot empties and one Received
        // message arrives without any server task running.
        class_3222 player = game.player(new class_1799(ModItems.NETHER_LOOT_BAG_EPIC));
        game.use(player, true);
        assertTrue(player.method_5998(class_1268.MAIN_HAND).method_7960());
        assertEquals(1, player.messages.size());
        assertTrue(player.messages.get(0).startsWith("§7Received: "));
        // The loot lands in slot 1, not in the slot the bag left empty.
        assertFalse(player.method_31548().method_5438(1).method_7960());

        player = game.player(new class_1799(ModItems.END_LOOT_BAG_COMMON, 5));
        game.use(player, true);
        // Five bags give six messages: one Received message per bag, then the summary last.
        assertEquals(6, player.messages.size());
        assertEquals("§7Opened §r5x Common End Loot Bag", player.messages.get(5));
    }

    @Test
    void bulkOpenKeepsTheBonusBagsOfTheSameKind() {
        // Custom loot lets legendary overworld bags roll stacks of exactly 3 legendary overworld
        // bags, so a bulk open can give bags of the same kind being opened.
        LootBagAPI.addCustomLoot(LootBagAPI.BagType.OVERWORLD, "legendary", new class_1799(ModItems.OVERWORLD_LOOT_BAG_LEGENDARY), 3, 3, 300);
        class_3222 player = game.player(new class_1799(ModItems.OVERWORLD_LOOT_BAG_LEGENDARY, 4));
        game.use(player, true);

        int given = 0;
        for (String message : player.messages) {
            // Each Received message for these bags adds its count to given.
            Matcher bags = Pattern.compile("Received: §r(\\d+)x Legendary Overworld Loot Bag").matcher(message);
            given += bags.find() ? Integer.parseInt(bags.group(1)) : 0;
        }
        int kept = 0;
        for (int i = 0; i < 36; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            kept += stack.getItem() == ModItems.OVERWORLD_LOOT_BAG_LEGENDARY ? stack.method_7947() : 0;
        }
        assertTrue(given > 0);
        // Every bag given is still in the inventory across slots 0 to 35, so the bulk open used
        // only the original four and left the bonus bags unopened.
        assertEquals(given, kept);
        // The summary names four bags, not four plus the bonus bags.
        assertEquals("§7Opened §r4x Legendary Overworld Loot Bag", player.messages.get(player.messages.size() - 1));
    }

    @Test
    void deliveryMergesUpToTheMaxThenFillsTheFirstEmptySlotThenDropsWhenFull() {
        // Dungeon common bags can roll exactly 10 ender pearls, and the predicate picks out the
        // opening that gave them.
        LootBagAPI.addCustomLoot(LootBagAPI.BagType.DUNGEON, "common", new class_1799(class_1802.field_8634), 10, 10, 300);
        Predicate<String> pearls = message -> message.endsWith("§r10x item.minecraft.ender_pearl");

        // openUntil retries with a fresh player, because whether the roll gives pearls is random.
        class_1661 inventory = game.openUntil(() -> {
            class_3222 player = game.player(new class_1799(ModItems.DUNGEON_LOOT_BAG_COMMON));
            player.method_31548().method_5447(5, new class_1799(class_1802.field_8634, 10));
            return player;
        }, pearls).method_31548();
        // 10 pearls held plus 10 delivered: slot 5 fills to 16, and the other 4 go to slot 1, the
        // first empty slot.
        assertEquals(16, inventory.method_5438(5).method_7947());
        assertEquals(class_1802.field_8634, inventory.method_5438(1).getItem());
        assertEquals(4, inventory.method_5438(1).method_7947());

        class_3222 full = game.openUntil(() -> {
            class_3222 player = game.player(new class_1799(ModItems.DUNGEON_LOOT_BAG_COMMON));
            // Slots 1 to 35 are filled with full stacks of another item, so only the bag's slot 0
            // is not full.
            for (int i = 1; i < 36; i++) {
                player.method_31548().method_5447(i, new class_1799(class_1802.field_20391, 64));
            }
            return player;
        }, pearls);
        // With no room, all 10 pearls are dropped as one stack.
        assertEquals(1, full.dropped.size());
        assertEquals(class_1802.field_8634, full.dropped.get(0).getItem());
        assertEquals(10, full.dropped.get(0).method_7947());
    }
}
