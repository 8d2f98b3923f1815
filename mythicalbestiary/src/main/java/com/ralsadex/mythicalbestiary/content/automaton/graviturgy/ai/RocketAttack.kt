/*
 * Defines a golem behaviour that fires a Rocket every fourth tick at a random nearby player while
 * the brain holds a target. start records the time until which the cast must last, and the
 * keep-running and timeout overrides both honour that time. The channeling flag is on from start
 * to stop.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.GraviturgyIronworksGolem
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rocket.Rocket
import net.minecraft.class_1657
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour
import net.tslat.smartbrainlib.registry.SBLMemoryTypes
import net.tslat.smartbrainlib.util.BrainUtils

class RocketAttack(delay: Int, val duration: Int) : DelayedBehaviour<GraviturgyIronworksGolem>(delay) {
    /**
     * Game time before which the behaviour keeps running; -1 leaves the extension inactive until
     * start sets it.
     */
    var additionalTimeOut: Long = -1
    var ticks: Int = 0

    companion object {
        /**
         * A single list shared by every RocketAttack and returned without a copy, so a change to
         * it affects all of them.
         */
        private val MEMORY_REQUIREMENTS: MutableList<Pair<class_4140<*>, class_4141>> = mutableListOf(
            Pair.of(class_4140.field_22355, class_4141.field_18456),
            Pair.of(class_4140.field_18446, class_4141.field_18458),
            Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), class_4141.field_18457)
        )
    }

    override fun getMemoryRequirements(): MutableList<Pair<class_4140<*>, class_4141>> {
        return MEMORY_REQUIREMENTS
    }

    override fun method_18927(level: class_3218, entity: GraviturgyIronworksGolem, gameTime: Long): Boolean {
        // Example: a start at game time 1000 with duration 60 keeps the behaviour running through
        // 1059, whatever super decides.
        return super.method_18927(level, entity, gameTime) || gameTime < additionalTimeOut
    }

    override fun start(entity: GraviturgyIronworksGolem) {
        super.start(entity)

        entity.isChanneling = true
        ticks = 0
        additionalTimeOut = entity.method_37908().method_8510() + duration
    }

    override fun method_18915(gameTime: Long): Boolean {
        // Both conditions must hold, so the base timeout cannot end the cast before the duration
        // has passed.
        return gameTime >= additionalTimeOut && super.method_18915(gameTime)
    }

    override fun stop(entity: GraviturgyIronworksGolem) {
        entity.isChanneling = false
        super.stop(entity)
    }

    override fun tick(entity: GraviturgyIronworksGolem) {
        // start sets ticks to 0, so the first tick of each cast fires.
        if(ticks % 4 == 0) {
            // The target only gates firing; the aim is taken from a random player within 32
            // blocks.
            BrainUtils.getTargetOfEntity(entity)?.let { target ->

                val players = entity.method_37908().method_8335(entity, entity.method_5829().method_1014(32.0)).filterIsInstance<class_1657>()
                if(players.isEmpty()) {
                    // This returns from tick itself, so ticks is not incremented and the next tick
                    // tries again.
                    return
                }

                val player = players.random()

                val direction = class_243(player.method_23317() - entity.method_23317(), player.method_23318() - entity.method_23318(), player.method_23321() - entity.method_23321()).method_1029()

                // At random, one of the box's two x bounds and one of its two z bounds, taken
                // relative to the golem, so the rocket leaves from a corner of the box.
                val xPos = (if (entity.method_6051().method_43056()) entity.method_5829().field_1320 else entity.method_5829().field_1323) - entity.method_19538().field_1352
                val zPos = (if (entity.method_6051().method_43056()) entity.method_5829().field_1324 else entity.method_5829().field_1321) - entity.method_19538().field_1350
                val position = entity.method_19538().method_1031(xPos, entity.method_5829().method_17940() - 0.5, zPos)
                val tntEntity = Rocket(
                    position.field_1352,
                    position.field_1351,
                    position.field_1350,
                    entity.method_37908()
                )

                // The golem is set as the rocket's owner.
                tntEntity.method_7432(entity)

                tntEntity.method_5814(position.field_1352, position.field_1351, position.field_1350)

                // The direction has unit length, so the rocket starts at 1.5 blocks per tick.
                val motion = direction.method_1021(1.5)
                tntEntity.method_18799(motion)

                entity.method_37908().method_8649(tntEntity)
                // The pitch is 0.375 plus 0.025 times a random float, which gives roughly 0.375 to
                // 0.4.
                entity.method_5783(class_3417.field_15013, 1.75f, 0.025f * entity.method_6051().method_43057() + 0.375f)
                entity.method_5783(class_3417.field_15000, 1.35f, 0.65f)
            }
        }


        ticks++
    }
}
