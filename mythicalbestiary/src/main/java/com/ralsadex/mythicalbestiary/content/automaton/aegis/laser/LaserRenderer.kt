/*
 * Draws a LaserEntity through GeckoLib with a fixed orange, partly transparent tint and a fixed
 * orientation. The outer render call sets up the pose, lifts it by 0.5 and turns it 90 degrees,
 * then hands off to the parent renderer, whose pass goes through actuallyRender, where the color
 * is replaced.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis.laser

import net.minecraft.class_1921
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_5617
import net.minecraft.class_7833

import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.GeoEntityRenderer

class LaserRenderer(context: class_5617.class_5618) : GeoEntityRenderer<LaserEntity>(context, AegisLaserModel()) {
    var laserModel = AegisLaserModel()

    override fun preRender(poseStack: class_4587?, animatable: LaserEntity?, model: BakedGeoModel?, bufferSource: class_4597?, buffer: class_4588?, isReRender: Boolean, partialTick: Float, packedLight: Int, packedOverlay: Int, red: Float, green: Float, blue: Float, alpha: Float) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha)
    }

    override fun method_3936(entity: LaserEntity, entityYaw: Float, partialTick: Float, poseStack: class_4587, bufferSource: class_4597, packedLight: Int) {
        // The push here and the pop after the parent call keep the offset and rotation from
        // carrying over to whatever is drawn next with this pose stack.
        poseStack.method_22903()

        // The translation comes before the rotation, so the model turns about a point 0.5 above
        // the entity origin rather than about the origin itself.
        poseStack.method_22904(0.0, 0.5, 0.0)
        poseStack.method_22907(
            class_7833.field_40716.rotationDegrees(90f)
        )

        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight)

        poseStack.method_22909()
    }

    override fun actuallyRender(poseStack: class_4587, animatable: LaserEntity, model: BakedGeoModel, renderType: class_1921, bufferSource: class_4597, buffer: class_4588, isReRender: Boolean, partialTick: Float, packedLight: Int, packedOverlay: Int, red: Float, green: Float, blue: Float, alpha: Float) {
        // Apply color tint
        val tintRed = 1.0f
        // With red at 1.0, green at 0.5 and blue at 0 give orange. These values replace the
        // caller's red, green, blue and alpha arguments outright, and an alpha of 0.65 leaves the
        // beam partly see-through.
        val tintGreen = 0.5f
        val tintBlue = 0.0f
        val tintAlpha = 0.65f

        // Call the parent class's actuallyRender method with the updated color values
        super.actuallyRender(
            poseStack,
            animatable,
            model,
            renderType,
            bufferSource,
            buffer,
            isReRender,
            partialTick,
            packedLight,
            packedOverlay,
            tintRed,
            tintGreen,
            tintBlue,
            tintAlpha
        )
    }

    /**
     * Returning 0 gives no death rotation, so the laser does not tip over when it dies.
     */
    override fun getDeathMaxRotation(animatable: LaserEntity?): Float {
        return 0f
    }
}
