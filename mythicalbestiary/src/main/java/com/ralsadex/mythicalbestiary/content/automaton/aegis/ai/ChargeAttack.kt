package com.ralsadex.mythicalbestiary.content.automaton.aegis.ai

import com.mojang.datafixers.util.Pair
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_2940
import net.minecraft.class_3218
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour
import net.tslat.smartbrainlib.registry.SBLMemoryTypes
import net.tslat.smartbrainlib.util.BrainUtils

/**
 * Charge: the mob stands still facing its target for the wind-up delay, then rushes at it at its
 * movement speed times speedMod and hits it once on reaching it. The rush ends on the hit, after
 * MAX_RUSH_TICKS, when the target is gone, or when the caller's flag (set in whenStarting, cleared
 * in whenStopping) is cleared.
 */
class ChargeAttack<E : class_1309>(delay: Int, private val flag: class_2940<Boolean>) : DelayedBehaviour<E>(delay) {
    companion object {
        const val MAX_RUSH_TICKS = 40

        private val MEMORY_REQUIREMENTS: MutableList<Pair<class_4140<*>, class_4141>> = mutableListOf(
            Pair.of(class_4140.field_22355, class_4141.field_18456),
            Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), class_4141.field_18457)
        )
    }

    private var speedModifier = 1f

    /**
     * Ticks rushed so far; -1 while winding up or once the rush is over.
     */
    private var rushTicks = -1

    fun speedMod(speed: Float): ChargeAttack<E> {
        speedModifier = speed

        return this
    }

    override fun getMemoryRequirements() = MEMORY_REQUIREMENTS

    override fun method_18919(level: class_3218, entity: E): Boolean = BrainUtils.canSee(entity, BrainUtils.getTargetOfEntity(entity))

    override fun method_18927(level: class_3218, entity: E, gameTime: Long): Boolean = super.method_18927(level, entity, gameTime) || isRushing(entity)

    override fun method_18915(gameTime: Long): Boolean = rushTicks < 0 && super.method_18915(gameTime)

    override fun doDelayedAction(entity: E) {
        rushTicks = 0
    }

    override fun tick(entity: E) {
        val target = BrainUtils.getTargetOfEntity(entity) ?: return
        // Both users are mobs, which have the navigation, look and move controls steered here.
        val mob = entity as? class_1308 ?: return

        // The mob steers itself: its navigation is held still, during the wind-up and the rush.
        mob.method_5942().method_6340()
        mob.method_5988().method_6226(target, 30f, 30f)

        if (rushTicks < 0) {
            return
        }

        rushTicks++

        if (mob.method_42150(target)) {
            mob.method_6121(target)
            rushTicks = -1
        } else {
            mob.method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), speedModifier.toDouble())
        }
    }

    override fun stop(entity: E) {
        rushTicks = -1
    }

    private fun isRushing(entity: E): Boolean {
        if (rushTicks !in 0 until MAX_RUSH_TICKS || entity.method_5841().method_12789(flag) != true) {
            return false
        }

        return BrainUtils.getTargetOfEntity(entity)?.method_5805() == true
    }
}
