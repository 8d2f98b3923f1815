// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.SplittableRandom;

public class class_5819 {
    private SplittableRandom random;

    public class_5819(long seed) {
        // Draws from SplittableRandom, so a seed gives other numbers than in Minecraft.
        this.random = new SplittableRandom(seed);
    }

    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    /** A value in [min, max): the upper bound is left out. */
    public int method_43051(int min, int max) {
        return min + method_43048(max - min);
    }

    /** A value in [min, max]. */
    public int method_39332(int min, int max) {
        return min + method_43048(max - min + 1);
    }

    public long method_43055() {
        return random.nextLong();
    }

    public boolean method_43056() {
        return random.nextBoolean();
    }

    public float method_43057() {
        return (float) random.nextDouble();
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public double method_43059() {
        double u = 1.0 - random.nextDouble();
        double v = random.nextDouble();
        return Math.sqrt(-2.0 * Math.log(u)) * Math.cos(2.0 * Math.PI * v);
    }
}
