/*
 * Points GeckoLib at the rocket's fixed animation, geometry and texture files in the
 * mythicalbestiary namespace, whatever the instance.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rocket

import net.minecraft.class_2960
import software.bernie.geckolib.model.GeoModel

class RocketModel : GeoModel<Rocket>() {
    override fun getAnimationResource(animatable: Rocket?): class_2960 {
        return class_2960("mythicalbestiary:animations/rocket.animation.json");
    }

    override fun getModelResource(animatable: Rocket?): class_2960 {
        return class_2960("mythicalbestiary:geo/rocket.geo.json");
    }

    override fun getTextureResource(animatable: Rocket): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/rocket.png");
    }
}
