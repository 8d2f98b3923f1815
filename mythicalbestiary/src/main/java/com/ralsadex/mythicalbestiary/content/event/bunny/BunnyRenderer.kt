/*
 * Renders bunnies through GeckoLib with BunnyModel, changing only the death tilt and the overlay.
 */
package com.ralsadex.mythicalbestiary.content.event.bunny

import net.minecraft.class_4608
import net.minecraft.class_5617

import software.bernie.geckolib.renderer.GeoEntityRenderer

class BunnyRenderer(context: class_5617.class_5618) : GeoEntityRenderer<Bunny>(context, BunnyModel()) {
    override fun getDeathMaxRotation(animatable: Bunny?): Float {
        // Zero keeps the body from tipping over as it dies.
        return 0.0f
    }

    override fun getPackedOverlay(animatable: Bunny?, u: Float, partialTick: Float): Int {
        // Only a non-null bunny whose method_5805 is false gets the fixed overlay; a null bunny
        // falls through to super.
        return if (animatable?.method_5805() == false) class_4608.field_21444 else super.getPackedOverlay(
            animatable,
            u,
            partialTick
        )
    }
}
