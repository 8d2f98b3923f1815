/*
 * Points GeckoLib at the shadowhunter's geometry, texture and animation files. Each getter ignores
 * the animatable passed in, so every instance shares the same assets.
 */
package com.ralsadex.mythicalbestiary.content.goblin.shadowhunter

import net.minecraft.class_1921
import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class GoblinShadowhunterModel : GeoModel<GoblinShadowhunter>() {
    override fun getModelResource(animatable: GoblinShadowhunter?): class_2960 {
        return class_2960("mythicalbestiary:geo/goblin_shadowhunter.geo.json")
    }

    override fun getTextureResource(animatable: GoblinShadowhunter?): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/goblin_shadowhunter.png")
    }

    override fun getAnimationResource(animatable: GoblinShadowhunter?): class_2960 {
        return class_2960("mythicalbestiary:animations/goblin/goblin_shadowhunter.animation.json")
    }

    /**
     * Builds the render type from the texture GeckoLib passes in, which comes from
     * getTextureResource.
     */
    override fun getRenderType(animatable: GoblinShadowhunter?, texture: class_2960): class_1921 {
        return class_1921.method_23580(texture)
    }
}
