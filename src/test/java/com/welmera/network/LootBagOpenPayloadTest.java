/*
 * Round-trips a legendary end loot pool plus one random drop through the codec of
 * LootBagOpenPayload and checks that every stack comes back in order with the same item,
 * components and count.
 */
package com.welmera.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmera.TestGame;
import com.welmera.loot.LootPools;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_9129;
import org.junit.jupiter.api.Test;

class LootBagOpenPayloadTest {
    @Test
    void theCodecKeepsThePoolAndTheFinalItem() {
        TestGame game = new TestGame();
        List<class_1799> sent = new ArrayList<>(LootPools.getItemPoolForAnimation("legendary", "end", game.world));
        sent.add(LootPools.getRandomLoot("legendary", "end", game.world));
        // Decoding enchantments looks their keys up in the buffer's registries, so the buffer is
        // built from the world's.
        class_9129 buf = new class_9129(game.world.method_30349());
        // The last stack is sent as the final item and the rest as the pool.
        LootBagOpenPayload.CODEC.encode(buf, new LootBagOpenPayload(sent.subList(0, sent.size() - 1), sent.get(sent.size() - 1)));
        LootBagOpenPayload payload = LootBagOpenPayload.CODEC.decode(buf);

        List<class_1799> received = new ArrayList<>(payload.itemPool());
        received.add(payload.finalItem());
        assertEquals(sent.size(), received.size());
        for (int i = 0; i < sent.size(); i++) {
            // method_31577 compares item and components only, so the count is checked separately
            // below.
            assertTrue(class_1799.method_31577(sent.get(i), received.get(i)), sent.get(i) + " became " + received.get(i));
            assertEquals(sent.get(i).method_7947(), received.get(i).method_7947());
        }
    }
}
