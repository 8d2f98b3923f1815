// Stand-in for Minecraft's WorldChunk.
package net.minecraft;

public class class_2818 {
    private final class_1937 world;
    private final class_1923 pos;

    public class_2818(class_1937 world, class_1923 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_1937 method_12200() {
        return world;
    }

    public class_1923 method_12004() {
        return pos;
    }
}
