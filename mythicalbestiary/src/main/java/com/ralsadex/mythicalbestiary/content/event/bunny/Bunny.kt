/*
 * Defines a blue or gold event mob. While idle it looks and wanders, it flees whatever it targets,
 * and a player's interaction turns it into a single loot gift. The gold state lives in synced
 * entity data: it is defined as false in method_5693, may be set true by the constructor roll and
 * again by the spawn roll, and at interaction it picks both the sound and the loot table. The
 * brain comes from SmartBrainProvider, is ticked on every server mob tick and is fed by a players
 * sensor and a hurt-by sensor. GeckoLib drives one "body" controller that serves both the looping
 * walk/idle animations and the swing trigger.
 */
package com.ralsadex.mythicalbestiary.content.event.bunny

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.registry.SoundRegistry

import net.minecraft.class_1266
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1315
import net.minecraft.class_1603
import net.minecraft.class_1657
import net.minecraft.class_173
import net.minecraft.class_181
import net.minecraft.class_1936
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2398
import net.minecraft.class_2487
import net.minecraft.class_2680
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_3730
import net.minecraft.class_4095
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.minecraft.class_52
import net.minecraft.class_5425
import net.minecraft.class_5819
import net.minecraft.class_8567
import net.tslat.smartbrainlib.api.SmartBrainOwner
import net.tslat.smartbrainlib.api.core.BrainActivityGroup
import net.tslat.smartbrainlib.api.core.SmartBrainProvider
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FleeTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetAttackTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor

import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.AnimationState
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.`object`.PlayState
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * As a SmartBrainOwner, the bunny's brain is configured entirely by getSensors and the core, idle
 * and fight task groups below.
 */
class Bunny : MythicalGeoEntity, GeoEntity, class_1603, SmartBrainOwner<Bunny> {
    /**
     * One GeckoLib cache per bunny, handed back by getAnimatableInstanceCache whenever GeckoLib
     * looks up this bunny's animation state.
     */
    private val geoCache = GeckoLibUtil.createInstanceCache(this)
    var waveAnim = -1

    /**
     * The superclass constructor has already run method_5693, so IS_GOLD exists with its false
     * default and can be set here. About 5% of bunnies built through this constructor start gold.
     */
    constructor(entityType: class_1299<out Bunny>, level: class_1937) : super(entityType, level) {
        if (field_5974.method_43057() < 0.05f)
            this.field_6011.method_12778(IS_GOLD, true)
    }

    /**
     * Reads Bestiary.BUNNY with !!, so this constructor works only after Bestiary.init has
     * registered the type.
     */
    constructor(level: class_1937) : this(Bestiary.BUNNY!!, level)

    /**
     * Calls super first so the inherited entries are defined before IS_GOLD is added with its
     * false default.
     */
    override fun method_5693() {
        super.method_5693()
        field_6011.method_12784(IS_GOLD, false)
    }

    override fun method_5943(
        level: class_5425,
        difficulty: class_1266,
        reason: class_3730,
        spawnData: class_1315?,
        dataTag: class_2487?
    ): class_1315? {
        // This is a second, config-driven chance. A bunny is gold if either this roll or the
        // constructor roll succeeds. With goldChance 0.1, a bunny spawned through this path is
        // gold with chance 1 - 0.95 * 0.9 = 0.145.
        if(field_5974.method_43057() < MythicalBestiary.CONFIG.bunnies.bunny.goldChance())
            this.field_6011.method_12778(IS_GOLD, true)

        return super.method_5943(level, difficulty, reason, spawnData, dataTag)
    }

    /**
     * The controller name "body" must match the name animateSwing passes to triggerAnim. The 5 is
     * the transition length in ticks when the controller switches animation.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        controllers.add(
            AnimationController(this, "body", 5, this::torsoAnimController)
        )
    }

    /**
     * Picks the looping walk while the animation state reports movement and the looping idle
     * otherwise. setAndContinue keeps the controller playing, so it never reaches a stopped state.
     */
    private fun <E : Bunny> torsoAnimController(event: AnimationState<E>): PlayState {
        return if (event.isMoving) event.setAndContinue(WALK) else event.setAndContinue(IDLE)
    }

    /**
     * The brain is built from the sensors and task groups this class supplies through
     * SmartBrainOwner.
     */
    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    /**
     * Each server mob tick runs the brain once: its sensors update memories, then the behaviours
     * of the active activity run.
     */
    override fun method_5958() {
        tickBrain(this)
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    /**
     * NearbyPlayersSensor fills the nearby-players memory that the player look task reads.
     * HurtBySensor records who last hurt the bunny, which is what TargetOrRetaliate retaliates
     * against.
     */
    override fun getSensors(): List<ExtendedSensor<out Bunny>> {
        return listOf(
            NearbyPlayersSensor(),
            HurtBySensor()
        )
    }

    // On the server, interacting plays the bunny's sound, hands out a random loot item and removes the bunny
    override fun method_5992(player: class_1657, hand: class_1268): class_1269 {
        // Only the server plays the sound and builds the loot; on the client the method goes
        // straight to super.
        if (!this.method_37908().field_9236) {
            val levelServer = this.method_37908() as class_3218
            // Read once, so the sound and the loot table always come from the same colour.
            val isGold = field_6011.method_12789(IS_GOLD)
            val gift: class_52 = if (isGold) {
                levelServer.method_8396(
                    null,
                    this.method_24515(),
                    SoundRegistry.BUNNY_GOLD,
                    class_3419.field_15256,
                    1.0f,
                    1.0f
                )
                levelServer.method_8503().method_3857().getLootTable(GOLD_LOOT_TABLE)
            } else {
                levelServer.method_8396(
                    null,
                    this.method_24515(),
                    SoundRegistry.BUNNY_BLUE,
                    class_3419.field_15256,
                    1.0f,
                    1.0f
                )
                levelServer.method_8503().method_3857().getLootTable(BLUE_LOOT_TABLE)
            }

            // The loot context carries the player's luck, the player as the context entity and the
            // player's position as the origin.
            val items = gift.method_51878(
                class_8567.class_8568(levelServer)
                    .method_51871(player.method_7292())
                    .method_51874(class_181.field_1226, player)
                    .method_51874(class_181.field_24424, player.method_19538())
                    .method_51875(class_173.field_1179)
            );

            // random() picks one generated stack uniformly; the other generated stacks are
            // discarded and never given.
            val reward = items.random()
            // If the stack cannot go into the inventory, it is dropped instead, with the second
            // argument true.
            if (!player.method_7270(reward)) {
                player.method_7328(reward, true)
            }
            // The bunny is removed right after its gift, so each bunny hands out at most one
            // reward.
            this.method_5768()
        }

        // Whether or not a gift was given, the result is whatever super returns.
        return super.method_5992(player, hand)
    }

    /**
     * Core tasks run in every activity: choose and invalidate attack targets, keep looking at the
     * look target, and walk to any walk target that idle tasks set.
     */
    override fun getCoreTasks(): BrainActivityGroup<out Bunny> {
        return BrainActivityGroup.coreTasks(
            TargetOrRetaliate(),
            LookAtTarget(),
            MoveToWalkTarget(),
            SetAttackTarget(),
            InvalidateAttackTarget()
        )
    }

    /**
     * Runs the "attack" trigger on the same "body" controller registered above.
     */
    override fun animateSwing() {
        this.triggerAnim("body", "attack")
    }

    /**
     * OneRandomBehaviour starts just one of these five behaviours at a time, chosen at random. A
     * single idle pass therefore either looks, picks a walk target, walks or picks a look target.
     */
    override fun getIdleTasks(): BrainActivityGroup<out Bunny> {
        return BrainActivityGroup.idleTasks(
            OneRandomBehaviour(
                LookAtTarget(),
                SetRandomWalkTarget(),
                MoveToWalkTarget(),
                SetPlayerLookTarget(),
                SetRandomLookTarget(),
            )
        )
    }

    /**
     * Every footstep plays an extra sound at volume 0.5 and pitch 1.1 on both sides, before super
     * plays the normal step sound.
     */
    override fun method_5712(pos: class_2338, state: class_2680) {
        this.method_5783(
            class_3417.field_26980,
            0.5f,
            1.1f
        )

        if (!this.method_37908().field_9236) {
            // 0..2 is inclusive, so each step spawns three particles.
            for (index in 0..2) {
                // Each coordinate is the block corner plus a float in [0,1), so particles land
                // inside the stepped block's cell. For example, pos (10, 64, -3) with rolls 0.2,
                // 0.7 and 0.5 gives (10.2, 64.7, -2.5).
                val x = pos.method_10263() + this.field_5974.method_43057()
                val y = pos.method_10264() + this.field_5974.method_43057()
                val z = pos.method_10260() + this.field_5974.method_43057()

                val levelServer = this.method_37908() as class_3218
                // One particle per call, with zero spread and speed 0.1.
                levelServer.method_14199(
                    class_2398.field_28479,
                    x.toDouble(),
                    y.toDouble(),
                    z.toDouble(),
                    1,
                    0.0,
                    0.0,
                    0.0,
                    0.1
                )
            }
        }

        super.method_5712(pos, state)
    }

    /**
     * The voice pitch falls in [1.1, 1.45): 1.1 plus 0.35 times a float in [0,1).
     */
    override fun method_6017(): Float {
        return 1.1f + 0.35f * field_5974.method_43057()
    }

    /**
     * The only fight behaviour is FleeTarget, so an attack target makes the bunny run away rather
     * than fight.
     */
    override fun getFightTasks(): BrainActivityGroup<out Bunny> {
        return BrainActivityGroup.fightTasks(
            FleeTarget()
        )
    }

    override fun method_7105(target: class_1309, velocity: Float) {}

    companion object {
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val WALK: RawAnimation = RawAnimation.begin().thenLoop("walk")
        /**
         * Synced key that the server sends to clients. It is read at interaction and written only
         * by the two gold rolls.
         */
        val IS_GOLD: class_2940<Boolean> = class_2945.method_12791(Bunny::class.java, class_2943.field_13323)
        /**
         * A blue bunny gives from BLUE_LOOT_TABLE, a gold one from GOLD_LOOT_TABLE. Both ids are
         * looked up in the server's loot manager at interaction time.
         */
        val BLUE_LOOT_TABLE = class_2960("mythicalbestiary:blue_bunny")
        val GOLD_LOOT_TABLE = class_2960("mythicalbestiary:gold_bunny")

        /**
         * Max health and armor are read from the config each time this is called; the other seven
         * attributes are fixed numbers.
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

        // Needs a non-air block below and a raw brightness above 8
        fun checkBunnySpawnRules(
            type: class_1299<out Bunny>,
            level: class_1936,
            spawnType: class_3730,
            pos: class_2338,
            random: class_5819
        ): Boolean {
            // method_10074 is the block directly below pos. A brightness of 8 is rejected and 9 is
            // accepted.
            return !(level.method_8320(pos.method_10074()).method_26215()) && (level.method_22335(
                pos,
                0
            ) > 8)
        }
    }
}
