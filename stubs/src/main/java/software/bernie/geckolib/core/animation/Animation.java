// Stand-in for GeckoLib's Animation: only its loop types; animation files (lengths, keyframes) are art and not shipped.
package software.bernie.geckolib.core.animation;

public final class Animation {
    private Animation() {
    }

    public enum LoopType {
        DEFAULT,
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME,
        LOOP
    }
}
