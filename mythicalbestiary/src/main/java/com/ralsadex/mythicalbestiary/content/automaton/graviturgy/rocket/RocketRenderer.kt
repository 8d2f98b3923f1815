/*
 * Draws a Rocket at twice its size and turns it each frame to point along its current velocity.
 * Yaw and pitch are worked out from the velocity vector, and both passes hand off to GeckoLib with
 * a fixed overlay value.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rocket

import kotlin.math.atan2
import net.minecraft.class_1921
import net.minecraft.class_243
import net.minecraft.class_3532
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5617
import net.minecraft.class_7833
import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer

class RocketRenderer(context: class_5617.class_5618) : DynamicGeoEntityRenderer<Rocket>(context, RocketModel()) {
    override fun preRender(
        poseStack: class_4587,
        animatable: Rocket,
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
        val scale = 2.0f

        poseStack.method_22905(scale, scale, scale)

        // Applied after scaling, so the shift doubles in world units.
        poseStack.method_22904(0.0, -0.25, 0.0)

        val delta: class_243 = animatable.method_18798()

        // Point the rocket along its velocity
        val yaw = atan2(delta.field_1352, delta.field_1350).toFloat()

        // Pitch is the angle of the vertical speed against the horizontal speed. Velocity (1, 0,
        // 1) gives yaw atan2(1, 1) = π/4 and pitch 0; velocity (0, -1, 0) gives pitch -π/2. Zero
        // velocity gives 0 for both, so the model is not rotated.
        val pitch = atan2(
            delta.field_1351,
            class_3532.method_15355((delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350).toFloat()).toDouble()
        ).toFloat()

        // Yaw goes first, so the negated pitch on the next line turns the already yawed frame.
        poseStack.method_22907(class_7833.field_40716.rotation(yaw))

        poseStack.method_22907(class_7833.field_40714.rotation(-pitch))

        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, class_4608.field_21444, red, green, blue, alpha)
    }

    override fun actuallyRender(
        poseStack: class_4587,
        animatable: Rocket,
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
        // Uses the same fixed overlay as preRender.
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, class_4608.field_21444, red, green, blue, alpha)
    }
}
