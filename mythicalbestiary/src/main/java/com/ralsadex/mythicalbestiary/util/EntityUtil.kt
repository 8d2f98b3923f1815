/*
 * Stateless helpers for mob behaviour: knockback scaled by resistance, randomized cooldowns,
 * visual tremor blocks thrown up from the ground, particles sent player by player, a ground search
 * near a point, and a screenshake packet. pushEntityAway reads resistance through
 * safelyGetAttributeValue, and the short moveToRelativeGroundLevel passes one step count for both
 * directions.
 */
package com.ralsadex.mythicalbestiary.util

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.util.VisualFallingBlockEntity

import foundry.veil.api.client.util.Easings

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1320
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_2394
import net.minecraft.class_243
import net.minecraft.class_2540
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3959
import net.minecraft.class_5134
import net.minecraft.class_5329

object EntityUtil {
    /**
     * Adds the target's offset from centralEntity, scaled by (1 - resistance) * strength, to its
     * velocity. The offset is not normalized, so farther targets are pushed harder: 2 blocks away,
     * strength 0.5 and resistance 0.2 add 2 * 0.8 * 0.5 = 0.8 along that line.
     */
    fun pushEntityAway(centralEntity: class_1297, targetEntity: class_1297, strength: Float) {
        val knockbackResist = if (targetEntity !is class_1309) 0.0 else {
            val knockbackAttribute = class_5134.field_23718
            // Non-living targets and those without the attribute count as zero resistance. The cap
            // at 1.0 keeps the factor from going negative, while a negative value would enlarge
            // the push.
            safelyGetAttributeValue(targetEntity, knockbackAttribute).coerceAtMost(1.0)
        }
        // full immunity to knockback
        if (knockbackResist >= 1.0) return

        targetEntity.method_18799(targetEntity.method_18798()
            .method_1019(centralEntity.method_19538().method_1035(targetEntity.method_19538())
                .method_1021((1 - knockbackResist) * strength)
            ))
        // Flags the entity's velocity as modified so the push is synchronized.
        targetEntity.field_6037 = true
    }

    fun getCooldownFor(avgCooldown: Int, entity: class_1309): Int {
        // The result lies in (0.6 * avg, avg], truncated: avg 100 and a roll of 0.5 give 100 * (1
        // - 0.2) = 80.
        return ((avgCooldown * (1 - entity.method_6051().method_43058() * 0.4)).toInt())
    }

    fun safelyGetAttributeValue(entity: class_1309, attribute: class_1320): Double {
        val attributes = entity.method_6127()
        return if (attributes.method_27306(attribute)) attributes.method_26852(attribute) else 0.0
    }

    fun createTremorBlock(level: class_1937, blockPos: class_2338, impulseStrength: Float) {
        // Only acts when the block above or the one two above is air. It then throws a copy of the
        // block at blockPos upward from the block's minimum corner.
        if (level.method_8320(blockPos.method_10084()).method_26215() || level.method_8320(blockPos.method_10084().method_10084()).method_26215()) {
            // Create a falling block entity for the first block
            val fallingBlock = VisualFallingBlockEntity(
                level,
                blockPos.method_10263().toDouble(),
                blockPos.method_10264().toDouble(),
                blockPos.method_10260().toDouble(),
                level.method_8320(blockPos),
                10
            )
            fallingBlock.method_18800(0.0, impulseStrength.toDouble(), 0.0)
            level.method_8649(fallingBlock)

            // Optionally handle the block above (if necessary)
            // The outer check guarantees that the block two above is air whenever this one is
            // solid. The solid upper block is then launched with the same impulse, one block
            // higher.
            if (!level.method_8320(blockPos.method_10084()).method_26215()) {
                val fallingBlockAbove = VisualFallingBlockEntity(
                    level,
                    blockPos.method_10263().toDouble(),
                    blockPos.method_10264().toDouble() + 1,
                    blockPos.method_10260().toDouble(),
                    level.method_8320(blockPos.method_10084()),
                    10
                )
                fallingBlockAbove.method_18800(0.0, impulseStrength.toDouble(), 0.0)
                level.method_8649(fallingBlockAbove)
            }
        }
    }

    fun spawnParticles(
        level: class_1937,
        particle: class_2394,
        x: Double,
        y: Double,
        z: Double,
        count: Int,
        deltaX: Double,
        deltaY: Double,
        deltaZ: Double,
        speed: Double,
        force: Boolean
    ) {
        // Throws on a level without a server, and the cast below assumes a server level; each
        // listed player gets its own send, with force passed through.
        val server = level.method_8503()!!

        server.method_3760().method_14571().forEach { player ->
            (level as class_3218).method_14166(player!!, particle, force, x, y, z, count, deltaX, deltaY, deltaZ, speed)
        }
    }

    fun moveToRelativeGroundLevel(level: class_1937, start: class_243, maxSteps: Int, entity: class_1309): class_243 =
        moveToRelativeGroundLevel(level, start, maxSteps, maxSteps, entity)

    /**
     * Takes the first half-block step upward whose 0.5-block box is free, then casts a ray down
     * maxStepsDown whole blocks and returns its hit, or its end if nothing is hit. With both
     * counts at 4, offsets 0.5, 1.0 and 1.5 are tried.
     */
    fun moveToRelativeGroundLevel(level: class_1937, start: class_243, maxStepsUp: Int, maxStepsDown: Int, entity: class_1309): class_243 {
        var current = start
        // Step up
        val blockcollisions =
            class_5329(level, null, class_238(0.0, 0.0, 0.0, 0.5, 0.5, 0.5).method_997(current), true) { _, _ -> false }
        // Steps up only when start is inside a block; if no tried offset is free, current stays at
        // start.
        if (blockcollisions.hasNext()) {
            for (i in 1..<maxStepsUp) {
                val blockcollisions = class_5329(
                    level,
                    null,
                    class_238(0.0, 0.0, 0.0, 0.5, 0.5, 0.5).method_997(current.method_1031(0.0, i * 0.5, 0.0)),
                    true
                ) { _, _ -> false }
                if (!blockcollisions.hasNext()) {
                    current = current.method_1031(0.0, i * 0.5, 0.0)
                    break
                }
            }
        }
        // go down
        return level.method_17742(
            class_3959(
                current, current.method_1031(0.0, -maxStepsDown.toDouble(), 0.0),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity,
            )
        ).method_17784()
    }

    /**
     * Appends the fields after any bytes already in buf, in the order the client reads them.
     * Easings travel as enum ordinals, so both sides need the same Easing order.
     */
    fun sendScreenshakePacket(player: class_3222, duration: Int, intensity: Float, position: class_243, falloffDistance: Float, maxDistance: Float, falloffEasing: Easings.Easing, buf: class_2540) {
        // Add properties to the packet's buffer
        buf.writeInt(duration) // Duration
        buf.writeDouble(position.field_1352) // X position
        buf.writeDouble(position.field_1351) // Y position
        buf.writeDouble(position.field_1350) // Z position
        buf.writeFloat(falloffDistance) // Falloff distance
        buf.writeFloat(maxDistance) // Maximum distance
        buf.writeInt(falloffEasing.ordinal) // Falloff easing (ordinal value)
        // The one intensity fills all three intensity slots.
        buf.writeFloat(intensity) // Intensity 1
        buf.writeFloat(intensity) // Intensity 2
        buf.writeFloat(intensity) // Intensity 3
        buf.writeInt(Easings.Easing.easeInQuad.ordinal) // Start easing (ordinal value)
        buf.writeInt(Easings.Easing.easeOutQuad.ordinal) // End easing (ordinal value)

        // Send the packet
        ServerPlayNetworking.send(player, MythicalBestiary.SCREENSHAKE_PACKET.identifier, buf)
    }
}
