/*
 * Defines a hostile orc mob whose behaviour runs on SmartBrainLib and whose body is animated by
 * GeckoLib through separate torso and legs controllers. Its sensors filter targets and nearby
 * entities down to class_1657 instances. The fight tasks walk toward the target and set the
 * IS_SPRINTING flag when it is more than 6 away, the core tasks clear that flag once there is no
 * target, and both animation controllers read it to choose idle, walk or run loops. Attacks and
 * death are shown by triggering named one-shot animations, so trigger names must match the keys
 * registered in registerControllers.
 */
package com.ralsadex.mythicalbestiary.content.orc.bladeback

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalAnimation
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.goblin.sharpshooter.GoblinSharpshooter
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1408
import net.minecraft.class_1409
import net.minecraft.class_1603
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3414
import net.minecraft.class_4095
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.SmartBrainOwner
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.SmartBrainProvider
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetAttackTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor
import net.tslat.smartbrainlib.api.core.sensor.custom.GenericAttackTargetSensor
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor
import net.tslat.smartbrainlib.util.BrainUtils

import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.AnimationState
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.`object`.PlayState
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * Combines GeckoLib's GeoEntity with SmartBrainOwner, which supplies the sensors and activity
 * groups that the provider returned from method_28306 reads.
 */
class BladebackOrc : MythicalGeoEntity, GeoEntity, class_1603, SmartBrainOwner<BladebackOrc> {
    constructor(entityType: class_1299<out BladebackOrc>, level: class_1937) : super(entityType, level)

    /**
     * Takes the type from Bestiary.BLADEBACK_ORC; the !! throws if that entry has not been
     * assigned, so this constructor only works once it is set.
     */
    constructor(level: class_1937) : this(Bestiary.BLADEBACK_ORC!!, level)

    /**
     * Registers both Boolean flags with a starting value of false; IS_SPRINTING must exist here
     * before the animation controllers and brain tasks read or write it.
     */
    override fun method_5693() {
        super.method_5693()
        field_6011.method_12784(HAS_AXE, false)
        field_6011.method_12784(IS_SPRINTING, false)
    }

    /**
     * Torso and legs get separate controllers with zero transition ticks, each carrying the same
     * four one-shot animations; triggerAnim calls address them by controller name plus these keys,
     * e.g. ("torso", "death").
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        controllers.add(
            AnimationController(this, "torso", 0, this::torsoAnimControllers)
                .triggerableAnim("serrated_slash", SERRATED_SLASH)
                .triggerableAnim("axe_throw", AXE_THROW)
                .triggerableAnim("catch_end2", AXE_CATCH_TEMP)
                .triggerableAnim("death", DEATH)
        )
        controllers.add(
            AnimationController(this, "legs", 0, this::legsAnimControllers)
                .triggerableAnim("serrated_slash", SERRATED_SLASH)
                .triggerableAnim("axe_throw", AXE_THROW)
                .triggerableAnim("catch_end2", AXE_CATCH_TEMP)
                .triggerableAnim("death", DEATH)
        )
    }

    /**
     * SmartBrainLib's provider builds the brain from getSensors and the core, idle and fight
     * groups defined below.
     */
    override fun method_28306(): class_4095.class_5303<*> = SmartBrainProvider(this)

    override fun method_5958() {
        // Advances sensors and behaviours on each call; without it the brain never runs.
        tickBrain(this)
    }

    /**
     * Picks the torso loop by passing the sprint flag, GeckoLib's isMoving and the idle, walk and
     * run torso loops to MythicalAnimation.handleRunTransitionStates; a null result stops the
     * controller.
     */
    private fun <E : BladebackOrc> torsoAnimControllers(state: AnimationState<E>): PlayState {
        val transitionData = MythicalAnimation.TransitionData(
            "bladeback_orc",
            "torso",
            IDLE_TORSO,
            WALK_TORSO,
            RUN_TORSO
        )
        val isRunning = state.animatable.field_6011.method_12789(IS_SPRINTING)
        val animation =
            MythicalAnimation.handleRunTransitionStates(transitionData, state.controller, state.isMoving, isRunning)
        // The inner return exits with setAndContinue's result, so the elvis branch only applies
        // when no animation was chosen.
        return animation?.let { return state.setAndContinue(it) } ?: PlayState.STOP
    }

    /**
     * Same selection as the torso controller but with the legs loops, so both halves read the same
     * IS_SPRINTING value and switch together.
     */
    private fun <E : BladebackOrc> legsAnimControllers(state: AnimationState<E>): PlayState {
        val transitionData = MythicalAnimation.TransitionData(
            "bladeback_orc",
            "legs",
            IDLE_LEGS,
            WALK_LEGS,
            RUN_LEGS
        )
        val isRunning = state.animatable.field_6011.method_12789(IS_SPRINTING)
        val animation =
            MythicalAnimation.handleRunTransitionStates(transitionData, state.controller, state.isMoving, isRunning)
        return animation?.let { return state.setAndContinue(it) } ?: PlayState.STOP
    }

    override fun method_5965(level: class_1937): class_1408 {
        return class_1409(this, level)
    }

    /**
     * One cache per orc, created from this instance and handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private val geoCache = GeckoLibUtil.createInstanceCache(this)

    override fun getAnimatableInstanceCache() = geoCache

    override fun method_7105(target: class_1309, velocity: Float) {

    }

    /**
     * Runs the base handling first, then starts the death animation on both controllers so torso
     * and legs play it together.
     */
    override fun method_6078(damageSource: class_1282) {
        super.method_6078(damageSource)
        triggerAnim("torso", "death")
        triggerAnim("legs", "death")
    }

    /**
     * Only the torso plays the slash, leaving the legs on their idle, walk or run loop; called
     * from the melee attack's whenStarting.
     */
    override fun animateSwing() {
        triggerAnim("torso", "serrated_slash")
    }

    /**
     * The aggro sensor is given a range of 12.0, and the attack-target and nearby-living sensors
     * both filter their results to class_1657 instances.
     */
    override fun getSensors(): List<ExtendedSensor<out BladebackOrc>> = listOf(
        AggroBasedNearbyPlayersSensor<BladebackOrc>().withAggroRange(12.0),
        GenericAttackTargetSensor<BladebackOrc>().setPredicate { target, entity -> target is class_1657 },
        NearbyPlayersSensor(),
        NearbyLivingEntitySensor<BladebackOrc>().setPredicate { t, e -> t is class_1657 },
        HurtBySensor()
    )

    /**
     * Picks a fresh sound from the goblin sharpshooter's list on every call; Kotlin's random()
     * throws if that list is empty.
     */
    override fun method_5994(): class_3414? = GoblinSharpshooter.POSSIBLE_AMBIENT_SOUNDS.random()

    /**
     * Result is 0.25 plus 0.35 times the value from field_5974.method_43057(), so a value of 0.5
     * gives 0.425.
     */
    override fun method_6017() = 0.25F + 0.35F * (this.field_5974.method_43057())

    /**
     * Core tasks run whatever the current activity: targeting, looking, following the walk target
     * and dropping invalid targets.
     */
    override fun getCoreTasks(): BrainActivityGroup<out BladebackOrc> = BrainActivityGroup.coreTasks(
        TargetOrRetaliate(),
        LookAtTarget(),
        MoveToWalkTarget(),
        InvalidateAttackTarget(),
        SetAttackTarget(),
        CustomBehaviour<BladebackOrc> {
            // Clears the sprint flag whenever the brain holds no target, so the run loops stop
            // after a chase instead of staying set from the last speedMod call.
            val target = BrainUtils.getTargetOfEntity(it)
            if (target == null) {
                it.field_6011.method_12778(IS_SPRINTING, false)
            }
        }
    )

    /**
     * FirstApplicableBehaviour runs only the first entry whose conditions pass, so a player look
     * target wins over a random one, and wandering or a pause of field_5974.method_43051(30, 60)
     * ticks happens only when none of the earlier entries apply.
     */
    override fun getIdleTasks(): BrainActivityGroup<out BladebackOrc> = BrainActivityGroup.idleTasks(
        Idle(),
        FirstApplicableBehaviour(
            TargetOrRetaliate(),
            SetPlayerLookTarget(),
            SetRandomLookTarget(),
            OneRandomBehaviour(
                SetRandomWalkTarget(),
                Idle<BladebackOrc>().runFor { it.field_5974.method_43051(30, 60) }
            )
        )
    )

    /**
     * The melee hit lands 17 ticks after the attack starts, when whenStarting triggers the slash
     * animation, then waits a cooldown of field_5974.method_43051(20, 45) ticks; the walk target
     * counts as reached within 2.
     */
    override fun getFightTasks(): BrainActivityGroup<out BladebackOrc> = BrainActivityGroup.fightTasks(
        InvalidateAttackTarget(),
        FirstApplicableBehaviour(
            AnimatableMeleeAttack<BladebackOrc>(17)
                .whenStarting { it.animateSwing() }
                .cooldownFor { it.field_5974.method_43051(20, 45) }
        ),
        SetWalkTargetToAttackTarget<BladebackOrc>()
            .closeEnoughDist { _: BladebackOrc?, _: class_1309? -> 2 }
            .speedMod { mob: BladebackOrc, target: class_1309 ->
                if (mob.method_5739(target) > 6f) {
                    // Speed and the sprint flag change together: a target at distance 8 gives a
                    // speed modifier of 2 and switches the controllers to run loops, while at 6 or
                    // less the modifier is 1 and the walk loops resume.
                    mob.field_6011.method_12778(IS_SPRINTING, true)
                    return@speedMod 2f
                }
                mob.field_6011.method_12778(IS_SPRINTING, false)
                1f
            }
    )

    // Melee reach is twice the default attack range.
    override fun method_42150(entity: class_1309): Boolean {
        // Example: if method_33191 returns 3, a method_47922 result of 6 is still in reach but 6.1
        // is not.
        val distance = method_47922(entity)
        return distance <= method_33191(entity) * 2
    }

    /**
     * Animations and flag keys are shared by every orc; the controllers and trigger calls refer to
     * these exact objects.
     */
    companion object {
        val WALK_LEGS: RawAnimation = RawAnimation.begin().thenLoop("walk_legs")
        val WALK_TORSO: RawAnimation = RawAnimation.begin().thenLoop("walk_torso")
        val IDLE_ANIM: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val IDLE_LEGS: RawAnimation = RawAnimation.begin().thenLoop("idle_legs")
        val IDLE_TORSO: RawAnimation = RawAnimation.begin().thenLoop("idle_torso")
        val RUN_LEGS: RawAnimation = RawAnimation.begin().thenLoop("run_legs")
        val RUN_TORSO: RawAnimation = RawAnimation.begin().thenLoop("run_torso")

        /**
         * The PLAY_ONCE clips are the ones registered as triggerables, while the idle, walk and
         * run loops above feed TransitionData.
         */
        val SERRATED_SLASH: RawAnimation = RawAnimation.begin().then("serrated_slash", Animation.LoopType.PLAY_ONCE)

        val AXE_THROW: RawAnimation = RawAnimation.begin().then("axe_throw", Animation.LoopType.PLAY_ONCE)
        val AXE_CATCH_TEMP: RawAnimation = RawAnimation.begin().then("catch_end2", Animation.LoopType.PLAY_ONCE)
        val DEATH: RawAnimation = RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE)
        /**
         * Both keys are created against BladebackOrc with class_2943.field_13323, matching their
         * Boolean type; method_5693 gives each its default.
         */
        val HAS_AXE: class_2940<Boolean> =
            class_2945.method_12791(BladebackOrc::class.java, class_2943.field_13323)

        val IS_SPRINTING: class_2940<Boolean> =
            class_2945.method_12791(BladebackOrc::class.java, class_2943.field_13323)

        /**
         * Three values, from the maxHealth, attackDamage and armor getters of
         * MythicalBestiary.CONFIG.orcs.bladeback, are converted to Double; the other six are fixed
         * numbers.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.orcs.bladeback.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 5.0)
                .method_26868(class_5134.field_23719, 0.14)
                .method_26868(class_5134.field_23721, MythicalBestiary.CONFIG.orcs.bladeback.attackDamage().toDouble())
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.orcs.bladeback.armor().toDouble())
                .method_26868(class_5134.field_23725, 4.0)
        }
    }
}
