/*
 * Gives GeckoLib the goblin sharpshooter's geometry, texture and animation files. Each getter
 * ignores the animatable, even when it is null, so every sharpshooter shares the same fixed
 * resources.
 */
package com.ralsadex.mythicalbestiary.content.goblin.sharpshooter

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class GoblinSharpshooterModel : GeoModel<GoblinSharpshooter>() {
    /**
     * Resource paths use the mythicalbestiary namespace and must match the asset files exactly.
     */
    override fun getModelResource(animatable: GoblinSharpshooter?): class_2960 {
        return class_2960("mythicalbestiary:geo/goblin_sharpshooter.geo.json")
    }

    override fun getTextureResource(animatable: GoblinSharpshooter?): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/goblin_sharpshooter.png")
    }

    override fun getAnimationResource(animatable: GoblinSharpshooter?): class_2960 {
        // Unlike the geo and texture paths, the animation file sits in a goblin subfolder.
        return class_2960("mythicalbestiary:animations/goblin/goblin_sharpshooter.animation.json")
    }
}
