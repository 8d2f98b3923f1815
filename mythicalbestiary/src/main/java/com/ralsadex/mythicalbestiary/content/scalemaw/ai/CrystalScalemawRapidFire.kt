package com.ralsadex.mythicalbestiary.content.scalemaw.ai

import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import com.ralsadex.mythicalbestiary.util.DelayHandler
import net.minecraft.class_1309
import net.minecraft.class_3218
import net.minecraft.class_4140
import net.minecraft.class_4168
import net.minecraft.class_4215
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack
import net.tslat.smartbrainlib.util.BrainUtils

/**
 * Fires a burst of shots at the brain's target. The run check accepts the target only while it
 * sits between minRange and maxRange.
 */
class CrystalScalemawRapidFire(delay: Int, val maxRange: Float, val minRange: Float) : AnimatableRangedAttack<CrystalScalemaw>(delay) {
    init {
        // The base attack's range check uses maxRange as its upper bound, so the same limit applies
        // in both places.
        attackRadius(maxRange)
    }

    override fun start(entity: CrystalScalemaw) {
        entity.method_18800(0.0, 0.0, 0.0)
        class_4215.method_19554(entity, this.target!!)
        entity.triggerAnim("combat", "rapid_fire")
        if (this.target != null) {
            entity.method_5728(false)
            entity.isShooting = true
            // Five shots, spaced five ticks apart to match the animation. The first shot leaves 14
            // ticks after start and the last at 34.
            addDelayedShot(14, entity, this.target!!) {}
            addDelayedShot(19, entity, this.target!!) {}
            addDelayedShot(24, entity, this.target!!) {}
            addDelayedShot(29, entity, this.target!!) {}
            addDelayedShot(34, entity, this.target!!) {}
        }
    }

    override fun tick(entity: CrystalScalemaw) {
        super.tick(entity)
        // Zeroed every tick, not only in start, so the scalemaw stays put for the whole animation.
        entity.method_18800(0.0, 0.0, 0.0)
    }

    // Target must be visible and between minRange and the attack radius
    override fun method_18919(level: class_3218, entity: CrystalScalemaw): Boolean {
        // Assigns this.target as a side effect, and start() reads it with !!, so start must follow
        // a true result here. minRange is squared to match method_5858's squared distance.
        this.target = BrainUtils.getTargetOfEntity(entity)
        return (BrainUtils.canSee(entity, this.target)
                && entity.method_5858(this.target!!) <= this.attackRadius
                && entity.method_5858(this.target!!) >= this.minRange * this.minRange)
    }

    override fun doDelayedAction(entity: CrystalScalemaw) {
        entity.isShooting = false
        // This memory lasts for the attack interval in ticks and appears in
        // CrystalScalemawStartRapidFire's requirements, so it holds off the next volley until
        // forgotten.
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, this.attackIntervalSupplier.apply(entity).toInt())
        entity.method_18868().method_24526(class_4168.field_22396)
    }

    private fun addDelayedShot(delay: Int, entity: CrystalScalemaw, target: class_1309, additionalRun: () -> Unit) {
        // Each shot is bound to the target passed at scheduling, so a later target change won't
        // redirect the rest of the volley.
        DelayHandler.addDelay(delay, DelayHandler.DelayedAction({
            if (target != null && entity != null) {
                entity.method_7105(target, 3f)
                additionalRun()
            }
        }) {})
    }
}
