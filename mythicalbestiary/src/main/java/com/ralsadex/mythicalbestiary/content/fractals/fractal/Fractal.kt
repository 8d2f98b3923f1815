/*
 * Defines a mob whose behaviour is driven by a SmartBrainLib brain and whose animation is driven
 * by one GeckoLib controller. Sensors feed targets and attackers into the brain. Core tasks run in
 * every activity, idle tasks look around and wander, and fight tasks bite on a cooldown and chase
 * the target. One IS_SPRINTING flag on field_6011 links these tasks: a fight task sets it from the
 * melee range check, a core task clears it when no target is left, and the chase speed reads it.
 * Health, damage, armor, cooldown and experience come from the mod config.
 */
package com.ralsadex.mythicalbestiary.content.fractals.fractal

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1603
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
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

class Fractal(entityType: class_1299<out Fractal>, level: class_1937) : MythicalGeoEntity(entityType, level),
    GeoEntity,
    class_1603,
    SmartBrainOwner<Fractal>
{
    /**
     * Each instance has its own GeckoLib cache, and getAnimatableInstanceCache must return this
     * same object so that looping and triggered animations keep their state.
     */
    private val geoCache = GeckoLibUtil.createInstanceCache(this)

    /**
     * The !! throws if Bestiary.FRACTAL is still null, so Bestiary must be filled before this
     * constructor is used.
     */
    constructor(level: class_1937) : this(Bestiary.FRACTAL!!, level)

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache = this.geoCache

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // This is the only controller, named "torso". It blends for 5 ticks between the states
        // that torsoAnimController picks, and it exposes BITE under the key "bite" so that
        // animateSwing can trigger it.
        controllers.add(AnimationController(this, "torso", 5) { event -> torsoAnimController(event) }.triggerableAnim("bite", BITE))
    }

    override fun method_28306(): class_4095.class_5303<*> {
        // SmartBrainProvider builds the brain from getSensors and from the core, idle and fight
        // groups below.
        return SmartBrainProvider(this)
    }

    override fun method_5958() {
        // Advances the brain, which drives every sensor and task listed below.
        tickBrain(this)
    }

    override fun getSensors(): List<ExtendedSensor<out Fractal>> {
        // The aggro sensor uses a range of 12.0. Both predicates limit attack targets and nearby
        // living entities to class_1657 instances. HurtBySensor records who hit the mob, which
        // lets TargetOrRetaliate strike back.
        return listOf(
            AggroBasedNearbyPlayersSensor<Fractal>().withAggroRange(12.0),
            GenericAttackTargetSensor<Fractal>().setPredicate { target, entity -> target is class_1657 },
            NearbyPlayersSensor<Fractal>(),
            NearbyLivingEntitySensor<Fractal>().setPredicate { t, fractal -> t is class_1657 },
            HurtBySensor<Fractal>(),
        )
    }
    override fun method_5693() {
        super.method_5693()
        // IS_SPRINTING starts as false, and the brain tasks later set and read it through
        // field_6011.
        this.field_6011.method_12784(IS_SPRINTING, false)
    }

    override fun getCoreTasks(): BrainActivityGroup<out Fractal> {
        // Core tasks run whether the mob is idle or fighting, so the sprint reset here applies in
        // both activities.
        return BrainActivityGroup.coreTasks(
            TargetOrRetaliate<Fractal>(),
            LookAtTarget<Fractal>(),
            MoveToWalkTarget<Fractal>(),
            InvalidateAttackTarget<Fractal>(),
            SetAttackTarget<Fractal>(),
            CustomBehaviour {
                orc ->

                val target = BrainUtils.getTargetOfEntity(orc)
                // The fight-task update only changes the flag while a target exists, so this is
                // what turns sprinting off after a target is lost mid-chase.
                if (target == null) {
                    orc.field_6011.method_12778(IS_SPRINTING, false)
                }
            }
        )
    }

    override fun getIdleTasks(): BrainActivityGroup<out Fractal> {
        // FirstApplicableBehaviour runs only the first entry whose start conditions pass, so
        // retaliating beats looking at a player, which beats a random look or wander. The last
        // entry either walks to a random spot or idles for method_43051(30, 60) ticks.
        return BrainActivityGroup.idleTasks(
            Idle<Fractal>(),
            FirstApplicableBehaviour<Fractal>(
                TargetOrRetaliate<Fractal>(),
                SetPlayerLookTarget<Fractal>(),
                SetRandomLookTarget<Fractal>(),
                OneRandomBehaviour(
                    SetRandomWalkTarget(),
                    Idle<Fractal>().runFor { entity -> entity.field_5974.method_43051(30, 60) }
                )
            )
        )
    }

    override fun getFightTasks(): BrainActivityGroup<out Fractal> {
        // The melee attack lands its hit 6 ticks after it starts, and animateSwing plays the bite
        // animation at that start.
        return BrainActivityGroup.fightTasks(
            TargetOrRetaliate<Fractal>(),
            InvalidateAttackTarget<Fractal>(),
            SetAttackTarget<Fractal>(),
            OneRandomBehaviour(
                AnimatableMeleeAttack<Fractal>(6)
                    .whenStarting { it.animateSwing() }
                    .cooldownFor {
                        // If method_43058 yields a value in 0..1, the cooldown lies between the
                        // configured base and 60% of it. For example, base 20 with a roll of 0.5
                        // gives 20 × (1 − 0.2) = 16, and toInt drops any fraction.
                        entity ->
                        val base = MythicalBestiary.CONFIG.fractals.fractal.attackCooldown()
                        (base * (1 - entity.field_5974.method_43058() * 0.4)).toInt()
                    }
            ),
            CustomBehaviour {
                val target = it.method_5968()
                if (target != null) {
                    // The mob sprints while the target fails the melee range check and walks once
                    // the target is inside it. With no target, the flag is left for the core task
                    // to clear.
                    it.field_6011.method_12778(IS_SPRINTING, !it.isWithinMeleeAttackRangeBuffer(target))
                }
            },
            SetWalkTargetToAttackTarget<Fractal>().speedMod { goblin, target ->
                val isSprinting = goblin.field_6011.method_12789(IS_SPRINTING)
                // The chase speed multiplier is 2.5 while sprinting and 1.0 otherwise, so the mob
                // closes distance fast and slows once in reach.
                if (isSprinting) 2.5f else 1.0f
            }
        )
    }

    /**
     * States are checked in priority order: death first, so it wins even if the body is still
     * moving, then movement, then idle.
     */
    private fun <E : Fractal> torsoAnimController(event: AnimationState<E>): PlayState {
        if (!event.animatable.method_5805()) {
            return event.setAndContinue(DEATH)
        }
        if (event.isMoving) {
            // WALK loops the "fly" clip.
            return event.setAndContinue(WALK)
        }
        return event.setAndContinue(IDLE)
    }

    override fun animateSwing() {
        // Plays the one-shot BITE through the "bite" key registered on the "torso" controller.
        triggerAnim("torso", "bite")
        triggerAnim("legs", "bite")
    }

    /**
     * If method_43057 yields 0..1, the result ranges from 0.85 to 1.2. For example, a roll of 0.5
     * gives 0.85 + 0.175 = 1.025.
     */
    override fun method_6017(): Float = 0.85f + (0.35f * this.field_5974.method_43057())

    override fun method_7105(target: class_1309, velocity: Float) {
    }

    fun isWithinMeleeAttackRangeBuffer(entity: class_1309): Boolean {
        val d = this.method_47922(entity)
        // Equal values count as within range, so sprinting stops exactly at the boundary of
        // method_33191.
        return d <= this.method_33191(entity)
    }

    override fun method_6110(): Int {
        // Read from config on each call, so a changed value applies to later calls.
        return MythicalBestiary.CONFIG.fractals.fractal.xp()
    }

    companion object {
        /**
         * WALK and IDLE loop until the controller picks another state, while BITE and DEATH play
         * once.
         */
        val WALK: RawAnimation = RawAnimation.begin().thenLoop("fly")
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val BITE: RawAnimation = RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE)
        val DEATH: RawAnimation = RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE)

        /**
         * This Boolean key is tied to Fractal and is used with field_6011 to store, update and
         * read the sprint flag.
         */
        val IS_SPRINTING: class_2940<Boolean> = class_2945.method_12791(
            Fractal::class.java,
            class_2943.field_13323)

        /**
         * Max health, attack damage and armor are read from config when this runs, and the other
         * six values are fixed.
         */
        fun createAttributes(): class_5132.class_5133 = class_5132.method_26861()
            .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.fractals.fractal.maxHealth().toDouble())
            .method_26868(class_5134.field_23718, 0.1)
            .method_26868(class_5134.field_23719, 0.16)
            .method_26868(class_5134.field_23721, MythicalBestiary.CONFIG.fractals.fractal.attackDamage().toDouble())
            .method_26868(class_5134.field_23722, 0.5)
            .method_26868(class_5134.field_23723, 0.05)
            .method_26868(class_5134.field_23717, 16.0)
            .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.fractals.fractal.armor().toDouble())
            .method_26868(class_5134.field_23725, 2.0)

    }
}
