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
    var attackIntervalSupplier: Function<AegisGolem, Int> = Function { 0 }

    override fun start(entity: AegisGolem) {
        super.start(entity)
        entity.triggerAnim("torso", "orb_attack")
    }

    fun attackInterval(supplier: Function<AegisGolem, Int>): AegisGolemOrbAttack {
        this.attackIntervalSupplier = supplier
        return this
    }

    override fun doDelayedAction(entity: AegisGolem) {
        // Set before the orb spawns; the supplier defaults to 0 until attackInterval is called.
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity))

        spawnOrb(entity, 0.5f)
    }

    private fun spawnOrb(entity: AegisGolem, volume: Float) {
        entity.method_5783(class_3417.field_23116, 0.75f * volume, 0.025f * entity.method_6051().method_43057() + 0.375f)
        entity.method_5783(class_3417.field_26942, 0.75f * volume, 1.0f)

        // Box grows 4 blocks on each horizontal side but shrinks 1.5 vertically; the golem itself
        // is filtered out.
        val collidingPlayers = entity.method_37908()
            .method_8335(entity, entity.method_5829().method_1009(4.0, -1.5, 4.0))
            .filterIsInstance<class_1309>()
            .filter { it != entity }

        // Hurt and push away every nearby entity the golem can see
        for (collidingPlayer in collidingPlayers) {
            if (entity.method_5985().method_6369(collidingPlayer)) {
                entity.varyHurt(collidingPlayer, 2f)

                // Unit vector from the golem to the target, flipped to point back at the golem,
                // which is the direction the knockback call expects for a push away.
                val difference = collidingPlayer.method_19538()
                    .method_1020(entity.method_19538())
                    .method_1029()
                    .method_1021(-1.0)

                collidingPlayer.method_6005(0.5, difference.field_1352, difference.field_1350)
            }
        }

        val middle = entity.method_19538()
            .method_1031(0.0, entity.method_5829().method_17940() - 0.5, 0.0)

        for (i in 1..4) {
            val tntEntity = Dynamite(middle.field_1352, middle.field_1351, middle.field_1350, entity.method_37908())

            // 120 ticks is six seconds at the normal tick rate.
            tntEntity.fuse = 120
            tntEntity.method_5814(middle.field_1352, middle.field_1351, middle.field_1350)

            // Each component starts in [0, 1), so after the 1.5 scale x and z fall in [-0.75,
            // 0.75) and y in [0, 0.375): a scatter that never throws downward.
            val initialVelocity = class_243(
                entity.method_6051().method_43058() - 0.5,
                entity.method_6051().method_43058() * 0.25,
                entity.method_6051().method_43058() - 0.5
            ).method_1021(1.5)

            tntEntity.method_18799(initialVelocity)

            entity.method_37908().method_8649(tntEntity)
        }
    }

    override fun getMemoryRequirements(): List<Pair<class_4140<*>, class_4141>> {
        return mutableListOf(
            com.mojang.datafixers.util.Pair.of(class_4140.field_22355, class_4141.field_18456),
            com.mojang.datafixers.util.Pair.of(class_4140.field_18446, class_4141.field_18458)
        )
    }
}
