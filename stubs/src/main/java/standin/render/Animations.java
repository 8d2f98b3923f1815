// Stand-in host's report of GeckoLib animation state, for the console and tests: each controller's current animation and last trigger.
package standin.render;

import java.util.Map;
import java.util.StringJoiner;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Reading the state creates the animatable's manager when nothing has yet (registerControllers runs then), as
 * triggerAnim and rendering do.
 */
public final class Animations {
    private Animations() {
    }

    /**
     * Every controller, in registration order, as name=current, with "(last trigger: x)" when one was triggered,
     * e.g. "torso=walk_torso(last trigger: bite) legs=walk_legs". The current animation is its stage names joined
     * with '>', or "none". Empty when the object is not a GeckoLib animatable.
     */
    public static String describe(Object animatable) {
        if (!(animatable instanceof GeoAnimatable geo)) {
            return "";
        }
        StringJoiner out = new StringJoiner(" ");
        for (AnimationController<?> controller : controllers(geo).values()) {
            String current = current(controller);
            String line = controller.getName() + "=" + (current.isEmpty() ? "none" : current);
            if (controller.lastTrigger() != null) {
                line += "(last trigger: " + controller.lastTrigger() + ")";
            }
            out.add(line);
        }
        return out.toString();
    }

    /** The controller's current animation as stage names joined with '>', or "" when none plays. */
    public static String current(Object animatable, String controller) {
        return current(controller(animatable, controller));
    }

    /** The name of the last animation triggered on the controller, or null. */
    public static String lastTrigger(Object animatable, String controller) {
        return controller(animatable, controller).lastTrigger();
    }

    /** Runs the controller's sound keyframe handler on the client, as a sound keyframe in the (unshipped) animation file would. */
    public static void fireSoundKeyframe(Object animatable, String controller, String sound) {
        AnimationController<?> c = controller(animatable, controller);
        RenderPass.onClient(() -> c.fireSoundKeyframe(sound));
    }

    /** Runs the controller's custom instruction keyframe handler with these instructions (e.g. "stomp"), on the client. */
    public static void fireInstructionKeyframe(Object animatable, String controller, String instructions) {
        AnimationController<?> c = controller(animatable, controller);
        RenderPass.onClient(() -> c.fireCustomInstructionKeyframe(instructions));
    }

    private static String current(AnimationController<?> controller) {
        RawAnimation animation = controller.getCurrentRawAnimation();
        return animation == null ? "" : animation.toString();
    }

    private static Map<String, ? extends AnimationController<?>> controllers(GeoAnimatable animatable) {
        return animatable.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers();
    }

    private static AnimationController<?> controller(Object animatable, String name) {
        if (!(animatable instanceof GeoAnimatable geo)) {
            throw new IllegalArgumentException(animatable + " is not a GeckoLib animatable");
        }
        Map<String, ? extends AnimationController<?>> controllers = controllers(geo);
        AnimationController<?> controller = controllers.get(name);
        if (controller == null) {
            throw new IllegalArgumentException(animatable + " has no controller " + name + "; it has " + controllers.keySet());
        }
        return controller;
    }
}
