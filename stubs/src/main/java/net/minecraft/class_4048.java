// Stand-in for Minecraft's EntityDimensions: width, height, and whether they are fixed.
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;
    public final boolean field_18069;

    public class_4048(float width, float height, boolean fixed) {
        this.field_18067 = width;
        this.field_18068 = height;
        this.field_18069 = fixed;
    }

    /** The same dimensions scaled by widthRatio and heightRatio; fixed ones stay as they are. */
    public class_4048 method_19539(float widthRatio, float heightRatio) {
        if (field_18069) {
            return this;
        }
        return new class_4048(field_18067 * widthRatio, field_18068 * heightRatio, false);
    }

    /** The box of these dimensions standing at x, y, z. */
    public class_238 method_30231(double x, double y, double z) {
        double h = field_18067 / 2.0;
        return new class_238(x - h, y, z - h, x + h, y + field_18068, z + h);
    }
}
