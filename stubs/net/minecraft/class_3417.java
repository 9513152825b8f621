// Stand-in for Minecraft 1.21.1 (SoundEvents), not part of the mod.
package net.minecraft;

/**
 * Holds only the two sounds used here.
 */
public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_15015 = new class_6880.class_6883<>(
        new class_5321<>(class_2960.method_60656("sound_event"), class_2960.method_60656("ui.button.click")),
        new class_3414(class_2960.method_60656("ui.button.click")));
    public static final class_3414 field_14709 = new class_3414(class_2960.method_60656("entity.player.levelup"));
}
