// Stand-in for GeckoLib's SoundKeyframeEvent: a sound keyframe was reached.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;

public class SoundKeyframeEvent<T extends GeoAnimatable> extends KeyFrameEvent<T, SoundKeyframeData> {
    /**
     * Takes no animation tick, unlike GeckoLib's constructor.
     */
    public SoundKeyframeEvent(T animatable, AnimationController<T> controller, SoundKeyframeData keyframeData) {
        super(animatable, controller, keyframeData);
    }
}
