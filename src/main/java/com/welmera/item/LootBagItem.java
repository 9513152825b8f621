package com.welmera.item;

import com.welmera.WelmeRa;
import com.welmera.loot.LootPools;
import com.welmera.network.LootBagOpenPayload;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Custom loot bag item that opens when right-clicked.
 * Supports both animated slot machine mode (right-click) and instant bulk open (shift+right-click).
 */
public class LootBagItem extends class_1792 {
    private final LootBagRarity rarity;
    private final String bagType; // "overworld", "nether", "end", "dungeon"
    
    // Track active animations per player (for cooldown)
    // Key: player UUID, Value: timestamp when animation expires
    private static final Map<UUID, Long> ANIMATION_COOLDOWNS = new ConcurrentHashMap<>();
    /**
     * Both the cooldown length and the delivery delay use this value, so changing it changes both.
     */
    private static final long ANIMATION_DURATION = 2500; // 2.5 seconds in milliseconds

    public LootBagItem(class_1792.class_1793 settings, LootBagRarity rarity, String bagType) {
        super(settings);
        this.rarity = rarity;
        this.bagType = bagType;
    }

    public LootBagRarity getRarity() {
        return rarity;
    }
    
    public String getBagType() {
        return bagType;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 bagStack = user.method_5998(hand);
        
        // Only the side where this flag is false rolls loot and changes the stack; on the other
        // side the held stack is returned untouched.
        if (!world.field_9236) {
            // Check if player is holding shift (bulk open mode)
            boolean isShiftClick = user.method_5715();
            
            // Shift with more than one bag opens the whole stack; shift with a single bag rolls
            // once without animation; a plain click always uses the animated path.
            if (isShiftClick) {
                // Bulk open mode: open entire stack instantly
                if (bagStack.method_7947() > 1) {
                    return handleBulkOpen(world, user, bagStack, bagStack.method_7947());
                } else {
                    // Single bag with shift = instant open
                    return handleInstantOpen(world, user, bagStack);
                }
            } else {
                // Animated slot machine mode (right-click)
                return handleAnimatedOpen(world, user, bagStack);
            }
        }

        return class_1271.method_29237(bagStack, world.method_8608());
    }
    
    /**
     * Handles animated bag opening with slot machine effect.
     * Only opens ONE bag at a time.
     */
    private class_1271<class_1799> handleAnimatedOpen(class_1937 world, class_1657 user, class_1799 bagStack) {
        // Check if player already has an animation playing
        if (user instanceof class_3222 serverPlayer) {
            UUID playerId = user.method_5667();
            long currentTime = System.currentTimeMillis();
            
            // Check if there's an active cooldown
            Long cooldownExpiry = ANIMATION_COOLDOWNS.get(playerId);
            WelmeRa.LOGGER.info("[ANIMATION] Player {} right-clicked. Cooldown expiry: {}, Current time: {}", 
                playerId, cooldownExpiry, currentTime);
            
            // A missing entry or a time past the expiry allows a new open. While blocked, no bag
            // is consumed and no loot is rolled.
            if (cooldownExpiry != null && currentTime < cooldownExpiry) {
                // Animation already playing - do nothing
                WelmeRa.LOGGER.info("[ANIMATION] Player {} tried to open another bag during cooldown. Ignoring.", playerId);
                return class_1271.method_22430(bagStack);
            }
            
            // Set cooldown (2.5 seconds from now)
            long cooldownEnd = currentTime + ANIMATION_DURATION;
            // Set before the roll, so an empty roll still blocks animated opens until the
            // timestamp passes. No delivery is scheduled in that case, so nothing removes the
            // entry early.
            ANIMATION_COOLDOWNS.put(playerId, cooldownEnd);
            WelmeRa.LOGGER.info("[ANIMATION] Starting animation for player {}. Cooldown until: {} ({}ms from now)", 
                playerId, cooldownEnd, ANIMATION_DURATION);
            
            // Get a single random loot item
            class_1799 loot = LootPools.getRandomLoot(rarity.getName(), bagType, world);
            
            if (!loot.method_7960()) {
                WelmeRa.LOGGER.info("[ANIMATION] Rolled loot for player {}. Loot: {}x {}", 
                    playerId, loot.method_7947(), loot.method_7964().getString());
                
                // Get item pool for animation (for visual variety)
                List<class_1799> itemPool = LootPools.getItemPoolForAnimation(rarity.getName(), bagType, world);
                
                // Send animation packet to client (with item pool and final loot)
                ServerPlayNetworking.send(serverPlayer, new LootBagOpenPayload(itemPool, loot.method_7972()));
                
                // Schedule item delivery after animation completes (2.5 seconds)
                // Using separate thread to avoid blocking
                // The wait runs off the server thread. The give and the cooldown removal are
                // handed back through execute so the inventory is only changed there. The bag is
                // consumed now, but the loot arrives about 2500 ms later.
                new Thread(() -> {
                    try {
                        WelmeRa.LOGGER.info("[ANIMATION] Scheduled item delivery for player {} in {}ms", playerId, ANIMATION_DURATION);
                        Thread.sleep(ANIMATION_DURATION);
                        
                        // Give item to player on main thread, to the player as they are then: a respawn
                        // replaces the entity, and loot for a dead or departed player drops where it stood
                        world.method_8503().execute(() -> {
                            WelmeRa.LOGGER.info("[ANIMATION] Giving loot to player {}", playerId);
                            class_3222 player = world.method_8503().method_3760().method_14602(playerId);
                            if (player != null && player.method_5805()) {
                                giveLootToPlayer(player.method_37908(), player, loot);
                            } else {
                                user.method_7328(loot, false);
                            }
                            // Remove cooldown so player can open again
                            ANIMATION_COOLDOWNS.remove(playerId);
                            WelmeRa.LOGGER.info("[ANIMATION] Cleaned up cooldown for player {}", playerId);
                        });
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag. If interrupted, this bag's loot is never
                        // given and the cooldown entry lasts until its timestamp.
                        Thread.currentThread().interrupt();
                        WelmeRa.LOGGER.error("[ANIMATION] Thread interrupted for player {}", playerId);
                    }
                }).start();
                
                // Remove one bag immediately
                bagStack.method_7934(1);
            }
            
            return class_1271.method_29237(bagStack, world.method_8608());
        }
        
        // Users that are not this player type get nothing and keep the bag.
        return class_1271.method_29237(bagStack, world.method_8608());
    }
    
    /**
     * Handles instant opening of a single bag.
     */
    private class_1271<class_1799> handleInstantOpen(class_1937 world, class_1657 user, class_1799 bagStack) {
        // Shift-opens skip the animation cooldown, and a bag is consumed only when the roll is
        // non-empty.
        class_1799 loot = LootPools.getRandomLoot(rarity.getName(), bagType, world);
        
        if (!loot.method_7960()) {
            giveLootToPlayer(world, user, loot);
            bagStack.method_7934(1);
        }
        
        return class_1271.method_29237(bagStack, world.method_8608());
    }
    
    /**
     * Handles bulk opening of entire stack instantly.
     */
    private class_1271<class_1799> handleBulkOpen(class_1937 world, class_1657 user, class_1799 bagStack, int bagCount) {
        // Open all bags at once
        for (int i = 0; i < bagCount; i++) {
            // Each bag gets its own independent roll. Empty rolls give nothing but still count
            // toward the message and the bags consumed.
            class_1799 loot = LootPools.getRandomLoot(rarity.getName(), bagType, world);
            if (!loot.method_7960()) {
                giveLootToPlayer(world, user, loot);
            }
        }
        
        // Send bulk open message
        user.method_7353(class_2561.method_43470("§7Opened §r" + bagCount + "x " + bagStack.method_7964().getString()), true);
        
        // Consume the opened bags only; bonus bags merged into this stack stay
        bagStack.method_7934(bagCount);
        
        return class_1271.method_29237(bagStack, world.method_8608());
    }
    
    /**
     * Gives loot to player's inventory or drops it at their feet.
     */
    private void giveLootToPlayer(class_1937 world, class_1657 user, class_1799 loot) {
        WelmeRa.LOGGER.info("[LOOT] giveLootToPlayer called for player {}. Loot: {}x {}", 
            user.method_5667(), loot.method_7947(), loot.method_7964().getString());
        class_1661 inventory = user.method_31548();
        // Works on a copy so that `loot` keeps its full count for the "Received" message after
        // partial merges.
        class_1799 remaining = loot.method_7972();
        
        // First pass: try to merge with existing stacks
        for (int i = 0; i < 36 && !remaining.method_7960(); i++) {
            class_1799 slot = inventory.method_5438(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, remaining)) {
                // Example: 60 in a slot with a 64 limit and 10 remaining gives canAdd 4, so 6
                // remain.
                int maxCount = Math.min(remaining.method_7914(), slot.method_7914());
                int canAdd = maxCount - slot.method_7947();
                if (canAdd > 0) {
                    int toAdd = Math.min(canAdd, remaining.method_7947());
                    slot.method_7933(toAdd);
                    remaining.method_7934(toAdd);
                }
            }
        }
        
        // Second pass: fill empty slots
        for (int i = 0; i < 36 && !remaining.method_7960(); i++) {
            class_1799 slot = inventory.method_5438(i);
            if (slot.method_7960()) {
                // The whole remainder goes into the first empty slot, and the loop stops there.
                inventory.method_5447(i, remaining.method_7972());
                remaining.method_7939(0);
                break;
            }
        }
        
        // If inventory is full, drop at feet
        if (!remaining.method_7960()) {
            // Whatever is still left after both passes is dropped at the player.
            user.method_7328(remaining, false);
        }
        
        // Send loot received message
        user.method_7353(class_2561.method_43470("§7Received: §r" + loot.method_7947() + "x " + loot.method_7964().getString()), true);

        // Send particles
        if (world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 20; i++) {
                // With a random value in [0, 1), X and Z land within ±0.25 and Y lands 1 to 1.5
                // blocks above the player's position.
                double offsetX = (world.field_9229.method_43058() - 0.5) * 0.5;
                double offsetY = world.field_9229.method_43058() * 0.5;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * 0.5;

                serverWorld.method_14199(
                        class_2398.field_11211,
                        user.method_23317() + offsetX,
                        user.method_23318() + 1 + offsetY,
                        user.method_23321() + offsetZ,
                        1,
                        0, 0, 0,
                        0.1
                );
            }
        }
    }
}
