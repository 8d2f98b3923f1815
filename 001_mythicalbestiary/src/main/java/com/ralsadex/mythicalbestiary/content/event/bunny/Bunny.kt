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
import net.minecraft.class_1335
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

class Bunny(entityType: class_1299<out Bunny>, level: class_1937) : MythicalGeoEntity(entityType, level), GeoEntity, class_1603, SmartBrainOwner<Bunny> {
    private val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

    init {
        // Init runs after the superclass constructor, so IS_GOLD has already been defined with
        // false in method_5693 by the time this sets it.
        if (this.field_5974.method_43057() < 0.05f) {
            this.field_6011.method_12778(IS_GOLD, true)
        }
    }

    var waveAnim = -1

    constructor(level: class_1937) : this(Bestiary.BUNNY!!, level)

    override fun method_5693() {
        super.method_5693()
        this.field_6011.method_12784(IS_GOLD, false)
    }

    override fun method_5943(
        level: class_5425,
        difficulty: class_1266,
        reason: class_3730,
        spawnData: class_1315?,
        dataTag: class_2487?
    ): class_1315? {
        // This roll only adds gold and never clears it, so it stacks with the 5% roll in init.
        // With goldChance 0.1, a bunny spawned through this path is gold with chance 1 - 0.95 *
        // 0.9 = 0.145.
        if (this.field_5974.method_43057() < MythicalBestiary.CONFIG.bunnies.bunny.goldChance()) {
            this.field_6011.method_12778(IS_GOLD, true)
        }
        return super.method_5943(level, difficulty, reason, spawnData, dataTag)
    }

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // The name "body" must match the controller named in animateSwing's triggerAnim call. The
        // 5 is the transition length between animations.
        controllers.add(AnimationController(this, "body", 5, this::torsoAnimController))
    }

    private fun <E : Bunny> torsoAnimController(event: AnimationState<E>): PlayState =
        if (event.isMoving)
            event.setAndContinue(
                WALK
            )
        else
            event.setAndContinue(
                IDLE
            )

    override fun method_28306(): class_4095.class_5303<*> = SmartBrainProvider(this)

    override fun method_5958() = tickBrain(this)

    override fun getAnimatableInstanceCache() = geoCache

    override fun getSensors(): List<ExtendedSensor<out Bunny>> = listOf(
        NearbyPlayersSensor<Bunny>(),
        HurtBySensor<Bunny>()
    )

    // Gives the player one random item from the bunny's loot table, then removes the bunny
    override fun method_5992(player: class_1657, hand: class_1268): class_1269 {
        // Loot, sound and removal happen only when field_9236 is false, which is why the level can
        // be cast to class_3218. The other side skips straight to the super call.
        if (!method_37908().field_9236) {
            val serverLevel = method_37908() as class_3218
            val resourceLocation: class_2960

            // The getter returns a platform Boolean, so the comparison with true keeps a null from
            // counting as gold.
            if (this.field_6011.method_12789(IS_GOLD) == true) {
                serverLevel.method_8396(
                    null,
                    method_24515(),
                    SoundRegistry.BUNNY_GOLD,
                    class_3419.field_15256,
                    1F, 1F
                )

                resourceLocation = GOLD_LOOT_TABLE
            } else {
                serverLevel.method_8396(
                    null,
                    method_24515(),
                    SoundRegistry.BUNNY_BLUE,
                    class_3419.field_15256,
                    1F, 1F
                )
                resourceLocation = BLUE_LOOT_TABLE
            }

            val lootTable = serverLevel.method_8503().method_3857().getLootTable(resourceLocation)
            val lootParamsBuilder = class_8567.class_8568(serverLevel)
                .method_51871(player.method_7292())
                .method_51874(class_181.field_1226, player)
                .method_51874(class_181.field_24424, player.method_19538())
            // The player is passed both as the field_1226 parameter and through its position, so a
            // table that reads either one gets the interacting player.
            val lootParams = lootParamsBuilder.method_51875(class_173.field_1179)

            // random() throws on an empty list, so both loot tables must always roll at least one
            // stack.
            val lootTableItemStacks = lootTable.method_51878(lootParams)

            // Only one stack from the roll is offered, and random() is called again for the
            // fallback, so the stack used there is picked separately.
            if (!player.method_7270(lootTableItemStacks.random())) {
                player.method_7328(lootTableItemStacks.random(), true)
            }

            this.method_5768()
        }

        return super.method_5992(player, hand)
    }

    /**
     * Core tasks run alongside whichever activity is current. TargetOrRetaliate supplies the
     * target that the fight activity then uses.
     */
    override fun getCoreTasks() = BrainActivityGroup.coreTasks(TargetOrRetaliate<Bunny>(), LookAtTarget<Bunny>(),
        MoveToWalkTarget<Bunny>(), SetAttackTarget<Bunny>(), InvalidateAttackTarget<Bunny>())

    override fun method_5962(): class_1335 = super.method_5962()

    override fun method_6104(hand: class_1268) { super.method_6104(hand) }

    override fun animateSwing() { this.triggerAnim("body", "attack") }

    /**
     * OneRandomBehaviour runs just one of these children at a time, chosen at random.
     */
    override fun getIdleTasks() = BrainActivityGroup.idleTasks(OneRandomBehaviour<Bunny>(
        LookAtTarget<Bunny>(),
        SetRandomWalkTarget<Bunny>(),
        MoveToWalkTarget<Bunny>(),
        SetPlayerLookTarget<Bunny>(),
        SetRandomLookTarget<Bunny>()
    ))

    override fun method_5712(pos: class_2338, state: class_2680) {
        method_5783(class_3417.field_26980, 0.5F, 1.1F)
        if (!method_37908().field_9236) {
            val p = 3
            // Each of the three particles lands in the stepped-on block's unit cube, because each
            // axis adds a float in [0, 1) to the block corner. For pos (10, 64, -3), x is in [10,
            // 11) and z is in [-3, -2).
            for (i in 0 until p) {
                val x = pos.method_10263() + this.field_5974.method_43057()
                val y = pos.method_10264() + this.field_5974.method_43057()
                val z = pos.method_10260() + this.field_5974.method_43057()

                (method_37908() as class_3218).method_14199(
                    class_2398.field_28479,
                    x.toDouble(), y.toDouble(), z.toDouble(), 1, 0.0, 0.0, 0.0, 0.1
                )
            }
        }
        super.method_5712(pos, state);
    }

    /**
     * The result ranges over [1.1, 1.45).
     */
    override fun method_6017(): Float = 1.1F + 0.35F * this.field_5974.method_43057()

    /**
     * The only fight behaviour is fleeing, so acquiring a target makes the bunny run away rather
     * than attack.
     */
    override fun getFightTasks() = BrainActivityGroup.fightTasks(
        FleeTarget<Bunny>()
    )

    override fun method_7105(target: class_1309, velocity: Float) {}

    companion object {
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val WALK: RawAnimation = RawAnimation.begin().thenLoop("walk")

        /**
         * The key is registered against Bunny, so it only indexes the synced data of Bunny
         * instances.
         */
        val IS_GOLD: class_2940<Boolean> = class_2945.method_12791(
            Bunny::class.java,
            class_2943.field_13323
        )

        val BLUE_LOOT_TABLE = class_2960("mythicalbestiary:blue_bunny")
        val GOLD_LOOT_TABLE = class_2960("mythicalbestiary:gold_bunny")

        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.slimes.flare.maxHealth())
                .method_26868(class_5134.field_23718, 0.10)
                .method_26868(class_5134.field_23719, 0.16)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.slimes.flare.armor())
                .method_26868(class_5134.field_23725, 2.0)
        }

        fun checkBunnySpawnRules(
            type: class_1299<out Bunny>,
            level: class_1936,
            spawnType: class_3730,
            pos: class_2338, random: class_5819
        ): Boolean {
            // The block below must not satisfy method_26215, and the method_22335 value with 0
            // must be 9 or higher. A value of exactly 8 rejects the spawn.
            return !level.method_8320(pos.method_10074()).method_26215() && level.method_22335(pos, 0) > 8
        }
    }
}
