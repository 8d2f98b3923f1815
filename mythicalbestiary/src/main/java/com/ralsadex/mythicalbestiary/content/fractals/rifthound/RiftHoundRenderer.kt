/*
 * Draws RiftHound with GeckoLib through RiftHoundModel and returns 0 from getDeathMaxRotation, so
 * no death rotation angle is applied.
 */
package com.ralsadex.mythicalbestiary.content.fractals.rifthound

import net.minecraft.class_5617

import software.bernie.geckolib.renderer.GeoEntityRenderer

class RiftHoundRenderer(context: class_5617.class_5618) : GeoEntityRenderer<RiftHound>(context, RiftHoundModel()) {

    override fun getDeathMaxRotation(animatable: RiftHound?): Float {
        return 0f
    }
}
