// Stand-in for Minecraft's OverlayTexture: packs the overlay's u (white flash) and v (red hurt tint) coordinates.
package net.minecraft;

public final class class_4608 {
    /** DEFAULT_UV: no flash, no hurt tint. */
    public static final int field_21444 = method_23625(0, 10);

    private class_4608() {
    }

    /** packUv: u in the low 16 bits, v in the high 16 bits. */
    public static int method_23625(int u, int v) {
        return u | v << 16;
    }

    /** getU: the white-flash amount 0..1 as a coordinate 0..15. */
    public static int method_23210(float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F);
    }

    /** getV: the red hurt row when hurt, else the normal row. */
    public static int method_23212(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
