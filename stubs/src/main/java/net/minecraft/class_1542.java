// Stand-in for Minecraft's ItemEntity (items lying on the ground are not simulated).
package net.minecraft;

public abstract class class_1542 extends class_1297 {
    protected class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }
}
