// Stand-in for Minecraft 1.21.1 (ItemEntry and its builder), not part of the mod: keeps the item, weight and functions given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_77 {
    public final class_1792 item;
    public int weight = 1;
    public final List<class_141> functions = new ArrayList<>();

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_77 method_411(class_1792 item) {
        return new class_77(item);
    }

    public class_77 method_437(int weight) {
        this.weight = weight;
        return this;
    }

    public class_77 method_438(class_141 function) {
        functions.add(function);
        return this;
    }
}
