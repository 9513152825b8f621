/*
 * Checks the client slot machine in two ways: directly, by ticking and rendering it frame by
 * frame, and through payloads sent from the server. It must step through thirty-one distinct
 * displays and land on the pool's own entry for the final item. It must end early on a stop or
 * skip payload, and it must land on a custom API item when that item is rolled.
 */
package com.welmera.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmera.TestGame;
import com.welmera.api.LootBagAPI;
import com.welmera.item.ModItems;
import com.welmera.network.LootBagOpenPayload;
import com.welmera.network.LootBagSkipAnimationPayload;
import com.welmera.network.LootBagStopAnimationPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;

class SlotMachineAnimationTest {
    private final TestGame game = new TestGame();
    private final SlotMachineAnimation animation = SlotMachineAnimation.getInstance();

    /** Runs frames until the animation ends; returns the last frame drawn. */
    private class_332 runFrames(List<class_1799> shown) throws InterruptedException {
        class_332 last = null;
        // Each pass ticks the animation and then renders it into a fresh 400 by 300 context. A
        // displayed stack is recorded only when it is a different object from the last one
        // recorded, so consecutive frames with the same display count once.
        while (animation.isAnimating()) {
            animation.tick();
            class_332 frame = new class_332(400, 300);
            animation.render(frame, 400, 300);
            // Frames that draw no item are left out of both the list and the returned frame.
            if (!frame.items.isEmpty()) {
                if (shown.isEmpty() || shown.get(shown.size() - 1) != frame.items.get(0)) {
                    shown.add(frame.items.get(0));
                }
                last = frame;
            }
            // Pausing lets elapsed time move the animation forward between frames.
            Thread.sleep(5);
        }
        return last;
    }

    @Test
    void landsOnTheFinalItemAfterThirtyRollsShowsItsNameAndEnds() throws InterruptedException {
        List<class_1799> pool = List.of(new class_1799(class_1802.field_8477), new class_1799(class_1802.field_8687),
            new class_1799(class_1802.field_8695), new class_1799(class_1802.field_41946), new class_1799(class_1802.field_8620),
            new class_1799(class_1802.field_8713), new class_1799(class_1802.field_8725));
        // The final item is a new stack of the same item as pool entry 3, not that entry itself.
        animation.startAnimation(pool, new class_1799(class_1802.field_41946));
        List<class_1799> shown = new ArrayList<>();
        long start = System.currentTimeMillis();
        class_332 last = runFrames(shown);

        assertEquals(31, shown.size());
        // The check is by identity: the thirty-first display, at index 30, is the pool's own entry
        // pool.get(3), not the stack passed as the final item.
        assertSame(pool.get(3), shown.get(30));
        // The last frame draws a status line and the item's name cut to its first 20 characters
        // followed by "...".
        assertEquals(List.of("Rolling...", "item.minecraft.nethe..."), last.texts);
        assertTrue(System.currentTimeMillis() - start >= SlotMachineAnimation.TOTAL_ANIMATION_DURATION);
    }

    @Test
    void stopAndSkipPayloadsEndARunningAnimation() {
        class_3222 player = game.player(class_1799.field_8037);
        class_1799 diamond = new class_1799(class_1802.field_8477);
        // Both payloads are checked the same way, each against a fresh animation started by an
        // open payload. The payload's toString names the one that failed.
        for (class_8710 payload : List.of(new LootBagStopAnimationPayload(), new LootBagSkipAnimationPayload())) {
            ServerPlayNetworking.send(player, new LootBagOpenPayload(List.of(diamond), diamond));
            TestGame.CLIENT.runTasks();
            assertTrue(animation.isAnimating());
            ServerPlayNetworking.send(player, payload);
            TestGame.CLIENT.runTasks();
            assertFalse(animation.isAnimating(), payload.toString());
        }
    }

    @Test
    void aCustomDropIsTheItemItLandsOn() throws InterruptedException {
        LootBagAPI.addCustomLoot(LootBagAPI.BagType.OVERWORLD, "rare", new class_1799(class_1802.field_8137), 1, 1, 100);
        // Each attempt opens a new bag without sneaking and runs client tasks so the animation
        // starts. Attempts stop once the final item is the custom item, with at most 20 tries
        // because the roll is random.
        for (int attempt = 0; animation.getFinalItem() == null || animation.getFinalItem().getItem() != class_1802.field_8137; attempt++) {
            assertTrue(attempt < 20, "no roll gave the custom item");
            game.use(game.player(new class_1799(ModItems.OVERWORLD_LOOT_BAG_RARE)), false);
            TestGame.CLIENT.runTasks();
        }
        List<class_1799> shown = new ArrayList<>();
        runFrames(shown);
        // The last distinct display is the custom item, so the reels land on what was rolled.
        assertEquals(class_1802.field_8137, shown.get(shown.size() - 1).getItem());
    }
}
