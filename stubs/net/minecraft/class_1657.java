// Stand-in for Minecraft 1.21.1 (PlayerEntity), not part of the mod: keeps the stacks it drops and the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 {
    public final class_1937 world;
    public final List<class_1799> dropped = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    public boolean sneaking;
    public boolean alive = true;
    public double x;
    public double y;
    public double z;
    UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public boolean method_5805() {
        return alive;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** The main hand holds the selected hotbar slot's stack; the off hand is left empty here. */
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? inventory.method_5438(inventory.selectedSlot) : class_1799.field_8037;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        dropped.add(stack);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
    }
}
