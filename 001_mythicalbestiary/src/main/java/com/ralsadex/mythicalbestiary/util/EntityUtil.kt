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
import kotlin.math.min

object EntityUtil {

    /**
     * Knockback resistance is capped at 1.0, and non-living targets count as 0. For example, a
     * resistance of 0.25 with strength 2 scales the direction by 0.75 * 2 = 1.5.
     */
    fun pushEntityAway(centralEntity: class_1297, targetEntity: class_1297, strength: Float) {
        // Stop if the entity is knockback immune
        val knockbackResist = if (targetEntity is class_1309) min(safelyGetAttributeValue(targetEntity, class_5134.field_23718),1.0) else 0.0
        // Fully resistant targets return here, before any velocity change or the velocity-dirty
        // flag is set.
        if (knockbackResist >= 1) return
        // This vector is not scaled to unit length, so the push grows with the distance between
        // the two entities.
        val direction = centralEntity.method_19538().method_1035(targetEntity.method_19538()); // Direction vector
        // Scale the push by the remaining knockback susceptibility
        val normalizedDirection = direction.method_1021((1 - knockbackResist) * strength.toDouble())
        // The push is added to the current velocity rather than replacing it, so repeated calls
        // stack.
        targetEntity.method_18799(targetEntity.method_18798().method_1019(normalizedDirection))
        // Ensure the entity's motion is processed properly
        targetEntity.field_6037 = true
    }

    fun safelyGetAttributeValue(entity: class_1309, attribute: class_1320): Double {
        val attributeMap = entity.method_6127()
        // A missing attribute yields 0.0 instead of failing, so such entities get no knockback
        // resistance.
        return if (attributeMap.method_27306(attribute)) attributeMap.method_26852(attribute) else 0.0
    }

    fun createTremorBlock(
        level: class_1937,
        blockPos: class_2338,
        impulseStrength: Float
    ) {
        // Nothing spawns when both blocks above are non-air. At least one of the two must be
        // empty.
        if (level.method_8320(blockPos.method_10084()).method_26215() || level.method_8320(blockPos.method_10084().method_10084()).method_26215()) {
            // If there's space above, spawn a falling block
            val fallingBlockEntity = VisualFallingBlockEntity(
                level,
                blockPos.method_10263().toDouble(),
                blockPos.method_10264().toDouble(),
                blockPos.method_10260().toDouble(),
                level.method_8320(blockPos),
                10
            )
            fallingBlockEntity.method_18800(0.0, impulseStrength.toDouble(), 0.0)
            level.method_8649(fallingBlockEntity)
            // The outer check guarantees that the block two above is air whenever this one is
            // solid. The solid upper block is then launched with the same impulse, one block
            // higher.
            if (!(level.method_8320(blockPos.method_10084()).method_26215())) {
                val secondFallingBlockEntity = VisualFallingBlockEntity(
                    level,
                    blockPos.method_10263().toDouble(),
                    blockPos.method_10264().toDouble() + 1,
                    blockPos.method_10260().toDouble(),
                    level.method_8320(blockPos.method_10084()),
                    10
                )
                secondFallingBlockEntity.method_18800(0.0, impulseStrength.toDouble(), 0.0)
                level.method_8649(secondFallingBlockEntity)
            }
        }
    }

    fun spawnParticles(level: class_1937, particle: class_2394, x: Double, y: Double, z: Double, count: Int, deltaX: Double, deltaY: Double, deltaZ: Double, speed: Double, force: Boolean) {
        val server = level.method_8503()
        // This throws if the level has no server or is not a class_3218, so it is only safe to
        // call on server levels.
        server!!.method_3760().method_14571().forEach { player -> (level as class_3218).method_14166(player, particle, force, x, y, z, count, deltaX, deltaY, deltaZ, speed) }
    }

    fun moveToRelativeGroundLevel(level: class_1937, start: class_243, maxSteps: Int, entity: class_1309): class_243 {
        return moveToRelativeGroundLevel(level, start, maxSteps, maxSteps, entity)
    }
    fun moveToRelativeGroundLevel(level: class_1937, start: class_243, maxStepsUp: Int, maxStepsDown: Int, entity: class_1309): class_243 {
        val step = 0.5 // step length (half a block)
        var pos = start

        // 1️⃣ If the start collides, move UP until not colliding, but never exceed maxStepsUp
        var collides = class_5329(level, null,
            class_238(0.0, 0.0, 0.0, 0.5, 0.5, 0.5).method_997(pos), true) { _, _ -> false }.hasNext()

        if (collides) {
            // Only maxStepsUp - 1 offsets of half a block are tried. With 4, the checks are at
            // +0.5, +1.0 and +1.5. If all of them collide, pos stays at start.
            for (i in 1 until maxStepsUp) {
                val newPos = pos.method_1031(0.0, i * step, 0.0)
                val stillCollides = class_5329(
                    level,
                    null,
                    class_238(0.0, 0.0, 0.0, 0.5, 0.5, 0.5).method_997(newPos), true,
                ) { _, _ -> false }.hasNext()

                if (!stillCollides) {
                    pos = newPos
                    break
                }
            }
        }

        // The downward reach is maxStepsDown whole blocks, not half steps. On a miss, the ray's
        // end point is returned.
        pos = level.method_17742(
            class_3959(
                pos,
                pos.method_1031(0.0, -maxStepsDown.toDouble(), 0.0),
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                entity
            )
        ).method_17784()

        return pos
    }

    fun sendScreenshakePacket(
        player: class_3222,
        duration: Int,
        intensity: Float,
        position: class_243,
        falloffDistance: Float,
        maxDistance: Float,
        falloffEasing: Easings.Easing,
        buf: class_2540
    ) {
        // The field order must match what the client reads. Easings travel as enum ordinals, so
        // both sides need the same Easings order. Anything already in buf is sent ahead of these
        // fields.
        buf.writeInt(duration)
        buf.writeDouble(position.field_1352)
        buf.writeDouble(position.field_1351)
        buf.writeDouble(position.field_1350)
        buf.writeFloat(falloffDistance)
        buf.writeFloat(maxDistance)
        buf.writeInt(falloffEasing.ordinal)
        buf.writeFloat(intensity)
        buf.writeFloat(intensity)
        buf.writeFloat(intensity)
        buf.writeInt(Easings.Easing.easeInQuad.ordinal)
        buf.writeInt(Easings.Easing.easeOutQuad.ordinal)
        ServerPlayNetworking.send(
            player,
            MythicalBestiary.SCREENSHAKE_PACKET.identifier,
            buf
        )
    }
}
