/*
 * Holds one screen-shake: a tick counter against a fixed duration and up to three intensity
 * keyframes with their easings. Each updateIntensity call advances the counter and returns the
 * intensity for that point. The setIntensity overloads return the same instance so they can be
 * chained after construction.
 */
package com.ralsadex.mythicalbestiary.client.fx.screenshake

import foundry.veil.api.client.util.Easings

import net.minecraft.class_3532
import net.minecraft.class_4184
import net.minecraft.class_5819

open class ScreenshakeInstance {
    var progress: Int
    val duration: Int
    var intensity1: Float
    var intensity2: Float
    var intensity3: Float
    val startEasing: Easings.Easing
    val endEasing: Easings.Easing

    constructor(progress: Int = 0, duration: Int, intensity1: Float = 1f, intensity2: Float = 1f, intensity3: Float = 1f, startEasing: Easings.Easing = Easings.Easing.easeInQuad, endEasing: Easings.Easing = Easings.Easing.easeOutQuad) {
        this.progress = progress
        this.duration = duration
        this.intensity1 = intensity1
        this.intensity2 = intensity2
        this.intensity3 = intensity3
        this.startEasing = startEasing
        this.endEasing = endEasing
    }

    constructor(duration: Int) : this(0, duration)

    /**
     * Changes only intensity1; the other intensities keep their values.
     */
    fun setIntensity(intensity: Float): ScreenshakeInstance {
        intensity1 = intensity
        return this
    }

    fun setIntensity(intensity1: Float, intensity2: Float): ScreenshakeInstance {
        this.intensity1 = intensity1
        this.intensity2 = intensity2
        return this
    }

    fun setIntensity(intensity1: Float, intensity2: Float, intensity3: Float): ScreenshakeInstance {
        this.intensity1 = intensity1
        this.intensity2 = intensity2
        this.intensity3 = intensity3
        return this
    }

    // Advances the shake by one tick and returns the eased intensity for it
    open fun updateIntensity(camera: class_4184, random: class_5819): Float {
        // progress is incremented before the fraction is taken, so the first call uses 1/duration.
        // Nothing here stops progress passing duration.
        progress++
        val percentage = progress.toFloat() / duration.toFloat()
        // When intensity2 differs from intensity3, the first half passes startEasing of percentage
        // * 2 with intensity1 and intensity2 to class_3532.method_16439, and the second half
        // passes endEasing of (percentage - 0.5) * 2 with intensity2 and intensity3. Example:
        // duration 20 and progress 15 give 0.75, so endEasing gets 0.5. Otherwise a single
        // startEasing curve spans the whole duration and endEasing goes unused.
        return if (intensity2 != intensity3) {
            if (percentage >= 0.5f) class_3532.method_16439(endEasing.ease((percentage - 0.5f) * 2f), intensity2, intensity3)
            else class_3532.method_16439(startEasing.ease(percentage * 2f), intensity1, intensity2)
        } else class_3532.method_16439(startEasing.ease(percentage), intensity1, intensity2)
    }
}
