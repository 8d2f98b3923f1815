/*
 * Points GeckoLib at the quake slime's geometry, texture and animation resources, returning the
 * same paths whatever animatable is passed.
 */
package com.ralsadex.mythicalbestiary.content.slimes.quake

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class QuakeSlimeModel: GeoModel<QuakeSlime>() {

    override fun getModelResource(animatable: QuakeSlime?): class_2960 {
         return class_2960("mythicalbestiary:geo/quake_slime.geo.json")
    }

    override fun getTextureResource(animatable: QuakeSlime?): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/quake_slime.png")
    }

    /**
     * This file must define the idle, walk and slam animations named in QuakeSlime's RawAnimation
     * constants.
     */
    override fun getAnimationResource(animatable: QuakeSlime?): class_2960 {
        return class_2960("mythicalbestiary:animations/slime/quake_slime.animation.json")
    }
}
