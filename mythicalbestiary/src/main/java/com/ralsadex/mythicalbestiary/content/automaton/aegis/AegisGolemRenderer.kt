/*
 * Draws AegisGolem through GeckoLib with AegisGolemModel, hiding the playerRef bone before every
 * frame and turning off the rotation GeckoLib applies while the entity dies; the drawing itself is
 * left to the base renderer.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis

import com.ralsadex.mythicalbestiary.content.automaton.aegis.laser.AegisLaserModel
import net.minecraft.class_1921
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617
import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.GeoEntityRenderer

class AegisGolemRenderer(context: class_5617.class_5618) : GeoEntityRenderer<AegisGolem>(context, AegisGolemModel()) {
    var laserModel = AegisLaserModel()

    /**
     * A maximum of zero degrees keeps the body from rotating as the golem dies.
     */
    override fun getDeathMaxRotation(animatable: AegisGolem?) = 0f

    override fun preRender(
        poseStack: class_4587,
        animatable: AegisGolem,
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
        alpha: Float,
    ) {
        // This runs before super.preRender, so the bone is already hidden when the model is drawn,
        // and it is reapplied each frame; the ?. and ifPresent let a model without this bone
        // render as usual.
        model.getBone("playerRef")?.ifPresent { it.isHidden = true }
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha)
    }

    override fun actuallyRender(
        poseStack: class_4587,
        animatable: AegisGolem,
        model: BakedGeoModel,
        renderType: class_1921,
        bufferSource: class_4597,
        buffer: class_4588,
        isReRender: Boolean,
        partialTick: Float,
        packedLight: Int,
        packedOverlay: Int,
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float,
    ) {
        // The base renderer draws all geometry, including every visible bone, with the arguments
        // passed through unchanged.
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha)
        model.getBone("eye").ifPresent { }
    }
}
