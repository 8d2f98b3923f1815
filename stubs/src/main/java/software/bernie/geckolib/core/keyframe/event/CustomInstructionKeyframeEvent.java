// Stand-in for GeckoLib's CustomInstructionKeyframeEvent: a custom instruction keyframe was reached.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;

public class CustomInstructionKeyframeEvent<T extends GeoAnimatable> extends KeyFrameEvent<T, CustomInstructionKeyframeData> {
    /**
     * Takes no animation tick, unlike GeckoLib's constructor.
     */
    public CustomInstructionKeyframeEvent(T animatable, AnimationController<T> controller, CustomInstructionKeyframeData keyframeData) {
        super(animatable, controller, keyframeData);
    }
}
