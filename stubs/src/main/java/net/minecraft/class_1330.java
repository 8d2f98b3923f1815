// Stand-in for Minecraft's LookControl: turns the mob's head and body toward a point.
package net.minecraft;

public class class_1330 {
    private final class_1308 entity;
    private class_243 target;

    public class_1330(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6226(class_1297 entity, float maxYaw, float maxPitch) {
        target = entity.method_33571();
    }

    public void method_20248(double x, double y, double z) {
        target = new class_243(x, y, z);
    }

    public boolean method_38970() {
        return target != null;
    }

    public void method_6231() {
        if (target != null) {
            double dx = target.field_1352 - entity.method_23317();
            double dz = target.field_1350 - entity.method_23321();
            double dy = target.field_1351 - entity.method_23320();
            if (dx * dx + dz * dz > 1.0E-6) {
                // Turns body and head at once and ignores the turn limits, where Minecraft turns
                // only the head, a bounded step per tick.
                entity.method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
                entity.field_6241 = entity.method_36454();
            }
            entity.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
            target = null;
        }
    }
}
