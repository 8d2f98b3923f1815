/*
 * Defines a creature driven by a SmartBrainLib brain and animated with GeckoLib. The brain is
 * built by SmartBrainProvider from getSensors and the core, idle, fight and additional task
 * groups, and method_5958 ticks it. The fight group chooses between a ranged set and a melee set
 * of behaviours. The isRanged field, written by the two leap behaviours, steers that choice, and
 * most behaviours wait until the synced isComboing and isShooting flags are both false.
 * method_6104 triggers the "sweep" animation and schedules a particle, while method_7105 turns
 * toward its target before building and spawning a projectile.
 */
package com.ralsadex.mythicalbestiary.content.scalemaw

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.client.MythicalBestiaryClient
import com.ralsadex.mythicalbestiary.content.registry.ActivityRegistry
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.scalemaw.ai.CrystalScalemawBasicAttack
import com.ralsadex.mythicalbestiary.content.scalemaw.ai.CrystalScalemawBasicShoot
import com.ralsadex.mythicalbestiary.content.scalemaw.ai.CrystalScalemawComboSwipe
import com.ralsadex.mythicalbestiary.content.scalemaw.ai.CrystalScalemawRapidFire
import com.ralsadex.mythicalbestiary.content.scalemaw.ai.CrystalScalemawStartRapidFire
import com.ralsadex.mythicalbestiary.util.DelayHandler

import java.util.function.BiPredicate

import net.minecraft.class_1268
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1408
import net.minecraft.class_1409
import net.minecraft.class_1603
import net.minecraft.class_1657
import net.minecraft.class_1665
import net.minecraft.class_1675
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1937
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3417
import net.minecraft.class_4095
import net.minecraft.class_4168
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.SmartBrainOwner
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.SmartBrainProvider
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.CustomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.ReactToUnreachableTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.AvoidEntity
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FleeTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StayWithinDistanceOfAttackTarget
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
import net.tslat.smartbrainlib.api.core.sensor.custom.IncomingProjectilesSensor
import net.tslat.smartbrainlib.api.core.sensor.custom.UnreachableTargetSensor
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor
import net.tslat.smartbrainlib.registry.SBLMemoryTypes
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
 * State is shared between the brain and the animation code in three places: two data-tracker
 * flags, the plain isRanged field, and the flag that is set through method_5728 and read through
 * method_5624.
 */
class CrystalScalemaw(entityType: class_1299<out CrystalScalemaw>, level: class_1937) :
    MythicalGeoEntity(entityType, level), GeoEntity, class_1603,
    SmartBrainOwner<CrystalScalemaw> {
    companion object {
        /**
         * Returns the builder with every value filled in. Max health and armor come from
         * MythicalBestiary.CONFIG.scalemaws.crystal and are converted to Double; the other seven
         * values are fixed numbers.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.scalemaws.crystal.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 0.5)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.scalemaws.crystal.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }

        /**
         * The three looping animations are picked frame by frame by movementAnimController and
         * never end on their own.
         */
        val WALK_ANIM: RawAnimation = RawAnimation.begin().thenLoop("walk")
        val IDLE_ANIM: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val SPRINT_ANIM: RawAnimation = RawAnimation.begin().thenLoop("sprint")

        /**
         * These play-once animations are registered as triggerables under different keys
         * ("combo_slash", "rapid_fire"), so callers of triggerAnim must use the key and not the
         * animation name.
         */
        val SWEEP_ANIM: RawAnimation = RawAnimation.begin().then("sweep", Animation.LoopType.PLAY_ONCE)
        val COMBO_SLASH_ANIM: RawAnimation = RawAnimation.begin().then("comboslash", Animation.LoopType.PLAY_ONCE)
        val SHOOT_ANIM: RawAnimation = RawAnimation.begin().then("shoot", Animation.LoopType.PLAY_ONCE)
        val RAPID_FIRE_ANIM: RawAnimation = RawAnimation.begin().then("rapidfire", Animation.LoopType.PLAY_ONCE)

        /**
         * Both entries are registered against CrystalScalemaw's class with the same serializer.
         * Their defaults are set in method_5693, and isComboing and isShooting below are the only
         * accessors in this class.
         */
        val IS_COMBOING: class_2940<Boolean> = class_2945.method_12791(
            CrystalScalemaw::class.java,
            class_2943.field_13323
        )
        val IS_SHOOTING: class_2940<Boolean> = class_2945.method_12791(
            CrystalScalemaw::class.java,
            class_2943.field_13323
        )

        var isSprinting = false;
    }

    /**
     * Throws NullPointerException if Bestiary.CRYSTAL_SCALEMAW is still null, so the registry must
     * be filled before this constructor runs.
     */
    constructor(level: class_1937) : this(Bestiary.CRYSTAL_SCALEMAW!!, level)

    /**
     * Created once per instance with this entity as owner, and handed back unchanged by
     * getAnimatableInstanceCache.
     */
    private val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // The 5 is the transition length GeckoLib blends over when the controller switches
        // animations.
        controllers.add(AnimationController(this, "movement", 5, this::movementAnimController))
        // Besides its own state function, the combat controller holds four triggerable animations.
        // method_6104 plays "sweep" through triggerAnim("combat", "sweep").
        controllers.add(AnimationController(this, "combat", 5, this::combatAnimController)
            .triggerableAnim("sweep", SWEEP_ANIM)
            .triggerableAnim("combo_slash", COMBO_SLASH_ANIM)
            .triggerableAnim("shoot", SHOOT_ANIM)
            .triggerableAnim("rapid_fire", RAPID_FIRE_ANIM)
        )
    }

    override fun method_5965(level: class_1937): class_1408 {
        return class_1409(this, level)
    }

    /**
     * super runs first, then the two flags get their default of false so that the getters of
     * isComboing and isShooting have an entry to read.
     */
    override fun method_5693() {
        super.method_5693()

        this.method_5841().method_12784(IS_COMBOING, false)
        this.method_5841().method_12784(IS_SHOOTING, false)
    }

    /**
     * Returns PLAY on every path. When moving, the result of method_5624 picks sprint over walk.
     * The speedMod lambda in getFightTasks sets that flag through method_5728 when the target is
     * more than 10 away.
     */
    private fun <E : CrystalScalemaw> movementAnimController(event: AnimationState<E>): PlayState {
        if (event.isMoving) {
            if (event.animatable.method_5624()) {
                return event.setAndContinue(SPRINT_ANIM)
            } else {
                return event.setAndContinue(WALK_ANIM)
            }
        } else {
            return event.setAndContinue(IDLE_ANIM)
        }
    }

    /**
     * While field_6252 is true the sweep keeps playing. Once it is false, the controller is reset
     * and stopped so that the next true value starts the sweep from its first frame.
     */
    private fun <E : CrystalScalemaw> combatAnimController(event: AnimationState<E>): PlayState {
        if (event.animatable.field_6252) {
            return event.setAndContinue(SWEEP_ANIM)
        } else {
            event.controller.forceAnimationReset()

            return PlayState.STOP
        }
    }

    /**
     * The trigger is sent right after super. The particle is not created here but handed to
     * DelayHandler with a delay of 12 and an empty second action.
     */
    override fun method_6104(hand: class_1268) {
        super.method_6104(hand)

        // these animations don't get triggered without being explicitly called upon
        this.triggerAnim("combat", "sweep")

        DelayHandler.addDelay(
            12, DelayHandler.DelayedAction(
                {
                    // The particle helper is reached only when method_8608 of the entity's level
                    // returns true.
                    if (this.method_37908().method_8608()) {
                        MythicalBestiaryClient.createScalemawMeleeParticle(this)
                    }
                },
                {})
        )
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    /**
     * Plays two sounds and asks the client helper for a particle. It then builds a projectile from
     * a class_1799 stack, turns toward the target, aims the projectile and adds it to the level.
     */
    override fun method_7105(target: class_1309, velocity: Float) {
        // Pitch is 0.625 times method_43057 plus 0.375; for example, a roll of 0.4 gives a pitch
        // of 0.625 and a roll of 0 gives 0.375.
        this.method_5783(class_3417.field_14600, 2F, 0.625F * this.field_5974.method_43057() + 0.375F)
        this.method_5783(class_3417.field_26942, 3F, 0.625F * this.field_5974.method_43057() + 0.375F)

        if (this.method_37908().method_8608()) {
            MythicalBestiaryClient.createScalemawRangedParticle(this)
        }

        val projectile: class_1665 = class_1675.method_18813(
            this,
            class_1799(class_1802.field_8107),
            1.6F
        )

        // This runs before method_36455 and method_36454 are read on the next step, so the
        // projectile is aimed with the angles left by this call.
        this.method_5951(target, 30F, 30F)

        projectile.method_24919(this, this.method_36455(), this.method_36454(), 0.0F, 1.6F, 1.0F)

        // The projectile is added to the level only after it has been aimed.
        this.method_37908().method_8649(projectile)

        projectile.method_19538().method_1031(0.0, 3.5, 0.0)
    }

    /**
     * Backed by the data-tracker entry instead of a field, so both reads and writes go through
     * method_5841.
     */
    var isComboing: Boolean
        get() = this.method_5841().method_12789(IS_COMBOING)
        set(comboing) {
            this.method_5841().method_12778(IS_COMBOING, comboing)
        }

    var isShooting: Boolean
        get() = this.method_5841().method_12789(IS_SHOOTING)
        set(shooting) {
            this.method_5841().method_12778(IS_SHOOTING, shooting)
        }

    /**
     * A plain field, not tracked. Only the two leap CustomBehaviours write it, and both group
     * start conditions in getFightTasks read it.
     */
    var isRanged = false

    /**
     * The attack-target sensor's predicate accepts only class_1657 targets and ignores its second
     * argument. IncomingProjectilesSensor fills the INCOMING_PROJECTILES memory that FleeTarget
     * checks in getFightTasks.
     */
    override fun getSensors(): List<ExtendedSensor<out CrystalScalemaw>> {
        return listOf(
            GenericAttackTargetSensor<CrystalScalemaw>()
                .setPredicate(BiPredicate { target: class_1309?, entity: CrystalScalemaw? -> target is class_1657 }),
            NearbyPlayersSensor(),
            HurtBySensor(),

            IncomingProjectilesSensor(),
            UnreachableTargetSensor()
        )
    }

    /**
     * SmartBrainProvider builds the brain from this owner's getSensors and task-group overrides.
     */
    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    /**
     * Drives the brain once per call through SmartBrainOwner.tickBrain; super is not called.
     */
    override fun method_5958() {
        tickBrain(this)
    }

    /**
     * Adds one activity, SCALEMAW_RANGED_ACTIVITY, holding LookAtTarget and
     * CrystalScalemawRapidFire. After running, the rapid fire waits a cooldown drawn from
     * method_43051(60, 300).
     */
    override fun getAdditionalTasks(): MutableMap<class_4168, BrainActivityGroup<out CrystalScalemaw?>?> {
        val rangedActivity = ActivityRegistry.SCALEMAW_RANGED_ACTIVITY
        // Built with priority 11, next to the fight group's 10.
        val group: BrainActivityGroup<CrystalScalemaw?> = BrainActivityGroup<CrystalScalemaw?>(ActivityRegistry.SCALEMAW_RANGED_ACTIVITY)
            .priority(11)
        return mutableMapOf(
            rangedActivity to group.behaviours(

                LookAtTarget<CrystalScalemaw?>(),
                CrystalScalemawRapidFire(40, 20f, 0.0f)
                    .cooldownFor { entity: CrystalScalemaw -> entity.field_5974.method_43051(60, 300) }
                    .whenStarting { println("Starting rapid fire task.") },

                )
        )
    }

    /**
     * These tasks run in every activity. Targets are picked or dropped by TargetOrRetaliate,
     * SetAttackTarget and InvalidateAttackTarget, while MoveToWalkTarget follows whatever walk
     * target the other groups set.
     */
    override fun getCoreTasks(): BrainActivityGroup<out CrystalScalemaw?> {
        return BrainActivityGroup.coreTasks<CrystalScalemaw?>(
            TargetOrRetaliate<CrystalScalemaw?>(),
            LookAtTarget<CrystalScalemaw?>(),
            MoveToWalkTarget<CrystalScalemaw?>(),

            InvalidateAttackTarget<CrystalScalemaw?>(),
            SetAttackTarget<CrystalScalemaw?>()
        )
    }

    /**
     * FirstApplicableBehaviour runs only the first of its three children that can start, so a
     * target or retaliation check comes before either look target. OneRandomBehaviour then either
     * sets a random walk target or idles for method_43051(30, 60).
     */
    override fun getIdleTasks(): BrainActivityGroup<out CrystalScalemaw?> {
        return BrainActivityGroup.idleTasks<CrystalScalemaw?>(
            FirstApplicableBehaviour<CrystalScalemaw?>(
                TargetOrRetaliate<CrystalScalemaw?>(),
                SetPlayerLookTarget<CrystalScalemaw?>(),
                SetRandomLookTarget<CrystalScalemaw?>()
            ),
            OneRandomBehaviour<CrystalScalemaw?>(
                SetRandomWalkTarget(),
                Idle<CrystalScalemaw>().runFor { entity: CrystalScalemaw -> entity.field_5974.method_43051(30, 60) })
        )
    }

    /**
     * Inside each FirstApplicableBehaviour the order sets precedence. A leap on cooldown or
     * blocked by its start condition falls through to the next child: shooting, repositioning and
     * strafing in the ranged set, combo, basic attack and chasing in the melee set.
     */
    override fun getFightTasks(): BrainActivityGroup<out CrystalScalemaw?> {
        // Priority 10. Unreachable targets trigger a sound after a wait drawn from
        // method_43051(20, 40). FleeTarget runs only while the INCOMING_PROJECTILES memory exists.
        // In the ranged set, AvoidEntity keeps a distance of 5 only from a class_1657 that is the
        // current method_5968 target. StayWithinDistance holds 8 to 10 at speed 0.65, and strafing
        // ends once method_5858 drops under 100, or never if there is no target.
        val group: BrainActivityGroup<CrystalScalemaw?> = BrainActivityGroup<CrystalScalemaw?>(class_4168.field_22396).priority(10)
        // Fight layout: react to an unreachable target, else flee incoming projectiles, else one
        // random pick of the two groups. The ranged group needs a target more than 8 blocks away
        // (squared distance over 64) and isRanged true. The melee group needs isRanged false or a
        // target within those 8 blocks, and either health above a third of max or a roll over 80.
        return group.behaviours(

            FirstApplicableBehaviour(
                ReactToUnreachableTarget<CrystalScalemaw>()
                    .timeBeforeReacting { entity: class_1309 -> entity.field_5974.method_43051(20, 40) }
                    .reaction { t, b -> t.method_43077(class_3417.field_19167) },

                FleeTarget<CrystalScalemaw>().fleeDistance(10)
                    .startCondition { entity: CrystalScalemaw -> BrainUtils.hasMemory(entity, SBLMemoryTypes.INCOMING_PROJECTILES.get()) },

                OneRandomBehaviour<CrystalScalemaw?>(

                    FirstApplicableBehaviour(
                        CustomBehaviour { entity: class_1309 ->
                            (entity as CrystalScalemaw).isRanged = entity.field_5974.method_43051(0, 100) > 80 && entity.method_6032() > entity.method_6063() / 3

                            // leap toward the target
                            if (entity.isRanged && entity.method_5968() != null) {
                                // isRanged stays true only if the roll beats 80 and method_6032 is
                                // above a third of method_6063; otherwise it becomes false. A
                                // false value lets the melee group start at any distance and keeps
                                // this ranged group from starting again until the melee leap sets
                                // it back to true.
                                entity.method_5951(entity.method_5968()!!, 30F, 30F)

                                // The direction from this entity to its target has its y component
                                // doubled. For example, (0.6, 0.2, 0.8) becomes (0.6, 0.4, 0.8).
                                var dirToTarget = entity.method_5968()!!.method_19538().method_1020(entity.method_19538()).method_1029();
                                dirToTarget = dirToTarget.method_18805(1.0, 2.0, 1.0);

                                // Every component is multiplied by half this distance. At 12 the
                                // example direction becomes a velocity of (3.6, 2.4, 4.8) passed
                                // to method_18799, so farther targets give stronger leaps.
                                val distanceToTarget = entity.method_5739(entity.method_5968()!!)

                                entity.method_18799(
                                    dirToTarget.method_18805(distanceToTarget / 2.0, distanceToTarget / 2.0, distanceToTarget / 2.0)
                                )
                            }

                        }.cooldownFor { entity: class_1309 -> entity.field_5974.method_43051(60, 300) }
                            .startCondition { !isComboing && !isShooting },

                        AvoidEntity<CrystalScalemaw?>()
                            .avoiding { entity: class_1309? -> entity is class_1657 && entity == method_5968() }
                            .noCloserThan(5f)

                            .stopCaringAfter(6f)


                            .startCondition { !isComboing && !isShooting },

                        CrystalScalemawStartRapidFire()
                            .cooldownFor { entity: class_1309 -> entity.field_5974.method_43051(60, 300) }
                            .startCondition { !isComboing && method_24828() },

                        CrystalScalemawBasicShoot(0, 20f, 8.0f)
                            .startCondition { !isComboing && !isShooting },

                        StayWithinDistanceOfAttackTarget<CrystalScalemaw>().minDistance { t, u -> 8.0f }.maxDistance { t, u -> 10.0f }.repositionSpeedMod(0.65f)
                            .startCondition { !isComboing && !isShooting },

                        StrafeTarget<CrystalScalemaw>().stopStrafingWhen { entity: CrystalScalemaw -> entity.method_5968()?.let { entity.method_5858(it) < 100.0 } ?: false },

                    ).startCondition { entity: class_1309 -> (method_5968()?.let { entity.method_5858(it) > 64.0 } ?: false) && !isComboing && !isShooting && isRanged },


                    FirstApplicableBehaviour(

                        CustomBehaviour { entity: class_1309 ->
                            (entity as CrystalScalemaw).isRanged = entity.field_5974.method_43051(0, 100) < 20 || entity.method_6032() < entity.method_6063() / 3;

                            // leap back, away from the target
                            if (entity.isRanged && entity.method_5968() != null) {
                                // isRanged is true when the roll is under 20 or health is below a
                                // third of max. A true result keeps the melee group from starting
                                // again once the target is over 8 blocks away, until the ranged
                                // roll clears it.
                                entity.method_5951(entity.method_5968()!!, 30F, 30F)

                                // Here x and z are negated while y is still doubled. At distance
                                // 12, (0.6, 0.2, 0.8) becomes (-0.6, 0.4, -0.8) and then (-3.6,
                                // 2.4, -4.8), pushing away from the target and upward.
                                var dirToTarget = entity.method_5968()!!.method_19538().method_1020(entity.method_19538()).method_1029();
                                dirToTarget = dirToTarget.method_18805(-1.0, 2.0, -1.0);

                                val distanceToTarget = entity.method_5739(entity.method_5968()!!)

                                entity.method_18799(
                                    dirToTarget.method_18805(distanceToTarget / 2.0, distanceToTarget / 2.0, distanceToTarget / 2.0)
                                )
                            }

                        }
                            .cooldownFor { entity: class_1309 -> entity.field_5974.method_43051(60, 300) }
                            .startCondition { !isComboing && !isShooting },

                        CrystalScalemawComboSwipe(0)
                            .cooldownFor { entity: class_1309 -> entity.field_5974.method_43051(60, 300) }
                            .startCondition { !isComboing && !isShooting },

                        CrystalScalemawBasicAttack(20)
                            .attackInterval { entity: class_1309 -> entity.field_5974.method_43051(20, 40) }
                            .cooldownFor { entity: class_1309 -> entity.field_5974.method_43051(40, 80) },

                        SetWalkTargetToAttackTarget<class_1309>()
                            .speedMod { scalemaw, target ->
                                method_5728(scalemaw.method_5739(target) > 10.0)

                                // The flag was just set by method_5728 from whether the target is
                                // more than 10 away. If it reads back true the speed is 2;
                                // otherwise a running combo or shot gives 0, which holds the
                                // creature still, and anything else gives 1.
                                if (method_5624()) {
                                    return@speedMod 2f
                                } else if (isComboing || isShooting) {
                                    return@speedMod 0f}
                                else {
                                    return@speedMod 1f
                                }
                            }
                            .closeEnoughDist { scalemaw, target -> 3 }
                            .startCondition { !isComboing && !isShooting }

                    ).startCondition { entity: class_1309 -> (entity.method_6032() > entity.method_6063() / 3 || entity.field_5974.method_43051(0, 100) > 80) && !isComboing && !isShooting && (!isRanged || method_5968()?.let { entity.method_5858(it) <= 64.0 } ?: false) }

                )
            )
        )
    }

    /**
     * The value comes straight from MythicalBestiary.CONFIG.scalemaws.crystal.xp() on each call,
     * so a changed config applies without restarting this entity.
     */
    override fun method_6110(): Int {
        return MythicalBestiary.CONFIG.scalemaws.crystal.xp()
    }
}
