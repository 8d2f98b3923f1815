// Stand-in for GeckoLib's KeyFrameEvent: what a keyframe handler gets (the animatable, the controller, the keyframe's data).
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * GeckoLib's KeyFrameEvent also carries the animation tick (getAnimationTick); this one has none.
 */
public abstract class KeyFrameEvent<T extends GeoAnimatable, E> {
    private final T animatable;
    private final AnimationController<T> controller;
    private final E keyframeData;

    protected KeyFrameEvent(T animatable, AnimationController<T> controller, E keyframeData) {
        this.animatable = animatable;
        this.controller = controller;
        this.keyframeData = keyframeData;
    }

    public T getAnimatable() {
        return animatable;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    public E getKeyframeData() {
        return keyframeData;
    }
}
