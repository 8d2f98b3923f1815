/*
 * Supplies GeckoLib with the steelguard orc's geometry, texture and animation paths. The geometry
 * and animation paths are fixed, and only the texture depends on the entity's tracked state.
 */
package com.ralsadex.mythicalbestiary.content.orc.steelguard

import com.ralsadex.mythicalbestiary.MythicalBestiary

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class SteelguardOrcModel : GeoModel<SteelguardOrc>() {
    override fun getModelResource(animatable: SteelguardOrc?): class_2960 {
        return MythicalBestiary.asResource("geo/steelguard_orc.geo.json")
    }

    /**
     * Reads the tracked ORC_VARIANT, so the client's texture follows the server-chosen variant.
     */
    override fun getTextureResource(animatable: SteelguardOrc): class_2960 {
        // Variant 1 selects steelguard_orc_1.png; 0 and any other value, such as 2, fall back to
        // steelguard_orc_0.png.
        return when (animatable.method_5841().method_12789(SteelguardOrc.ORC_VARIANT)) {
            1 -> MythicalBestiary.asResource("textures/mob/steelguard_orc_1.png")
            else -> MythicalBestiary.asResource("textures/mob/steelguard_orc_0.png")
        }
    }

    override fun getAnimationResource(animatable: SteelguardOrc?): class_2960 {
        return MythicalBestiary.asResource("animations/orc/steelguard_orc.animation.json")
    }
}
