// Stand-in for Veil's Easings: the easing curves the mod names, mapping progress 0..1 to 0..1.
package foundry.veil.api.client.util;

public final class Easings {
    private Easings() {
    }

    public static float ease(float t, Easing easing) {
        return easing.ease(t);
    }

    /** The order is fixed: easings travel in packets by ordinal. */
    public enum Easing {
        easeInQuad,
        easeOutQuad,
        easeInQuart,
        easeOutQuart,
        easeInQuint,
        easeInExpo;

        public float ease(float t) {
            return switch (this) {
                case easeInQuad -> t * t;
                case easeOutQuad -> 1 - (1 - t) * (1 - t);
                case easeInQuart -> t * t * t * t;
                case easeOutQuart -> 1 - (1 - t) * (1 - t) * (1 - t) * (1 - t);
                case easeInQuint -> t * t * t * t * t;
                case easeInExpo -> t == 0 ? 0 : (float) Math.pow(2, 10 * t - 10);
            };
        }
    }
}
