// Stand-in for Minecraft 1.21.1 (ClientWorld), not part of the mod: records the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final List<class_3414> sounds = new ArrayList<>();

    public class_638() {
        super(true, null);
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
