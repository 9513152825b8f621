// Stand-in for Minecraft 1.21.1 (LootTable), not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    /** LootTable.Builder: keeps the pools given. */
    public static class class_53 {
        public final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }
    }
}
