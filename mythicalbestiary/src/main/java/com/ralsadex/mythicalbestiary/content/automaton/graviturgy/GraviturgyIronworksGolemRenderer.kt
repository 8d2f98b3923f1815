/*
 * Draws the golem through GeckoLib with the model class above, scaling it up before the normal
 * render and asking for no death rotation.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy

import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617
import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.GeoEntityRenderer

class GraviturgyIronworksGolemRenderer(context: class_5617.class_5618)
    : GeoEntityRenderer<GraviturgyIronworksGolem>(context, GraviturgyIronworksGolemModel()) {

    /**
     * A zero maximum gives the death animation no tilt, so the golem stays in its pose instead of
     * toppling as it dies.
     */
    override fun getDeathMaxRotation(animatable: GraviturgyIronworksGolem?): Float = 0f

    override fun preRender(
            poseStack: class_4587?,
            animatable: GraviturgyIronworksGolem?,
            model: BakedGeoModel?,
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
        // The scale is applied before super, so the whole model is drawn nine times larger on each
        // axis. The safe call skips the scale when the stack is null.
        poseStack?.method_22905(9f, 9f, 9f)

        super.preRender(
                poseStack, animatable, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, alpha
        )
    }
}
