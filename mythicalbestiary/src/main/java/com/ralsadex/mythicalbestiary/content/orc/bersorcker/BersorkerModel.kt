/*
 * Points GeckoLib at the bersorker's geometry, texture and animation files, all in the
 * mythicalbestiary namespace; each getter returns the same path whatever instance it receives.
 */
package com.ralsadex.mythicalbestiary.content.orc.bersorcker

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class BersorkerModel : GeoModel<Bersorker>() {
    override fun getModelResource(animatable: Bersorker?): class_2960 {
        return class_2960("mythicalbestiary:geo/bersorcker_brawler_orc.geo.json")
    }

    override fun getTextureResource(animatable: Bersorker): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/bersorcker_brawler.png")
    }

    override fun getAnimationResource(animatable: Bersorker?): class_2960 {
        return class_2960("mythicalbestiary:animations/orc/bersorcker_brawler_orc.animation.json")
    }
}
