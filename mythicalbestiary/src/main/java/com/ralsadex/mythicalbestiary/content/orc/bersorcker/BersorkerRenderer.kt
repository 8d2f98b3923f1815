/*
 * Draws the bersorker through GeckoLib's DynamicGeoEntityRenderer, with BersorkerModel supplying
 * geometry, texture and animations.
 */
package com.ralsadex.mythicalbestiary.content.orc.bersorcker

import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617

import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer

class BersorkerRenderer(context: class_5617.class_5618) :
    DynamicGeoEntityRenderer<Bersorker>(context, BersorkerModel()) {
    /**
     * Passes every argument through unchanged, so rendering matches the base preRender hook;
     * pose-stack or colour changes made before the super call would apply to the whole model.
     */
    override fun preRender(
        poseStack: class_4587,
        animatable: Bersorker,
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
            alpha
        )
    }
}
