// Stand-in for Minecraft 1.21.1 (Item), not part of the mod.
package net.minecraft;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** "item.<namespace>.<path>" of the id this item is registered under. */
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** Item.Settings */
    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 maxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
