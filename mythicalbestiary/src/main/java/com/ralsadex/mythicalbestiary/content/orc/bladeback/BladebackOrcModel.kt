/*
 * Points GeckoLib at the bladeback orc's geometry, texture and animation files in the
 * mythicalbestiary namespace, returning the same paths whatever instance is passed.
 */
package com.ralsadex.mythicalbestiary.content.orc.bladeback

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class BladebackOrcModel : GeoModel<BladebackOrc>() {
    override fun getModelResource(animatable: BladebackOrc?): class_2960 {
        return class_2960("mythicalbestiary:geo/bladeback_orc.geo.json")
    }

    override fun getTextureResource(animatable: BladebackOrc): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/bladeback_orc.png")
    }

    /**
     * Animations sit in an orc subfolder, unlike the geometry and texture paths.
     */
    override fun getAnimationResource(animatable: BladebackOrc?): class_2960 {
        return class_2960("mythicalbestiary:animations/orc/bladeback_orc.animation.json")
    }
}
