// Stand-in for Minecraft 1.21.1 (TypedActionResult), not part of the mod: a result ("SUCCESS", "CONSUME" or "PASS") and a value.
package net.minecraft;

public record class_1271<T>(String result, T value) {
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? "SUCCESS" : "CONSUME", value);
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>("PASS", value);
    }
}
