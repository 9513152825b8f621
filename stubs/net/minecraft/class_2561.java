// Stand-in for Minecraft 1.21.1 (Text), not part of the mod: plain text only.
package net.minecraft;

public record class_2561(String getString) {
    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }
}
