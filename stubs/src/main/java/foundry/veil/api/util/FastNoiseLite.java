// Stand-in for Veil's FastNoiseLite: smooth 2D value noise in [-1, 1], seed 1337, frequency 0.01.
package foundry.veil.api.util;

public class FastNoiseLite {
    private static final int SEED = 1337;
    private static final float FREQUENCY = 0.01f;

    public FastNoiseLite() {
    }

    /** Random values in [-1, 1] on a grid of spacing 1 / frequency, blended smoothly in between. */
    public float GetNoise(float x, float y) {
        float fx = x * FREQUENCY;
        float fy = y * FREQUENCY;
        int x0 = (int) Math.floor(fx);
        int y0 = (int) Math.floor(fy);
        float u = fade(fx - x0);
        float v = fade(fy - y0);

        float bottom = lerp(corner(x0, y0), corner(x0 + 1, y0), u);
        float top = lerp(corner(x0, y0 + 1), corner(x0 + 1, y0 + 1), u);
        return lerp(bottom, top, v);
    }

    /** The grid value at a corner, from a hash of its coordinates: in [-1, 1]. */
    private static float corner(int x, int y) {
        int h = SEED;
        h ^= x * 0x27d4eb2d;
        h ^= y * 0x165667b1;
        h *= 0x2c1b3c6d;
        h ^= h >>> 15;
        h *= 0x297a2d39;
        h ^= h >>> 12;
        return (h & 0xffff) / 32767.5f - 1f;
    }

    /** Quintic smoothstep, so the noise and its slope are continuous across grid lines. */
    private static float fade(float t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
