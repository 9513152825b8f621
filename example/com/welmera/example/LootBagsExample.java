/*
 * Runs the mod end to end from a plain main method. It loads the entry points listed in
 * fabric.mod.json, fires the Tools tab and loot-table events the mod listens to, and prints what
 * each produced. It then adds extra loot through LootBagAPI and has one player open bags in three
 * ways. For the animated open it runs queued server tasks, runs client tasks and draws the HUD in
 * turn, so the items the slot machine shows and the later delivery message can be watched. The
 * helpers below only format and print.
 */
package com.welmera.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmera.api.LootBagAPI;
import com.welmera.client.SlotMachineAnimation;
import com.welmera.item.ModItems;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

/**
 * Plays the host's part for the mod on the stand-in: loads it as Fabric Loader does, builds a
 * creative tab and two loot tables as the game does, and opens bags as a player would.
 */
public class LootBagsExample {
    /**
     * The steps must run in this order: the entry points register everything before any event
     * fires or any bag is used, and the custom loot from step 3 must be in place before step 4
     * opens bags, or it could not be rolled.
     */
    public static void main(String[] args) throws Exception {
        // 1. As Fabric Loader does: the entry points named in fabric.mod.json
        JsonObject entrypoints;
        // The descriptor is read from the classpath root, and only its entrypoints object is kept;
        // its main and client arrays name the initializer classes.
        try (Reader reader = new InputStreamReader(LootBagsExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each named class is built through its no-argument constructor and cast to
        // ModInitializer, so a class of another type fails here with a cast error.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            System.out.println("main entry point: " + name.getAsString());
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Client initializers run only after every main initializer has finished.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            System.out.println("client entry point: " + name.getAsString());
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        // 2. As the game does: the Tools tab and two loot tables
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        // Firing the Tools tab event lets each listener add entries to tools, so the printed size
        // is what the mod put there; the tab test expects twenty bags.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        System.out.println("Tools tab: the mod added " + tools.items.size() + " entries");
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        // One chest table and one mob table. The loot modifier tests expect one dungeon-bag pool
        // for the dungeon chest and one chance-gated pool for the zombie.
        for (String table : List.of("chests/simple_dungeon", "entities/zombie")) {
            class_52.class_53 builder = new class_52.class_53();
            // The key joins a registry id and the table id, and the source is given as VANILLA.
            // The listeners add their pools to the empty builder.
            LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(class_2960.method_60656("loot_table"),
                class_2960.method_60656(table)), builder, LootTableSource.VANILLA, world.method_30349());
            System.out.println("Loot table minecraft:" + table + " got " + builder.pools.size() + " pool(s)");
            for (class_55.class_56 pool : builder.pools) {
                // Only the first condition and the first function's count are described. A zombie
                // pool prints as "rolls 1.0, condition random chance 0.08".
                System.out.println("  pool: rolls " + describe(pool.rolls) + (pool.conditions.isEmpty() ? "" : ", condition " + describe(pool.conditions.get(0))));
                for (class_77 entry : pool.entries) {
                    // Entries are named by their item's registry id, for example
                    // welmera:dungeon_loot_bag_common weight 40.
                    System.out.println("    " + class_7923.field_41178.getId(entry.item) + " weight " + entry.weight
                        + (entry.functions.isEmpty() ? "" : ", count " + describe(entry.functions.get(0).count())));
                }
            }
        }

        // 3. As another mod would: a nether star in overworld rare bags
        LootBagAPI.addCustomLoot(LootBagAPI.BagType.OVERWORLD, "rare", new class_1799(class_1802.field_8137), 1);
        System.out.println("LootBagAPI: added 1x nether star to overworld rare bags");

        // 4. A player with 3 overworld rare bags right-clicks one
        class_310 client = class_310.method_1551();
        // The client world and local player are set up as TestGame sets them, before any client
        // task runs.
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687);
        class_3222 player = new class_3222(world);
        server.method_3760().add(player);
        // Slot 0 is the selected hotbar slot, so the three bags become the held stack that use
        // reads.
        player.method_31548().method_5447(0, new class_1799(ModItems.OVERWORLD_LOOT_BAG_RARE, 3));
        // A plain right-click opens a bag with the animation: one bag is taken at once, and the
        // loot arrives later through a server task.
        use(player);
        SlotMachineAnimation animation = SlotMachineAnimation.getInstance();
        String shown = null;
        int frame = 0;
        // The loop always runs once. After that it continues while the slot machine spins or while
        // no Received message has reached the player. The message appears only when a queued
        // server task delivers the loot, which can happen after the animation ends.
        while (frame++ == 0 || animation.isAnimating() || player.messages.stream().noneMatch(m -> m.contains("Received"))) {
            // Server tasks deliver the loot and client tasks handle the payloads that start or
            // stop the animation, so both queues are drained on every frame.
            server.runTasks();
            client.runTasks();
            // A fresh 427 by 240 draw context is made for each frame, so it holds only what this
            // frame drew.
            class_332 drawContext = new class_332(427, 240);
            HudRenderCallback.EVENT.invoker().onHudRender(drawContext, new class_9779());
            // When a frame draws no item, the last name is kept, so after the animation ends shown
            // still holds the item it landed on.
            String name = drawContext.items.isEmpty() ? shown : drawContext.items.get(0).method_7964().getString();
            // A name is printed only when it changes, which turns the per-frame draws into the
            // list of distinct items the reels stepped through.
            if (name != null && !name.equals(shown)) {
                System.out.println("  slot machine shows: " + name);
            }
            shown = name;
            // The animation advances with elapsed time (its test checks that a run lasts at least
            // TOTAL_ANIMATION_DURATION), so this pause lets it move on between frames.
            Thread.sleep(10);
        }
        // Prints the last drawn name next to the animation's final item so the two can be
        // compared.
        System.out.println("slot machine ended on: " + shown + " (final item: " + animation.getFinalItem().method_7964().getString() + ")");
        printMessages(player);

        // Sneak and right-click the remaining 2 (bulk open), then one more bag (instant open)
        player.sneaking = true;
        // Sneaking stays on for both calls. With two bags held, the first call bulk-opens the
        // whole stack; with one bag, the second opens it at once with no animation.
        use(player);
        printMessages(player);
        // Slot 0 is overwritten with a single bag so that the last call opens exactly one.
        player.method_31548().method_5447(0, new class_1799(ModItems.OVERWORLD_LOOT_BAG_RARE));
        use(player);
        printMessages(player);
        System.out.println("inventory:");
        // Scans slots 0 to 35, the same range the tests check, and skips empty stacks.
        for (int i = 0; i < 36; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                System.out.println("  slot " + i + ": " + stack.method_7947() + "x " + stack.method_7964().getString());
            }
        }
    }

    /**
     * String concatenation evaluates left to right, so the held count and name are read before
     * method_7836 runs. The printout therefore shows the stack as it was before any bag was taken,
     * with the action's result after the colon.
     */
    private static void use(class_3222 player) {
        class_1799 held = player.method_5998(class_1268.MAIN_HAND);
        System.out.println((player.sneaking ? "sneak-right-click " : "right-click ") + held.method_7947() + "x " + held.method_7964().getString()
            + ": " + held.getItem().method_7836(player.world, player, class_1268.MAIN_HAND).result());
    }

    /**
     * Each formatting code (a section sign plus the next character) is removed, so "§7Received:
     * §r1x ..." prints as "Received: 1x ...". Clearing the list afterwards means each call prints
     * only the messages added since the last call.
     */
    private static void printMessages(class_3222 player) {
        player.messages.forEach(message -> System.out.println("  message: " + message.replaceAll("§.", "")));
        player.messages.clear();
    }

    /**
     * Turns the loot values printed above into text: a constant as its value, a uniform range as
     * min..max, a random chance as its probability, and anything else through toString.
     */
    private static String describe(Object value) {
        if (value instanceof class_44 constant) {
            return String.valueOf(constant.value());
        } else if (value instanceof class_5662 uniform) {
            return uniform.min() + ".." + uniform.max();
        } else if (value instanceof class_219 chance) {
            return "random chance " + chance.chance();
        }
        return String.valueOf(value);
    }
}
