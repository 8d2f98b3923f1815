/*
 * Points every AegisGolem at the same fixed model, texture and animation files, and exposes the
 * entity's tracked last-damage value to its animations as a Molang query.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis

import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import net.minecraft.class_2960
import software.bernie.geckolib.core.molang.MolangParser
import software.bernie.geckolib.model.GeoModel

class AegisGolemModel : GeoModel<AegisGolem>() {
    override fun getModelResource(animatable: AegisGolem): class_2960 {
        return class_2960("mythicalbestiary:geo/aegis_golem.geo.json")
    }

    override fun getTextureResource(animatable: AegisGolem): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/aegis_golem.png")
    }

    override fun getAnimationResource(animatable: AegisGolem): class_2960 {
        return class_2960("mythicalbestiary:animations/aegis_golem/geometry.aegis_golem.animation.json")
    }

    override fun applyMolangQueries(animatable: AegisGolem, animTime: Double) {
        super.applyMolangQueries(animatable, animTime)
        // The lambda reads the value each time the query is evaluated; the value must be numeric,
        // because it is cast to Number before being widened to Double.
        MolangParser.INSTANCE.setValue("query.damage_amount") { (animatable.method_5841().method_12789(MythicalGeoEntity.LAST_DAMAGE_TAKEN) as Number).toFloat().toDouble() }
    }
}
