/*
 * Points GeckoLib at the goblin's geometry, texture and animation files under the mythicalbestiary
 * namespace, returning the same fixed paths whatever animatable is passed, including null.
 */
package com.ralsadex.mythicalbestiary.content.goblin.base

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class GoblinModel : GeoModel<Goblin>() {
    override fun getModelResource(animatable: Goblin?): class_2960 {
        return class_2960("mythicalbestiary:geo/goblin.geo.json")
    }

    override fun getTextureResource(animatable: Goblin?): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/goblin.png")
    }

    override fun getAnimationResource(animatable: Goblin?): class_2960 {
        return class_2960("mythicalbestiary:animations/goblin/goblin.animation.json")
    }
}
