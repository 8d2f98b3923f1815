/*
 * Defines a GeckoLib-animated mob that SmartBrainLib drives and that shoots a projectile at player
 * targets when fighting. Its sensors only pick up class_1657 instances as targets, and the idle,
 * core and fight activity groups choose between wandering, targeting and attacking. When a ranged
 * attack starts, animateSwing fires the one-shot "attack" animation on the "body" controller. The
 * looping idle or walk animation is picked each time the controller runs, based on whether the
 * entity is moving. method_7105 aims at the target and spawns the projectile, while cooldown,
 * projectile power, health and armour come from MythicalBestiary.CONFIG.
 */
package com.ralsadex.mythicalbestiary.content.slimes.quake

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.minecraft.class_1268
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1335
import net.minecraft.class_1603
import net.minecraft.class_1657
import net.minecraft.class_1674
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2680
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_3532
import net.minecraft.class_4095
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.SmartBrainOwner
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.SmartBrainProvider
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget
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
 * Implements SmartBrainOwner so the brain built by method_28306 takes its sensors and task groups
 * from the overrides below.
 */
open class FlareSlime(entityType: class_1299<out FlareSlime>, level: class_1937) :
    MythicalGeoEntity(entityType, level), GeoEntity, class_1603, SmartBrainOwner<FlareSlime> {
    /**
     * Convenience constructor that uses the registered type; the !! throws a NullPointerException
     * if Bestiary.FLARE_SLIME is still null, so it must only run after registration.
     */
    constructor(level: class_1937) : this(Bestiary.FLARE_SLIME!!, level)

    /**
     * Per-instance GeckoLib cache, created once per entity and returned by
     * getAnimatableInstanceCache.
     */
    private val geoCache = GeckoLibUtil.createInstanceCache(this)

    var waveAnim: Int = -1

    override fun method_5693() {
        super.method_5693()
    }

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // One controller named "body" with a 5-tick transition. "attack" is registered as a
        // triggerable animation so animateSwing can play it by name over the idle or walk loop.
        controllers.add(
            AnimationController(this, "body", 5, this::torsoAnimController).triggerableAnim(
                "attack",
                ATTACK
            )
        )
    }

    /**
     * Chooses the looping state each time the controller runs: WALK whenever event.isMoving is
     * true, otherwise IDLE, with setAndContinue keeping the controller playing in both cases.
     */
    private fun <E : FlareSlime?> torsoAnimController(event: AnimationState<E>): PlayState {
        return if (event.isMoving) event.setAndContinue(
            WALK
        ) else event.setAndContinue(
            IDLE
        )
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    /**
     * tickBrain(this) runs the sensors and activity groups declared below; without this call the
     * brain from method_28306 would not update.
     */
    override fun method_5958() {
        tickBrain(this)
    }

    /**
     * The first sensor uses a 16.0 aggro range. Both predicate sensors accept only class_1657
     * instances, so other living entities are filtered out of what they report. HurtBySensor
     * covers retaliation against whatever damaged this entity.
     */
    override fun getSensors(): List<ExtendedSensor<out FlareSlime>> {
        return listOf(
            AggroBasedNearbyPlayersSensor<FlareSlime>().withAggroRange(16.0),
            GenericAttackTargetSensor<FlareSlime>().setPredicate { target, entity -> target is class_1657 },
            NearbyPlayersSensor<FlareSlime>(),
            NearbyLivingEntitySensor<FlareSlime>().setPredicate { t, slime -> t is class_1657 },
            HurtBySensor()
        )
    }

    override fun getIdleTasks(): BrainActivityGroup<out FlareSlime> {
        // OneRandomBehaviour runs one randomly chosen behaviour from the five, so an idle pick
        // either looks, sets a walk target, moves or sets a look target rather than doing all of
        // them.
        return BrainActivityGroup.idleTasks(
            OneRandomBehaviour<FlareSlime>(
                LookAtTarget<FlareSlime>(),
                SetRandomWalkTarget(),
                MoveToWalkTarget<FlareSlime>(),
                SetPlayerLookTarget<FlareSlime>(),
                SetRandomLookTarget<FlareSlime>()
            )
        )
    }

    override fun getCoreTasks(): BrainActivityGroup<out FlareSlime> {
        // Core tasks run in every activity, so target selection and invalidation keep working
        // whether the entity is idle or fighting.
        return BrainActivityGroup.coreTasks(
            TargetOrRetaliate(),
            LookAtTarget(),
            MoveToWalkTarget<FlareSlime>(),
            SetAttackTarget(),
            InvalidateAttackTarget<FlareSlime>()
        )
    }

    override fun getFightTasks(): BrainActivityGroup<out FlareSlime> {
        return BrainActivityGroup.fightTasks(
            AnimatableRangedAttack<FlareSlime>(17).whenActivating {}.cooldownFor {
                (MythicalBestiary.CONFIG.slimes.flare.fireballCooldown() * (1 - it.field_5974.method_43058() * 0.4)).toInt()
            }.whenStarting { it.animateSwing() },
            SetWalkTargetToAttackTarget<FlareSlime>()
        )
    }

    override fun method_5962(): class_1335 {
        return super.method_5962()
    }

    override fun method_6104(hand: class_1268) {
        super.method_6104(hand)
    }

    override fun method_5712(pos: class_2338, state: class_2680) {
        // Plays class_3417.field_14919 with 0.5f and 0.7f, then runs the inherited method_5712
        // with the same pos and state.
        method_5783(class_3417.field_14919, 0.5f, 0.7f)
        super.method_5712(pos, state)
    }

    override fun method_6017(): Float {
        // Returns a value between 1.85 and 2.20 when the draw is in [0, 1); a draw of 0.5 gives
        // 1.85 + 0.175 = 2.025.
        return 1.85f + 0.35f * field_5974.method_43057()
    }

    /**
     * The distance is r scaled by 1 minus the product of two draws, so for draws in [0, 1) it
     * lands in (0, r] and leans toward r; r = 4 with draws 0.5 and 0.5 gives 4 × 0.75 = 3. The
     * angle is a third draw times 6.282, and y is fixed at 0.2.
     */
    fun uniformlyDistributedPointInRadius(r: Float): class_243 {
        val distance = r * (1 - (field_5974.method_43057() * field_5974.method_43057()))
        val theta = field_5974.method_43057() * 6.282f
        return class_243(
            (distance * class_3532.method_15362(theta)).toDouble(),
            0.2,
            (distance * class_3532.method_15374(theta)).toDouble()
        )
    }

    private fun getSoundPitch(): Float {
        return ((this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.2f + 1.0f) * 0.8f
    }

    private fun doPlayJumpSound(): Boolean {
        return true
    }

    private fun getJumpSound(): class_3414 {
        return class_3417.field_14919
    }

    override fun method_7105(target: class_1309, velocity: Float) {
        // For draws in [0, 1) the third argument varies from 0.175 up to 0.5; a draw of 0.4 gives
        // 0.13 + 0.175 = 0.305.
        method_5783(
            class_3417.field_14970,
            1.0f, 0.325f * field_5974.method_43057() + 0.175f
        )
        if (method_37908().method_8608()) {
        }
        // The direction is the raw offset from this entity to the target and is not normalised
        // here. The y component compares method_23323(0.5) on both entities, so each side is
        // measured at the same relative height.
        val xDir = target.method_23317() - this.method_23317()
        val yDir = target.method_23323(0.5) - method_23323(0.5)
        val zDir = target.method_23321() - this.method_23321()
        // Projectile power comes from config, so changing fireballPower affects every shot.
        val largeFireball = class_1674(
            method_37908(),
            this, xDir, yDir, zDir,
            MythicalBestiary.CONFIG.slimes.flare.fireballPower()
        )
        // Moves the projectile to its own method_23317, method_23323(0.5) and method_23321 values
        // after construction, before method_8649 hands it to the level.
        largeFireball.method_5814(
            largeFireball.method_23317(),
            largeFireball.method_23323(0.5),
            largeFireball.method_23321()
        )
        method_37908().method_8649(largeFireball)
    }

    private fun getJumpDelay(): Int {
        return field_5974.method_43048(20) + 10
    }

    override fun animateSwing() {
        // The controller and trigger names must match those registered in registerControllers;
        // this is called from the ranged attack's whenStarting hook.
        triggerAnim("body", "attack")
    }

    companion object {
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val WALK: RawAnimation = RawAnimation.begin().thenLoop("walk")
        /**
         * IDLE and WALK loop indefinitely, while ATTACK plays once so the trigger ends after a
         * single run.
         */
        val ATTACK: RawAnimation = RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE)

        /**
         * Builds the attribute set for this entity type. The maxHealth() and armor() config values
         * are read at the moment this is called, and the other attributes use the fixed numbers
         * shown.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.slimes.flare.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 0.1)
                .method_26868(class_5134.field_23719, 0.16)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.slimes.flare.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }
    }
}
