/*
 * Gives GeckoLib the geometry, texture and animation files for Fractal through
 * MythicalBestiary.asResource. The animation file must contain the "fly", "idle", "attack" and
 * "death" clips that Fractal plays.
 */
package com.ralsadex.mythicalbestiary.content.fractals.fractal

import com.ralsadex.mythicalbestiary.MythicalBestiary

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class FractalModel : GeoModel<Fractal>() {
    override fun getModelResource(animatable: Fractal?): class_2960 {
        return MythicalBestiary.asResource("geo/fractal.geo.json")
    }

    override fun getTextureResource(animatable: Fractal): class_2960 {
        return MythicalBestiary.asResource("textures/mob/fractal.png")
    }

    override fun getAnimationResource(animatable: Fractal?): class_2960 {
        return MythicalBestiary.asResource("animations/fractal/fractal.animation.json")
    }
}
