/*
 * Defines a melee mob that GeckoLib animates as two halves and that SmartBrainLib drives through
 * the sensor, core, idle and fight lists below. A synced integer variant is rolled when the entity
 * is built and again in method_5943, then written to and read back from the save tag. A synced
 * boolean, IS_CHARGING, is set when the charge behaviour starts and cleared when it stops. The
 * core tasks, the idle wander choice and the charge itself check that flag before they start.
 * One-shot clips are always triggered on the "torso" and "legs" controllers together, while each
 * controller's callback picks the looping walk or idle clip on every frame.
 */
package com.ralsadex.mythicalbestiary.content.orc.steelguard

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.ChargeAttack
import com.ralsadex.mythicalbestiary.content.goblin.sharpshooter.GoblinSharpshooter
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.minecraft.class_1266
import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1315
import net.minecraft.class_1408
import net.minecraft.class_1409
import net.minecraft.class_1603
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3414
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
 * Implements class_1603 with an empty method_7105, so its damage comes only from
 * AnimatableMeleeAttack and ChargeAttack in getFightTasks.
 */
class SteelguardOrc(entityType: class_1299<out SteelguardOrc>, level: class_1937) : MythicalGeoEntity(entityType, level), GeoEntity,
    class_1603, SmartBrainOwner<SteelguardOrc> {

    /**
     * Built once per instance and returned by getAnimatableInstanceCache, so both controllers and
     * their triggered clips share this one cache.
     */
    private val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)
    companion object {
        // The looping clips are chosen every frame by the controller callbacks; the PLAY_ONCE
        // clips below run only through triggerAnim, using the names registered in
        // registerControllers.
        val WALK_LEGS: RawAnimation = RawAnimation.begin().thenLoop("walk_legs")
        val WALK_TORSO: RawAnimation = RawAnimation.begin().thenLoop("walk_torso")
        val IDLE_ANIM: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val BASH: RawAnimation = RawAnimation.begin().then("bash", Animation.LoopType.PLAY_ONCE)
        // Plays rush_start once and then loops rush_attack, so the rush pose holds until
        // whenStopping in getFightTasks triggers rush_end on both controllers.
        val RUSH_START: RawAnimation = RawAnimation.begin().then("rush_start", Animation.LoopType.PLAY_ONCE)
            .thenLoop("rush_attack")
        val RUSH_END: RawAnimation = RawAnimation.begin().then("rush_end", Animation.LoopType.PLAY_ONCE)
        val DEATH: RawAnimation = RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE)
        // Both keys are registered against this class with method_12791 and get their defaults in
        // method_5693. ORC_VARIANT holds the rolled variant, and IS_CHARGING is the flag that
        // several brain start conditions read.
        val ORC_VARIANT: class_2940<Int> = class_2945.method_12791(SteelguardOrc::class.java, class_2943.field_13327)
        val IS_CHARGING: class_2940<Boolean> = class_2945.method_12791(SteelguardOrc::class.java, class_2943.field_13323)

        // Builds a set of nine attribute entries. Three of them (maxHealth, attackDamage and
        // armor) are read from MythicalBestiary.CONFIG.orcs.steelguard each time this builder is
        // called, so a changed config value only reaches attribute sets built after the change;
        // the other six are fixed numbers.
        fun createAttributes(): class_5132.class_5133 = class_5132.method_26861()
            .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.orcs.steelguard.maxHealth().toDouble())
            .method_26868(class_5134.field_23718, 5.0)
            .method_26868(class_5134.field_23719, 0.16)
            .method_26868(class_5134.field_23721, MythicalBestiary.CONFIG.orcs.steelguard.attackDamage().toDouble())
            .method_26868(class_5134.field_23722, 0.5)
            .method_26868(class_5134.field_23723, 0.05)
            .method_26868(class_5134.field_23717, 16.0)
            .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.orcs.steelguard.armor().toDouble())
            .method_26868(class_5134.field_23725, 4.0)
    }

    init {
        // The super constructor registers the tracked keys through method_5693 before this block
        // runs, so ORC_VARIANT is already defined when it is set here.
        this.field_6011.method_12778(ORC_VARIANT, this.field_5974.method_43051(0, 2))
    }

    /**
     * Uses the registered type from Bestiary; the !! throws a NullPointerException if
     * STEELGUARD_ORC is still null when this constructor runs.
     */
    constructor(level: class_1937) : this(Bestiary.STEELGUARD_ORC!!, level)

    override fun method_5693() {
        super.method_5693()
        // These defaults must be registered before any get or set on these keys.
        this.field_6011.method_12784(ORC_VARIANT, 0)
        this.field_6011.method_12784(IS_CHARGING, false)
    }

    /**
     * The variant is written before delegating to super, and super's return value is passed back
     * unchanged.
     */
    override fun method_5943(
        level: class_5425,
        difficulty: class_1266,
        reason: class_3730,
        spawnData: class_1315?,
        dataTag: class_2487?,
    ): class_1315? {
        // Re-rolls the variant on natural spawn. Entities loaded from disk take the saved value
        // from method_5749 instead.
        this.field_6011.method_12778(ORC_VARIANT, this.field_5974.method_43051(0, 2))

        return super.method_5943(level, difficulty, reason, spawnData, dataTag)
    }

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // Both controllers register the same trigger names, so each animation is triggered on
        // "torso" and "legs" together to keep the halves in step.
        controllers.add(
            AnimationController(this, "torso", 0, this::torsoAnimControllers)
                .triggerableAnim("bash", BASH)
                .triggerableAnim("rush_start", RUSH_START)
                .triggerableAnim("rush_end", RUSH_END)
                .triggerableAnim("death", DEATH)
        )
        controllers.add(
            AnimationController(this, "legs", 0, this::legsAnimControllers)
                .triggerableAnim("bash", BASH)
                .triggerableAnim("rush_start", RUSH_START)
                .triggerableAnim("rush_end", RUSH_END)
                .triggerableAnim("death", DEATH)
        )
    }


    /**
     * The provider builds this entity's brain from getSensors and the getCoreTasks, getIdleTasks
     * and getFightTasks lists of this class.
     */
    override fun method_28306(): class_4095.class_5303<*> = SmartBrainProvider(this)

    override fun method_5773() {
        super.method_5773()
    }

    override fun method_5958() {
        // Only the brain runs here; super is not called, so all AI comes from the SBL tasks below.
        tickBrain(this)
    }

    /**
     * Runs each animation frame; isMoving picks WALK_TORSO or IDLE_ANIM and setAndContinue keeps
     * the controller playing. A clip triggered through triggerAnim takes precedence over this
     * choice while it plays.
     */
    private fun <E : SteelguardOrc?> torsoAnimControllers(event: AnimationState<E>): PlayState = if (event.isMoving()) {
        event.setAndContinue(WALK_TORSO)
    } else {
        event.setAndContinue(IDLE_ANIM)
    }

    /**
     * Uses the same isMoving test as the torso callback, so the two halves switch between walk and
     * idle on the same frame; when standing, both play the single IDLE_ANIM clip.
     */
    private fun <E : SteelguardOrc?> legsAnimControllers(event: AnimationState<E>): PlayState  = if (event.isMoving()) {
        event.setAndContinue(WALK_LEGS)
    } else {
        event.setAndContinue(IDLE_ANIM)
    }

    override fun method_5965(level: class_1937): class_1408 = class_1409(this, level)

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache = geoCache

    /**
     * Required by class_1603; this orc only fights in melee or by charging.
     */
    override fun method_7105(target: class_1309, velocity: Float) {
        // No ranged attack
    }

    /**
     * The death clip is triggered only after super.method_6078 has handled the damage source.
     */
    override fun method_6078(damageSource: class_1282) {
        super.method_6078(damageSource)
        triggerAnim("torso", "death")
        triggerAnim("legs", "death")
    }

    /**
     * Called from the whenStarting hook of AnimatableMeleeAttack in getFightTasks, so every melee
     * swing plays bash on both halves at once.
     */
    override fun animateSwing() {
        triggerAnim("torso", "bash")
        triggerAnim("legs", "bash")
    }

    /**
     * AggroBasedNearbyPlayersSensor is limited to a range of 12.0. HurtBySensor records who last
     * hurt the orc, which gives TargetOrRetaliate something to strike back at.
     */
    override fun getSensors(): List<ExtendedSensor<out SteelguardOrc>> {
        // The attack-target and nearby-entity sensors only accept players, so the orc never picks
        // other mobs as targets.
        return listOf(
            AggroBasedNearbyPlayersSensor<SteelguardOrc>().withAggroRange(12.0),
            GenericAttackTargetSensor<SteelguardOrc>().setPredicate { livingEntity, steelguardOrc ->
                livingEntity is class_1657
            },
            NearbyPlayersSensor<SteelguardOrc>(),
            NearbyLivingEntitySensor<SteelguardOrc>().setPredicate { livingEntity, steelguardOrc ->  livingEntity is class_1657 },
            HurtBySensor()
        )
    }

    /**
     * All five core tasks carry the same IS_CHARGING start condition, so none of them can begin
     * during a charge. A start condition is only checked when a task begins, so a task that is
     * already running is not stopped when the flag is set.
     */
    override fun getCoreTasks(): BrainActivityGroup<out SteelguardOrc?> {
        val group: BrainActivityGroup<out SteelguardOrc?> = BrainActivityGroup.coreTasks(
            TargetOrRetaliate<SteelguardOrc?>().startCondition { !this.field_6011.method_12789(IS_CHARGING) },
            LookAtTarget<SteelguardOrc>().startCondition { !this.field_6011.method_12789(IS_CHARGING) },
            MoveToWalkTarget<SteelguardOrc>().startCondition { !this.field_6011.method_12789(IS_CHARGING) },
            InvalidateAttackTarget<SteelguardOrc?>().startCondition { !this.field_6011.method_12789(IS_CHARGING) },
            SetAttackTarget<SteelguardOrc?>().startCondition { !this.field_6011.method_12789(IS_CHARGING) }
        )
        return group
    }

    /**
     * Idle runs beside a FirstApplicableBehaviour that tries, in order, retaliating, a player look
     * target, a random look target, and then one random pick between wandering and idling for a
     * duration from method_43051(30, 60). Only that last pick checks IS_CHARGING, and the first
     * applicable entry wins, so retaliation is tried before looking or wandering.
     */
    override fun getIdleTasks(): BrainActivityGroup<out SteelguardOrc?> {
        val group: BrainActivityGroup<out SteelguardOrc?> = BrainActivityGroup.idleTasks(
            Idle<SteelguardOrc?>(),
            FirstApplicableBehaviour(
                TargetOrRetaliate<SteelguardOrc?>(),
                SetPlayerLookTarget<SteelguardOrc?>(),
                SetRandomLookTarget<SteelguardOrc?>(),
                OneRandomBehaviour(
                    SetRandomWalkTarget<SteelguardOrc?>(),
                    Idle<SteelguardOrc>().runFor { steelguardOrc: SteelguardOrc -> steelguardOrc.field_5974.method_43051(30, 60) }
                )
                .startCondition { steelguardOrc: SteelguardOrc -> !steelguardOrc.field_6011.method_12789(IS_CHARGING) }
            )
        )
        return group
    }

    override fun method_5652(compound: class_2487) {
        // Saved under "Variant" so method_5749 can restore the same variant on load.
        compound.method_10569("Variant", this.field_6011.method_12789(ORC_VARIANT))
        super.method_5652(compound)
    }

    override fun method_5749(compound: class_2487) {
        super.method_5749(compound)
        // An older save with no "Variant" tag reads back as 0, the default variant.
        this.field_6011.method_12778(ORC_VARIANT, compound.method_10550("Variant"))
    }

    /**
     * FirstApplicableBehaviour tries the melee attack first, so a charge starts only when
     * AnimatableMeleeAttack does not, and only while IS_CHARGING is false. In the charge's
     * cooldownFor, a configured cooldown of 100 with a roll of 0.5 gives (100 * (1 - 0.2)).toInt()
     * = 80 ticks, and a roll near 0 keeps the full 100. SetWalkTargetToAttackTarget runs after the
     * attack list, and with closeEnoughDist at 2 the orc keeps walking until it is within 2 of its
     * target.
     */
    override fun getFightTasks(): BrainActivityGroup<out SteelguardOrc?> {
        val group: BrainActivityGroup<out SteelguardOrc?> = BrainActivityGroup.fightTasks(
            InvalidateAttackTarget<SteelguardOrc>(),
            FirstApplicableBehaviour(
                AnimatableMeleeAttack<SteelguardOrc>(8).whenStarting { entity -> entity.animateSwing() },
                ChargeAttack<SteelguardOrc>(20, IS_CHARGING)
                    .speedMod(MythicalBestiary.CONFIG.orcs.steelguard.chargeSpeed())
                    .whenStarting {
                        triggerAnim("torso", "rush_start")
                        triggerAnim("legs", "rush_start")
                        // Setting the flag at charge start blocks the core tasks and the idle
                        // wandering, so nothing else retargets or moves the orc mid-charge. It
                        // must be cleared in whenStopping, or those tasks stay blocked.
                        field_6011.method_12778(IS_CHARGING, true)
                    }
                    .whenStopping {
                        triggerAnim("torso", "rush_end")
                        triggerAnim("legs", "rush_end")
                        // Clears the flag that gates the core, idle and charge start conditions;
                        // the charge cannot start again until this runs.
                        field_6011.method_12778(IS_CHARGING, false)
                        // Starts the shared special-attack cooldown memory, which SBL forgets
                        // after 150 ticks, each time a charge ends, alongside the per-behaviour
                        // cooldown below.
                        BrainUtils.setForgettableMemory(it, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 150)
                    }
                    .cooldownFor { smasherOrc: SteelguardOrc ->
                        val base = MythicalBestiary.CONFIG.orcs.steelguard.chargeCooldown().toDouble()
                        // Up to 40% shorter than the configured cooldown
                        (base * (1 - smasherOrc.field_5974.method_43058() * 0.4)).toInt()
                    }
                    .startCondition { steelguardOrc: SteelguardOrc -> !steelguardOrc.field_6011.method_12789(IS_CHARGING) }
            ),
            SetWalkTargetToAttackTarget<SteelguardOrc>().closeEnoughDist { _, _ ->
                2
            }
        )
        // The list order sets the order in which SmartBrainLib runs the fight behaviours: target
        // invalidation first, then attack selection, then the walk target.
        return group
    }

    /**
     * random() throws if the shared list is empty.
     */
    override fun method_5994(): class_3414? = GoblinSharpshooter.POSSIBLE_AMBIENT_SOUNDS.random()

    /**
     * A roll of 0.5 gives 0.25f + 0.175f = 0.425f. A new value is rolled on every call, so two
     * calls in a row can return different numbers.
     */
    override fun method_6017(): Float {
        // The result lies in [0.25, 0.6), since the float roll is in [0, 1).
        return 0.25f + 0.35f * this.field_5974.method_43057()
    }

    /**
     * Read from config on every call, so a changed xp value takes effect without rebuilding
     * attributes.
     */
    override fun method_6110(): Int = MythicalBestiary.CONFIG.orcs.steelguard.xp()

}
