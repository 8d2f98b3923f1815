// Stand-in for Minecraft's JumpControl.
package net.minecraft;

public class class_1334 {
    private final class_1308 entity;
    private boolean active;

    public class_1334(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6233() {
        active = true;
    }

    /**
     * Jumps directly, where Minecraft only sets the mob's jumping flag.
     */
    public void method_6234() {
        if (active && entity.method_24828()) {
            class_243 v = entity.method_18798();
            entity.method_18800(v.field_1352, 0.42, v.field_1350);
        }
        active = false;
    }
}
