// Stand-in for Fabric API (ServerPlayNetworking), not part of the mod: encodes the payload, decodes it and hands it to the client's receiver.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for play S2C");
        }
        class_9129 buf = new class_9129(player.world.method_30349());
        codec.encode(buf, payload);
        ClientPlayNetworking.receive(codec.decode(buf));
    }
}
