/*
 * Runs a delayed attack behaviour for the AegisGolem. start triggers the torso "orb_attack"
 * animation, and once the DelayedBehaviour delay has passed, doDelayedAction stores a forgettable
 * memory for the supplied interval and calls spawnOrb. spawnOrb makes two class_3417 calls, hurts
 * and pushes qualifying living entities near the golem, then launches four Dynamite entities from
 * one point.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolem
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.Dynamite
import net.minecraft.class_1309
import net.minecraft.class_243
import net.minecraft.class_3417
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour
import net.tslat.smartbrainlib.util.BrainUtils
import java.util.function.Function

class AegisGolemOrbAttack(delay: Int) : DelayedBehaviour<AegisGolem>(delay) {
    /**
     * The default supplier returns 0, so the memory lifetime stays 0 unless attackInterval is
     * called.
     */
    var attackIntervalSupplier: Function<AegisGolem, Int> = Function { 0 } // For attacks that have special, per-entity attack cooldowns like the AegisGolem

    override fun start(entity: AegisGolem) {
        super.start(entity)

        entity.triggerAnim("torso", "orb_attack")
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    fun attackInterval(supplier: Function<AegisGolem, Int>): AegisGolemOrbAttack {
        attackIntervalSupplier = supplier

        return this
    }

    override fun doDelayedAction(entity: AegisGolem) {
        // The supplier is read each time the action fires, so the interval can depend on the
        // golem's current state.
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity))

        spawnOrb(entity, 0.5f)
    }

    private fun spawnOrb(
        entity: AegisGolem,
        volume: Float,
    ) {
        entity.method_5783(
            class_3417.field_23116,
            volume * 0.75f,
            0.375f + entity.method_6051().method_43057() * 0.025f
        )

        entity.method_5783(
            class_3417.field_26942,
            volume * 0.75f,
            1f
        )

        (entity.method_37908().method_8335(
            entity,
            entity.method_5829().method_1009(4.0, -1.5, 4.0),
        ).filter { it != entity && it is class_1309 } as List<class_1309>).forEach {
            // Only entities that pass this check take damage and the push.
            if (entity.method_5985().method_6369(it)) {
                entity.varyHurt(it, 2f)

                // Target minus golem is normalised and then negated, so the unit vector points
                // from the target back toward the golem.
                val direction = it.method_19538().method_1020(entity.method_19538())
                    .method_1029()
                    .method_1021(-1.0)

                it.method_6005(0.5, direction.field_1352, direction.field_1350)
            }
        }

        val position =
            entity.method_19538().method_1031(
                0.0,
                entity.method_5829().method_17940() - 0.5,
                0.0
            )

        // A horizontal velocity part is a draw minus 0.5, times 1.5, so a draw of 0.9 gives 0.6.
        // The vertical part is a quarter of a draw times 1.5, so a draw of 0.9 gives about 0.34.
        repeat(4) {
            val tntEntity = Dynamite(position.field_1352, position.field_1351, position.field_1350, entity.method_37908())

            tntEntity.fuse = 120
            tntEntity.method_7432(entity)
            tntEntity.method_5814(position.field_1352, position.field_1351, position.field_1350)

            val velocity = class_243(entity.method_6051().method_43058() - 0.5, (entity.method_6051().method_43058() * 0.25), entity.method_6051().method_43058() - 0.5).method_1021(1.5)

            tntEntity.method_18799(velocity)

            entity.method_37908().method_8649(tntEntity)
        }
    }

    /**
     * SmartBrainLib checks both memory conditions before this behaviour may start.
     */
    override fun getMemoryRequirements(): MutableList<Pair<class_4140<*>, class_4141>> = mutableListOf(
            Pair.of(class_4140.field_22355, class_4141.field_18456),
            Pair.of(class_4140.field_18446, class_4141.field_18458)
    )
}
