/*
 * Renders goblin sharpshooters through GeckoLib with a GoblinSharpshooterModel that is built once
 * for each renderer. The renderer shrinks the pose stack in preRender and then hands everything
 * else to the base renderer unchanged.
 */
package com.ralsadex.mythicalbestiary.content.goblin.sharpshooter

import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617

import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.GeoEntityRenderer

class GoblinSharpshooterRenderer(context: class_5617.class_5618) : GeoEntityRenderer<GoblinSharpshooter>(context, GoblinSharpshooterModel()) {
    override fun preRender(
        poseStack: class_4587,
        animatable: GoblinSharpshooter,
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
        // Goblins are drawn at 65% of the model's size, like the other goblin renderers.
        poseStack.method_22905(0.65f, 0.65f, 0.65f)

        // The scale has to be applied before this call, so that whatever the base renderer draws
        // next uses the shrunk pose. The colour, light and overlay arguments are passed on as they
        // came in.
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
