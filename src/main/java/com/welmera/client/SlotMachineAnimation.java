package com.welmera.client;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Client-side slot machine animation for loot bag opening.
 * Displays a quick scrolling animation through possible loot items,
 * building suspense before revealing the final item.
 */
public class SlotMachineAnimation {
    /**
     * Lazily created and never replaced, so only one animation runs at a time. Starting a new one
     * overwrites the current state.
     */
    private static SlotMachineAnimation instance;
    
    // Animation state
    private List<class_1799> itemPool;
    private class_1799 finalItem;
    /**
     * Index in itemPool that the last roll is forced onto.
     */
    private int finalItemIndex;
    private long startTime;
    private int currentIndex;
    private long lastTickTime; // Track time for consistent tick-based animation
    private boolean isAnimating = false;
    /**
     * Counts from 0 to targetRolls. Reaching targetRolls switches to the final-item display.
     */
    private int totalRolls; // Number of item transitions so far
    private int targetRolls; // Total number of rolls planned

    // Final item display state
    private boolean displayingFinalItem; // True when showing the final item before closing
    private long finalItemDisplayStart; // Time when final item display started

    // Timing: 30 rolls total
    // Base tick rate: 50ms = 20 ticks per second (20 TPS standard Minecraft tick rate)
    private static final long BASE_TICK_DURATION = 50; // 50ms between items (20 TPS)
    private static final int TOTAL_ROLLS = 30; // Total number of item transitions
    /**
     * The last 5 of the 30 rolls take progressively longer.
     */
    private static final int SLOWDOWN_THRESHOLD = 5; // Start slowing down in last 5 rolls

    // Final item display duration in ms
    private static final long FINAL_ITEM_DISPLAY_DURATION = 800;

    // Total animation duration: 1.25 seconds (25 ticks) + slowdown + final item display
    // First 25 rolls at BASE_TICK_DURATION (fast spinning)
    // Last 5 rolls with slowdown (ticks get progressively longer)
    // Then FINAL_ITEM_DISPLAY_DURATION displaying the final item
    public static final long TOTAL_ANIMATION_DURATION = calculateTotalDuration();

    /**
     * Worked value: 25 × 50 = 1250 ms fast rolls. Slowdown adds 50 + 90 + 162 + 291 + 524 = 1117
     * ms. With 800 ms display the total is 3167 ms. Real time is at least this, because rolls only
     * advance on rendered frames.
     */
    private static long calculateTotalDuration() {
        // 25 rolls at 50ms each = 1250ms
        long fastRollsDuration = (TOTAL_ROLLS - SLOWDOWN_THRESHOLD) * BASE_TICK_DURATION;

        // Last 5 rolls with exponential slowdown
        // We calculate the sum of slowdown ticks
        long slowdownDuration = 0;
        for (int i = 0; i < SLOWDOWN_THRESHOLD; i++) {
            // The cast truncates, e.g. 50 × 1.8³ = 291.6 becomes 291. This matches
            // calculateTickDuration, so the sum equals the per-roll waits.
            long tickDuration = (long)(BASE_TICK_DURATION * Math.pow(1.8, i));
            slowdownDuration += tickDuration;
        }

        // Time at the end to show final item
        return fastRollsDuration + slowdownDuration + FINAL_ITEM_DISPLAY_DURATION;
    }
    
    private SlotMachineAnimation() {}
    
    /**
     * No locking; every caller shown runs on the client thread.
     */
    public static SlotMachineAnimation getInstance() {
        if (instance == null) {
            instance = new SlotMachineAnimation();
        }
        return instance;
    }
    
    /**
     * Start the slot machine animation with the given item pool and final item.
     * Precisely controls timing to ensure exactly 30 rolls.
     */
    public void startAnimation(List<class_1799> itemPool, class_1799 finalItem) {
        // itemPool must be non-empty, since the start-index arithmetic below takes a modulo by its
        // size.
        System.out.println("[CLIENT ANIMATION] startAnimation called. Item pool size: " + itemPool.size() + ", Final item: " + finalItem.method_7964().getString());

        this.itemPool = itemPool;
        this.finalItem = finalItem;
        // If no pool entry matches finalItem, findItemIndex returns a random index, so the reveal
        // lands on some pool entry.
        this.finalItemIndex = findItemIndex(itemPool, finalItem);

        // Randomize the starting index for variety
        currentIndex = (int)(Math.random() * itemPool.size());

        // Every animation uses exactly TOTAL_ROLLS transitions
        targetRolls = TOTAL_ROLLS;

        // Adjust current index so we land exactly on the final item after TOTAL_ROLLS transitions
        int rollsNeeded = TOTAL_ROLLS % itemPool.size();
        // Back off from the final index by 30 mod size, so 30 single steps would end on it.
        // Example: size 7, final index 2, rollsNeeded 2, start (2 - 2 + 7) % 7 = 0. Adding the
        // size first keeps the operand non-negative.
        int desiredStartIndex = (finalItemIndex - rollsNeeded + itemPool.size()) % itemPool.size();
        currentIndex = desiredStartIndex;

        // Wall-clock time, so timing does not depend on game ticks or frame rate.
        startTime = System.currentTimeMillis();
        lastTickTime = startTime;
        totalRolls = 0;
        isAnimating = true;
        displayingFinalItem = false;
        finalItemDisplayStart = 0;

        // Start the slot machine sound immediately
        class_310 client = class_310.method_1551();
        // With no player or world the sound is skipped, but the animation still starts.
        if (client.field_1724 != null && client.field_1687 != null) {
            client.field_1687.method_8396(
                client.field_1724,
                client.field_1724.method_24515(),
                class_3417.field_15015.comp_349(), // UI_BUTTON_CLICK sound
                class_3419.field_15248, // SoundCategory.PLAYERS
                0.3f, // volume
                1.5f // pitch (higher pitch for quick clicking effect)
            );
        }
    }
    
    /**
     * Find the index of the final item in the pool.
     */
    private int findItemIndex(List<class_1799> pool, class_1799 target) {
        for (int i = 0; i < pool.size(); i++) {
            class_1799 poolItem = pool.get(i);
            // Check if the pool item matches the target
            if (class_1799.method_7984(poolItem, target)) {
                // The first match wins when the pool holds duplicates.
                return i;
            }
        }
        // Fallback: return random index
        return (int)(Math.random() * pool.size());
    }

    /**
     * Calculate how many rolls (item transitions) are needed to get from startIndex to endIndex.
     * Accounts for wrapping around the pool.
     */
    private int calculateRollsToIndex(int startIndex, int endIndex, int poolSize) {
        // Example: start 5, end 2, size 7 gives (7 - 5) + 2 = 4 steps.
        if (endIndex >= startIndex) {
            return endIndex - startIndex;
        } else {
            // Need to wrap around the pool
            return (poolSize - startIndex) + endIndex;
        }
    }
    
    /**
     * Update the animation state. Called every render frame.
     * Uses tick-based timing to ensure exactly TOTAL_ROLLS rolls occur.
     */
    public void tick() {
        if (!isAnimating || itemPool == null || itemPool.isEmpty()) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        // If we're displaying the final item, wait for FINAL_ITEM_DISPLAY_DURATION
        if (displayingFinalItem) {
            // The display time is measured from the moment the 30th roll was noticed, not from
            // startTime.
            if (currentTime - finalItemDisplayStart >= FINAL_ITEM_DISPLAY_DURATION) {
                // Animation complete
                finishAnimation();
            }
            return;
        }

        // Check if we've completed all rolls
        if (totalRolls >= targetRolls) {
            // Ensure we're on the final item
            currentIndex = finalItemIndex;

            // Start displaying the final item
            displayingFinalItem = true;
            // The reveal sound plays once, because displayingFinalItem short-circuits every later
            // call.
            finalItemDisplayStart = currentTime;

            // Play reveal complete sound
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null && client.field_1687 != null) {
                client.field_1687.method_8396(
                    client.field_1724,
                    client.field_1724.method_24515(),
                    class_3417.field_14709, // completion sound
                    class_3419.field_15248, // SoundCategory.PLAYERS
                    0.5f, // volume
                    1.5f // pitch (higher pitch for distinct feedback)
                );
            }
            return;
        }

        // Calculate time since last tick
        long timeSinceLastTick = currentTime - lastTickTime;

        // Calculate tick duration based on progress through rolls
        // First 25 rolls: constant speed (50ms per tick = 20 TPS)
        // Last 5 rolls: exponential slowdown
        long tickDuration = calculateTickDuration();

        // Check if it's time for next tick
        if (timeSinceLastTick >= tickDuration) {
            // Resetting to currentTime instead of adding tickDuration drops any lateness. A late
            // frame delays every remaining roll instead of firing several rolls at once.
            lastTickTime = currentTime;

            // Check if this is the final roll
            if (totalRolls + 1 >= targetRolls) {
                // Land exactly on the final item
                currentIndex = finalItemIndex;
            } else {
                // Move to next item in pool
                currentIndex = (currentIndex + 1) % itemPool.size();
            }

            totalRolls++;

            // Play ticking sound with distinct tinny/clonky pitch
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null && client.field_1687 != null) {
                // Create a distinct clonky effect:
                // - UI_BUTTON_CLICK has a sharp, metallic quality
                // - Higher pitch makes it more tinny and clonky
                float pitch = 1.0f + Math.min(totalRolls, TOTAL_ROLLS) * 0.02f; // Subtle progression (1.0 to 1.6)

                client.field_1687.method_8396(
                    client.field_1724,
                    client.field_1724.method_24515(),
                    class_3417.field_15015.comp_349(), // UI_BUTTON_CLICK sound (sharp, metallic)
                    class_3419.field_15248, // SoundCategory.PLAYERS
                    0.2f, // volume (quieter)
                    pitch
                );
            }
        }
    }

    /**
     * Calculate the tick duration based on current progress through rolls.
     * Until the last SLOWDOWN_THRESHOLD rolls: constant fast speed
     * Last SLOWDOWN_THRESHOLD rolls: exponential slowdown
     */
    private long calculateTickDuration() {
        // Examples: 26 rolls done leaves 4 remaining, progress 1, 90 ms. 29 rolls done leaves 1
        // remaining, progress 4, 524 ms.
        int rollsRemaining = targetRolls - totalRolls;

        if (rollsRemaining > SLOWDOWN_THRESHOLD) {
            // Fast spinning phase - constant speed (20 TPS)
            return BASE_TICK_DURATION;
        } else {
            // Slowdown phase
            int slowdownProgress = SLOWDOWN_THRESHOLD - rollsRemaining;

            // Base slowdown: exponential increase
            double slowdownFactor = Math.pow(1.8, slowdownProgress);

            return (long)(BASE_TICK_DURATION * slowdownFactor);
        }
    }
    
    /**
     * Finish the animation.
     */
    private void finishAnimation() {
        // itemPool and finalItem are kept; only the flags stop tick and render.
        isAnimating = false;
        displayingFinalItem = false;
    }

    /**
     * Skip the animation, ending it immediately.
     */
    public void skipAnimation() {
        System.out.println("[CLIENT ANIMATION] skipAnimation called. isAnimating: " + isAnimating);
        if (isAnimating) {
            // Finish the animation completely
            finishAnimation();
            System.out.println("[CLIENT ANIMATION] Animation finished/skipped");
        }
    }

    /**
     * Render the slot machine animation overlay.
     * 
     * @param context The draw context from Fabric HUD rendering
     * @param screenWidth The width of the screen
     * @param screenHeight The height of the screen
     */
    public void render(class_332 context, int screenWidth, int screenHeight) {
        // The same guard as tick, so nothing is drawn between animations.
        if (!isAnimating || itemPool == null || itemPool.isEmpty()) {
            return;
        }
        
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }
        
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;
        
        // Draw semi-transparent background box
        int boxWidth = 200;
        int boxHeight = 80;
        // The box is 200 × 80 and centred on screen. The dark fill extends 2 px beyond it, and
        // each gold border strip is the outermost 1 px of that margin.
        int boxX = centerX - boxWidth / 2;
        int boxY = centerY - boxHeight / 2;
        
        // Draw background with golden border
        context.method_25294(boxX - 2, boxY - 2, boxX + boxWidth + 2, boxY + boxHeight + 2, 0xCC000000);
        context.method_25294(boxX - 2, boxY - 2, boxX + boxWidth + 2, boxY - 1, 0xFFFFAA00); // Top border
        context.method_25294(boxX - 2, boxY + boxHeight + 1, boxX + boxWidth + 2, boxY + boxHeight + 2, 0xFFFFAA00); // Bottom border
        context.method_25294(boxX - 2, boxY - 1, boxX - 1, boxY + boxHeight + 1, 0xFFFFAA00); // Left border
        context.method_25294(boxX + boxWidth + 1, boxY - 1, boxX + boxWidth + 2, boxY + boxHeight + 1, 0xFFFFAA00); // Right border
        
        // Draw "Rolling..." text
        String rollingText = "Rolling...";
        int textWidth = client.field_1772.method_1727(rollingText);
        context.method_51433(
            client.field_1772,
            rollingText,
            centerX - textWidth / 2,
            boxY + 10,
            0xFFFFFF,
            true // shadow
        );
        
        // Draw current item
        class_1799 currentItem = itemPool.get(currentIndex);
        
        // Draw item icon (16x16)
        int itemX = centerX - 8;
        // The 16 px icon is centred horizontally, which is why it starts at centerX - 8.
        int itemY = centerY + 5;
        context.method_51427(currentItem, itemX, itemY);
        context.method_51431(client.field_1772, currentItem, itemX, itemY);
        
        // Draw item name (truncated if too long)
        String itemName = currentItem.method_7964().getString();
        int nameWidth = client.field_1772.method_1727(itemName);
        // Names wider than 190 px are cut to their first 20 characters plus "...". The shortened
        // text is then re-measured so it still centres.
        if (nameWidth > boxWidth - 10) {
            // Truncate long names
            itemName = itemName.substring(0, Math.min(itemName.length(), 20)) + "...";
            nameWidth = client.field_1772.method_1727(itemName);
        }
        context.method_51433(
            client.field_1772,
            itemName,
            centerX - nameWidth / 2,
            itemY + 25,
            0xAAAAAA,
            true // shadow
        );
    }
    
    /**
     * Check if the animation is currently playing.
     */
    public boolean isAnimating() {
        return isAnimating;
    }
    
    /**
     * Get the final item that will be revealed.
     */
    public class_1799 getFinalItem() {
        return finalItem;
    }
}
