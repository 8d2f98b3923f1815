/*
 * Ranged shot for the Crystal Scalemaw on SmartBrainLib's AnimatableRangedAttack: it starts only
 * for a visible brain target inside a distance band, plays the shoot animation, then schedules the
 * projectile through DelayHandler.
 */
package com.ralsadex.mythicalbestiary.content.scalemaw.ai

import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import com.ralsadex.mythicalbestiary.util.DelayHandler

import net.minecraft.class_3218
import net.minecraft.class_4140
import net.minecraft.class_4215
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack
import net.tslat.smartbrainlib.util.BrainUtils

class CrystalScalemawBasicShoot(delay: Int, val maxRange: Float, val minRange: Float) : AnimatableRangedAttack<CrystalScalemaw>(delay) {
    init {
        attackRadius(maxRange)
    }

    override fun start(entity: CrystalScalemaw) {
        entity.triggerAnim("combat", "shoot")
        class_4215.method_19554(entity, this.target!!)
    }

    override fun method_18919(level: class_3218, entity: CrystalScalemaw): Boolean {
        // Sets this.target, which start relies on through target!!; the distances below are
        // squared, so minRange 4 gives 16 and a target 3 away (9) is refused.
        this.target = BrainUtils.getTargetOfEntity(entity)

        // Only shoot at visible targets between the minimum and maximum range
        return BrainUtils.canSee(entity, this.target) && entity.method_5858(target!!) <= this.attackRadius && entity.method_5858(target!!) >= (minRange * minRange)
    }

    override fun doDelayedAction(entity: CrystalScalemaw) {
        if (this.target == null) return;
        entity.method_5728(false);
        // Checked again because the target may have left sight or the band during the delay; these
        // early returns skip storing the interval memory.
        if (!BrainUtils.canSee(entity, this.target) || entity.method_5858(target!!) > this.attackRadius || entity.method_5858(this.target!!) < (minRange * minRange)) return;

        // Captured so the shot goes to this target even if this.target changes before the delay
        // ends.
        val finalTarget = this.target
        // Fire once the shoot animation reaches its release point
        DelayHandler.addDelay(9, DelayHandler.DelayedAction({
            finalTarget?.let { entity.method_7105(it, 1F) }
        }, {}))

        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity));
    }
}
