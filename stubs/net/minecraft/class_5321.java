// Stand-in for Minecraft 1.21.1 (RegistryKey), not part of the mod: the id of a value within the registry named by registry.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    public class_2960 method_29177() {
        return value;
    }
}
