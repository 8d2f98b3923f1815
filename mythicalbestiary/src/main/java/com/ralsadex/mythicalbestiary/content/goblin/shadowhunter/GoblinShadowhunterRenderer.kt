/*
 * Draws the shadowhunter through GeckoLib with GoblinShadowhunterModel, shrunk to 65%. The model
 * is drawn at alpha 0.25 whenever the entity's synced IS_HIDING flag is set.
 */
package com.ralsadex.mythicalbestiary.content.goblin.shadowhunter

import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617

import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.GeoEntityRenderer

class GoblinShadowhunterRenderer(context: class_5617.class_5618) :
    GeoEntityRenderer<GoblinShadowhunter>(context, GoblinShadowhunterModel()) {
    override fun preRender(
        poseStack: class_4587,
        animatable: GoblinShadowhunter,
        model: BakedGeoModel,
        bufferSource: class_4597?,
        buffer: class_4588?,
        isReRender: Boolean,
        partialTick: Float,
        packedLight: Int,
        packedOverlay: Int,
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float
    ) {
        // Scaling the pose stack before calling super shrinks the whole model by the same factor
        // on all three axes.
        poseStack.method_22905(0.65F, 0.65F, 0.65F)

        // The flag is read on the client from synced data, so it follows changes made by the fight
        // behaviours.
        val isHiding = animatable.method_5841().method_12789(GoblinShadowhunter.IS_HIDING)
        // This value replaces the incoming alpha rather than scaling it: any alpha from the caller
        // is dropped, and visible goblins always draw at 1.
        val hiddenAlpha = if (isHiding) 0.25f else 1f

        super.preRender(
            poseStack,
            animatable,
            model,
            bufferSource,
            buffer,
            isReRender,
            partialTick,
            packedLight,
            packedOverlay,
            red,
            green,
            blue,
            hiddenAlpha
        )
    }
}
