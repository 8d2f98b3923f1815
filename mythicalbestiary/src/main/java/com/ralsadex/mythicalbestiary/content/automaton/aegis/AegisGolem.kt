/*
 * Defines a golem mob that stays dormant until its brain holds an attack target, runs a wake-up
 * count, and only then lets its brain move, look and use its special attacks. The synced keys in
 * the companion are the shared state. The sensor callback sets IS_AGGRO, method_5773 advances
 * WAKE_UP_TIME and TIME_OUT and flips IS_ACTIVE, and the behaviour start conditions read those
 * flags. Both animation controllers pick their loops from the same flags. The charge callbacks
 * toggle GOLEM_CHARGE, which holds back every core and idle task while it is true. Once TIME_OUT
 * reaches 1000 the golem drops back to its dormant state and must be provoked again.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalAnimation
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AegisGolemOrbAttack
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AegisGolemStomp
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.ChargeAttack
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.registry.SoundRegistry
import com.ralsadex.mythicalbestiary.util.ClientUtil
import com.ralsadex.mythicalbestiary.util.FXUtil

import foundry.veil.api.client.util.Easings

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
import net.minecraft.class_3419
import net.minecraft.class_4095
import net.minecraft.class_4140
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.tslat.smartbrainlib.api.SmartBrainOwner
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.SmartBrainProvider
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour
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

class AegisGolem(entityType: class_1299<out AegisGolem>, level: class_1937) : MythicalGeoEntity(entityType, level), GeoEntity, class_1603, SmartBrainOwner<AegisGolem> {
    companion object {
        /**
         * Legs and torso get separate walk loops because the "legs" and "torso" controllers each
         * pass their own walk animation to the transition helper.
         */
        val WALK_LEGS: RawAnimation = RawAnimation.begin().thenLoop("walk_legs")
        val WALK_TORSO: RawAnimation = RawAnimation.begin().thenLoop("walk_torso")
        val IDLE_ANIM: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val PASSIVE: RawAnimation = RawAnimation.begin().thenLoop("passive")
        /**
         * Plays once and is shown by both controllers while IS_AGGRO is true but the golem has not
         * yet become active.
         */
        val AGGRO: RawAnimation = RawAnimation.begin().then("agro", Animation.LoopType.PLAY_ONCE)
        val LASER: RawAnimation = RawAnimation.begin().then("laser_start", Animation.LoopType.PLAY_ONCE).thenLoop("laser_attack")
        val LASER_END: RawAnimation = RawAnimation.begin().then("laser_end", Animation.LoopType.PLAY_ONCE)
        val DEATH: RawAnimation = RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE)
        val STOMP: RawAnimation = RawAnimation.begin().then("stomp", Animation.LoopType.PLAY_ONCE)
        val ORB_ATTACK: RawAnimation = RawAnimation.begin().then("orb_attack", Animation.LoopType.PLAY_ONCE)
        /**
         * Plays charge_start once and then loops charge_attack, while CHARGING below is the bare
         * loop without the start clip.
         */
        val CHARGE: RawAnimation = RawAnimation.begin().then("charge_start", Animation.LoopType.PLAY_ONCE).thenLoop("charge_attack")
        val CHARGING: RawAnimation = RawAnimation.begin().thenLoop("charge_attack")
        val CHARGE_END: RawAnimation = RawAnimation.begin().then("charge_end", Animation.LoopType.PLAY_ONCE)

        /**
         * The number of increments WAKE_UP_TIME needs before IS_ACTIVE is set; method_5773 and
         * both controllers compare against it, so changing it changes logic and animation
         * together.
         */
        val ACTIVATE_TIME: Int = 75
        /**
         * Set to true by the NearbyPlayersSensor callback when an attack-target memory exists, and
         * cleared only by the TIME_OUT reset in method_5773.
         */
        val IS_AGGRO: class_2940<Boolean> = class_2945.method_12791(AegisGolem::class.java, class_2943.field_13323)
        /**
         * Counts from 0 up to ACTIVATE_TIME while IS_AGGRO is true and IS_ACTIVE is false, and
         * goes back to 0 on timeout.
         */
        val WAKE_UP_TIME: class_2940<Int> = class_2945.method_12791(AegisGolem::class.java, class_2943.field_13327)
        /**
         * Grows by one per method_5773 call while the golem is active and has no field_18444
         * memory. It is not cleared when a target comes back, so separate gaps add up toward 1000.
         */
        val TIME_OUT: class_2940<Int> = class_2945.method_12791(AegisGolem::class.java, class_2943.field_13327)
        /**
         * Gates looking, moving, idle wandering and every fight behaviour; it is set once
         * WAKE_UP_TIME reaches ACTIVATE_TIME.
         */
        val IS_ACTIVE: class_2940<Boolean> = class_2945.method_12791(AegisGolem::class.java, class_2943.field_13323)
        /**
         * Counted up in method_6108 to hold back the superclass death handling until it reaches
         * 35.
         */
        val DEATH_TIME: class_2940<Int> = class_2945.method_12791(AegisGolem::class.java, class_2943.field_13327)
        /**
         * Written by the charge behaviour's start and stop callbacks and also passed into
         * ChargeAttack; while it is true, nearly every other behaviour's start condition fails.
         */
        val GOLEM_CHARGE: class_2940<Boolean> = class_2945.method_12791(AegisGolem::class.java, class_2943.field_13323)
        /**
         * Read by the charge and orb start conditions so they cannot start while it is true;
         * within this class it is only given its default.
         */
        val IS_STOMPING: class_2940<Boolean> = class_2945.method_12791(AegisGolem::class.java, class_2943.field_13323)


        /**
         * Health and armor come from the config each time this is called, and the other seven
         * attribute values are fixed here.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.automatons.aegisGolem.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 5.0)
                .method_26868(class_5134.field_23719, 0.2)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.automatons.aegisGolem.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }
    }

    /**
     * Created once per entity and handed out by getAnimatableInstanceCache, so GeckoLib keeps
     * per-entity animation state here.
     */
    private val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

    /**
     * The registry entry is force-unwrapped, so this constructor throws if Bestiary.AEGIS_GOLEM is
     * still null when it runs.
     */
    constructor(level: class_1937) : this(Bestiary.AEGIS_GOLEM!!, level)

    /**
     * Calls super first and then gives all seven keys their starting values, with every flag false
     * and every counter 0, so a new golem starts dormant.
     */
    override fun method_5693() {
        super.method_5693()
        this.field_6011.method_12784(IS_AGGRO, false)
        this.field_6011.method_12784(WAKE_UP_TIME, 0)
        this.field_6011.method_12784(TIME_OUT, 0)
        this.field_6011.method_12784(IS_ACTIVE, false)
        this.field_6011.method_12784(IS_STOMPING, false)
        this.field_6011.method_12784(GOLEM_CHARGE, false)
        this.field_6011.method_12784(DEATH_TIME, 0)
    }

    /**
     * Both controllers register the same trigger names, so each triggerAnim call must name a
     * controller; this is why charge and death are triggered on "torso" and "legs" separately.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        controllers.add(AnimationController<AegisGolem>(this, "torso", 0, this::torsoAnimControllers)
            .triggerableAnim("stomp", STOMP)
            .triggerableAnim("orb_attack", ORB_ATTACK)
            .triggerableAnim("charge", CHARGE)
            .triggerableAnim("charge_end", CHARGE_END)
            .triggerableAnim("laser", LASER)
            .triggerableAnim("laser_end", LASER_END)
            .triggerableAnim("death", DEATH)
            .setSoundKeyframeHandler { state -> }
            .setCustomInstructionKeyframeHandler { state -> })

        // Only this controller reacts to sound and instruction keyframes; the torso handlers have
        // empty bodies.
        controllers.add(AnimationController<AegisGolem>(this, "legs", 0, this::legsAnimControllers)
            .triggerableAnim("stomp", STOMP)
            .triggerableAnim("orb_attack", ORB_ATTACK)
            .triggerableAnim("charge", CHARGE)
            .triggerableAnim("charge_end", CHARGE_END)
            .triggerableAnim("laser", LASER)
            .triggerableAnim("laser_end", LASER_END)
            .triggerableAnim("death", DEATH)
            .setSoundKeyframeHandler { state -> state.animatable.method_37908()
                .method_45446(state.animatable.method_24515(), SoundRegistry.AUTOMATON_STEP, class_3419.field_15251, 1f, 1f, false) }
            .setCustomInstructionKeyframeHandler { state ->
                val player = ClientUtil.getPlayer() ?: return@setCustomInstructionKeyframeHandler
                // Intensity falls off linearly with the method_1022 value between the golem and
                // the local player. For example, a value of 10 gives 1 - 10/25 = 0.6, a value of
                // 25 gives 0, and a value of 30 gives -0.2.
                var intensity = 1 - state.animatable.method_19538().method_1022(player.method_19538()) / 25

                // This is an exact string match on the keyframe instruction. With a value of 10
                // from above, a "stomp" instruction gives 0.6 * 100 = 60, while any other
                // instruction keeps 0.6.
                if(state.keyframeData.instructions == "stomp"){
                    intensity *= 100
                }

                // The shake is centred on the golem's position, and only the intensity varies
                // here; the other arguments are constants passed straight through to FXUtil.
                FXUtil.createScreenshakeInstance(state.animatable.method_19538(),
                    15f, 15f, Easings.Easing.easeInQuad, 5, intensity.toFloat(), 0f, 0f, Easings.Easing.easeInQuart, Easings.Easing.easeOutQuart)
            })
    }

    /**
     * SmartBrainProvider builds the brain from this owner's getSensors and task-group methods, so
     * the sensor and behaviour lists below only take effect through it.
     */
    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    override fun method_5773() {
        // The whole aggro state machine runs only when field_9236 is false, and super runs either
        // way.
        if(!this.method_37908().field_9236) {
            if (this.field_6011.method_12789(IS_AGGRO) == true) {
                // While not yet active, each call adds one. For example, when IS_AGGRO turns true
                // with WAKE_UP_TIME at 0, the value reaches 75 on the 75th call, and the check
                // below sets IS_ACTIVE in that same call.
                if(this.field_6011.method_12789(WAKE_UP_TIME) < ACTIVATE_TIME) {
                    if(!this.field_6011.method_12789(IS_ACTIVE)) {
                        this.field_6011.method_12778(WAKE_UP_TIME, this.field_6011.method_12789(WAKE_UP_TIME)!! + 1)
                    }
                }

                if(this.field_6011.method_12789(WAKE_UP_TIME)!! >= ACTIVATE_TIME) {
                    if(!this.field_6011.method_12789(IS_ACTIVE)) {
                        this.field_6011.method_12778(IS_ACTIVE, true)
                    }
                }

                // The timeout only counts after activation, so a golem still waking up cannot time
                // out.
                if(this.field_6011.method_12789(WAKE_UP_TIME)!! >= ACTIVATE_TIME) {
                    if (this.field_6011.method_12789(IS_ACTIVE) == true) {
                        // Counts up only when the field_18444 memory is absent, and does not count
                        // down while a target is held.
                        if (BrainUtils.getMemory(this, class_4140.field_18444) == null) {
                            this.field_6011.method_12778(TIME_OUT, this.field_6011.method_12789(TIME_OUT)!! + 1)
                        }

                        // Resets all four values together. Afterwards IS_AGGRO must be set again
                        // by the sensor and the full 75-step wake-up must repeat before the golem
                        // acts.
                        if(this.field_6011.method_12789(TIME_OUT)!! >= 1000) {
                            this.field_6011.method_12778(IS_AGGRO, false)
                            this.field_6011.method_12778(IS_ACTIVE, false)

                            this.field_6011.method_12778(WAKE_UP_TIME, 0)
                            this.field_6011.method_12778(TIME_OUT, 0)
                        }
                    }
                }
            }
        }
        // Super runs after the state update, so the rest of the entity update in that call sees
        // the flags already changed.
        super.method_5773()
    }

    override fun method_5958() {
        // Runs the SmartBrainLib brain; without this call no sensor or behaviour listed below
        // would ever run.
        tickBrain(this)
    }

    /**
     * Decides in this order: PASSIVE when not aggro, then AGGRO while waking, then whatever the
     * transition helper returns, and STOP when the helper returns null.
     */
    private fun <E : AegisGolem> torsoAnimControllers(event: AnimationState<E>): PlayState {
        if(this.field_6011.method_12789(IS_AGGRO) == true){
            // The result of setting CHARGING is not returned, so the checks below still run in the
            // same call and may set a different animation.
            if(this.field_6011.method_12789(GOLEM_CHARGE) == true){
                event.setAndContinue(CHARGING)
            }

            // The wake-up clip plays only while both conditions hold, so it ends at the same count
            // where method_5773 sets IS_ACTIVE.
            if (this.method_5841().method_12789(WAKE_UP_TIME) < ACTIVATE_TIME) {
                if (this.field_6011.method_12789(IS_ACTIVE) == false) {
                    return event.setAndContinue(AGGRO)
                }
            }


            // The helper receives the controller, the moving flag and this controller's idle and
            // walk animations; a null result falls through to STOP.
            MythicalAnimation.handleTransitionStates(
                MythicalAnimation.TransitionData(
                    "aegis_golem",
                    "torso",
                    IDLE_ANIM,
                    WALK_TORSO,
                ),
                event.getController(),
                event.isMoving()
            )?.let { it -> return event.setAndContinue(it) };
            return PlayState.STOP
        }

        return event.setAndContinue(PASSIVE)
    }

    /**
     * Mirrors torsoAnimControllers step for step, except it passes WALK_LEGS and "legs", so a
     * change to one usually needs the same change in the other.
     */
    private fun <E : AegisGolem> legsAnimControllers(event: AnimationState<E>): PlayState {
        if(this.field_6011.method_12789(IS_AGGRO) == true){
            if(this.field_6011.method_12789(GOLEM_CHARGE) == true){
                event.setAndContinue(CHARGING)
            }

            if (this.method_5841().method_12789(WAKE_UP_TIME) < ACTIVATE_TIME) {
                if (this.field_6011.method_12789(IS_ACTIVE) == false) {
                    return event.setAndContinue(AGGRO)
                }
            }


            MythicalAnimation.handleTransitionStates(
                MythicalAnimation.TransitionData(
                    "aegis_golem",
                    "legs",
                    IDLE_ANIM,
                    WALK_LEGS,
                ),
                event.getController(),
                event.isMoving()
            )?.let { it -> return event.setAndContinue(it) };
            return PlayState.STOP
        }
        return event.setAndContinue(PASSIVE)
    }

    override fun method_5965(level: class_1937): class_1408 {
        return class_1409(this, level)
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return this.geoCache
    }

    override fun method_6110(): Int {
        // Read from the config on every call, not cached.
        return MythicalBestiary.CONFIG.automatons.aegisGolem.xp()
    }

    override fun method_7105(target: class_1309, velocity: Float) {

    }

    override fun method_6078(damageSource: class_1282) {
        // The death animation is triggered on both controllers after super, and method_6108 then
        // delays the superclass handling so the clip can play.
        super.method_6078(damageSource)
        triggerAnim("torso", "death")
        triggerAnim("legs", "death")
    }

    override fun method_6108() {
        // Each call adds one before the check. On the first call DEATH_TIME becomes 1, and super
        // is first called on the 35th call and on every call after that.
        this.method_5841().method_12778(DEATH_TIME, this.method_5841().method_12789(DEATH_TIME) + 1);
        if (this.method_5841().method_12789(DEATH_TIME) >= 35) {
            super.method_6108();
        }
    }

    /**
     * Order and predicates here decide which memories the tasks see; both generic scanners keep
     * only class_1657 entities.
     */
    override fun getSensors(): List<ExtendedSensor<out AegisGolem>> {
        return listOf(
            // Scans for nearby players within aggro range
            AggroBasedNearbyPlayersSensor<AegisGolem>().withAggroRange(12.0),
            // Scans the nearby entities to see if any of them should be our attack target
            GenericAttackTargetSensor<AegisGolem>().setPredicate { target, entity -> (target is class_1657) },
            // Turns the golem aggressive once it remembers a target
            NearbyPlayersSensor<AegisGolem>().afterScanning(
                fun(
                    entity: AegisGolem,
                ) {
                    // Aggro depends on the attack-target memory rather than on players simply
                    // being present, and this callback only ever sets the flag to true.
                    if(BrainUtils.getMemory(entity, class_4140.field_18444) != null) {
                        entity.field_6011.method_12778(IS_AGGRO, true)
                    }
                }
            ),
            // Scans for nearby living entities, keeping only players
            NearbyLivingEntitySensor<AegisGolem>().setPredicate { t, golem -> (t is class_1657) },
            // Memorizes whatever entity recently hurt us
            HurtBySensor()
        )
    }

    /**
     * Every core task requires GOLEM_CHARGE to be false, so during a charge only the charge
     * behaviour acts. Targeting does not require IS_ACTIVE, so a dormant golem can still pick a
     * target, which is what lets the sensor callback set IS_AGGRO.
     */
    override fun getCoreTasks(): BrainActivityGroup<out AegisGolem> {
        return BrainActivityGroup.coreTasks(
            // Attack the nearest attackable enemy
            TargetOrRetaliate<AegisGolem>().startCondition { this.field_6011.method_12789(GOLEM_CHARGE) == false },
            // Make the entity look at the target (if the attack target is invalid, this will be cleared for us)
            LookAtTarget<AegisGolem>().startCondition { this.field_6011.method_12789(GOLEM_CHARGE) == false && this.field_6011.method_12789(IS_ACTIVE) },
            // Move towards the walk target
            MoveToWalkTarget<AegisGolem>().startCondition { this.field_6011.method_12789(GOLEM_CHARGE) == false && this.field_6011.method_12789(IS_ACTIVE) },
            // Invalidate the attack target if it's not valid anymore
            InvalidateAttackTarget<AegisGolem>().startCondition { this.field_6011.method_12789(GOLEM_CHARGE) == false },
            SetAttackTarget<AegisGolem>().startCondition { this.field_6011.method_12789(GOLEM_CHARGE) == false }
        )
    }

    override fun getIdleTasks(): BrainActivityGroup<out AegisGolem> {
        // Idle covers the dormant period, and the FirstApplicableBehaviour only starts once
        // IS_ACTIVE is true and GOLEM_CHARGE is false. Inside it, targeting is tried first, then
        // looking at a player, then a random look, then a random walk or a 30–60 idle.
        return BrainActivityGroup.idleTasks(
            // Stay idle while not activated
            Idle<AegisGolem>().startCondition { entity: AegisGolem -> !entity.field_6011.method_12789(IS_ACTIVE) },

            FirstApplicableBehaviour(
                // Target a player if it's nearby
                TargetOrRetaliate<AegisGolem>().startCondition { entity: AegisGolem -> entity.field_6011.method_12789(
                    IS_ACTIVE
                ) },
                // Make it look at the player
                SetPlayerLookTarget<AegisGolem>().startCondition { entity: AegisGolem -> entity.field_6011.method_12789(
                    IS_ACTIVE
                ) },
                // If at first they don't look at the player, look at some other random thing
                SetRandomLookTarget<AegisGolem>().startCondition { entity: AegisGolem -> entity.field_6011.method_12789(
                    IS_ACTIVE
                ) },
                // Alternatively, walk somewhere random, or just do nothing for a short while, when not acting on a player
                OneRandomBehaviour<AegisGolem>(
                    SetRandomWalkTarget<AegisGolem>().startCondition { entity: AegisGolem -> entity.method_5841().method_12789(
                        IS_ACTIVE
                    ) },
                    Idle<AegisGolem>().runFor { entity: AegisGolem -> entity.field_5974.method_43051(30, 60) }
                ).startCondition { entity: AegisGolem -> !entity.field_6011.method_12789(GOLEM_CHARGE) }
            ).startCondition { entity: AegisGolem -> entity.field_6011.method_12789(IS_ACTIVE) && !entity.field_6011.method_12789(
                GOLEM_CHARGE
            ) }
        )
    }

    override fun getFightTasks(): BrainActivityGroup<out AegisGolem> {
        // The attacks are tried in priority order of stomp, then charge, then orb. Each cooldown
        // is the config value times (1 - r * 0.4). For example, a config cooldown of 200 with r =
        // 0.5 gives 200 * 0.8 = 160, and toInt truncates any fraction.
        return BrainActivityGroup.fightTasks(
            // Invalidate the attack target if it's not valid anymore
            InvalidateAttackTarget<AegisGolem>(),

            FirstApplicableBehaviour(
                AegisGolemStomp(16)
                    .cooldownFor { entity -> (MythicalBestiary.CONFIG.automatons.aegisGolem.stompCooldown() * (1 - entity.field_5974.method_43058() * .4)).toInt() }
                    .startCondition { entity -> entity.field_6011.method_12789(IS_ACTIVE) && entity.field_6011.method_12789(GOLEM_CHARGE) == false},
                ChargeAttack<AegisGolem>(20, GOLEM_CHARGE)
                    .speedMod(MythicalBestiary.CONFIG.automatons.aegisGolem.chargeSpeed().toFloat())
                    .whenStarting {
                        // The charge clip is triggered on both controllers, and setting
                        // GOLEM_CHARGE makes the core and idle tasks stop starting until the stop
                        // callback clears it.
                        this.triggerAnim("torso", "charge")
                        this.triggerAnim("legs", "charge")
                        this.field_6011.method_12778(GOLEM_CHARGE, true)
                    }
                    .whenStopping {
                        // Clears GOLEM_CHARGE so the other tasks can start again, and stores
                        // SPECIAL_ATTACK_COOLDOWN as a forgettable memory that expires after 150
                        // ticks.
                        this.triggerAnim("torso", "charge_end")
                        this.triggerAnim("legs", "charge_end")
                        this.field_6011.method_12778(GOLEM_CHARGE, false)
                        BrainUtils.setForgettableMemory(it, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 150)
                    }
                    .cooldownFor { entity -> (MythicalBestiary.CONFIG.automatons.aegisGolem.chargeCooldown() * (1 - entity.field_5974.method_43058() * .4)).toInt() }
                    .startCondition { entity -> entity.field_6011.method_12789(IS_ACTIVE) && entity.field_6011.method_12789(GOLEM_CHARGE) == false && entity.field_6011.method_12789(IS_STOMPING) == false},
                AegisGolemOrbAttack(12)
                    .cooldownFor { entity -> (MythicalBestiary.CONFIG.automatons.aegisGolem.orbCooldown() * (1 - entity.field_5974.method_43058() * .4)).toInt() }
                    .startCondition { entity: AegisGolem -> entity.field_6011.method_12789(IS_ACTIVE) && entity.field_6011.method_12789(GOLEM_CHARGE) == false && entity.field_6011.method_12789(IS_STOMPING) == false},
            ).startCondition { entity -> this.field_6011.method_12789(IS_ACTIVE)},

            SetWalkTargetToAttackTarget<AegisGolem>().closeEnoughDist { t, u -> 2 }.startCondition { this.field_6011.method_12789(IS_ACTIVE)},
        )
    }
}
