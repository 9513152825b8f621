package com.welmera.network;

import com.welmera.WelmeRa;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Network payload signalling that the loot bag animation should stop.
 *
 * Carries no data, so a unit codec is sufficient.
 */
public record LootBagStopAnimationPayload() implements class_8710 {

    public static final class_8710.class_9154<LootBagStopAnimationPayload> ID =
        new class_8710.class_9154<>(class_2960.method_60655(WelmeRa.MOD_ID, "stop_animation"));

    public static final class_9139<class_9129, LootBagStopAnimationPayload> CODEC =
        class_9139.method_56431(new LootBagStopAnimationPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
