/*
 * Runs the golem's reverse-gravity attack. While it runs, the golem is flagged as channeling, and
 * each tick every entity within 32 blocks is gathered into affectedEntities, particle columns are
 * sprayed and gravity is bent through GravityChangerAPI. Up to the delay tick, the gathered
 * entities are lifted at weak strength. After that, every 15th tick turns their gravity through
 * DIRS_IN_ORDER. On stop, DelayHandler schedules a heavy downward pull after a random wait, and 20
 * ticks after that a return to normal downward gravity.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.GraviturgyIronworksGolem
import com.ralsadex.mythicalbestiary.util.DelayHandler
import gravity_changer.api.GravityChangerAPI
import net.minecraft.class_1297
import net.minecraft.class_2350
import net.minecraft.class_2398
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour
import net.tslat.smartbrainlib.registry.SBLMemoryTypes

class ReverseGravityAttack(delay: Int, val duration: Int) : DelayedBehaviour<GraviturgyIronworksGolem>(delay) {
    companion object {
        private val MEMORY_REQUIREMENTS: MutableList<Pair<class_4140<*>, class_4141>> = mutableListOf(
                Pair.of(class_4140.field_22355, class_4141.field_18456),
                Pair.of(class_4140.field_18446, class_4141.field_18458),
                Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), class_4141.field_18457)
        )

        /**
         * The index advances once per affected entity on each turn, not once per turn.
         * Neighbouring entities therefore get different directions, and the position carries over
         * to the next turn.
         */
        val DIRS_IN_ORDER = arrayOf(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039)

    }

    override fun getMemoryRequirements() = MEMORY_REQUIREMENTS

    /**
     * This keeps the constructor value, which tick also reads as the last tick of the lift phase.
     */
    var delay = delay
    var additionalTimeOut: Long = -1L
    var ticks = 0

    var directionIndex = 0

    /**
     * Entities are only ever added during a cast. Anything that came within range stays affected
     * until stop.
     */
    var affectedEntities: MutableSet<class_1297> = mutableSetOf()

    /**
     * As in the carpet bomb, the cast keeps running until additionalTimeOut even if the base check
     * fails.
     */
    override fun method_18927(level: class_3218, entity: GraviturgyIronworksGolem, gameTime: Long): Boolean = super.method_18927(level, entity, gameTime) || gameTime < additionalTimeOut

    override fun start(entity: GraviturgyIronworksGolem) {
        super.start(entity)

        entity.isChanneling = true

        // Each cast lifts afresh, from the first direction, with the entities it finds itself.
        ticks = 0
        directionIndex = 0
        affectedEntities = mutableSetOf()

        additionalTimeOut = entity.method_37908().method_8510() + duration.toLong()
    }

    /**
     * The behaviour times out only when both this duration and the base timeout have passed.
     */
    override fun method_18915(gameTime: Long): Boolean = gameTime >= additionalTimeOut && super.method_18915(gameTime)

    override fun stop(entity: GraviturgyIronworksGolem) {
        // This cast's entities: a later cast starts its own set before these are pulled down.
        val affectedEntities = affectedEntities

        // After a random delay pull affected entities down hard, then restore normal gravity 20 ticks later
        DelayHandler.addDelay(entity.method_6051().method_43051(10, 120), DelayHandler.DelayedAction(
            {
                // Only entities that pass method_5805 are changed. Those for which method_18276 is
                // true get a 0.8 pull instead of 4.0.
                affectedEntities.forEach {
                    if (it.method_5805()) {
                        GravityChangerAPI.setBaseGravityDirection(it, class_2350.field_11033)
                        GravityChangerAPI.setBaseGravityStrength(it, if (it.method_18276()) 0.8 else 4.0)
                    }
                }

                // Nesting this second delay makes the restore come 20 ticks after the slam,
                // whatever the first random wait was.
                DelayHandler.addDelay(20, DelayHandler.DelayedAction(
                    {
                        affectedEntities.forEach {
                            if (it.method_5805()) {
                                GravityChangerAPI.setBaseGravityDirection(it, class_2350.field_11033)
                                GravityChangerAPI.setBaseGravityStrength(it, 1.0)
                            }
                        }
                    },
                    {}
                ))
            },
            {}
        ))

        entity.isChanneling = false

        super.stop(entity)
    }

    override fun tick(entity: GraviturgyIronworksGolem) {
        entity.method_5783(
            class_3417.field_14632,
            3f,
            0.5f
        )

        // The golem's box is expanded by 32 on every side. The search repeats each tick, so
        // entities that wander in later are caught as well.
        val targets = entity.method_37908().method_8335(entity, entity.method_5829().method_1014(32.0))

        // The set keeps each entity once, even though the same entities are found again tick after
        // tick.
        affectedEntities.addAll(targets)

        // Each repeat picks a random spot up to 32 blocks from the golem on x and z, at the
        // golem's own height.
        repeat(3) {
            val po = entity.method_19538().method_1031(
                entity.method_6051().method_43051(-32, 32).toDouble(),
                0.0,
                entity.method_6051().method_43051(-32, 32).toDouble()
            )

            (entity.method_37908() as class_3218).apply {
                // k runs from the repeat index up to 8, so the three spots get 9, 8 and 7 layers
                // of particles, each 0.1 higher than the last.
                for (k in it until 9) {
                    this.method_14199(
                        class_2398.field_11207,
                        po.field_1352,
                        po.field_1351 + (k * 0.1),
                        po.field_1350,
                        3,
                        0.25,
                        0.1,
                        0.25,
                        0.2
                    )
                }
            }
        }


        when {
            // The lift phase covers ticks 0 through delay inclusive. With a delay of 20, that is
            // 21 ticks of upward gravity at 0.4.
            ticks <= delay -> affectedEntities.forEach {
                GravityChangerAPI.setBaseGravityDirection(it, class_2350.field_11036)
                GravityChangerAPI.setBaseGravityStrength(it, 0.4)
            }

            // After the lift, gravity turns every 15th tick (with a delay of 20, on ticks 30, 45
            // and so on) at a feeble 0.1. On other ticks the last setting is left in place.
            ticks % 15 == 0 -> {
                affectedEntities.forEach {
                    GravityChangerAPI.setBaseGravityDirection(it, DIRS_IN_ORDER[directionIndex])
                    GravityChangerAPI.setBaseGravityStrength(it, 0.1)
                    directionIndex = (directionIndex + 1) % DIRS_IN_ORDER.size
                }
            }
        }

        ticks++
    }
}
