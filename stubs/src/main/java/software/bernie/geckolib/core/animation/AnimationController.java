// Stand-in for GeckoLib's AnimationController: a named channel with a state handler, triggerable animations and keyframe handlers.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.SoundKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;
import software.bernie.geckolib.core.object.PlayState;

/**
 * No animation files ship, so lengths and keyframes are unknown: an animation stays current until the state
 * handler, a trigger or a reset replaces it. Each render pass calls {@link #process}: a pending trigger becomes
 * the current animation and the state handler is skipped for that pass; otherwise the state handler runs with a
 * fresh AnimationState, where setAnimation/setAndContinue replace the current animation, CONTINUE keeps it and
 * STOP clears it. Keyframe handlers are kept; nothing fires them unless a caller does (fireSoundKeyframe,
 * fireCustomInstructionKeyframe).
 */
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    /** The ticks GeckoLib would blend between animations; kept, not used (nothing is drawn). */
    private final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private SoundKeyframeHandler<T> soundKeyframeHandler;
    private CustomKeyframeHandler<T> customKeyframeHandler;
    private RawAnimation currentAnimation;
    private RawAnimation pendingTrigger;
    private String lastTrigger;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    /** Registers an animation that triggerAnim can start by name on this controller. */
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public AnimationController<T> setSoundKeyframeHandler(SoundKeyframeHandler<T> soundHandler) {
        this.soundKeyframeHandler = soundHandler;
        return this;
    }

    public AnimationController<T> setCustomInstructionKeyframeHandler(CustomKeyframeHandler<T> customInstructionHandler) {
        this.customKeyframeHandler = customInstructionHandler;
        return this;
    }

    /** The current animation, or null when none plays. */
    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    /** Makes the animation current (null clears it). */
    public void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    /** Clears the current animation, so the next one starts afresh. */
    public void forceAnimationReset() {
        this.currentAnimation = null;
    }

    /** Marks the named triggerable animation pending; false (and no change) when this controller has no such name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        pendingTrigger = animation;
        lastTrigger = animName;
        return true;
    }

    /** Stand-in only: the name of the last animation triggered on this controller, or null. */
    public String lastTrigger() {
        return lastTrigger;
    }

    /** Stand-in only: one render pass of this controller (see the class comment). */
    public void process(boolean isMoving) {
        if (pendingTrigger != null) {
            currentAnimation = pendingTrigger;
            pendingTrigger = null;
            return;
        }
        PlayState result = stateHandler.handle(new AnimationState<>(animatable, isMoving).withController(this));
        if (result == PlayState.STOP) {
            currentAnimation = null;
        }
    }

    /** Stand-in only: runs the sound keyframe handler, as a sound keyframe of the animation file would. */
    public void fireSoundKeyframe(String sound) {
        if (soundKeyframeHandler != null) {
            soundKeyframeHandler.handle(new SoundKeyframeEvent<>(animatable, this, new SoundKeyframeData(sound)));
        }
    }

    /** Stand-in only: runs the custom instruction keyframe handler with the keyframe's instructions. */
    public void fireCustomInstructionKeyframe(String instructions) {
        if (customKeyframeHandler != null) {
            customKeyframeHandler.handle(new CustomInstructionKeyframeEvent<>(animatable, this, new CustomInstructionKeyframeData(instructions)));
        }
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    @FunctionalInterface
    public interface SoundKeyframeHandler<A extends GeoAnimatable> {
        void handle(SoundKeyframeEvent<A> event);
    }

    @FunctionalInterface
    public interface CustomKeyframeHandler<A extends GeoAnimatable> {
        void handle(CustomInstructionKeyframeEvent<A> event);
    }
}
