/*
 * Tells GeckoLib which geometry, texture and animation resources to use for every LaserEntity, and
 * which render type to draw it with, all from fixed paths.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis.laser

import net.minecraft.class_1921
import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class AegisLaserModel : GeoModel<LaserEntity>() {
    override fun getModelResource(animatable: LaserEntity): class_2960 {
        return class_2960("mythicalbestiary", "geo/laser.geo.json")
    }

    override fun getTextureResource(animatable: LaserEntity): class_2960 {
        return class_2960("mythicalbestiary", "textures/mob/laser.png")
    }

    override fun getAnimationResource(animatable: LaserEntity): class_2960 {
        // The laser reuses the aegis golem's animation file, not a file of its own.
        return class_2960("mythicalbestiary", "animations/aegis_golem/model.animation.json")
    }

    override fun getRenderType(animatable: LaserEntity?, texture: class_2960): class_1921 {
        return class_1921.method_23593()
    }
}
