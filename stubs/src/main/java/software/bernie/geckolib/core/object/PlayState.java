// Stand-in for GeckoLib's PlayState: what a state handler returns (keep playing, or stop and clear).
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE,
    STOP
}
