/*
 * Defines an empty payload that asks for the loot bag animation to be skipped, identified by its
 * own id and encoded with a codec that writes no bytes.
 */
package com.welmera.network;

import com.welmera.WelmeRa;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Network payload requesting that the loot bag animation be skipped.
 * Carries no data.
 */
public record LootBagSkipAnimationPayload() implements class_8710 {

    public static final class_8710.class_9154<LootBagSkipAnimationPayload> ID =
        new class_8710.class_9154<>(class_2960.method_60655(WelmeRa.MOD_ID, "skip_animation"));

    /**
     * Since the record has no fields, decoding returns this one shared instance.
     */
    public static final class_9139<class_9129, LootBagSkipAnimationPayload> CODEC =
        class_9139.method_56431(new LootBagSkipAnimationPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returns the same id for every instance.
        return ID;
    }
}
