package com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite

import net.minecraft.class_1921
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5617
import net.minecraft.class_7833
import software.bernie.geckolib.cache.`object`.BakedGeoModel
import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer
import kotlin.math.atan2

class DynamiteRenderer (context: class_5617.class_5618) :
   DynamicGeoEntityRenderer<Dynamite>(context, DynamiteModel()) {
   override fun preRender(
      poseStack: class_4587, animatable: Dynamite,
      model: BakedGeoModel, bufferSource: class_4597?,
      buffer: class_4588?, isReRender: Boolean,
      partialTick: Float, packedLight: Int, packedOverlay: Int,
      red: Float, green: Float, blue: Float, alpha: Float
   ) {
      // Scales uniformly by the synced scale, then drops the model 0.25.
      poseStack.method_22905(animatable.scale, animatable.scale, animatable.scale)
      poseStack.method_22904(0.0, -0.25, 0.0)
      if (animatable.method_24828() || animatable.method_5740()) {
         // Translating, rotating, then translating back pivots the turn 0.5 above the origin.
         // Grounded or gravity-free dynamite lies at 90 degrees.
         poseStack.method_22904(0.0, 0.5, 0.0)
         poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f))
         poseStack.method_22904(0.0, -0.5, 0.0)
      } else {
         poseStack.method_22904(0.0, 0.5, 0.0)

         val direction = animatable.method_18798().method_1029()
         // This faces the model along its horizontal heading. The heading comes from velocity as
         // atan2(z, x) in degrees and is offset by −90 below.
         val yaw = Math.toDegrees(atan2(direction.field_1350, direction.field_1352)).toFloat()

         // Spins 12° per tick on both axes, a full turn every 30 ticks. partialTick smooths the
         // spin between ticks.
         poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw - 90 + (animatable.field_6012+partialTick) * 12f ))
         poseStack.method_22907(class_7833.field_40714.rotationDegrees((animatable.field_6012+partialTick) * 12f))
         poseStack.method_22904(0.0, -0.5, 0.0)
      }

      // Overlay piscante conforme o pavio queima.
      var i = class_4608.field_21444
      // The parity of fuse / 5 flips every 5 ticks: fuse 70–74 gives 14 (flash overlay), and 75–79
      // gives 15 (normal).
      if (animatable.fuse / 5 % 2 == 0) {
         i = class_4608.method_23625(class_4608.method_23210(1f), 10)
      }

      super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, i, red, green, blue, alpha)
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
      var i = class_4608.field_21444
      // Same rule as in preRender, so both calls use the same overlay for a given fuse. The
      // incoming packedOverlay is ignored.
      if (animatable.fuse / 5 % 2 == 0) {
         i = class_4608.method_23625(class_4608.method_23210(1f), 10)
      }

      super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, i, red, green, blue, alpha)
   }
}
