/*
 * Runs a two-part ground stomp attack for AegisGolem on top of SmartBrainLib's
 * AnimatableMeleeAttack. start plays the stomp animations and raises IS_STOMPING. After the base
 * class's delay, doDelayedAction does a half-volume stomp and uses DelayHandler to schedule a
 * full-volume one 18 ticks later, which then lowers the flag. Each stomp plays sounds, hurts and
 * pushes nearby living entities that pass the method_5985 check, raises tremor blocks in a random
 * scatter and in expanding rings, and spawns particle bursts. secondStompPending is shared by the
 * scheduled action and stop, and decides which of the two lowers IS_STOMPING.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis.ai

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolem
import com.ralsadex.mythicalbestiary.util.DelayHandler
import com.ralsadex.mythicalbestiary.util.EntityUtil
import net.minecraft.class_1309
import net.minecraft.class_243
import net.minecraft.class_2338
import net.minecraft.class_2388
import net.minecraft.class_2398
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3532
import net.minecraft.class_4140
import net.minecraft.class_5819
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
import net.tslat.smartbrainlib.util.BrainUtils
import kotlin.math.min

/**
 * delay is handed to the base class as the number of ticks between start and doDelayedAction.
 */
class AegisGolemStomp(delay: Int) : AnimatableMeleeAttack<AegisGolem>(delay) {
    /**
     * Ring radius, in blocks, of the tremor wave drawn in stomp; -1 means no wave is in progress,
     * and each stomp resets it to 0 before drawing.
     */
    var waveAnim = -1

    /**
     * Whether the second stomp is still to come; it clears IS_STOMPING itself.
     */
    private var secondStompPending = false

    override fun start(entity: AegisGolem) {
        super.start(entity)

        entity.triggerAnim("torso", "stomp")
        entity.triggerAnim("legs", "stomp")
        entity.method_5841().method_12778(AegisGolem.IS_STOMPING, true)
    }

    override fun doDelayedAction(entity: AegisGolem) {
        // The memory is set before the target checks, so the attack interval starts even when the
        // stomp is skipped; its lifetime comes from attackIntervalSupplier for this entity.
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity))

        if (target == null) {
            return
        }

        target?.let {
            // If either check fails, nothing is stomped and secondStompPending stays false, so
            // stop is the one that lowers IS_STOMPING.
            if (!entity.method_5985().method_6369(it) || !entity.method_42150(it)) {
                return
            }

            stomp(entity, 0.5f)
            secondStompPending = true

            DelayHandler.addDelay(18, DelayHandler.DelayedAction({
                stomp(entity, 1f)
                secondStompPending = false

                entity.method_5841().method_12778(AegisGolem.IS_STOMPING, false)
            }, {}))
        }
    }

    /**
     * A stomp that was skipped or cut short has no second stomp to clear IS_STOMPING, so it is
     * cleared here.
     */
    override fun stop(entity: AegisGolem) {
        super.stop(entity)

        if (!secondStompPending) {
            entity.method_5841().method_12778(AegisGolem.IS_STOMPING, false)
        }
    }

    fun uniformlyDistributedPointInRadius(r: Float, random: class_5819): class_243 {
        // Scales r by 1 minus the product of two random floats; with draws of 0.5 and 0.5 the
        // distance is 0.75 r.
        val r = r * (1 - random.method_43057() * random.method_43057())

        val theta = random.method_43057() * 2 * 3.141f

        // The result is an offset at height 0.2, which the caller adds to the golem's position.
        return class_243(
            (r * class_3532.method_15362(theta)).toDouble(),
            0.2,
            (r * class_3532.method_15374(theta)).toDouble()
        )
    }

    private fun stomp(entity: AegisGolem, volume: Float) {
        // This block state supplies the second sound through its sound group; both sounds scale
        // with volume.
        val blockState = entity.method_37908().method_8320(entity.method_23312())

        entity.method_5783(
            class_3417.field_15152,
            volume * 0.75f,
            0.375f + entity.method_6051().method_43057() * 0.025f
        )

        entity.method_5783(
            blockState.method_26231().method_10595(),
            volume * 0.75f,
            1f
        )

        val range = MythicalBestiary.CONFIG.automatons.aegisGolem.stompRange()

        // The query box is the golem's bounding box grown by range on x and z and by -1.5 on y.
        val entities = entity.method_37908().method_8335(
            entity,
            entity.method_5829().method_1009(range.toDouble(), -1.5, range.toDouble())
        )

        (entities.filter { it != entity && it is class_1309 } as List<class_1309>).forEach {
            // Only entities that pass this check take the configured stompDamage and the push.
            if (entity.method_5985().method_6369(it)) {
                entity.varyHurt(it, MythicalBestiary.CONFIG.automatons.aegisGolem.stompDamage().toFloat())
                
                // direction is the unit vector from the target back toward the golem; a target 3
                // blocks east gives (-1, 0, 0), so method_6005 gets 0.5, -0.75 and 0.
                val direction = it.method_19538().method_1020(entity.method_19538())
                    .method_1029()
                    .method_1021(-1.0)

                it.method_6005(0.5, direction.field_1352 + 0.25, direction.field_1350)
            }
        }

        // Tremor blocks are only made when field_9236 is false.
        if (!entity.method_37908().field_9236) {
            waveAnim = 0

            val radius = range / 2.0f

            // Inclusive range: range 8 gives radius 4, and 4*4*0.3 = 4.8 truncates to 4, giving 5
            // scattered blocks; the cap of 15 allows at most 16.
            for (i in 0..min((radius * radius * 0.3f).toInt(), 15)) {
                EntityUtil.moveToRelativeGroundLevel(entity.method_37908(), entity.method_19538().method_1019(
                    uniformlyDistributedPointInRadius(radius.toFloat(), entity.method_6051())
                ), 4, entity).let { vec3 ->
                    EntityUtil.createTremorBlock(
                        entity.method_37908(),
                        class_2338(
                            class_3532.method_15357(vec3.field_1352),
                            class_3532.method_15357(vec3.field_1351),
                            class_3532.method_15357(vec3.field_1350)
                        ).method_10074(),
                        0.1f + entity.method_6051().method_43057() * 0.2f
                    )
                }
            }

            // All 26 passes run in this one call and draw rings of radius 0, 1, 2 and so on up to
            // radius.toInt()*3. With radius 4 that is rings 0 to 12, after which waveAnim is -1
            // and later passes do nothing. If radius.toInt() is 9 or more, the passes run out
            // first and waveAnim stays positive until the next stomp.
            repeat(26) {
                if (waveAnim >= 0) {
                    val circumference = (waveAnim * 2 * 3.14f).toInt()
                    // Blocks per ring follow the circumference, capped at 25: ring 1 gives 6
                    // blocks 60 degrees apart and ring 4 gives 25. Ring 0 gives 0 blocks, so the
                    // division below is infinite, but the inner repeat then does nothing.
                    val blocks = class_3532.method_15340(circumference, 0, 25)

                    val anglePerBlock = Math.toRadians(360.0 / blocks).toFloat()

                    repeat(blocks) {
                        val vec3 = class_243(
                            (waveAnim * class_3532.method_15362(anglePerBlock * it)).toDouble(),
                            0.0,
                            (waveAnim * class_3532.method_15374(anglePerBlock * it)).toDouble()
                        )

                        EntityUtil.moveToRelativeGroundLevel(entity.method_37908(), entity.method_19538().method_1019(vec3), 4, entity).let { vec3 ->
                            EntityUtil.createTremorBlock(
                                entity.method_37908(),
                                class_2338(
                                    class_3532.method_15357(vec3.field_1352),
                                    class_3532.method_15357(vec3.field_1351),
                                    class_3532.method_15357(vec3.field_1350)
                                ).method_10074(),
                                0.1f + entity.method_6051().method_43057() * 0.2f
                            )
                        }
                    }

                    // The post-increment compares the radius just drawn, so the ring at
                    // radius.toInt()*3 is drawn before the reset.
                    if (waveAnim++ == radius.toInt() * 3) {
                        waveAnim = -1;
                    }
                }
            }
        }

        val position = entity.method_19538()

        // The bound is inclusive: the half-volume first stomp spawns 129 block particles and the
        // full second stomp spawns 257.
        for (i in 0..(256 * volume).toInt()) {
            var randomVelocity = class_243(
                entity.method_6051().method_43058() - 0.5, entity.method_6051().method_43058(), entity.method_6051().method_43058() - 0.5
            )

            // A random direction is normalized and scaled to length 5, then passed with a count of
            // 1 and a final argument of 2.0.
            randomVelocity = randomVelocity.method_1029().method_1021(5.0)

            (entity.method_37908() as class_3218).method_14199(
                class_2388(class_2398.field_11217, entity.method_37908().method_8320(class_2338.method_49638(position).method_10074())),
                position.field_1352,
                position.field_1351,
                position.field_1350,
                1,
                randomVelocity.field_1352,
                randomVelocity.field_1351,
                randomVelocity.field_1350,
                2.0
            )
        }

        // Each of the 17 passes draws one random unit direction and uses it for both particle
        // types, with a final argument of 0.05.
        repeat(17) {
            var randomVelocity = class_243(
                entity.method_6051().method_43058() - 0.5, entity.method_6051().method_43058(), entity.method_6051().method_43058() - 0.5
            )

            randomVelocity = randomVelocity.method_1029().method_1021(1.0)

            (entity.method_37908() as class_3218).method_14199(
                class_2398.field_17430,
                position.field_1352,
                position.field_1351,
                position.field_1350,
                1,
                randomVelocity.field_1352,
                randomVelocity.field_1351,
                randomVelocity.field_1350,
                0.05
            )

            (entity.method_37908() as class_3218).method_14199(
                class_2398.field_11251,
                position.field_1352,
                position.field_1351,
                position.field_1350,
                1,
                randomVelocity.field_1352,
                randomVelocity.field_1351,
                randomVelocity.field_1350,
                0.05
            )
        }
    }
}
