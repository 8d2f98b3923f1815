// Stand-in for Minecraft's MoveControl: walks the mob straight toward a point, or strafes, at its speed.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    protected float field_6373;
    protected float field_6368;
    protected class_1336 field_6374 = class_1336.field_6377;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public boolean method_6241() {
        return field_6374 == class_1336.field_6378;
    }

    public void method_6239(double x, double y, double z, double speed) {
        field_6370 = x;
        field_6369 = y;
        field_6367 = z;
        field_6372 = speed;
        field_6374 = class_1336.field_6378;
    }

    public void method_6243(float forward, float sideways) {
        field_6374 = class_1336.field_6379;
        field_6373 = forward;
        field_6368 = sideways;
        field_6372 = 0.25;
    }

    /**
     * One step: toward the wanted point the mob turns to face it and walks at speed times its
     * movement speed (blocks a tick), never past the point; strafing moves it forward and sideways
     * relative to its facing.
     */
    public void method_6240() {
        double perTick = field_6372 * field_6371.method_26825(class_5134.field_23719);
        class_243 v = field_6371.method_18798();
        if (field_6374 == class_1336.field_6378) {
            field_6374 = class_1336.field_6377;
            double dx = field_6370 - field_6371.method_23317();
            double dz = field_6367 - field_6371.method_23321();
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist < 1.0E-3) {
                field_6371.method_5930(0.0f);
                return;
            }
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
            field_6371.method_36456(method_6238(field_6371.method_36454(), yaw, 90.0f));
            field_6371.field_6283 = field_6371.method_36454();
            double step = Math.min(perTick, dist);
            // A mob already moving faster (a leap, a knockback) keeps its speed until friction slows
            // it: the game adds the walking input to the velocity rather than replacing it.
            if (v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350 <= step * step) {
                field_6371.method_18800(dx / dist * step, v.field_1351, dz / dist * step);
            }
            field_6371.method_6125((float) perTick);
        } else if (field_6374 == class_1336.field_6379) {
            field_6374 = class_1336.field_6377;
            double yaw = Math.toRadians(field_6371.method_36454());
            double sin = Math.sin(yaw);
            double cos = Math.cos(yaw);
            double x = field_6368 * cos - field_6373 * sin;
            double z = field_6373 * cos + field_6368 * sin;
            double len = Math.sqrt(x * x + z * z);
            if (len > 1.0E-6) {
                field_6371.method_18800(x / len * perTick, v.field_1351, z / len * perTick);
            }
            field_6371.method_6125((float) perTick);
        } else {
            field_6371.method_5930(0.0f);
        }
    }

    protected float method_6238(float from, float to, float max) {
        float change = class_3532.method_15363(class_3532.method_15393(to - from), -max, max);
        return from + change;
    }

    public enum class_1336 {
        field_6377,
        field_6378,
        field_6379,
        field_6376
    }
}
