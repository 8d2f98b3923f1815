// Stand-in for Minecraft's ThreadedAnvilChunkStorage: every player watches every chunk of the one small world.
package net.minecraft;

import java.util.List;

public class class_3898 {
    private final class_3218 world;

    public class_3898(class_3218 world) {
        this.world = world;
    }

    public List<class_3222> method_17210(class_1923 chunk, boolean onlyOnWatchDistanceEdge) {
        return onlyOnWatchDistanceEdge ? List.of() : world.method_18456();
    }
}
