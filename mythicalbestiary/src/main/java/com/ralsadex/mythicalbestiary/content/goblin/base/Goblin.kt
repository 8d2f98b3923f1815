/*
 * Defines a small melee mob whose behaviour runs on a SmartBrainLib brain and whose animation runs
 * on two GeckoLib controllers, one for the torso and one for the legs. Sensors collect players and
 * attackers, and the core, idle and fight task groups turn that into targets, walking and attacks.
 * Two synced values link the AI to the animation. IS_SPRINTING is set by the brain from the
 * distance to the target and is read by both controllers and by the walk-speed modifier.
 * CURRENT_ATTACK steps through ATTACK_CHAIN on each swing. Health, damage, armour, cooldown and
 * experience come from MythicalBestiary.CONFIG, while GoblinModel and GoblinRenderer supply the
 * geometry and draw it.
 */
package com.ralsadex.mythicalbestiary.content.goblin.base

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.goblin.sharpshooter.GoblinSharpshooter
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.registry.SoundRegistry

import net.minecraft.class_1299
import net.minecraft.class_1309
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
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.AnimationState
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.`object`.PlayState
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * Open so subtypes can reuse the brain and animation set-up; the primary constructor takes the
 * entity type so a subclass can pass its own.
 */
open class Goblin(entityType: class_1299<out Goblin>, level: class_1937) : MythicalGeoEntity(entityType, level), GeoEntity, class_1603, SmartBrainOwner<Goblin> {
    /**
     * Relies on Bestiary.GOBLIN being set already; if it is still null, the !! throws a
     * NullPointerException before the superclass constructor runs.
     */
    constructor(level: class_1937) : this(Bestiary.GOBLIN!!, level)

    override fun method_5693() {
        super.method_5693()
        // Gives both synced keys their starting values after super has done its own set-up, so
        // CURRENT_ATTACK starts at the first entry of ATTACK_CHAIN and the goblin starts out not
        // sprinting.
        field_6011.method_12784(CURRENT_ATTACK, 0)
        field_6011.method_12784(IS_SPRINTING, false)
    }

    /**
     * Both controllers use a 5-tick transition and register the same three triggerable names. One
     * triggerAnim call per controller with the same name therefore plays an attack on the whole
     * body, and those names must match the ones used in animateSwing and the bite behaviour.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        controllers.add(
            AnimationController<Goblin>(this, "torso", 5, this::torsoAnimController)
                .triggerableAnim("bite", BITE)
                .triggerableAnim("attack_1", ATTACK_1)
                .triggerableAnim("attack_2", ATTACK_2)
        )
        controllers.add(
            AnimationController<Goblin>(this, "legs", 5, this::legsAnimController)
                .triggerableAnim("bite", BITE)
                .triggerableAnim("attack_1", ATTACK_1)
                .triggerableAnim("attack_2", ATTACK_2)
        )
    }

    /**
     * Picks the looping base animation for the upper body: IDLE when standing still, RUN_TORSO
     * while the sprint flag is set, and WALK_TORSO otherwise. Attack animations are started
     * separately through triggerAnim.
     */
    private fun <E : Goblin> torsoAnimController(event: AnimationState<E>): PlayState {
        return if (!event.isMoving) {
            event.setAndContinue(IDLE)
        } else {
            if (event.animatable.field_6011.method_12789(IS_SPRINTING)) {
                event.setAndContinue(RUN_TORSO)
            } else {
                if (event.isCurrentAnimation(ATTACK_1) || event.isCurrentAnimation(ATTACK_2) || event.isCurrentAnimation(BITE)) PlayState.CONTINUE
                event.setAndContinue(WALK_TORSO)
            }
        }
    }

    /**
     * Makes the same choice as the torso controller but with the leg loops, so both halves switch
     * between idle, walk and run together because they read the same flag.
     */
    private fun <E : Goblin> legsAnimController(event: AnimationState<E>): PlayState {
        return if (!event.isMoving) {
            event.setAndContinue(IDLE)
        } else {
            if (event.animatable.field_6011.method_12789(IS_SPRINTING)) {
                event.setAndContinue(RUN_LEGS)
            } else {
                event.setAndContinue(WALK_LEGS)
            }
        }
    }

    /**
     * The provider builds the brain from getSensors and from the core, idle and fight groups
     * defined below.
     */
    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    /**
     * Advances the sensors and behaviours once per call; without it the brain built above would
     * never update targets or movement.
     */
    override fun method_5958() {
        tickBrain(this)
    }

    /**
     * Built once per instance and handed to GeckoLib through getAnimatableInstanceCache, which
     * keeps the per-entity controller state there.
     */
    private val geoCache = GeckoLibUtil.createInstanceCache(this)

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return this.geoCache
    }

    /**
     * Feeds the brain with players within an aggro range of 12, plus attack-target and
     * nearby-entity lists filtered to class_1657 instances (the second lambda argument is
     * ignored). It also adds an unfiltered nearby-players list and the last attacker for
     * retaliation.
     */
    override fun getSensors(): List<ExtendedSensor<out Goblin>> {
        return listOf(
            AggroBasedNearbyPlayersSensor<Goblin>().withAggroRange(12.0),
            GenericAttackTargetSensor<Goblin>().setPredicate { target, livingEntity ->
                target is class_1657
            },
            NearbyPlayersSensor(),
            NearbyLivingEntitySensor<Goblin>().setPredicate { target, livingEntity ->
                target is class_1657
            },
            HurtBySensor()
        )
    }

    /**
     * Runs in every activity. The last behaviour clears IS_SPRINTING once BrainUtils reports no
     * target, so a goblin that loses its target drops back to the walk loops and normal speed.
     */
    override fun getCoreTasks(): BrainActivityGroup<out Goblin> {
        return BrainActivityGroup.coreTasks<Goblin>(
            TargetOrRetaliate(), LookAtTarget(),
            MoveToWalkTarget(), InvalidateAttackTarget(),
            SetAttackTarget(),
            CustomBehaviour<Goblin> { orc ->
                val target = BrainUtils.getTargetOfEntity(orc)
                if (target == null) {
                    orc.field_6011.method_12778(IS_SPRINTING, false)
                }
            },
        )
    }

    /**
     * FirstApplicableBehaviour tries its children in order and runs the first that can start:
     * retaliate or target, look at a player, look randomly, and only then either wander or stand
     * still for a time drawn from method_43051 with bounds 30 and 60.
     */
    override fun getIdleTasks(): BrainActivityGroup<out Goblin> {
        return BrainActivityGroup.idleTasks<Goblin>(
            Idle(),
            FirstApplicableBehaviour<Goblin>(
                TargetOrRetaliate(),
                SetPlayerLookTarget(),
                SetRandomLookTarget(),
                OneRandomBehaviour<Goblin>(
                    SetRandomWalkTarget(),
                    Idle<Goblin>().runFor { it.field_5974.method_43051(30, 60) }
                )
            )
        )
    }

    /**
     * Shares the sharpshooter's sound list; random() throws if that list is empty.
     */
    override fun method_5994(): class_3414? {
        return GoblinSharpshooter.POSSIBLE_AMBIENT_SOUNDS.random()
    }

    // Goblins only fight in melee, so ranged attacks do nothing.
    override fun method_7105(target: class_1309, velocity: Float) {

    }

    /**
     * Cycles the swing animation. With ATTACK_CHAIN of size 2, an index of 0 plays attack_1 and
     * stores 1, and the next call plays attack_2 and stores 0 again. The index stays in range only
     * while CURRENT_ATTACK is written solely here and in method_5693.
     */
    override fun animateSwing() {
        val attackIndex = field_6011.method_12789(CURRENT_ATTACK)
        val attack = ATTACK_CHAIN[attackIndex]
        // Stored before triggering, so the next call already sees the following entry while this
        // animation is still playing.
        this.field_6011.method_12778(CURRENT_ATTACK, (attackIndex + 1) % ATTACK_CHAIN.size)
        triggerAnim("torso", attack)
        triggerAnim("legs", attack)
    }

    /**
     * Adds a random spread to a 1.85 base; for a value of 0.5 from method_43057 this returns 1.85
     * + 0.175 = 2.025.
     */
    override fun method_6017(): Float {
        return 1.85f + 0.35f * field_5974.method_43057()
    }

    /**
     * Each fight tick can run one of two melee attacks, picked at random. One is a bite with
     * attack delay 7 and an attack interval drawn with bounds 40 and 140, and the other is a swing
     * with delay 6 that calls animateSwing. Both cooldowns shrink the configured value by up to
     * 0.4 times the random draw: a configured 20 and a draw of 0.5 give 20 × 0.8 = 16 ticks,
     * truncated by toInt.
     */
    override fun getFightTasks(): BrainActivityGroup<out Goblin> {
        return BrainActivityGroup.fightTasks<Goblin>(
            TargetOrRetaliate(),
            InvalidateAttackTarget(),
            SetAttackTarget(),
            OneRandomBehaviour<Goblin>(
                AnimatableMeleeAttack<Goblin>(7)
                    .attackInterval { it.field_5974.method_43051(40, 140) }
                    .whenStarting {
                        // Triggers on both controllers so the torso and legs play the bite in
                        // step, then plays the bite sound through method_43077.
                        it.triggerAnim("torso", "bite")
                        it.triggerAnim("legs", "bite")
                        method_43077(SoundRegistry.GOBLIN_BITE)
                    }
                    .cooldownFor {
                        (MythicalBestiary.CONFIG.goblins.goblin.attackCooldown() * (1 - it.field_5974.method_43058() * 0.4)).toInt()
                    },
                AnimatableMeleeAttack<Goblin>(6)
                    .whenStarting { it.animateSwing() }
                    .cooldownFor {
                        (MythicalBestiary.CONFIG.goblins.goblin.attackCooldown() * (1 - it.field_5974.method_43058() * 0.4)).toInt()
                    }
            ),
            CustomBehaviour<Goblin> {
                // Updates the sprint flag only while a target exists; the core group clears it
                // once the target is gone.
                val target = it.method_5968()
                if (target != null) {
                    // Sprints while outside the buffer. The walk-target speed modifier below reads
                    // this flag and uses 2.5 when it is set and 1 otherwise, and both animation
                    // controllers switch to the run loops.
                    it.field_6011.method_12778(IS_SPRINTING, !it.isWithinMeleeAttackRangeBuffer(target))
                }
            },
            SetWalkTargetToAttackTarget<Goblin>().speedMod { goblin, target ->
                if (goblin.field_6011.method_12789(IS_SPRINTING)) 2.5f else 1f
            }
        )
    }

    /**
     * Open so subclasses can change the distance at which the goblin stops sprinting.
     */
    open fun isWithinMeleeAttackRangeBuffer(entity: class_1309): Boolean {
        val d = method_47922(entity)
        // Twice the value from method_33191 forms the buffer; if that gives 4 and method_47922
        // gives 7, the result is true and sprinting stops.
        return d <= method_33191(entity) * 2
    }

    /**
     * Read from the config on every call rather than cached.
     */
    override fun method_6110(): Int {
        return MythicalBestiary.CONFIG.goblins.goblin.xp()
    }

    companion object {
        /**
         * The walk, run and idle clips loop and are the base states picked by the controllers. The
         * bite and both attacks play once and are started only through triggerAnim.
         */
        val WALK_LEGS: RawAnimation = RawAnimation.begin().thenLoop("walk_legs")
        val WALK_TORSO: RawAnimation = RawAnimation.begin().thenLoop("walk_torso")
        val RUN_LEGS: RawAnimation = RawAnimation.begin().thenLoop("run_legs")
        val RUN_TORSO: RawAnimation = RawAnimation.begin().thenLoop("run_torso")
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val BITE: RawAnimation = RawAnimation.begin().then("bite", Animation.LoopType.PLAY_ONCE)
        val ATTACK_1: RawAnimation = RawAnimation.begin().then("attack_1", Animation.LoopType.PLAY_ONCE)
        val ATTACK_2: RawAnimation = RawAnimation.begin().then("attack_2", Animation.LoopType.PLAY_ONCE)

        /**
         * Entries must match the triggerable names registered in registerControllers; animateSwing
         * indexes this list with CURRENT_ATTACK, and its size sets where the cycle wraps.
         */
        val ATTACK_CHAIN = listOf("attack_1", "attack_2");

        //Server Data
        val CURRENT_ATTACK: class_2940<Int> = class_2945.method_12791(Goblin::class.java, class_2943.field_13327)
        /**
         * Both keys are created against Goblin::class.java, so subclasses share them; the code
         * here writes them with method_12778 and reads them with method_12789 on field_6011.
         */
        val IS_SPRINTING: class_2940<Boolean> =
            class_2945.method_12791(Goblin::class.java, class_2943.field_13323)

        /**
         * Reads health, damage and armour from the config at the moment it is called, so those
         * three follow whatever config is loaded then; the other attributes use fixed values.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.goblins.goblin.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 0.1)
                .method_26868(class_5134.field_23719, 0.16)
                .method_26868(class_5134.field_23721, MythicalBestiary.CONFIG.goblins.goblin.attackDamage().toDouble())
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.goblins.goblin.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }
    }

}
