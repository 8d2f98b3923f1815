// Stand-in for Minecraft's PlayerManager: the online players.
package net.minecraft;

import java.util.List;

public class class_3324 {
    private final class_3218 world;

    public class_3324(class_3218 world) {
        this.world = world;
    }

    public List<class_3222> method_14571() {
        return world.method_18456();
    }

    public class_3222 method_14566(String name) {
        for (class_3222 player : world.method_18456()) {
            // Case-sensitive here; the game's PlayerManager matches names ignoring case.
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }
}
