/*
 * Defines a goblin variant with its own GeckoLib animations, sounds, ranged shot and fight brain,
 * built on top of Goblin. Two animation controllers, "torso" and "legs", pick a looping clip from
 * the movement state and the synced IS_SPRINTING flag, and both register the same one-shot
 * "attack" and "bite" clips. The fight tasks strafe, melee, shoot, set IS_SPRINTING from the
 * distance to the target, and walk toward the target at a speed read from that flag. That flag
 * therefore links the brain to both the animations and the movement speed. Cooldown, XP and
 * related tuning come from MythicalBestiary.CONFIG.
 */
package com.ralsadex.mythicalbestiary.content.goblin.sharpshooter

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.goblin.base.Goblin
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.registry.SoundRegistry
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1675
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1937
import net.minecraft.class_243
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.behaviour.AllApplicableBehaviours
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.AnimationState
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.`object`.PlayState

class GoblinSharpshooter : Goblin {
    /**
     * The secondary constructor reads Bestiary.GOBLIN_SHARPSHOOTER with !!, so it throws if that
     * entry is still null when the constructor is called.
     */
    constructor(entityType: class_1299<GoblinSharpshooter>, level: class_1937) : super(entityType, level)
    constructor(level: class_1937) : this(Bestiary.GOBLIN_SHARPSHOOTER!!, level)

    /**
     * Both controllers register the trigger names "attack" and "bite". animateSwing and the ranged
     * attack's whenStarting call triggerAnim with those exact names, so renaming one here breaks
     * those callers.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        controllers.add(
            AnimationController(this, "torso", 3, this::torsoAnimController)
                .triggerableAnim("attack", ATTACK)
                .triggerableAnim("bite", BITE)
        )
        controllers.add(
            AnimationController(this, "legs", 3, this::legsAnimController)
                .triggerableAnim("attack", ATTACK)
                .triggerableAnim("bite", BITE)
        )
    }

    /**
     * Picks uniformly from the five-entry list on each call. The list is never empty, so random()
     * cannot throw.
     */
    override fun method_5994(): class_3414? {
        return POSSIBLE_AMBIENT_SOUNDS.random()
    }

    /**
     * Returns 1.65 plus 0.35 times field_5974.method_43057(); for a value of 0.5 the result is
     * 1.825.
     */
    override fun method_6017(): Float {
        return 1.65f + 0.35f * field_5974.method_43057()
    }

    override fun method_5966() {
        super.method_5966()
    }

    /**
     * The sprint check comes first, so running overrides the walk-direction choice. When the
     * entity is not moving it falls back to the shared IDLE clip.
     */
    fun <E : GoblinSharpshooter> torsoAnimController(event: AnimationState<E>): PlayState {
        if (event.isMoving()) {
            if (event.animatable.field_6011.method_12789(IS_SPRINTING)) return event.setAndContinue(RUN_TORSO)
            val wasAttacking = event.isCurrentAnimation(ATTACK)

            val entityFacing = event.animatable.method_36454()
            val entityMovement = event.animatable.method_18798()

            val isBackwards = isMotionBackwards(entityFacing, entityMovement)

            return if (isBackwards) event.setAndContinue(WALK_BACK_TORSO)
            else event.setAndContinue(WALK_TORSO)
        }
        return event.setAndContinue(IDLE)
    }

    // Motion counts as backwards when it points away from the facing direction
    private fun isMotionBackwards(rotation: Float, motion: class_243): Boolean {
        // The forward vector is built from the yaw with y set to 0, so vertical motion has no
        // effect. At rotation 0 the vector is (0, 0, 1); at rotation 90 it is (-1, 0, 0).
        val xRot = -sin(Math.toRadians(rotation.toDouble()))
        val zRot = cos(Math.toRadians(rotation.toDouble()))
        val forwardVector = class_243(xRot.toDouble(), 0.0, zRot.toDouble())

        val dotProduct = forwardVector.method_1026(motion)

        // Only a strictly negative result counts as backwards. For example, motion (0, 0, -0.1) at
        // rotation 0 gives -0.1, so the backwards clip plays; a result of exactly 0 plays the
        // forward clip.
        return dotProduct < 0
    }

    /**
     * Mirrors torsoAnimController and shares isMotionBackwards with it, so the legs and torso
     * always agree on walking direction.
     */
    fun <E : GoblinSharpshooter> legsAnimController(event: AnimationState<E>): PlayState {
        if (event.isMoving()) {
            if (event.animatable.field_6011.method_12789(IS_SPRINTING)) return event.setAndContinue(RUN_LEGS)

            val entityFacing = event.animatable.method_36454()
            val entityMovement = event.animatable.method_18798()

            val isBackwards = isMotionBackwards(entityFacing, entityMovement)

            return if (isBackwards) event.setAndContinue(WALK_BACK_LEGS)
            else event.setAndContinue(WALK_LEGS)
        }
        return event.setAndContinue(IDLE)
    }

    /**
     * Clears IS_SPRINTING first, so the controllers stop choosing run clips and the walk speed
     * modifier falls back to 1. The bite clip is triggered on both controllers so the two halves
     * play it together; nothing happens unless method_5805() is true.
     */
    override fun animateSwing() {
        if (method_5805()) {
            field_6011.method_12778(IS_SPRINTING, false)
            triggerAnim("torso", "bite")
            triggerAnim("legs", "bite")
            method_43077(SoundRegistry.GOBLIN_BITE)
        }
    }

    override fun method_6074(damageSource: class_1282, damageAmount: Float) {
        super.method_6074(damageSource, damageAmount)
    }

    /**
     * Plays the sound at volume 2 with pitch 0.625 × method_43057() + 0.375. method_5951 is called
     * before the rotation getters are read, so method_24919 sets the projectile up from the
     * rotation values as they are after that call. It uses the arguments 0, 1.65 and 2, and the
     * projectile is then added through method_8649.
     */
    override fun method_7105(target: class_1309, velocity: Float) {
        method_5783(class_3417.field_14600, 2f, 0.625f * field_5974.method_43057() + 0.375f)
        if (method_37908().method_8608()) {
        }
        val bullet = class_1675.method_18813(this, class_1799(class_1802.field_8107), 1.6f)

        method_5951(target, 30f, 30f)
        bullet.method_24919(this, method_36455(), method_36454(),
            0f, 1.65f, 2f)
        method_37908().method_8649(bullet)
        bullet.method_19538().method_1031(0.0, 3.5, 0.0)
    }

    /**
     * One AllApplicableBehaviours sits inside FirstApplicableBehaviour, so all five behaviours run
     * together whenever each is applicable.
     */
    override fun getFightTasks(): BrainActivityGroup<out Goblin> {
        return BrainActivityGroup.fightTasks(
            FirstApplicableBehaviour<Goblin>(
                AllApplicableBehaviours<Goblin>(
                    StrafeTarget<Goblin>()
                        .speedMod(0.85f)
                        .strafeDistance(12f),
                    AnimatableMeleeAttack<Goblin>(7)
                        .cooldownFor { it.field_5974.method_43051(40, 140) },
                    AnimatableRangedAttack<Goblin>(7)
                        .attackRadius(16f)
                        .whenStarting { it.triggerAnim("torso", "attack") }
                        .cooldownFor {
                            // The cooldown is base × (1 − ran × 0.4), truncated by toInt. For
                            // example, base 40 with ran 0.5 gives 40 × 0.8 = 32.
                            val base = MythicalBestiary.CONFIG.goblins.sharpshooter.attackCooldown()
                            val ran = it.field_5974.method_43058()
                            (base * (1 - ran * 0.4)).toInt()
                        },
                    CustomBehaviour<Goblin> {
                        // With a null target the flag keeps its previous value. Otherwise
                        // IS_SPRINTING is set whenever the target is outside the buffer checked by
                        // isWithinMeleeAttackRangeBuffer.
                        val target = it.method_5968()
                        if (target != null) {
                            it.field_6011.method_12778(IS_SPRINTING, !it.isWithinMeleeAttackRangeBuffer(target))
                        }
                    },
                    SetWalkTargetToAttackTarget<Goblin>()
                        .speedMod { goblin, target ->
                            val sprinting = goblin.field_6011.method_12789(IS_SPRINTING)
                            // A sprinting goblin closes in at 2.5 times the base speed; otherwise
                            // it moves at 1.
                            if (sprinting) 2.5f else 1f
                        }
                )
            )
        )
    }

    override fun isWithinMeleeAttackRangeBuffer(entity: class_1309): Boolean {
        // The check is inclusive: a result of exactly 576 counts as within range, which clears
        // sprinting in the CustomBehaviour. Overriding this replaces Goblin's check for every
        // caller.
        val d = this.method_47922(entity)
        return d <= 576
    }

    override fun method_6110(): Int {
        // The XP value is read from config on each call rather than cached.
        return MythicalBestiary.CONFIG.goblins.sharpshooter.xp()
    }

    companion object {
        /**
         * The strings must match the animation names in the model's animation file. BITE and
         * ATTACK play once, while the others loop, and ATTACK uses the clip named "shoot".
         */
        val WALK_LEGS = RawAnimation.begin().thenLoop("walk_legs")
        val WALK_TORSO = RawAnimation.begin().thenLoop("walk_torso")
        val WALK_BACK_LEGS = RawAnimation.begin().thenLoop("walk_back_legs")
        val WALK_BACK_TORSO = RawAnimation.begin().thenLoop("walk_back_torso")
        val RUN_LEGS = RawAnimation.begin().thenLoop("run_legs")
        val RUN_TORSO = RawAnimation.begin().thenLoop("run_torso")
        val IDLE = RawAnimation.begin().thenLoop("idle")
        val BITE = RawAnimation.begin().then("bite", Animation.LoopType.PLAY_ONCE)
        val ATTACK = RawAnimation.begin().then("shoot", Animation.LoopType.PLAY_ONCE)

        /**
         * The attribute values are fixed here rather than taken from config.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, 16.0)
                .method_26868(class_5134.field_23718, 0.1)
                .method_26868(class_5134.field_23719, 0.18)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.01)
                .method_26868(class_5134.field_23717, 28.0)
                .method_26868(class_5134.field_23724, 2.0)
                .method_26868(class_5134.field_23725, 2.0)
        }
        /**
         * Mixes built-in sounds with SoundRegistry entries in one list that is shared by every
         * instance.
         */
        val POSSIBLE_AMBIENT_SOUNDS = listOf(
            class_3417.field_14976, class_3417.field_19151,
            class_3417.field_14735, SoundRegistry.GOBLIN_LAUGH, SoundRegistry.GOBLIN_TALK
        )
    }
}
