/*
 * Runs the golem's carpet-bomb attack as a SmartBrainLib delayed behaviour. While it runs, the
 * golem is flagged as channeling, and every tenth tick one enlarged Dynamite with a random fuse is
 * thrown from above the golem in a random direction. The behaviour keeps going until both the base
 * timeout and its own duration have passed, because start sets additionalTimeOut and both time
 * checks consult it.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.GraviturgyIronworksGolem
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.Dynamite
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour
import net.tslat.smartbrainlib.registry.SBLMemoryTypes

class CarpetBombAttack(delay: Int, val duration: Int) : DelayedBehaviour<GraviturgyIronworksGolem>(delay) {
    companion object {
        /**
         * This list is shared by every instance, and the brain checks these memory states before
         * the behaviour may start, including SmartBrainLib's special-attack cooldown memory.
         */
        private val MEMORY_REQUIREMENTS: MutableList<Pair<class_4140<*>, class_4141>> = mutableListOf(
                Pair.of(class_4140.field_22355, class_4141.field_18456),
                Pair.of(class_4140.field_18446, class_4141.field_18458),
                Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), class_4141.field_18457)
        )
    }

    override fun getMemoryRequirements() = MEMORY_REQUIREMENTS

    /**
     * Game time at which this cast's own duration ends. It stays at -1 until the first start, so
     * the checks below add nothing before then.
     */
    var additionalTimeOut: Long = -1L
    var ticks = 0

    /**
     * For example, a cast started at game time 1000 with a duration of 100 keeps running while the
     * game time is below 1100, even if the base check fails.
     */
    override fun method_18927(level: class_3218, entity: GraviturgyIronworksGolem, gameTime: Long): Boolean = super.method_18927(level, entity, gameTime) || gameTime < additionalTimeOut

    override fun start(entity: GraviturgyIronworksGolem) {
        super.start(entity)

        entity.isChanneling = true
        ticks = 0

        additionalTimeOut = entity.method_37908().method_8510() + duration.toLong()
    }

    /**
     * The behaviour times out only when this duration and the base timeout have both run out.
     */
    override fun method_18915(gameTime: Long): Boolean = gameTime >= additionalTimeOut && super.method_18915(gameTime)

    override fun stop(entity: GraviturgyIronworksGolem) {
        entity.isChanneling = false

        super.stop(entity)
    }

    override fun tick(entity: GraviturgyIronworksGolem) {
        // Bombs drop on ticks 0, 10, 20 and so on. Because start resets ticks, the first bomb of
        // each cast falls at once.
        if (ticks % 10 == 0) {
            // The x and z components fall in [-0.5, 0.5) and y in [0, 0.25), so bombs spread
            // outward and never point downward.
            val carpetBombDir = class_243(
                entity.method_6051().method_43057() - 0.5,
                entity.method_6051().method_43057() * 0.25,
                entity.method_6051().method_43057() - 0.5
            )

            val po = entity.method_19538().method_1031(0.0, entity.method_5829().method_17940() - 0.5, 0.0)
            val tnt = Dynamite(
                po.field_1352,
                po.field_1351,
                po.field_1350,
                entity.method_37908()
            )
            // The random fuse spreads detonations over roughly a hundred ticks, even for bombs
            // thrown close together.
            tnt.fuse = entity.method_6051().method_43051(80, 180)
            tnt.scale = 3f
            tnt.setExplodeRadius(MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.carpetBombExplosionRadius().toFloat())

            tnt.method_7432(entity)
            tnt.method_5814(
                po.field_1352,
                po.field_1351,
                po.field_1350
            )

            // The direction is multiplied by 1.5 to get the velocity, so (0.4, 0.2, -0.1) becomes
            // (0.6, 0.3, -0.15).
            tnt.method_18799((carpetBombDir).method_1021(1.5))

            entity.method_37908().method_8649(tnt)

            // The pitch varies only from 0.375 to just under 0.4.
            entity.method_5783(
                class_3417.field_14970,
                1.75f,
                0.375f + (entity.method_6051().method_43057() * 0.025f)
            )

            entity.method_5783(class_3417.field_14956, 1.35f, 0.65f)
        }

        ticks++
    }
}
