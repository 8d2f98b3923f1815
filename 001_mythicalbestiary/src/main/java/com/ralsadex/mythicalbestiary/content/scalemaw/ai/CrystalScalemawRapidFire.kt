package com.ralsadex.mythicalbestiary.content.scalemaw.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.content.registry.MythicalSoundTypes
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalProjectile
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import com.ralsadex.mythicalbestiary.util.DelayHandler
import com.ralsadex.mythicalbestiary.util.DelayHandler.DelayedAction

import net.minecraft.class_1309
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.minecraft.class_4168
import net.minecraft.class_4215
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack
import net.tslat.smartbrainlib.util.BrainUtils

/**
 * Fires a burst of crystal projectiles at the brain's target. The run check accepts the target
 * only while it sits between minRange and maxRange.
 */
class CrystalScalemawRapidFire(delay: Int, val maxRange: Float, val minRange: Float) : AnimatableRangedAttack<CrystalScalemaw>(delay) {

    /**
     * The base attack's range check uses maxRange as its upper bound, so the same limit applies in
     * both places.
     */
    init {
        attackRadius(maxRange)
    }

    override fun getMemoryRequirements(): MutableList<Pair<class_4140<*>, class_4141>> {
        val memories = super.getMemoryRequirements()
        return memories
    }

    /**
     * The first shot leaves 14 ticks after start and the last at 34. All five are queued up front
     * with the target captured here, so they keep aiming at this entity even if the brain's target
     * changes.
     */
    override fun start(entity: CrystalScalemaw) {
        entity.method_18800(0.0, 0.0, 0.0)
        class_4215.method_19554(entity, target!!)
        entity.triggerAnim("combat", "rapid_fire")
        if (target == null) return
        entity.method_5728(false)
        entity.setShooting(true)
        // Five shots, spaced five ticks apart
        addDelayedShot(14, entity, target!!) {}
        addDelayedShot(19, entity, target!!) {}
        addDelayedShot(24, entity, target!!) {}
        addDelayedShot(29, entity, target!!) {}
        addDelayedShot(34, entity, target!!) {}
    }

    /**
     * Repeats the zero-argument call from start on every tick, after the parent's tick, so it
     * holds for the whole attack.
     */
    override fun tick(entity: CrystalScalemaw) {
        super.tick(entity)
        entity.method_18800(0.0, 0.0, 0.0)
    }

    /**
     * The target is re-read from the brain on each check. The lower bound is minRange squared: a
     * minRange of 4 requires method_5858 to be at least 16.
     */
    override fun method_18919(level: class_3218, entity: CrystalScalemaw): Boolean {
        target = BrainUtils.getTargetOfEntity(entity)
        return BrainUtils.canSee(entity, target) && entity.method_5858(target!!) <= attackRadius && entity.method_5858(target!!) >= minRange * minRange
    }

    /**
     * Puts field_22475 under an expiring memory for the attack interval. That is the memory
     * CrystalScalemawStartRapidFire requires before it can switch activity again.
     */
    override fun doDelayedAction(entity: CrystalScalemaw) {
        entity.setShooting(false)
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity).toInt())
        entity.method_18868().method_24526(class_4168.field_22396)
    }

    /**
     * The aim runs from this entity's x and z, at method_33571's height, to the target's
     * method_33571, then normalised. additionalRun runs before the crystal is spawned. Every
     * caller here passes an empty lambda.
     */
    private fun addDelayedShot(delay: Int, entity: CrystalScalemaw, target: class_1309, additionalRun: () -> Unit) =
        DelayHandler.addDelay(delay, DelayedAction(run = {
            MythicalSoundTypes.CRYSTAL_SCALEMAW_SHOOT.playOnServer(entity)

            val attackDirection: class_243 = target.method_33571()
                .method_1020(
                    class_243(entity.method_23317(), entity.method_33571().field_1351, entity.method_23321())
                ).method_1029()

            val crystal = CrystalProjectile(entity.method_37908(), entity, attackDirection, entity.method_59922())

            crystal.method_5814(
                crystal.method_23317(),
                crystal.method_23323(0.5),
                crystal.method_23321()
            )

            additionalRun()

            entity.method_37908().method_8649(crystal)
        }, end = {}))

}
