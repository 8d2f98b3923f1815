/*
 * Turns a base screenshake into one anchored at a world point. Each tick the inherited eased
 * intensity is computed first. It is then cut to zero beyond maxDistance, scaled down linearly
 * between falloffDistance and maxDistance, and weighted by how directly the camera faces the
 * point. The two scaled values are averaged.
 */
package com.ralsadex.mythicalbestiary.client.fx.screenshake

import foundry.veil.api.client.util.Easings

import net.minecraft.class_243
import net.minecraft.class_4184
import net.minecraft.class_5819

import org.joml.Vector3f

// A version of ScreenshakeInstance that is tied to a position in the world
class PositionedScreenshakeInstance : ScreenshakeInstance {
    val position: class_243
    val falloffDistance: Float // The distance at which the screenshake will start to fade off
    val maxDistance: Float // The distance at which the screenshake has completely disappeared
    val falloffEasing: Easings.Easing

    /**
     * This short form uses easeInQuad for falloffEasing, plus the default intensities and easings
     * of the full constructor.
     */
    constructor(position: class_243, falloffDistance: Float, maxDistance: Float, duration: Int) : this(position, falloffDistance, maxDistance, Easings.Easing.easeInQuad, duration)

    constructor(position: class_243, falloffDistance: Float, maxDistance: Float, falloffEasing: Easings.Easing, duration: Int, intensity1: Float = 1f, intensity2: Float = 1f, intensity3: Float = 1f, startEasing: Easings.Easing = Easings.Easing.easeInQuad, endEasing: Easings.Easing = Easings.Easing.easeOutQuad) : super(0, duration, intensity1, intensity2, intensity3, startEasing, endEasing) {
        this.position = position
        this.falloffDistance = falloffDistance
        this.maxDistance = maxDistance
        this.falloffEasing = falloffEasing
    }

    override fun updateIntensity(camera: class_4184, random: class_5819): Float {
        val baseIntensity = super.updateIntensity(camera, random)
        val distance = position.method_1022(camera.method_19326()).toFloat()
        // super runs before this check, so progress still advances while the camera is out of
        // range.
        if (distance > maxDistance) return 0f
        var distanceMultiplier = 1f
        // remaining is always positive here, because reaching this branch needs falloffDistance <
        // distance <= maxDistance. Example: falloff 10, max 30 and distance 20 give 1 - 10/20 =
        // 0.5.
        if (distance > falloffDistance) {
            val remaining = maxDistance - falloffDistance
            val current = distance - falloffDistance
            distanceMultiplier = 1 - (current / remaining)
        }
        val lookDirection = camera.method_19335()
        val directionToScreenshake = position.method_1020(camera.method_19326()).method_1029()
        // A negative dot product, with the point behind the view, clamps to 0, so looking away
        // never adds to the shake.
        val dirMult = 0f.coerceAtLeast(lookDirection.dot(Vector3f(
            directionToScreenshake.field_1352.toFloat(),
            directionToScreenshake.field_1351.toFloat(),
            directionToScreenshake.field_1350.toFloat(),
        )))
        // Averages the distance-scaled and direction-scaled intensity. Base 1, distanceMultiplier
        // 0.5 and dirMult 1 give (0.5 + 1) * 0.5 = 0.75; facing away at close range gives 0.5.
        return (baseIntensity * distanceMultiplier + (baseIntensity * dirMult)) * 0.5f
    }
}
