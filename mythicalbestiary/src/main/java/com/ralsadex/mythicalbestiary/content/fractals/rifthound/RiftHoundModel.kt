/*
 * Points GeckoLib at the rift hound's geometry, animation and texture files. Only the texture
 * depends on the entity, and it is chosen from the hound's synced VARIANT value.
 */
package com.ralsadex.mythicalbestiary.content.fractals.rifthound

import com.ralsadex.mythicalbestiary.MythicalBestiary

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class RiftHoundModel : GeoModel<RiftHound>() {
    override fun getModelResource(animatable: RiftHound?): class_2960 {
        return MythicalBestiary.asResource("geo/rift_hound.geo.json")
    }

    override fun getTextureResource(animatable: RiftHound): class_2960 {
        // Values 0, 1 and 2 pick gold, blue and purple; any other value falls back to gold, the
        // same as the spawn default of 0.
        val variant = animatable.method_5841().method_12789(RiftHound.VARIANT)

        return when (variant) {
            0 -> MythicalBestiary.asResource("textures/mob/rift_hound_gold.png")
            1 -> MythicalBestiary.asResource("textures/mob/rift_hound_blue.png")
            2 -> MythicalBestiary.asResource("textures/mob/rift_hound_purple.png")
            else -> MythicalBestiary.asResource("textures/mob/rift_hound_gold.png")
        }
    }

    override fun getAnimationResource(animatable: RiftHound?): class_2960 {
        return MythicalBestiary.asResource("animations/fractal/rift_hound.animation.json")
    }
}
