/*
 * Defines a golem behaviour that, after its delay, starts an attack cooldown and drops one or more
 * Rock entities. Each rock lands at a random spot up to 16 blocks from the golem along x and z, is
 * placed on nearby ground, and throws up a burst of block-dust particles. The golem's channeling
 * flag stays on from start to stop. attackInterval and rockCount return the same instance, so they
 * can be chained while the behaviour is built.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.GraviturgyIronworksGolem
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock.Rock
import java.util.function.Function
import kotlin.ranges.IntRange
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2388
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour
import net.tslat.smartbrainlib.registry.SBLMemoryTypes
import net.tslat.smartbrainlib.util.BrainUtils

class RockAttack(delay: Int) : DelayedBehaviour<GraviturgyIronworksGolem>(delay) {
    /**
     * Length of the cooldown memory set by each attack; the default yields 0.
     */
    var attackIntervalSupplier = Function<GraviturgyIronworksGolem, Int> { 0 }
    /**
     * The default spawns exactly one rock; an empty range makes random() throw.
     */
    var rockCountRange: IntRange = 1..1

    override fun start(entity: GraviturgyIronworksGolem) {
        super.start(entity)
        entity.isChanneling = true
    }

    override fun stop(entity: GraviturgyIronworksGolem) {
        // The flag is cleared before super.stop, so it is already off while the base class
        // finishes stopping.
        entity.isChanneling = false
        super.stop(entity)
    }

    fun attackInterval(supplier: Function<GraviturgyIronworksGolem, Int>): RockAttack {
        this.attackIntervalSupplier = supplier

        return this
    }

    fun rockCount(range: IntRange): RockAttack {
        this.rockCountRange = range

        return this
    }

    override fun doDelayedAction(entity: GraviturgyIronworksGolem) {
        // The cooldown memory is written before any rock spawns and is forgotten after the
        // supplier's value.
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity))

        // The range is inclusive, so 2..4 spawns two, three or four rocks.
        val count = rockCountRange.random()
        for(i in 0 until count) {
            spawnRock(entity, 1.0f)
        }
    }

    private fun spawnRock(entity: GraviturgyIronworksGolem, volume: Float) {
        // The golem's block position shifted by a random amount between -16 and 16 on x and on z;
        // y is left for the ground search to settle.
        val randomOffset = entity.method_24515().method_10069(
            entity.method_37908().field_9229.method_43051(-16, 16), 0,
            entity.method_37908().field_9229.method_43051(-16, 16))


        // The rock's height comes from searching at most 8 blocks up or down from the offset
        // position.
        val rock = Rock(randomOffset.method_10263().toDouble(),
            findRelativeGroundLevel(entity.method_37908(), class_243.method_24953(randomOffset), 8).toDouble(),
            randomOffset.method_10260().toDouble(), entity.method_37908())

        entity.method_37908().method_8649(rock)
        val center = rock.method_19538()
        // Sends 129 particles built from the block under the rock's center, each aimed along a
        // random direction normalised and scaled to 2, with speed 0.5. The cast needs the golem's
        // level to be a class_3218.
        repeat(129) { index ->
            val offset = class_243(entity.method_6051().method_43058() - 0.5, entity.method_6051().method_43058() - 0.5, entity.method_6051().method_43058() - 0.5).method_1029().method_1021(2.0)

            (entity.method_37908()  as class_3218).method_14199(class_2388(
                class_2398.field_11217,
                rock.method_37908().method_8320(class_2338.method_49638(center).method_10074())),
                center.field_1352, center.field_1351, center.field_1350,
                1, offset.field_1352, offset.field_1351, offset.field_1350, 0.5)
        }
    }

    /**
     * SBL starts this behaviour only when the brain's memories match these three memory and status
     * pairs; one pair checks the special-attack cooldown memory.
     */
    override fun getMemoryRequirements(): MutableList<Pair<class_4140<*>, class_4141>> {
        return mutableListOf(
            Pair.of(class_4140.field_22355, class_4141.field_18456),
            Pair.of(class_4140.field_18446, class_4141.field_18458),
            Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), class_4141.field_18457)
        )
    }

    /**
     * If the start block passes the method_26228 check, climbs up to maxSteps blocks and returns
     * the first y that fails it. Otherwise it descends until the block below passes. Example: the
     * start is at y 64, and the blocks at 63 and 62 fail while 61 passes; the search moves to 63,
     * then to 62, finds 61 below it and returns 62.
     */
    fun findRelativeGroundLevel(level: class_1937, start: class_243, maxSteps: Int): Int {
        var current = start

        if(level.method_8320(class_2338.method_49638(current)).method_26228(level, class_2338.method_49638(current))) {
            for (i in 0 until maxSteps) {
                current = current.method_1031(0.0, 1.0, 0.0)
                val pos = class_2338.method_49638(current)

                if (!level.method_8320(pos).method_26228(level, pos)) {
                    return pos.method_10264()
                }
            }
        }

        // This also runs when the climb found no open block, and it then starts from the top of
        // that climb.
        for (i in 0 until maxSteps) {
            val pos = class_2338.method_49638(current).method_10074()
            if (level.method_8320(pos).method_26228(level, pos)) {
                break
            }

            current = current.method_1031(0.0, -1.0, 0.0)
        }

        return current.field_1351.toInt()
    }
}
