// Stand-in for Minecraft's Direction, with its Axis.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, class_2351.field_11052),
    field_11036(0, 1, 0, class_2351.field_11052),
    field_11043(0, 0, -1, class_2351.field_11051),
    field_11035(0, 0, 1, class_2351.field_11051),
    field_11039(-1, 0, 0, class_2351.field_11048),
    field_11034(1, 0, 0, class_2351.field_11048);

    private final int x;
    private final int y;
    private final int z;
    private final class_2351 axis;

    class_2350(int x, int y, int z, class_2351 axis) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.axis = axis;
    }

    public int method_10148() {
        return x;
    }

    public int method_10164() {
        return y;
    }

    public int method_10165() {
        return z;
    }

    public class_2351 method_10166() {
        return axis;
    }

    /** The yaw that faces this way: south 0, west 90, north 180, east 270; 0 for up and down. */
    public float method_10144() {
        return switch (this) {
            case field_11035 -> 0f;
            case field_11039 -> 90f;
            case field_11043 -> 180f;
            case field_11034 -> 270f;
            // Up and down give 0 here; in Minecraft they give 270, since their horizontal index is
            // -1 and -1 & 3 is 3.
            default -> 0f;
        };
    }

    /** The horizontal direction a yaw faces. */
    public static class_2350 method_10150(double yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[i];
    }

    public class_243 method_1035() {
        return new class_243(x, y, z);
    }

    public enum class_2351 {
        field_11048,
        field_11052,
        field_11051
    }
}
