/*
 * Three-hit melee combo for the Crystal Scalemaw: start plays combo_slash and raises isComboing,
 * and doDelayedAction stores the attack interval memory, checks sight and reach, then schedules
 * swipes through DelayHandler at 9, 25 and 39 for 4, 6 and 8 damage. Each swipe plays a sound and
 * re-checks sight and reach before hurting, so a target that steps away takes no damage from the
 * later hits. The last swipe throws block particles and lowers isComboing.
 */
package com.ralsadex.mythicalbestiary.content.scalemaw.ai

import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import com.ralsadex.mythicalbestiary.util.DelayHandler

import net.minecraft.class_243
import net.minecraft.class_2338
import net.minecraft.class_2388
import net.minecraft.class_2398
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_4140
import net.minecraft.class_4215
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
import net.tslat.smartbrainlib.util.BrainUtils

class CrystalScalemawComboSwipe(delay: Int) : AnimatableMeleeAttack<CrystalScalemaw>(delay) {
    override fun start(entity: CrystalScalemaw) {
        entity.triggerAnim("combat", "combo_slash")
        // this.target must be non-null here or target!! throws.
        class_4215.method_19554(entity, this.target!!)

        // Set here and cleared at the end of the third delayed hit, or when no hits are scheduled.
        entity.isComboing = true
    }

    override fun doDelayedAction(entity: CrystalScalemaw) {
        // Stored before any check, so the interval applies even when no swipe is scheduled.
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity));

        if (this.target == null) {
            entity.isComboing = false
            return
        }

        // The captured target is reused by all three scheduled hits, even if the behaviour's
        // target changes meanwhile.
        this.target?.let { target
            ->
            if (!entity.method_5985().method_6369(target) || !entity.method_42150(target)) {
                entity.isComboing = false
                return
            }

            entity.method_5728(false)

            // All three delays are added at the same moment, so the hits come 16 and then 14
            // apart.
            DelayHandler.addDelay(9, DelayHandler.DelayedAction({
                entity.method_5783(class_3417.field_14706, 1F, 0.625F * entity.method_6051().method_43057() + 0.375F);

                if (entity.method_5985().method_6369(target) && entity.method_42150(target)) {
                    entity.varyHurt(target, 4F);
                }

                // Clear hurt invulnerability so the next swipe can land
                target.field_6008 = 0
            }, {}))

            DelayHandler.addDelay(25, DelayHandler.DelayedAction({
                entity.method_5783(class_3417.field_14706, 1F, 0.625F * entity.method_6051().method_43057() + 0.375F);

                if (entity.method_5985().method_6369(target) && entity.method_42150(target)) {
                    entity.varyHurt(target, 6F);
                }

                target.field_6008 = 0
            }, {}))

            DelayHandler.addDelay(39, DelayHandler.DelayedAction({
                entity.method_5783(class_3417.field_14706, 1F, 0.625F * entity.method_6051().method_43057() + 0.375F);

                if (entity.method_5985().method_6369(target) && entity.method_42150(target)) {
                    entity.varyHurt(target, 8F);
                }

                // Final hit: burst of ground block particles in front of the scalemaw
                val vec = entity.method_19538().method_1019(entity.method_5720().method_1021(2.0));

                var i = 0
                // Spawns 129 particles, one per pass, each with count 1 and its own velocity.
                while (i < 129) {
                    // Three offsets centred on zero are normalised and scaled by 2.0, giving a
                    // random direction of length 2.
                    val vel = class_243(
                        entity.method_6051().method_43058() - 0.5,
                        entity.method_6051().method_43058() - 0.5,
                        entity.method_6051().method_43058() - 0.5
                    ).method_1029().method_1021(2.0)

                    // Uses the block state one below the spawn point, so the particles match the
                    // ground there.
                    val options =
                        class_2388(class_2398.field_11217, entity.method_37908().method_8320(class_2338.method_49638(vec).method_10074()))

                    (entity.method_37908() as class_3218).method_14199(
                        options,
                        vec.field_1352,
                        vec.field_1351,
                        vec.field_1350,
                        1,
                        vel.field_1352,
                        vel.field_1351,
                        vel.field_1350,
                        2.0
                    )

                    i++
                }

                // Lowered only after the final hit, so isComboing stays true for the whole combo.
                entity.isComboing = false
            }, {}))
        }
    }
}
