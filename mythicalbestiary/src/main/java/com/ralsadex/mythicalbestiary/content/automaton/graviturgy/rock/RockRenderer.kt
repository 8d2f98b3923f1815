/*
 * Draws a Rock turned by its synced yaw and pitch. For the first 10 ticks of its life it rises
 * from a depth set by its type toward a resting offset of -1, with a noise-driven sideways shake
 * that fades out; after that it stays at -1. Both render passes swap the incoming overlay for one
 * fixed constant before handing off to the GeckoLib base renderer.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock

import com.eliotlash.mclib.utils.Interpolations
import foundry.veil.api.client.util.Easings
import foundry.veil.api.util.FastNoiseLite
import net.minecraft.class_1921
import net.minecraft.class_3532
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5617
import net.minecraft.class_7833
import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer

class RockRenderer(context: class_5617.class_5618) : DynamicGeoEntityRenderer<Rock>(context, RockModel()) {
    companion object {
        /**
         * Starting depth for each synced ROCK_TYPE. Types 0, 1 and 2 start at -5, -3 and -4, and
         * any other type falls back to 0.
         */
        val OFFSETS: Map<Int, Float> = mapOf(
            0 to -5.0f,
            1 to -3.0f,
            2 to -4.0f
        )

        /**
         * One noise source shared by every rock, sampled only by age, so rocks of the same age
         * shake the same way.
         */
        val NOISE: FastNoiseLite = FastNoiseLite()
    }

    override fun preRender(
        poseStack: class_4587,
        animatable: Rock,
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
        poseStack.method_22904(0.5, 0.0, 0.5)
        poseStack.method_22904(-0.5, 0.0, -0.5)

        // Yaw from Y_ROT comes before pitch from X_ROT, so the pitch turns the already yawed
        // frame. Both values come from entity data.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(animatable.method_5841().method_12789(Rock.Y_ROT)))
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(animatable.method_5841().method_12789(Rock.X_ROT)))

        poseStack.method_22904(0.5, 0.0, 0.5)

        // For the first 10 ticks the rock rises out of the ground while shaking, then settles
        if(animatable.field_6012 < 10) {
            // Adding partialTick makes the motion smooth between ticks.
            val ticks = animatable.field_6012 + partialTick
            val offset = OFFSETS[animatable.method_5841().method_12789(Rock.ROCK_TYPE)] ?: 0.0f

            // For type 0 at ticks 5: t = 0.5, easeInQuint gives 0.5^5 = 0.03125, so y = -5 + 4 *
            // 0.03125 = -4.875.
            val progress = Easings.ease(class_3532.method_15363(ticks / 10.0f, 0.0f, 1.0f), Easings.Easing.easeInQuint)
            val invProgress = Easings.ease(class_3532.method_15363(ticks / 10.0f, 0.0f, 1.0f), Easings.Easing.easeInExpo)

            // At ticks 10 progress is 1, so y reaches -1, the same value the else branch uses, and
            // the rock does not jump when the rise ends.
            val y = Interpolations.lerp(offset.toDouble(), -1.0, progress.toDouble())

            poseStack.method_22904(0.0, y, 0.0)
            // x and z sample different lines so they vary on their own. Dividing by 10 keeps the
            // shake small, and 1 - invProgress fades it out.
            val x = NOISE.GetNoise(ticks * 100, 0.0f) / 10.0f * (1 - invProgress)
            val z = NOISE.GetNoise(1.0f, ticks * 100) / 10.0f * (1 - invProgress)
            poseStack.method_22904(x.toDouble(), 0.0, z.toDouble())
        } else {
            poseStack.method_22904(0.0, -1.0, 0.0)
        }

        // Passes a fixed overlay constant instead of packedOverlay, and actuallyRender does the
        // same.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, class_4608.field_21444, red, green, blue, alpha)
    }

    override fun actuallyRender(
        poseStack: class_4587,
        animatable: Rock,
        model: BakedGeoModel?,
        renderType: class_1921?,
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
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, class_4608.field_21444, red, green, blue, alpha)
    }
}
