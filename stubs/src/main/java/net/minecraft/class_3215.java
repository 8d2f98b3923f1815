// Stand-in for Minecraft's ServerChunkManager: its chunk storage knows who watches a chunk.
package net.minecraft;

public class class_3215 extends class_2802 {
    public final class_3898 field_17254;

    public class_3215(class_3218 world) {
        this.field_17254 = new class_3898(world);
    }
}
