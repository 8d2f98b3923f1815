package com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite

import kotlin.math.atan2

import net.minecraft.class_1921
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5617
import net.minecraft.class_7833

import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer

class DynamiteRenderer(context: class_5617.class_5618) :
    DynamicGeoEntityRenderer<Dynamite>(context, DynamiteModel()) {

    override fun preRender(
        poseStack: class_4587, animatable: Dynamite,
        model: BakedGeoModel, bufferSource: class_4597?, buffer: class_4588?, isReRender: Boolean,
        partialTick: Float, packedLight: Int, packedOverlay: Int, red: Float, green: Float, blue: Float, alpha: Float
    ) {
        // Shifted down 0.25 before any rotation.
        poseStack.method_22904(0.0, -0.25, 0.0)

        // Translating up 0.5, rotating and translating back turns the model about a pivot 0.5
        // above its origin. Grounded or gravity-free dynamite lies at 90 degrees.
        if (animatable.method_24828() || animatable.method_5740()) {
            poseStack.method_22904(0.0, 0.5, 0.0)
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f))
            poseStack.method_22904(0.0, -0.5, 0.0)
        } else {
            poseStack.method_22904(0.0, 0.5, 0.0)
            // This faces the model along its horizontal heading. It spins 12 degrees per tick on
            // two axes, a full turn every 30 ticks. partialTick smooths motion between ticks.
            val velocity = animatable.method_18798().method_1029()
            val yaw = Math.toDegrees(atan2(velocity.field_1350, velocity.field_1352)).toFloat()

            poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw - 90f + (animatable.field_6012 + partialTick) * 12f))
            poseStack.method_22907(class_7833.field_40714.rotationDegrees((animatable.field_6012 + partialTick) * 12f))
            poseStack.method_22904(0.0, -0.5, 0.0)
        }

        var overlay = class_4608.field_21444
        run {
            // Flashes in 5-tick bands: fuse 80 and 74–70 are white, and 79–75 are not.
            val white = (animatable.fuse / 5) % 2 == 0

            if (white) {
                overlay = class_4608.method_23625(
                    class_4608.method_23210(1f),
                    10
                )
            }
        }

        super.preRender(
            poseStack,
            animatable,
            model,
            bufferSource,
            buffer,
            isReRender,
            partialTick,
            packedLight,
            overlay,
            red,
            green,
            blue,
            alpha
        )
    }

    override fun actuallyRender(
        poseStack: class_4587,
        animatable: Dynamite,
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
        // Same flash formula as preRender, so both passes use the same overlay. The incoming
        // packedOverlay is ignored.
        var overlay = class_4608.field_21444
        run {
            val white = (animatable.fuse / 5) % 2 == 0

            if (white) {
                overlay = class_4608.method_23625(
                    class_4608.method_23210(1f),
                    10
                )
            }
        }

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
            overlay,
            red,
            green,
            blue,
            alpha
        )
    }
}
