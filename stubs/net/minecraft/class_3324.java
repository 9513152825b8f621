// Stand-in for Minecraft 1.21.1 (PlayerManager), not part of the mod: the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** A player joins the server. */
    public void add(class_3222 player) {
        players.add(player);
    }

    /** A player leaves the server. */
    public void remove(class_3222 player) {
        players.remove(player);
    }

    /** Respawning replaces the player's entity with a new one that has the same UUID and an empty inventory. */
    public class_3222 respawn(class_3222 player) {
        class_3222 respawned = new class_3222((class_3218) player.world);
        respawned.uuid = player.method_5667();
        players.set(players.indexOf(player), respawned);
        return respawned;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
