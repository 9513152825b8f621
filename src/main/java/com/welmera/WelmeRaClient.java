package com.welmera;

import com.welmera.client.SlotMachineAnimation;
import com.welmera.network.LootBagOpenPayload;
import com.welmera.network.LootBagSkipAnimationPayload;
import com.welmera.network.LootBagStopAnimationPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Client entry point. Both handlers below touch the SlotMachineAnimation singleton only on the
 * client thread, which is why its lazy getInstance needs no locking.
 */
public class WelmeRaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register client-side payload handler
        ClientPlayNetworking.registerGlobalReceiver(LootBagOpenPayload.ID, (payload, context) -> {
            // Execute on client thread to ensure thread safety
            context.client().execute(() -> {
                // Start slot machine animation with the provided item pool and final item
                SlotMachineAnimation.getInstance().startAnimation(payload.itemPool(), payload.finalItem());
            });
        });

        // Stop and skip both end a running animation, on the client thread
        ClientPlayNetworking.registerGlobalReceiver(LootBagStopAnimationPayload.ID, (payload, context) ->
            context.client().execute(() -> SlotMachineAnimation.getInstance().skipAnimation()));
        ClientPlayNetworking.registerGlobalReceiver(LootBagSkipAnimationPayload.ID, (payload, context) ->
            context.client().execute(() -> SlotMachineAnimation.getInstance().skipAnimation()));

        // Register HUD renderer for slot machine animation
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            // This runs every rendered HUD frame. The animation therefore advances at most one
            // roll per frame, so a low frame rate stretches it.
            SlotMachineAnimation animation = SlotMachineAnimation.getInstance();
            // Tick runs before the isAnimating check so the final-item display can time out and
            // clear the flag.
            animation.tick(); // Update animation state

            if (animation.isAnimating()) {
                int width = drawContext.method_51421();
                int height = drawContext.method_51443();
                animation.render(drawContext, width, height);
            }
        });

        WelmeRa.LOGGER.info("Client initialization complete - slot machine animation registered");
    }
}
