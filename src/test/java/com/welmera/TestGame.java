package com.welmera;

import com.welmera.api.LootBagAPI;
import com.welmera.client.SlotMachineAnimation;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * The game's part for the tests: the mod loaded once for the test JVM through its entry points, a
 * client with a player, and per test a server world with players in it.
 */
public class TestGame {
    public static final class_310 CLIENT = class_310.method_1551();

    static {
        new WelmeRa().onInitialize();
        new WelmeRaClient().onInitializeClient();
        CLIENT.field_1687 = new class_638();
        CLIENT.field_1724 = new class_746(CLIENT.field_1687);
    }

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server);

    /** Each test starts with no queued client task, no running animation and no API registrations. */
    public TestGame() {
        CLIENT.runTasks();
        SlotMachineAnimation.getInstance().skipAnimation();
        LootBagAPI.clearCustomRegistrations();
    }

    /** A player on the server, in this world, holding the given stack in the selected hotbar slot. */
    public class_3222 player(class_1799 held) {
        class_3222 player = new class_3222(world);
        server.method_3760().add(player);
        player.method_31548().method_5447(0, held);
        return player;
    }

    /** Right-clicks what the player holds, sneaking or not. */
    public class_1271<class_1799> use(class_3222 player, boolean sneaking) {
        player.sneaking = sneaking;
        return player.method_5998(class_1268.MAIN_HAND).getItem().method_7836(world, player, class_1268.MAIN_HAND);
    }

    /** Makes a fresh player from the setup and sneak-opens its bag until a message matches (rolls are random). */
    public class_3222 openUntil(Supplier<class_3222> setup, Predicate<String> message) {
        for (int attempt = 0; attempt < 20; attempt++) {
            class_3222 player = setup.get();
            use(player, true);
            if (player.messages.stream().anyMatch(message)) {
                return player;
            }
        }
        throw new AssertionError("no roll gave the expected loot");
    }

    /** Builds a loot table as the game does, through LootTableEvents.MODIFY, and describes the pools it got. */
    public List<String> pools(String table) {
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(class_2960.method_60656("loot_table"),
            class_2960.method_60656(table)), builder, LootTableSource.VANILLA, world.method_30349());
        return builder.pools.stream().map(TestGame::describe).toList();
    }

    /** A pool as "rolls R chance C, <bag> <weight> x<min>..<max>, ...". */
    private static String describe(class_55.class_56 pool) {
        StringBuilder text = new StringBuilder("rolls " + ((class_44) pool.rolls).value());
        pool.conditions.forEach(condition -> text.append(" chance ").append(condition.chance()));
        for (class_77 entry : pool.entries) {
            text.append(", ").append(class_7923.field_41178.getId(entry.item).path()).append(' ').append(entry.weight);
            entry.functions.forEach(function -> text.append(" x").append((int) ((class_5662) function.count()).min())
                .append("..").append((int) ((class_5662) function.count()).max()));
        }
        return text.toString();
    }
}
