/*
 * Supplies GeckoLib with the bunny's fixed geometry and animation files, and picks each bunny's
 * texture, golden or blue, from its Bunny.IS_GOLD value.
 */
package com.ralsadex.mythicalbestiary.content.event.bunny

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class BunnyModel : GeoModel<Bunny>() {
    override fun getModelResource(animatable: Bunny?): class_2960 {
        return class_2960("mythicalbestiary:geo/bunny.geo.json")
    }

    override fun getTextureResource(animatable: Bunny): class_2960 {
        // Read on each texture lookup, so the colour follows the current value.
        val isGold = animatable.method_5841().method_12789(Bunny.IS_GOLD)
        return if (isGold)
            class_2960("mythicalbestiary:textures/mob/bunny_golden.png")
        else
            class_2960("mythicalbestiary:textures/mob/bunny_blue.png")
    }

    override fun getAnimationResource(animatable: Bunny?): class_2960 {
        return class_2960("mythicalbestiary:animations/bunny.animation.json")
    }
}
