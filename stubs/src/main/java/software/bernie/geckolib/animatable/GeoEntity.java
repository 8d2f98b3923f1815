// Stand-in for GeckoLib's GeoEntity: an animatable entity; triggerAnim works on either side, right away.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /**
     * Marks the named controller's triggerable animation as pending; the next render pass plays it.
     * A null controller name tries every controller. An unknown controller or animation name does nothing.
     */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
