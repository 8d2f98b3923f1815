/*
 * Defines a boss automaton whose SmartBrainLib brain senses nearby players and picks one of four
 * attacks, and whose GeckoLib controllers play the matching animations as those attacks start and
 * stop. Each attack's whenStarting and whenStopping hooks call triggerAnim with the controller and
 * trigger names registered in registerControllers, so both sets of strings must stay in step. Two
 * synced values are registered in the companion and given defaults in method_5693: CHANNELING
 * blocks every attack from starting, and DEATH_TIME counts ticks of the delayed death. A boss bar
 * held in bossEvent shows the health ratio to each player passed to method_5837.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai.CarpetBombAttack
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai.ReverseGravityAttack
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai.RockAttack
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai.RocketAttack
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.util.EntityUtil

import kotlin.ranges.IntRange

import net.minecraft.class_1259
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
import net.minecraft.class_3213
import net.minecraft.class_3222
import net.minecraft.class_4095
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.SmartBrainOwner
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.SmartBrainProvider
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle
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
 * Combines a GeckoLib animatable, a SmartBrainLib brain owner and class_1603 with the shared
 * MythicalGeoEntity base; the brain itself comes from getSensors and the three task groups below.
 */
class GraviturgyIronworksGolem : MythicalGeoEntity, GeoEntity, class_1603, SmartBrainOwner<GraviturgyIronworksGolem> {
    private val geoCache = GeckoLibUtil.createInstanceCache(this)
    /**
     * Built during field initialisation from this entity's method_5476(); method_5406(true)
     * returns the base type, so the result is cast back to class_3213.
     */
    private val bossEvent: class_3213 = class_3213(
        method_5476(),
        class_1259.class_1260.field_5784,
        class_1259.class_1261.field_5795
    ).method_5406(true) as class_3213;

    constructor(entityType: class_1299<out GraviturgyIronworksGolem>, level: class_1937): super(entityType, level)

    /**
     * Throws a NullPointerException if Bestiary.GRAVITURGY_IRONWORKS_GOLEM is still null, so the
     * registry entry must be assigned before this constructor runs.
     */
    constructor(level: class_1937) : this(Bestiary.GRAVITURGY_IRONWORKS_GOLEM!!, level)


    companion object {
        val IDLE_ANIM = RawAnimation.begin().thenLoop("idle")!!

        val HIT = RawAnimation.begin().then("hit", Animation.LoopType.PLAY_ONCE)!!

        // Plays the start clip once and then loops the body clip until another trigger on the same
        // controller replaces it; the carpet bombing and missile barrage sequences follow the same
        // pattern.
        val LASER_SWEEP = RawAnimation.begin().then("laser_sweep_start", Animation.LoopType.PLAY_ONCE)
            .then("laser_sweep", Animation.LoopType.LOOP)!!

        // Each looping attack sequence has a separate end animation, triggered from whenStopping,
        // that closes the loop.
        val LASER_SWEEP_END = RawAnimation.begin().then("laser_sweep_end", Animation.LoopType.PLAY_ONCE)!!

        val CARPET_BOMBING = RawAnimation.begin().then("carpet_bombing_start", Animation.LoopType.PLAY_ONCE)
            .then("carpet_bombing", Animation.LoopType.LOOP)!!

        val CARPET_BOMBING_END = RawAnimation.begin().then("carpet_bombing_end", Animation.LoopType.PLAY_ONCE)!!

        val MISSILE_BARRAGE = RawAnimation.begin().then("missile_barrage_start", Animation.LoopType.PLAY_ONCE)
            .then("missile_barrage", Animation.LoopType.LOOP)!!

        val MISSILE_BARRAGE_END = RawAnimation.begin().then("missile_barrage_end", Animation.LoopType.PLAY_ONCE)!!

        val GROUND_ROCKS = RawAnimation.begin().then("ground_rocks", Animation.LoopType.PLAY_ONCE)!!

        // Plays "death" and then "death2" once each; the full sequence needs to fit within the 140
        // calls counted by DEATH_TIME before the inherited death handling runs.
        val DEATH = RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE).then("death2", Animation.LoopType.PLAY_ONCE)!!

        // Both keys are registered against this class; their starting values are set in
        // method_5693, and any code that reads them expects them to be defined there.
        val DEATH_TIME: class_2940<Int> = class_2945.method_12791(GraviturgyIronworksGolem::class.java, class_2943.field_13327)

        val CHANNELING: class_2940<Boolean> = class_2945.method_12791(GraviturgyIronworksGolem::class.java, class_2943.field_13323)

        /**
         * Creates the set of attributes that this entity should start with.
         */
        fun createAttributes(): class_5132.class_5133 {
            // Nine attribute values are set; only the first, maxHealth, and the eighth, armor,
            // come from the boss configuration, and the other seven are fixed constants.
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 5.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }
    }

    override fun method_5693() {
        super.method_5693()
        // DEATH_TIME starts at 0 so that the counter in method_6108 reaches 140 only after 140
        // increments.
        field_6011.method_12784(DEATH_TIME, 0)
        field_6011.method_12784(CHANNELING, false)
    }

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // The idle controller always loops IDLE_ANIM, and all three controllers register a "death"
        // trigger so method_6078 can switch every one of them to DEATH.
        controllers.add(AnimationController(this, "idle", 0, this::idleAnimController).triggerableAnim("death", DEATH))
        // Every attack animation is triggered on this single controller, so starting a new one
        // replaces whichever one is playing.
        controllers.add(
            AnimationController(this, "active", 0, this::activeAnimController)
            .triggerableAnim("laser_sweep", LASER_SWEEP)
            .triggerableAnim("laser_sweep_end", LASER_SWEEP_END)
            .triggerableAnim("carpet_bombing", CARPET_BOMBING)
            .triggerableAnim("carpet_bombing_end", CARPET_BOMBING_END)
            .triggerableAnim("missile_barrage", MISSILE_BARRAGE)
            .triggerableAnim("missile_barrage_end", MISSILE_BARRAGE_END)
            .triggerableAnim("ground_rocks", GROUND_ROCKS)
            .triggerableAnim("death", DEATH)
        )
        controllers.add(AnimationController(this, "hit", 0, this::hitAnimController)
            .triggerableAnim("hit", HIT).triggerableAnim("death", DEATH)
        )
    }

    override fun method_28306(): class_4095.class_5303<*> {
        // SmartBrainLib builds the brain from getSensors, getCoreTasks, getIdleTasks and
        // getFightTasks, and method_5958 advances it through tickBrain.
        return SmartBrainProvider(this)
    }

    override fun method_5643(source: class_1282, amount: Float): Boolean {
        // A source whose method_5529() is this golem is rejected before the hit animation plays
        // and before the inherited handling runs, and false is returned.
        if (source.method_5529() == this) {
            return false
        }
        triggerAnim("hit", "hit")
        return super.method_5643(source, amount)
    }

    /**
     * Backed by the CHANNELING tracked value rather than a plain field; every attack's
     * startCondition tests it, so while it is true none of the four attacks can start.
     */
    var isChanneling: Boolean
        get() = field_6011.method_12789(CHANNELING)
        set(channeling) {
            this.field_6011.method_12778(CHANNELING, channeling)
        }


    override fun method_5958() {
        tickBrain(this)
        // Pushes the ratio of method_6032() to method_6063() to the bar on every call; for
        // example, 300 over 600 gives 0.5.
        bossEvent.method_5408(this.method_6032() / method_6063())
    }

    private fun <E : GraviturgyIronworksGolem> idleAnimController(event: AnimationState<E>): PlayState {
        return event.setAndContinue(IDLE_ANIM)
    }

    private fun <E : GraviturgyIronworksGolem> activeAnimController(event: AnimationState<E>): PlayState {
        // Returns CONTINUE without setting an animation, so this controller plays only what
        // triggerAnim starts; the hit controller works the same way.
        return PlayState.CONTINUE
    }

    private fun <E : GraviturgyIronworksGolem> hitAnimController(event: AnimationState<E>): PlayState {
        return PlayState.CONTINUE
    }

    override fun method_5965(level: class_1937): class_1408 {
        return class_1409(this, level)
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }


    override fun method_6110(): Int {
        return MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.xp()
    }

    override fun method_7105(
        target: class_1309,
        velocity: Float
    ) {
    }

    /**
     * A player passed here is added to bossEvent, and method_5742 removes the same player, so the
     * bar is shown only between those two calls.
     */
    override fun method_5837(serverPlayer: class_3222) {
        super.method_5837(serverPlayer)
        bossEvent.method_14088(serverPlayer)
    }

    override fun method_5742(serverPlayer: class_3222) {
        super.method_5742(serverPlayer)
        bossEvent.method_14089(serverPlayer)
    }

    // Ignores any added velocity
    override fun method_5762(x: Double, y: Double, z: Double) {}

    /**
     * After the inherited handling runs, the "death" trigger is fired on all three controllers,
     * which stops the idle loop, any attack and any hit animation.
     */
    override fun method_6078(damageSource: class_1282) {
        super.method_6078(damageSource)
        triggerAnim("idle", "death")
        triggerAnim("active", "death")
        triggerAnim("hit", "death")
    }

    // Delays the default death handling until 140 death ticks have passed
    override fun method_6108() {
        method_5841().method_12778(DEATH_TIME, (method_5841().method_12789(DEATH_TIME)).toInt() + 1)
        // The counter is read back from the tracked data after it is written; it goes from 0 to 1
        // on the first call, so super first runs on the 140th call and then again on every call
        // after that.
        if (method_5841().method_12789(DEATH_TIME) >= 140) {
            super.method_6108()
        }
    }

    override fun getSensors(): List<ExtendedSensor<out GraviturgyIronworksGolem>> {
        // Candidates from the generic attack target sensor and the nearby living entity sensor are
        // filtered to class_1657 instances, and the aggro sensor is given a range of 12.0.
        return listOf(
            AggroBasedNearbyPlayersSensor<GraviturgyIronworksGolem>().withAggroRange(12.0),
            GenericAttackTargetSensor<GraviturgyIronworksGolem>()
                .setPredicate({ target, _ -> target is class_1657 }),
            NearbyPlayersSensor(),
            NearbyLivingEntitySensor<GraviturgyIronworksGolem>()
                .setPredicate({ target, _ -> target is class_1657 }),
            HurtBySensor()
        )
    }

    override fun getCoreTasks(): BrainActivityGroup<out GraviturgyIronworksGolem> {
        return BrainActivityGroup.coreTasks(
            TargetOrRetaliate(),
            LookAtTarget(),
            InvalidateAttackTarget<GraviturgyIronworksGolem>(),
            SetAttackTarget()
        )
    }

    override fun method_17825(): Float {
        return 5f
    }

    override fun getIdleTasks(): BrainActivityGroup<out GraviturgyIronworksGolem> {
        // FirstApplicableBehaviour runs only the first of its children whose conditions pass, so
        // retaliation is tried before any look target, and the random idle of 30 to 60 from
        // method_43051 is used only when none of the others can start.
        return BrainActivityGroup.idleTasks(
            Idle(),
            FirstApplicableBehaviour(
                TargetOrRetaliate(),
                SetPlayerLookTarget(),
                SetRandomLookTarget(),
                OneRandomBehaviour(
                    Idle<GraviturgyIronworksGolem>().runFor { entity: GraviturgyIronworksGolem -> entity.field_5974.method_43051(30, 60) }
                )
            )
        )
    }

    override fun getFightTasks(): BrainActivityGroup<out GraviturgyIronworksGolem> {
        // The attacks are tried in the listed order and the first one that can start runs, so the
        // rock attack wins whenever it is off cooldown and the golem is not channeling; reordering
        // the list changes which attack is preferred.
        return BrainActivityGroup.fightTasks(
            InvalidateAttackTarget(),
            FirstApplicableBehaviour(
                RockAttack(18)
                    .rockCount(IntRange(3, 7))
                    .whenStarting { entity -> entity.triggerAnim("active", "ground_rocks") }
                    .cooldownFor {
                        // Each attack reads its own configured average cooldown, and
                        // EntityUtil.getCooldownFor turns it into the cooldown value using this
                        // golem.
                        EntityUtil.getCooldownFor(MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.averageRocksCooldown(), this)
                    }
                    .startCondition { !it.isChanneling } ,
                RocketAttack(20, 200)
                    .whenStarting { entity -> entity.triggerAnim("active", "missile_barrage") }
                    .whenStopping { entity -> entity.triggerAnim("active", "missile_barrage_end") }
                    .cooldownFor {
                        EntityUtil.getCooldownFor(MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.averageRocketCooldown(), this)
                    }
                    .startCondition { !it.isChanneling } ,
                CarpetBombAttack(20, 160)
                    .whenStarting { entity -> entity.triggerAnim("active", "carpet_bombing") }
                    .whenStopping { entity -> entity.triggerAnim("active", "carpet_bombing_end") }
                    .cooldownFor {
                        EntityUtil.getCooldownFor(MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.averageCarpetBombCooldown(), this)
                    }
                    .startCondition { !it.isChanneling } ,
                ReverseGravityAttack(20, 200)
                    .whenStarting { entity -> entity.triggerAnim("active", "laser_sweep") }
                    .whenStopping { entity -> entity.triggerAnim("active", "laser_sweep_end") }
                    .cooldownFor {
                        EntityUtil.getCooldownFor(MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.averageReverseGravityCooldown(), this)
                    }
                    .startCondition { !it.isChanneling }
            )
        )
    }
}
