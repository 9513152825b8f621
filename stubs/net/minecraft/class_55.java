// Stand-in for Minecraft 1.21.1 (LootPool), not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() {
        return new class_56();
    }

    /** LootPool.Builder: keeps the rolls, conditions and entries given; rolls no loot. */
    public static class class_56 {
        public class_5658 rolls = class_44.method_32448(1.0f);
        public final List<class_219> conditions = new ArrayList<>();
        public final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_56 method_356(class_219 condition) {
            conditions.add(condition);
            return this;
        }
    }
}
