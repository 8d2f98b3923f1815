/*
 * Builds a positioned screenshake from a world position, distance falloff, duration, three
 * intensities and start and end easings. It then hands the shake straight to ScreenshakeManager,
 * and nothing is kept here.
 */
package com.ralsadex.mythicalbestiary.util

import com.ralsadex.mythicalbestiary.client.fx.screenshake.PositionedScreenshakeInstance
import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeManager

import foundry.veil.api.client.util.Easings

import net.minecraft.class_243

object FXUtil {
    /**
     * Arguments pass through unchanged and in declaration order, so callers that omit the tail get
     * all three intensities at 1.0, easeInQuad at the start and easeOutQuad at the end; no
     * argument is checked here.
     */
    fun createScreenshakeInstance(
        position: class_243, falloffDistance: Float, maxDistance: Float,
        falloffEasing: Easings.Easing, duration: Int,
        intensity1: Float = 1.0f, intensity2: Float = 1.0f, intensity3: Float = 1.0f,
        startEasing: Easings.Easing = Easings.Easing.easeInQuad, endEasing: Easings.Easing = Easings.Easing.easeOutQuad
    ) {
        // Create the PositionedScreenshakeInstance with the provided parameters
        val screenshakeInstance = PositionedScreenshakeInstance(
            position, falloffDistance, maxDistance, falloffEasing,
            duration, intensity1, intensity2, intensity3,
            startEasing, endEasing
        )
        // Stack the instance on the ScreenshakeManager to finalize the screenshake
        ScreenshakeManager.addInstance(screenshakeInstance)
    }
}
