/*
 * Defines a goblin variant that switches between a hiding state and melee attacks, with the state
 * stored in synced data values. IS_HIDING is read by method_5767, by the damage multiplier, by the
 * strafing conditions and by the renderer's alpha. IS_SPRINTING picks the run or walk loops and
 * the walk speed. In a fight, hiding sets IS_HIDING and plays the hide animation. Starting an
 * attack or animateSwing clears it, so the hide behaviour can run again once its cooldown ends.
 */
package com.ralsadex.mythicalbestiary.content.goblin.shadowhunter

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.goblin.base.Goblin
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1937
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_4140
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.behaviour.AllApplicableBehaviours
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget
import net.tslat.smartbrainlib.util.BrainUtils

import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.AnimationState
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.`object`.PlayState

class GoblinShadowhunter(
    entityType: class_1299<GoblinShadowhunter>,
    level: class_1937,
) : Goblin(entityType, level) {

    /**
     * Takes the entity type from Bestiary.GOBLIN_SHADOWHUNTER through !!, so this constructor
     * throws if that entry is still null when it is called.
     */
    constructor(level: class_1937) : this(Bestiary.GOBLIN_SHADOWHUNTER!!, level)

    /**
     * Registers this class's three synced values after the parent's, with starting values: not
     * hiding, STRAFING_MAX 80 and STRAFING_CURRENT 0. A value must be registered here before any
     * get or set on it.
     */
    override fun method_5693() {
        super.method_5693()
        field_6011.method_12784(IS_HIDING, false)
        field_6011.method_12784(STRAFING_MAX, 80)
        field_6011.method_12784(STRAFING_CURRENT, 0)
    }

    /**
     * Both controllers use a 5-tick transition and register the same "hide" and "attack" triggers.
     * Callers fire each trigger on both "torso" and "legs" so the two halves of the body play it
     * together.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        controllers.add(
            AnimationController(this, "torso", 5, this::torsoAnimController)
                .triggerableAnim("hide", HIDE)
                .triggerableAnim("attack", ATTACK)
        )

        controllers.add(
            AnimationController(this, "legs", 5, this::legsAnimController)
                .triggerableAnim("hide", HIDE)
                .triggerableAnim("attack", ATTACK)
        )
    }

    /**
     * Picks the torso loop: moving while IS_SPRINTING gives run_torso, moving otherwise gives
     * walk_torso, and standing still gives idle.
     */
    fun <E : GoblinShadowhunter> torsoAnimController(event: AnimationState<E>): PlayState {
        return if (event.isMoving) {
            if (event.animatable.field_6011.method_12789(IS_SPRINTING)) {
                event.setAndContinue(RUN_TORSO)
            } else {
                if (event.isCurrentAnimation(ATTACK)) PlayState.CONTINUE
                event.setAndContinue(WALK_TORSO)
            }
        } else {
            event.setAndContinue(IDLE)
        }
    }

    /**
     * Mirrors the torso controller for the legs; both halves share the same idle loop.
     */
    fun <E : GoblinShadowhunter> legsAnimController(event: AnimationState<E>): PlayState {
        return if (event.isMoving) {
            if (event.animatable.field_6011.method_12789(IS_SPRINTING)) {
                event.setAndContinue(RUN_LEGS)
            } else {
                event.setAndContinue(WALK_LEGS)
            }
        } else {
            event.setAndContinue(IDLE)
        }
    }

    /**
     * Hiding can only add to the parent's result: it returns true whenever the parent does, and
     * also whenever IS_HIDING is set.
     */
    override fun method_5767(): Boolean {
        return super.method_5767() || field_6011.method_12789(IS_HIDING)
    }

    /**
     * Adds a random spread to a fixed 1.35; a draw of 0.5 from field_5974.method_43057 gives 1.35
     * + 0.3 = 1.65.
     */
    override fun method_6017(): Float {
        return 1.35F + 0.6F * field_5974.method_43057()
    }

    /**
     * Clears sprinting and hiding before the attack animation, so the run loop and the translucent
     * render stop as the swing plays.
     */
    override fun animateSwing() {
        if (this.method_5805()) {
            this.field_6011.method_12778(IS_SPRINTING, false)
            this.field_6011.method_12778(IS_HIDING, false)
            triggerAnim("torso", "attack")
            triggerAnim("legs", "attack")
        }
    }

    /**
     * Damage taken while hiding is multiplied by 2 plus a random draw: 4 damage with a draw of 0.5
     * becomes 4 × 2.5 = 10. Taking damage does not clear IS_HIDING.
     */
    override fun method_6074(damageSource: class_1282, damageAmount: Float) {
        var newDamage = damageAmount
        if (this.field_6011.method_12789(IS_HIDING)) newDamage *= 2.0F + field_5974.method_43057()
        super.method_6074(damageSource, newDamage)
    }

    /**
     * The first entry runs the hide behaviour if it can start. Otherwise it runs the attack group.
     * Hide and attack each wait base × (1 − r × 0.4) ticks before running again, with base from
     * config; a base of 200 and r of 0.5 give 160. In the attack group, sprinting is set whenever
     * the target is outside isWithinMeleeAttackRangeBuffer, which raises the walk speed modifier
     * from 1.0 to 2.5.
     */
    override fun getFightTasks(): BrainActivityGroup<out Goblin> {
        return BrainActivityGroup.fightTasks(
            FirstApplicableBehaviour(
                CustomBehaviour<GoblinShadowhunter> { goblin ->
                    if (!goblin.field_6011.method_12789(IS_HIDING)) {
                        // The flag is checked first, so the hide animations fire only when hiding
                        // starts, not on every run.
                        goblin.field_6011.method_12778(IS_HIDING, true)
                        goblin.triggerAnim("torso", "hide")
                        goblin.triggerAnim("legs", "hide")
                    }
                }.cooldownFor { entity: class_1309 ->
                    val base = MythicalBestiary.CONFIG.goblins.shadowhunter.invisCooldown().toDouble()
                    (base * (1 - entity.field_5974.method_43058() * 0.4)).toInt()
                },
                AllApplicableBehaviours(
                    StrafeTarget<Goblin>()
                        .stopStrafingWhen { goblin -> !goblin.field_6011.method_12789(IS_HIDING) && BrainUtils.getMemory(this, class_4140.field_22475) == false }
                        .speedMod(.85F)
                        .strafeDistance(8F)
                        .startCondition { goblin -> goblin.field_6011.method_12789(IS_HIDING) && BrainUtils.getMemory(this, class_4140.field_22475) == true },
                    AnimatableMeleeAttack<Goblin>(3).whenStarting {
                        // Each attack start picks a new STRAFING_MAX from method_43051(40, 80). It
                        // also ends hiding, which ends the hiding strafe start condition.
                        it.field_6011.method_12778(STRAFING_MAX, it.field_5974.method_43051(40, 80))
                        it.field_6011.method_12778(IS_HIDING, false)
                    }.cooldownFor { entity: class_1309 ->
                        val base = MythicalBestiary.CONFIG.goblins.shadowhunter.attackCooldown().toDouble()
                        (base * (1 - entity.field_5974.method_43058() * 0.4)).toInt()
                    },
                    CustomBehaviour<GoblinShadowhunter> { goblin ->
                        goblin.method_5968()?.let { goblin.field_6011.method_12778(IS_SPRINTING, !goblin.isWithinMeleeAttackRangeBuffer(it)) }
                    },
                    SetWalkTargetToAttackTarget<GoblinShadowhunter>().speedMod { goblin, _ -> if (goblin.field_6011.method_12789(IS_SPRINTING)) 2.5f else 1.0f },
                )
            ),
            StrafeTarget<Goblin>().speedMod(.35F).strafeDistance(5F).startCondition { goblin -> BrainUtils.getMemory(goblin, class_4140.field_22475) == true }
        )
    }

    /**
     * Reads the experience reward from config on each call, so a changed config value applies
     * without a restart.
     */
    override fun method_6110(): Int {
        return MythicalBestiary.CONFIG.goblins.shadowhunter.xp()
    }

    /**
     * Each string names an animation in the file that GoblinShadowhunterModel points to. The walk,
     * run and idle entries loop, while bite, attack and hide play once.
     */
    companion object {
        val WALK_LEGS: RawAnimation = RawAnimation.begin().thenLoop("walk_legs")
        val WALK_TORSO: RawAnimation = RawAnimation.begin().thenLoop("walk_torso")
        val RUN_LEGS: RawAnimation = RawAnimation.begin().thenLoop("run_legs")
        val RUN_TORSO: RawAnimation = RawAnimation.begin().thenLoop("run_torso")
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val BITE: RawAnimation = RawAnimation.begin().then("bite", Animation.LoopType.PLAY_ONCE)
        val ATTACK: RawAnimation = RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE)
        val HIDE: RawAnimation = RawAnimation.begin().then("hide", Animation.LoopType.PLAY_ONCE)

        /**
         * These keys are created once for this class. The renderer reads IS_HIDING from the same
         * key to choose its alpha.
         */
        val IS_HIDING: class_2940<Boolean> = class_2945.method_12791(GoblinShadowhunter::class.java, class_2943.field_13323)
        val STRAFING_MAX: class_2940<Int> = class_2945.method_12791(GoblinShadowhunter::class.java, class_2943.field_13327)
        val STRAFING_CURRENT: class_2940<Int> = class_2945.method_12791(GoblinShadowhunter::class.java, class_2943.field_13327)

        /**
         * Max health and armor are read from config each time this builder is made; the other
         * attribute values are fixed here.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.goblins.shadowhunter.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, .1)
                .method_26868(class_5134.field_23719, .18)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23722, .5)
                .method_26868(class_5134.field_23723, 0.01)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.goblins.shadowhunter.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }
    }
}
