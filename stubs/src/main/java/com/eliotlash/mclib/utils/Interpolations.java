// Stand-in for mclib's Interpolations.
package com.eliotlash.mclib.utils;

public final class Interpolations {
    private Interpolations() {
    }

    /** Linear interpolation: a at t = 0, b at t = 1. */
    public static double lerp(double a, double b, double t) {
        return a + (b - a) * t;
    }
}
