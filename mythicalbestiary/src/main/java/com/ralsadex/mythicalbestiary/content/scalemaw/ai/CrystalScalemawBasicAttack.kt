/*
 * Single melee swing for the Crystal Scalemaw on SmartBrainLib's AnimatableMeleeAttack: after the
 * delay it stores the attack interval memory, then hits only a target it can see and reach, with a
 * sound and varyHurt at 2.
 */
package com.ralsadex.mythicalbestiary.content.scalemaw.ai

import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw

import net.minecraft.class_3417
import net.minecraft.class_4140
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
import net.tslat.smartbrainlib.util.BrainUtils

class CrystalScalemawBasicAttack(delay: Int) : AnimatableMeleeAttack<CrystalScalemaw>(delay) {
    override fun start(entity: CrystalScalemaw) {
        super.start(entity)
    }

    override fun doDelayedAction(entity: CrystalScalemaw) {
        // Stored before the target checks, so the interval starts even when the swing misses or
        // the target is gone.
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity));

        if (this.target == null) return;

        this.target?.let { target
            ->
            // Needs line of sight and melee reach to land the hit
            if (!entity.method_5985().method_6369(target) || !entity.method_42150(target)) return;

            entity.method_5728(false)

            // Pitch is 0.625 times a random float plus 0.375; a float of 0.5 gives 0.6875.
            entity.method_5783(class_3417.field_14706, 1F, 0.625F * entity.method_6051().method_43057() + 0.375F);
           entity.varyHurt(target, 2F);
        }
    }
}
