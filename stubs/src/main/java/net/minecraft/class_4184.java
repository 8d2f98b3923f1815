// Stand-in for Minecraft's Camera: follows the focused entity's eyes and facing; a frame's setup can turn it further.
package net.minecraft;

import org.joml.Vector3f;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private float yaw;
    private float pitch;
    private class_1297 focused;

    /** Sets the camera up for a frame: at the focused entity's eyes, facing its way. */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.focused = focusedEntity;
        if (focusedEntity != null) {
            method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
            this.pos = focusedEntity.method_33571();
        }
    }

    /** Protected in the game; the mod's access widener opens it for the screenshake. */
    public void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_19326() {
        return pos;
    }

    public float method_19330() {
        return yaw;
    }

    public float method_19329() {
        return pitch;
    }

    /** The horizontal unit vector the camera faces. */
    public Vector3f method_19335() {
        double y = Math.toRadians(yaw);
        return new Vector3f((float) -Math.sin(y), 0.0f, (float) Math.cos(y));
    }
}
