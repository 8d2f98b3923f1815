/*
 * Points GeckoLib at the golem's geometry, texture and animation files. Each is built by
 * MythicalBestiary.asResource from a fixed path, so every golem shares the same three assets and
 * the animatable passed in is never read.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy

import com.ralsadex.mythicalbestiary.MythicalBestiary
import net.minecraft.class_2960
import software.bernie.geckolib.model.GeoModel

class GraviturgyIronworksGolemModel : GeoModel<GraviturgyIronworksGolem>() {
    override fun getModelResource(animatable: GraviturgyIronworksGolem?): class_2960 =
        MythicalBestiary.asResource("geo/graviturgy_ironworks_golem.geo.json")

    override fun getTextureResource(animatable: GraviturgyIronworksGolem): class_2960 =
        MythicalBestiary.asResource("textures/mob/graviturgy_ironworks_golem.png")

    override fun getAnimationResource(animatable: GraviturgyIronworksGolem?): class_2960 = MythicalBestiary.asResource("animations/graviturgy_ironworks_golem/graviturgy_ironworks_golem.animation.json")

}
