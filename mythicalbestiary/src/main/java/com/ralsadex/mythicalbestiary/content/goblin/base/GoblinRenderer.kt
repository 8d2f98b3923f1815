/*
 * Draws goblins through GeckoLib's entity renderer with GoblinModel, shrinking the model before
 * the base class renders it.
 */
package com.ralsadex.mythicalbestiary.content.goblin.base

import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617

import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.GeoEntityRenderer

class GoblinRenderer(context: class_5617.class_5618) : GeoEntityRenderer<Goblin>(context, GoblinModel()) {
    override fun preRender(
        poseStack: class_4587,
        animatable: Goblin,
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
        // Applies the uniform 0.65 factor on all three axes to poseStack before delegating to
        // super.preRender, so everything the base renderer draws afterward on this stack uses it.
        poseStack.method_22905(0.65f, 0.65f, 0.65f)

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
