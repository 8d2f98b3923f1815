/*
 * Draws the bladeback orc with GeckoLib's DynamicGeoEntityRenderer, using a new BladebackOrcModel
 * for the geometry, texture and animation paths.
 */
package com.ralsadex.mythicalbestiary.content.orc.bladeback

import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617

import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer

class BladebackOrcRenderer(context: class_5617.class_5618) :
    DynamicGeoEntityRenderer<BladebackOrc>(
        context, BladebackOrcModel()
    ) {
    /**
     * Forwards every argument unchanged to the base preRender, so pose, light, overlay and colour
     * handling are exactly the base renderer's.
     */
    override fun preRender(
        poseStack: class_4587, animatable: BladebackOrc, model: BakedGeoModel, bufferSource: class_4597?,
        buffer: class_4588?, isReRender: Boolean, partialTick: Float, packedLight: Int,
        packedOverlay: Int, red: Float, green: Float, blue: Float, alpha: Float
    ) {
        super.preRender(
            poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick,
            packedLight, packedOverlay, red, green, blue, alpha
        )
    }
}
