package com.ralsadex.mythicalbestiary.content.slimes.quake

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

/**
 * The three resource paths must match the asset files under the mythicalbestiary namespace. The
 * animation file must define "idle", "walk" and "attack".
 */
class FlareSlimeModel : GeoModel<FlareSlime>() {

    override fun getModelResource(animatable: FlareSlime?): class_2960 {
        return class_2960("mythicalbestiary:geo/flare_slime.geo.json")
    }

    override fun getTextureResource(animatable: FlareSlime?): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/flare_slime.png")
    }

    override fun getAnimationResource(animatable: FlareSlime?): class_2960 {
        return class_2960("mythicalbestiary:animations/slime/flare_slime.animation.json")
    }
}
