/*
 * Tells GeckoLib where the Crystal Scalemaw's geometry, texture and animation files live in the
 * mythicalbestiary namespace; each method ignores the animatable, so every instance shares the
 * same three resources.
 */
package com.ralsadex.mythicalbestiary.content.scalemaw

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class CrystalScalemawModel : GeoModel<CrystalScalemaw>() {
    override fun getModelResource(animatable: CrystalScalemaw?) = class_2960("mythicalbestiary:geo/crystal_scalemaws.geo.json")

    override fun getTextureResource(animatable: CrystalScalemaw?) = class_2960("mythicalbestiary:textures/mob/crystal_scalemaws.png")

    override fun getAnimationResource(animatable: CrystalScalemaw?) = class_2960("mythicalbestiary:animations/scalemaw/crystal_scalemaws.animation.json")

}
