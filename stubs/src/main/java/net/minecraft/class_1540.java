// Stand-in for Minecraft's FallingBlockEntity: a block state that falls and lands (it never places a block here).
package net.minecraft;

public class class_1540 extends class_1297 {
    public class_2680 field_7188 = class_2246.field_10340.method_9564();
    public boolean field_7193 = true;
    public boolean field_7189;

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
    }

    public void method_6963(class_2338 pos) {
    }

    @Override
    public void method_5773() {
        if (!method_5740()) {
            method_18799(method_18798().method_1031(0, -0.04, 0));
        }
        method_5784(class_1313.field_6308, method_18798());
        method_18799(method_18798().method_1021(0.98));
        if (method_24828()) {
            method_32752(field_7188.method_26204(), method_24515());
            method_31472();
        }
    }

    public void method_32752(class_2248 block, class_2338 pos) {
    }

    /**
     * Saves only the two flags, where Minecraft also saves the block state, the fall time and the
     * hurt settings.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10556("DropItem", field_7193);
        nbt.method_10556("CancelDrop", field_7189);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        field_7193 = nbt.method_10577("DropItem");
        field_7189 = nbt.method_10577("CancelDrop");
    }
}
