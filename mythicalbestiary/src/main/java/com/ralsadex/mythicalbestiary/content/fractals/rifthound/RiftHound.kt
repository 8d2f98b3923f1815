/*
 * Defines a GeckoLib-animated mob whose behaviour runs on SmartBrainLib: SmartBrainProvider builds
 * the brain from the sensor list and the core, idle and fight task groups, and method_5958 ticks
 * it. Two synced values link the parts. IS_SPRINTING is set by the brain and read by the torso
 * controller to choose RUN or WALK, and by the walk-speed modifier; the brain sets it true while
 * chasing a target out of reach and false once no target remains. VARIANT is rolled at spawn,
 * saved under "Variant" and read by RiftHoundModel to choose a texture. Melee attacks play
 * triggerable animations registered on the torso controller.
 */
package com.ralsadex.mythicalbestiary.content.fractals.rifthound

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.registry.SoundRegistry

import net.minecraft.class_1266
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1315
import net.minecraft.class_1603
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3730
import net.minecraft.class_4095
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.minecraft.class_5425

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

class RiftHound : MythicalGeoEntity, GeoEntity, class_1603, SmartBrainOwner<RiftHound> {
    constructor(entityType: class_1299<out RiftHound>, level: class_1937) : super(entityType, level)

    constructor(level: class_1937) : this(Bestiary.RIFT_HOUND!!, level)

    /**
     * Per-instance GeckoLib animation state, handed back by getAnimatableInstanceCache.
     */
    private val geoCache = GeckoLibUtil.createInstanceCache(this)

    override fun method_5693() {
        super.method_5693()

        // The hound starts out not sprinting, and VARIANT starts at 0, which RiftHoundModel draws
        // as the gold texture.
        this.field_6011.method_12784(IS_SPRINTING, false)
        this.field_6011.method_12784(VARIANT, 0)
    }

    override fun method_5943(level: class_5425, difficulty: class_1266, reason: class_3730, spawnData: class_1315?, dataTag: class_2487?): class_1315? {
        // Rolls the variant before the super call. The model maps 0, 1 and 2 to gold, blue and
        // purple, and any other value to gold.
        this.field_6011.method_12778(VARIANT, this.field_5974.method_43051(0, 3))

        return super.method_5943(level, difficulty, reason, spawnData, dataTag)
    }

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // A single controller with a 5-tick transition; "bite" and "attack_1" are the names that
        // animateSwing and the tail attack pass to triggerAnim on "torso".
        controllers.add(
            AnimationController(this, "torso", 5, this::torsoAnimController)
                .triggerableAnim("bite", BITE)
                .triggerableAnim("attack_1", TAIL_ATTACK)
        )
    }

    /**
     * Checked in order: a hound for which method_5805 is false plays DEATH even while moving; a
     * moving one plays RUN when IS_SPRINTING is set, else WALK; otherwise it plays IDLE.
     */
    private fun <E : RiftHound> torsoAnimController(event: AnimationState<E>): PlayState {
        return if (!event.animatable.method_5805()) event.setAndContinue(DEATH)
        else if (event.isMoving) {
            if (event.animatable.field_6011.method_12789(IS_SPRINTING)) event.setAndContinue(RUN)
            else event.setAndContinue(WALK)
        }
        else
            event.setAndContinue(IDLE)
    }

    override fun method_5652(compound: class_2487) {
        // Uses the same "Variant" key that method_5749 reads back, so the texture choice carries
        // through a write and read.
        compound.method_10569("Variant", this.field_6011.method_12789(VARIANT))

        super.method_5652(compound)
    }

    override fun method_5749(compound: class_2487) {
        this.field_6011.method_12778(VARIANT, compound.method_10550("Variant"))

        super.method_5749(compound)
    }

    /**
     * SmartBrainProvider builds the brain by calling getSensors and the getCoreTasks, getIdleTasks
     * and getFightTasks groups below.
     */
    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    /**
     * Runs the SmartBrainLib sensors and behaviours for this hound; super is not called here.
     */
    override fun method_5958() {
        tickBrain(this)
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    /**
     * The attack-target sensor and the nearby-living sensor accept only class_1657 instances; the
     * aggro sensor is given a range of 12.0.
     */
    override fun getSensors(): List<ExtendedSensor<out RiftHound>> = listOf(
        AggroBasedNearbyPlayersSensor<RiftHound>().withAggroRange(12.0),
        GenericAttackTargetSensor<RiftHound>().setPredicate { target, entity -> target is class_1657 },
        NearbyPlayersSensor<RiftHound>(),
        NearbyLivingEntitySensor<RiftHound>().setPredicate { t, hound -> t is class_1657  },
        HurtBySensor()
    )

    /**
     * Core tasks run in every activity. The last one clears IS_SPRINTING once the brain holds no
     * target, so the torso controller falls back from RUN to WALK or IDLE after the target is
     * lost.
     */
    override fun getCoreTasks(): BrainActivityGroup<out RiftHound> = BrainActivityGroup.coreTasks<RiftHound>(
        TargetOrRetaliate(),
        LookAtTarget(),
        MoveToWalkTarget(),
        InvalidateAttackTarget(),
        SetAttackTarget(),
        CustomBehaviour<RiftHound> { orc ->
            BrainUtils.getTargetOfEntity(orc) ?: run {
                    orc.field_6011.method_12778(IS_SPRINTING, false)
                }
        }
    )

    /**
     * FirstApplicableBehaviour runs the first child whose conditions pass. When it reaches
     * OneRandomBehaviour, the hound either wanders or stands idle for method_43051(30, 60) ticks.
     */
    override fun getIdleTasks(): BrainActivityGroup<out RiftHound> = BrainActivityGroup.idleTasks<RiftHound>(
        Idle(),
        FirstApplicableBehaviour<RiftHound>(
            TargetOrRetaliate(),
            SetPlayerLookTarget(),
            SetRandomLookTarget(),
            OneRandomBehaviour(
                SetRandomWalkTarget(),
                Idle<RiftHound>().runFor { entity -> entity.field_5974.method_43051(30, 60) }
            )
        )
    )

    override fun animateSwing() {
        triggerAnim("torso", "bite")
        triggerAnim("legs", "bite")
    }

    override fun method_6017(): Float {
        // Example: a draw of 0.5 from method_43057 gives 0.85 + 0.175 = 1.025.
        return 0.85f + 0.35f * this.field_5974.method_43057()
    }

    /**
     * OneRandomBehaviour picks one of two melee attacks: the tail attack, with a 7-tick delay and
     * a method_43051(40, 140) interval, or the bite, with a 6-tick delay.
     */
    override fun getFightTasks(): BrainActivityGroup<out RiftHound> = BrainActivityGroup.fightTasks<RiftHound>(
        TargetOrRetaliate(),
        InvalidateAttackTarget(),
        SetAttackTarget(),
        OneRandomBehaviour(
            AnimatableMeleeAttack<RiftHound>(7)
                .attackInterval { it.field_5974.method_43051(40, 140) }
                .whenStarting {
                    // "attack_1" is the trigger name bound to TAIL_ATTACK on the torso controller.
                    it.triggerAnim("torso", "attack_1")
                    it.triggerAnim("legs", "tail_attack")
                    method_43077(SoundRegistry.GOBLIN_BITE)
                }
                .cooldownFor {
                        // Shrinks the configured cooldown by 0.4 times a random draw: with a base
                        // of 20 and a draw of 0.5, 20 * (1 - 0.2) = 16. toInt truncates toward
                        // zero.
                        entity ->
                    val base = MythicalBestiary.CONFIG.fractals.riftHound.attackCooldown()
                    (base * (1 - entity.field_5974.method_43058() * .4)).toInt()
                },
            AnimatableMeleeAttack<RiftHound>(6)
                .whenStarting { it.animateSwing() }
                .cooldownFor {
                    // Same cooldown formula as the tail attack.
                    entity ->
                    val base = MythicalBestiary.CONFIG.fractals.riftHound.attackCooldown()
                    (base * (1 - entity.field_5974.method_43058() * .4)).toInt()
                }
        ),
        // Sprint toward the target while it is out of melee reach
        CustomBehaviour<RiftHound> { entity ->
            entity.method_5968()?.let {
                // Runs only when method_5968 returns a target. Being inside the buffer clears the
                // flag, so SetWalkTargetToAttackTarget drops from speed 2.5 to 1.0.
                entity.field_6011.method_12778(IS_SPRINTING, !(entity.isWithinMeleeAttackRangeBuffer(it)))
            }
        },
        SetWalkTargetToAttackTarget<RiftHound>()
            .speedMod { goblin, target ->
                if (goblin.field_6011.method_12789(IS_SPRINTING)) 2.5f else 1.0f
            }
    )

    override fun method_33191(entity: class_1309): Double {
        // The hound's width times 1.25 is squared, then the target's width is added unsquared.
        // Example: width 0.8 and target width 0.6 give 1.0 * 1.0 + 0.6 = 1.6.
        return (this.method_17681() * 1.25f * this.method_17681() * 1.25f + entity.method_17681()).toDouble()
    }

    /**
     * Inclusive test: a method_47922 result exactly equal to the method_33191 value counts as
     * within range, which turns sprinting off.
     */
    fun isWithinMeleeAttackRangeBuffer(entity: class_1309): Boolean {
        val d = this.method_47922(entity)
        return d <= this.method_33191(entity)
    }

    override fun method_7105(target: class_1309, velocity: Float) {
    }

    override fun method_6110(): Int {
        // Experience is read from the config on each call.
        return MythicalBestiary.CONFIG.fractals.riftHound.xp()
    }

    companion object {
        /**
         * WALK, RUN and IDLE loop for as long as the torso controller keeps choosing them; BITE,
         * TAIL_ATTACK and DEATH play once.
         */
        val WALK: RawAnimation = RawAnimation.begin().thenLoop("walk")
        val RUN: RawAnimation = RawAnimation.begin().thenLoop("run")
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val BITE: RawAnimation = RawAnimation.begin().then("bite", Animation.LoopType.PLAY_ONCE)
        val TAIL_ATTACK: RawAnimation = RawAnimation.begin().then("tail_attack", Animation.LoopType.PLAY_ONCE)
        val DEATH: RawAnimation = RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE)
        /**
         * Synced keys tied to RiftHound. IS_SPRINTING is read by the animation controller and the
         * speed modifier, and VARIANT by RiftHoundModel.
         */
        val IS_SPRINTING : class_2940<Boolean> = class_2945.method_12791(RiftHound::class.java, class_2943.field_13323)
        val VARIANT : class_2940<Int> = class_2945.method_12791(RiftHound::class.java, class_2943.field_13327)

        /**
         * Health, attack damage and armor are read from the config when this is called; the other
         * attributes are fixed numbers.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.fractals.riftHound.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 0.1)
                .method_26868(class_5134.field_23719, 0.16)
                .method_26868(class_5134.field_23721, MythicalBestiary.CONFIG.fractals.riftHound.attackDamage().toDouble())
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.fractals.riftHound.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }
    }
}
