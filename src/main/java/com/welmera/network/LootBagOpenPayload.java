package com.welmera.network;

import com.welmera.WelmeRa;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Network payload signalling that a loot bag should be opened. Carries the
 * full pool of items shown while spinning and the single final item.
 */
public record LootBagOpenPayload(List<class_1799> itemPool, class_1799 finalItem)
implements class_8710 {

    public static final class_8710.class_9154<LootBagOpenPayload> ID =
        new class_8710.class_9154<>(class_2960.method_60655(WelmeRa.MOD_ID, "loot_bag_open"));

    public static final class_9139<class_9129, LootBagOpenPayload> CODEC =
        class_9139.method_56435(
            class_1799.field_48349.method_56433(class_9135.method_56363()), LootBagOpenPayload::itemPool,
            class_1799.field_48349, LootBagOpenPayload::finalItem,
            LootBagOpenPayload::new
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
