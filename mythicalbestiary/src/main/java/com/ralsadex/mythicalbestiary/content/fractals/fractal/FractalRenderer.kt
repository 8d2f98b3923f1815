/*
 * Renders Fractal with FractalModel through GeckoLib's entity renderer.
 */
package com.ralsadex.mythicalbestiary.content.fractals.fractal

import net.minecraft.class_5617

import software.bernie.geckolib.renderer.GeoEntityRenderer

class FractalRenderer(context: class_5617.class_5618) :
    GeoEntityRenderer<Fractal>(context, FractalModel()) {

    override fun getDeathMaxRotation(animatable: Fractal?): Float {
        // Zero keeps the body from tipping over, so the DEATH animation alone shapes the pose.
        return 0f // dont rotate on death
    }
}
