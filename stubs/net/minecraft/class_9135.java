// Stand-in for Minecraft 1.21.1 (PacketCodecs), not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_9135 {
    /** A list as its size, then each element. */
    static <B extends class_9129, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            buf.writeInt(list.size());
            list.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int i = buf.readInt(); i > 0; i--) {
                list.add(codec.decode(buf));
            }
            return list;
        });
    }
}
