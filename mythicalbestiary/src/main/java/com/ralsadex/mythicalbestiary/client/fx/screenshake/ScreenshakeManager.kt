/*
 * Merges queued shake instances into one intensity on each client tick; each camera tick then
 * turns the camera by random yaw and pitch offsets scaled by that intensity.
 */
package com.ralsadex.mythicalbestiary.client.fx.screenshake

import net.minecraft.class_4184
import net.minecraft.class_5819
import kotlin.math.min
import kotlin.math.pow

object ScreenshakeManager {
    private val INSTANCES = ArrayList<ScreenshakeInstance>()
    private var intensity = 0.0f
    private var yawOffset = 0.0f
    private var pitchOffset = 0.0f

    fun cameraTick(camera: class_4184, random: class_5819) {
        // Zero intensity leaves the camera untouched.
        if (intensity > 0.0f) {
            yawOffset = randomizeOffset(random)
            pitchOffset = randomizeOffset(random)
            camera.method_19325(camera.method_19330() + yawOffset, camera.method_19329() + pitchOffset)
        }
    }

    fun randomizeOffset(random: class_5819): Float {
        return random.method_43057() * intensity * 2 - intensity
    }

    fun addInstance(instance: ScreenshakeInstance) {
        INSTANCES.add(instance)
    }

    fun clientTick(camera: class_4184, random: class_5819) {
        var value = INSTANCES.stream().mapToDouble { it.updateIntensity(camera, random).toDouble() }.sum()
        value = min(value, 1.0)
        // The sum is capped at 1 and then cubed, so a sum of 0.5 becomes 0.125.
        intensity = value.pow(3.0).toFloat()
        // Removal runs after updateIntensity, so an instance still counts on the tick it reaches
        // its duration.
        INSTANCES.removeIf { it.progress >= it.duration }
    }
}
