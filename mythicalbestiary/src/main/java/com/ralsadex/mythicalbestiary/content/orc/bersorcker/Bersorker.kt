/*
 * Defines an orc mob run by a SmartBrainLib brain that targets class_1657 entities, punches when
 * it can and otherwise throws lit dynamite from range, with GeckoLib animations split across a
 * torso and a legs controller. One synced boolean, IS_SPRINTING, is written by the brain
 * behaviours and read by both animation controllers to choose between idle, walk and run loops.
 * One-shot clips for punch, throw and death are fired on both controllers together so the two
 * halves stay in step. A throw runs from AnimatableRangedAttack into method_7105, which spawns and
 * launches the Dynamite.
 */
package com.ralsadex.mythicalbestiary.content.orc.bersorcker

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalAnimation
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.goblin.sharpshooter.GoblinSharpshooter
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.Dynamite
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.minecraft.class_1282
import net.minecraft.class_1293
import net.minecraft.class_1294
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
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_4095
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.SmartBrainOwner
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.SmartBrainProvider
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget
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
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.AnimationState
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.`object`.PlayState
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * Implements class_1603 so the ranged attack behaviour in getFightTasks can call method_7105 on
 * it.
 */
class Bersorker(entityType: class_1299<out Bersorker>, level: class_1937) :
    MythicalGeoEntity(entityType, level), GeoEntity, class_1603,
    SmartBrainOwner<Bersorker> {
    /**
     * Per-instance GeckoLib animation state, created once and handed out by
     * getAnimatableInstanceCache.
     */
    private val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

    companion object {
        // Walk and run loops come in separate legs and torso variants so each controller plays its
        // own half; the idle loop is shared by both.
        val WALK_LEGS: RawAnimation = RawAnimation.begin().thenLoop("walk_legs")
        val WALK_TORSO: RawAnimation = RawAnimation.begin().thenLoop("walk_torso")
        val IDLE_ANIM: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val RUN_LEGS: RawAnimation = RawAnimation.begin().thenLoop("run_legs")
        val RUN_TORSO: RawAnimation = RawAnimation.begin().thenLoop("run_torso")
        // These play once and are registered as triggerable clips on both controllers.
        val TNT_THROW: RawAnimation = RawAnimation.begin().then("throw", Animation.LoopType.PLAY_ONCE)
        val PUNCH_RIGHT: RawAnimation = RawAnimation.begin().then("punch_right", Animation.LoopType.PLAY_ONCE)
        val DEATH: RawAnimation = RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE)
        // Synced flag set and cleared by the fight and core behaviours and read by the animation
        // controllers; it must get its default in method_5693 before anything reads or writes it.
        val IS_SPRINTING: class_2940<Boolean> = class_2945.method_12791(Bersorker::class.java, class_2943.field_13323)

        // Health, attack damage and armor come from the config, the other attributes are fixed
        // values.
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.orcs.bersorker.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 5.0)
                .method_26868(class_5134.field_23719, 0.14)
                .method_26868(class_5134.field_23721, MythicalBestiary.CONFIG.orcs.bersorker.attackDamage().toDouble())
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.orcs.bersorker.armor().toDouble())
                .method_26868(class_5134.field_23725, 4.0);
        }

    }

    /**
     * The !! throws NullPointerException if Bestiary.BERSORKER is still null when this is called.
     */
    constructor(level: class_1937) : this(Bestiary.BERSORKER!!, level)

    /**
     * The super call keeps the parent's tracked entries; the sprint flag is then added with false
     * as its start value.
     */
    override fun method_5693() {
        super.method_5693()
        field_6011.method_12784(IS_SPRINTING, false)
    }



    /**
     * triggerAnim addresses a controller by name, so every one-shot is registered on both and
     * later triggered on both; a transition length of 0 makes clip switches immediate.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        controllers.add(AnimationController(this, "torso", 0, this::torsoAnimControllers)
            .triggerableAnim("throw", TNT_THROW)
            .triggerableAnim("death", DEATH)
            .triggerableAnim("punch_right", PUNCH_RIGHT))
        controllers.add(AnimationController(this, "legs", 0, this::legsAnimControllers)
            .triggerableAnim("throw", TNT_THROW)
            .triggerableAnim("death", DEATH)
            .triggerableAnim("punch_right", PUNCH_RIGHT))
    }

    /**
     * Hands SmartBrainLib a provider, so the brain is assembled from getSensors and the task
     * groups below.
     */
    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    override fun method_5643(source: class_1282, amount: Float): Boolean {
        // Damage caused by the orc itself is ignored
        if (source.method_5529() == this) {
            // Forwards with an amount of 0 instead of returning early, so the base handling still
            // runs, just without damage.
            return super.method_5643(source, 0f)
        }
        return super.method_5643(source, amount)
    }

    /**
     * Replaces the default body of this tick hook with a brain tick; without it no sensor or
     * behaviour below would run.
     */
    override fun method_5958() {
        tickBrain(this)
    }

    /**
     * Sensors fill the brain's memories that TargetOrRetaliate and SetAttackTarget read: players
     * within an aggro range of 12, attack targets and nearby living entities both filtered to
     * class_1657, and the last attacker.
     */
    override fun getSensors(): List<ExtendedSensor<out Bersorker>> {
        return listOf(
            AggroBasedNearbyPlayersSensor<Bersorker>().withAggroRange(12.0),
            GenericAttackTargetSensor<Bersorker>()
                .setPredicate { target, entity -> target is class_1657 },
            NearbyPlayersSensor(),
            NearbyLivingEntitySensor<Bersorker>().setPredicate { t, bersorker -> t is class_1657 },
            HurtBySensor()
        )
    }

    override fun getCoreTasks(): BrainActivityGroup<out Bersorker> {
        return BrainActivityGroup.coreTasks<Bersorker>(
            TargetOrRetaliate(),
            LookAtTarget(),
            MoveToWalkTarget(),
            InvalidateAttackTarget(),
            SetAttackTarget(),
            CustomBehaviour<Bersorker> {
                // Clears the flag whenever the brain holds no target, so the run loop cannot stay
                // on after the target is lost.
                val target = BrainUtils.getTargetOfEntity<class_1309>(it)
                if (target == null) {
                    it.field_6011.method_12778(IS_SPRINTING, false)
                }
            })
    }

    /**
     * FirstApplicableBehaviour runs only the first child whose start condition passes: targeting
     * or retaliation, then a player look, then a random look, and otherwise either a random stroll
     * or standing still for a random 30 to 60 ticks.
     */
    override fun getIdleTasks(): BrainActivityGroup<out Bersorker> {
        return BrainActivityGroup.idleTasks<Bersorker>(
            Idle(),
            FirstApplicableBehaviour<Bersorker>(
                TargetOrRetaliate(),
                SetPlayerLookTarget(), SetRandomLookTarget(),
                OneRandomBehaviour<Bersorker>(
                    SetRandomWalkTarget(),
                    Idle<Bersorker>().runFor { entity -> entity.field_5974.method_43051(30, 60) }
                )
            )
        )
    }

    /**
     * Picks from GoblinSharpshooter's sound list on every call; Kotlin's random() throws if that
     * list is empty.
     */
    override fun method_5994(): class_3414? {
        return GoblinSharpshooter.POSSIBLE_AMBIENT_SOUNDS.random()
    }

    /**
     * For draws in [0, 1) the result lies in [0.25, 0.6); a draw of 0.5 gives 0.25 + 0.175 =
     * 0.425.
     */
    override fun method_6017(): Float {
        return 0.25f + 0.35f * field_5974.method_43057()
    }

    override fun getFightTasks(): BrainActivityGroup<out Bersorker> {
        // Strafes at 0.75 speed within 12 blocks, then tries melee before the throw because
        // FirstApplicableBehaviour takes the first that can start. The throw fires 38 ticks after
        // starting, within a radius of 24. Its cooldown is the config value times 1 - r * 0.4 with
        // r in [0, 1), so between 0.6 and 1 times the config; a config of 100 with r of 0.5 gives
        // 80 ticks.
        return BrainActivityGroup.fightTasks<Bersorker>(InvalidateAttackTarget(),
            StrafeTarget<Bersorker>().speedMod(0.75f).strafeDistance(12f),
            FirstApplicableBehaviour<Bersorker>(AnimatableMeleeAttack<Bersorker>(10).whenStarting { it.animateSwing() },
                AnimatableRangedAttack<Bersorker>(38).attackRadius(24f)
                    .cooldownFor { entity -> (MythicalBestiary.CONFIG.orcs.bersorker.dynamiteCooldown() * (1 - entity.field_5974.method_43058() * 0.4)).toInt() }
                    .whenStarting {
                        // Hold still while throwing
                        it.method_6092(
                            class_1293(
                                class_1294.field_5909,
                                999999999,
                                255,
                                true,
                                false
                            )
                        )
                        // The effect applied just above lasts until whenStopping removes it, so
                        // the orc stays still for the whole throw; the clip goes to both
                        // controllers so both halves play it together.
                        it.triggerAnim("torso", "throw")
                        it.triggerAnim("legs", "throw")
                    }
                    .startCondition { livingEntity ->
                        val target = BrainUtils.getTargetOfEntity<class_1309>(livingEntity)
                        // Throws only beyond 6 blocks; at 5 blocks this fails and the
                        // walk-to-target behaviour handles the approach.
                        target != null && livingEntity.method_5739(target) > 6f
                    }
                    .whenStopping { it.method_6016(class_1294.field_5909) }
            ),
            SetWalkTargetToAttackTarget<Bersorker>().closeEnoughDist { t, u -> 2 }
                .speedMod { orc, target ->
                    if (orc.method_5739(target) > 6f) {
                        // Because the start condition needs a distance under 8, running only
                        // happens between 6 and 8 blocks: at 7 the speed modifier is 2 and the
                        // flag is set, at 4 the modifier is 1, and at 10 the behaviour does not
                        // start. The walk stops 2 blocks from the target.
                        orc.field_6011.method_12778(IS_SPRINTING, true)
                        return@speedMod 2f
                    }
                    // Cleared on every call, so moving inside 6 blocks switches the controllers
                    // back from the run loop to the walk loop.
                    orc.field_6011.method_12778(IS_SPRINTING, false)
                    return@speedMod 1f
                }
                .startCondition { livingEntity ->
                    val target = BrainUtils.getTargetOfEntity<class_1309>(livingEntity)
                    (target != null && livingEntity.method_5739(target) < 8f).also { approach ->
                        // Not approaching, the orc stops sprinting, so the run animation stops too.
                        if (!approach) livingEntity.field_6011.method_12778(IS_SPRINTING, false)
                    }
                })
    }

    /**
     * MythicalAnimation picks a clip from the torso set, whether the mob is moving and the synced
     * sprint flag; a null result stops this controller, otherwise the clip is set and play
     * continues.
     */
    private fun <E : Bersorker> torsoAnimControllers(event: AnimationState<E>): PlayState {
        return MythicalAnimation.handleRunTransitionStates(
            MythicalAnimation.TransitionData("bersorker", "torso", IDLE_ANIM, WALK_TORSO, RUN_TORSO),
            event.controller,
            event.isMoving,
            event.animatable.field_6011.method_12789(IS_SPRINTING))?.let { event.setAndContinue(it); } ?: PlayState.STOP
    }


    /**
     * Same as the torso handler but with the legs loops; both read the same flag, so the two
     * halves change state together.
     */
    private fun <E : Bersorker> legsAnimControllers(event: AnimationState<E>): PlayState {
        return MythicalAnimation.handleRunTransitionStates(
            MythicalAnimation.TransitionData("bersorker", "legs", IDLE_ANIM, WALK_LEGS, RUN_LEGS), event.controller,
            event.isMoving,
            event.animatable.field_6011.method_12789(IS_SPRINTING))?.let { event.setAndContinue(it); } ?: PlayState.STOP
    }
    override fun method_5965(level: class_1937): class_1408 {
        return class_1409(this, level)
    }

    /**
     * Returns the cache made once in geoCache, so animation state carries over from frame to
     * frame.
     */
    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    override fun method_7105(target: class_1309, velocity: Float) {
        // Spawns at this mob's x and z, with its height taken from method_23320 rather than
        // method_23318, which the sound below uses.
        val dynamite = Dynamite(this.method_23317(), this.method_23320(), this.method_23321(), this.method_37908())
        // The direction is normalised and only its x and z are used, with a fixed upward 0.5; a
        // target due +x gives a velocity of (0.5, 0.5, 0) whatever the height difference.
        val directionToEntity = target.method_19538().method_1020(this.method_19538()).method_1029()
        dynamite.method_18800(directionToEntity.field_1352 * 0.5, 0.5, directionToEntity.field_1350 * 0.5)
        method_37908().method_43128(
            null,
            this.method_23317(),
            this.method_23318(),
            this.method_23321(),
            class_3417.field_15079,
            class_3419.field_15245,
            1.0f,
            1.0f
        )
        // The fuse and method_7432 with this orc are applied before method_8649 adds the dynamite
        // to the level, so it enters the world already set up.
        dynamite.fuse = 80
        dynamite.method_7432(this)
        method_37908().method_8649(dynamite)
    }

    override fun method_6078(damageSource: class_1282) {
        super.method_6078(damageSource)
        // The death clip is triggered after the base death handling, on both controllers.
        triggerAnim("torso", "death")
        triggerAnim("legs", "death")
    }

    /**
     * Called from the melee behaviour's whenStarting, so every punch plays on torso and legs
     * together.
     */
    override fun animateSwing() {
        triggerAnim("torso", "punch_right")
        triggerAnim("legs", "punch_right")
    }

}
