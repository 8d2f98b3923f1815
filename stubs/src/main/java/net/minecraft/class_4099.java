// Stand-in for Minecraft's BlockPosLookTarget: a look or walk target at a fixed point.
package net.minecraft;

import java.util.Locale;

public class class_4099 implements class_4115 {
    private final class_2338 pos;
    private final class_243 point;

    public class_4099(class_2338 pos) {
        this.pos = pos;
        this.point = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    public class_4099(class_243 point) {
        this.pos = class_2338.method_49638(point);
        this.point = point;
    }

    @Override
    public class_243 method_18991() {
        return point;
    }

    @Override
    public class_2338 method_18989() {
        return pos;
    }

    @Override
    public boolean method_18990(class_1309 viewer) {
        return true;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "point %.2f %.2f %.2f", point.field_1352, point.field_1351, point.field_1350);
    }
}
