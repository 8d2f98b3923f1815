/*
 * Defines a GeckoLib-animated mob whose behaviour runs on SmartBrainLib: SmartBrainProvider builds
 * the brain from getSensors and the core, idle and fight task groups, and tickBrain advances it.
 * The attack-target and nearby-living sensors accept only class_1657 entities, and HurtBySensor
 * lets TargetOrRetaliate answer whoever hurt the slime. In a fight, AnimatableMeleeAttack starts
 * the slam animation at once and runs the slam 35 ticks later. The slam hits nearby class_1309
 * entities and, when field_9236 is false, scatters tremor blocks and sends outward rings of them.
 * Health, armor, slam range, damage and cooldown are read from MythicalBestiary.CONFIG.
 */
package com.ralsadex.mythicalbestiary.content.slimes.quake

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.util.EntityUtil

import net.minecraft.class_1268
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1335
import net.minecraft.class_1603
import net.minecraft.class_1657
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
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack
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

class QuakeSlime(entityType: class_1299<out QuakeSlime>, level: class_1937) : MythicalGeoEntity(entityType, level), GeoEntity, class_1603, SmartBrainOwner<QuakeSlime> {

    /**
     * Uses !! on the registered type, so this form throws if Bestiary.QUAKE_SLIME is still null;
     * call it only after that field is set.
     */
    constructor(level: class_1937) : this(Bestiary.QUAKE_SLIME!!, level)

    override fun method_5693() {
        super.method_5693()
    }

    companion object {
        /**
         * The strings idle, walk and slam must match animation names in the file QuakeSlimeModel
         * points at; WALK and IDLE loop, while SLAM plays once.
         */
        val IDLE: RawAnimation = RawAnimation.begin().thenLoop("idle")
        val WALK: RawAnimation = RawAnimation.begin().thenLoop("walk")
        val SLAM: RawAnimation = RawAnimation.begin().then("slam", Animation.LoopType.PLAY_ONCE)

        /**
         * Only max health and armor come from config, read each time this builder runs; the other
         * seven values are fixed constants.
         */
        fun createAttributes(): class_5132.class_5133 {
            return class_5132.method_26861()
                .method_26868(class_5134.field_23716, MythicalBestiary.CONFIG.slimes.quake.maxHealth().toDouble())
                .method_26868(class_5134.field_23718, 0.1)
                .method_26868(class_5134.field_23719, 0.16)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23722, 0.5)
                .method_26868(class_5134.field_23723, 0.05)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, MythicalBestiary.CONFIG.slimes.quake.armor().toDouble())
                .method_26868(class_5134.field_23725, 2.0)
        }

    }

    private val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

    /**
     * Ring radius of the tremor wave; -1 means no wave. The slam sets it to 0 and the ring loop
     * steps it upward until it goes back to -1.
     */
    var waveAnim = -1

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // One controller named body with a 5-tick transition; the slam anim is registered under
        // the same body and slam names that animateSwing passes to triggerAnim, so renaming either
        // side breaks the trigger.
        controllers.add(
            AnimationController<QuakeSlime>(this, "body", 5, ::torsoAnimController).triggerableAnim(
                "slam",
                SLAM
            )
        )
    }

    /**
     * Picks WALK while GeckoLib reports movement and IDLE otherwise; a triggered slam takes over
     * this controller until it finishes.
     */
    private fun <E : QuakeSlime> torsoAnimController(event: AnimationState<E>): PlayState {
        return if (event.isMoving) event.setAndContinue(WALK) else event.setAndContinue(IDLE)

    }

    /**
     * SmartBrainProvider builds the brain from getSensors and the task groups below, so editing
     * those lists changes what the brain does.
     */
    override fun method_28306(): class_4095.class_5303<*> {
        return SmartBrainProvider(this)
    }

    /**
     * The brain built by SmartBrainProvider is ticked here, and no super call is made.
     */
    override fun method_5958() {
        tickBrain(this)
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    /**
     * The aggro range of 16.0 matches the fixed field_23717 value in createAttributes;
     * HurtBySensor has no filter, so retaliation can target any attacker.
     */
    override fun getSensors(): List<ExtendedSensor<out QuakeSlime>> {
        return arrayOf(
            AggroBasedNearbyPlayersSensor<QuakeSlime>().withAggroRange(16.0),
            GenericAttackTargetSensor<QuakeSlime>().setPredicate { target, entity -> target is class_1657 },
            NearbyPlayersSensor<QuakeSlime>(),
            NearbyLivingEntitySensor<QuakeSlime>().setPredicate { t, slime -> t is class_1657 },
            HurtBySensor<QuakeSlime>()
        ).toList()
    }


    override fun getCoreTasks(): BrainActivityGroup<out QuakeSlime> {
        // Core tasks run regardless of activity, so targeting and invalidating targets carry on in
        // both idle and fight.
        return BrainActivityGroup.coreTasks(TargetOrRetaliate(), LookAtTarget(), MoveToWalkTarget(), SetAttackTarget(), InvalidateAttackTarget())
    }

    /**
     * Plays field_14919, the same sound getJumpSound returns, at 0.5 and 0.7 before the default
     * handling.
     */
    override fun method_5712(pos: class_2338, state: class_2680) {
        method_5783(class_3417.field_14919, 0.5f, 0.7f);
        super.method_5712(pos, state)
    }

    override fun method_5962(): class_1335 = super.method_5962()

    override fun method_6104(hand: class_1268) {
        super.method_6104(hand)
    }

    override fun animateSwing() {
        // Fight tasks call this from whenStarting, 35 ticks before whenActivating applies the slam
        // effects.
        triggerAnim("body", "slam");
    }

    override fun getIdleTasks(): BrainActivityGroup<out QuakeSlime> {
        // OneRandomBehaviour runs only one of these five, picked at random, each time the group
        // starts it.
        return BrainActivityGroup.idleTasks(OneRandomBehaviour(LookAtTarget(), SetRandomWalkTarget(), MoveToWalkTarget(), SetPlayerLookTarget(), SetRandomLookTarget()))
    }

    override fun method_6017(): Float {
        // A draw of 0.5 from method_43057 gives 1.85 + 0.175 = 2.025.
        return 1.85f + 0.35f*field_5974.method_43057()
    }

    override fun getFightTasks(): BrainActivityGroup<out QuakeSlime> {
        // 35 is the delay: whenStarting fires at once, while whenActivating waits that many ticks,
        // so the hit lands after the slam animation has played for that long.
        return BrainActivityGroup.fightTasks(AnimatableMeleeAttack<QuakeSlime>(35).let{
            it.whenActivating { mob ->
                val range = MythicalBestiary.CONFIG.slimes.quake.slamRange()
                // Collects each class_1309 in the slime's box grown by range on every side,
                // excluding the slime itself; the sound plays once even when the list is empty.
                mob.method_37908().method_8333(mob, mob.method_5829().method_1014(range.toDouble())) { other -> other != mob && other is class_1309 }.let { entities ->
                    method_5783(class_3417.field_15152, 0.65f, 0.7f)
                    for (living in entities) {
                        // Only entities whose method_31478 equals the slime's are damaged and
                        // pushed 0.5 upward; the others in the box are left alone.
                        if (living.method_31478() == mob.method_31478()) {
                            mob.varyHurt(living, MythicalBestiary.CONFIG.slimes.quake.slamDamage().toFloat())
                            living.method_18799(living.method_18798().method_1031(0.0,.5,0.0))
                        }
                    }
                }
                // Block effects run only when the level's field_9236 is false, but the hits above
                // run either way.
                if(!method_37908().field_9236) {
                    waveAnim = 0
                    // generate the local quake of random blocks, just for a bit of extra thematics.
                    val radius = range.toFloat()
                    val level = method_37908()
                    // The inclusive range gives min(...)+1 blocks: range 4 gives 16*0.3=4.8, so 5
                    // blocks; range 8 gives 19.2, capped at 15, so 16 blocks.
                    for (i in 0..Math.min((radius*radius*0.3f).toInt(), 15)) {
                        val vec = method_19538()
                            .method_1019(uniformlyDistributedPointInRadius(radius))
                        val clip =
                            EntityUtil.moveToRelativeGroundLevel(level, vec, 4, this)
                        val blockPos = class_2338.method_49638(clip).method_10074()
                        EntityUtil.createTremorBlock(level, blockPos, .1f + field_5974.method_43057() * 0.2f)
                    }
                    // spread rings of tremor blocks outwards until the wave reaches three times the slam radius
                    for (w in 0 until 26) {
                        // Every ring is drawn within this one call. With range 4, rings run from
                        // radius 0 to 12, then waveAnim returns to -1 and the last 13 passes do
                        // nothing. With range 9 or more, the 26 passes end first, at ring 25, and
                        // waveAnim is left at 26.
                        if (waveAnim >= 0) {
                            val circumference = waveAnim * 2 * 3.14f
                            // Radius 1 gives 6.28, so 6 blocks 60 degrees apart, and from radius 4
                            // the count is capped at 25. Radius 0 gives 0 blocks, so anglePerBlock
                            // is infinite but the loop below runs zero times.
                            val blocks = class_3532.method_15340(circumference.toInt(), 0, 25)
                            val anglePerBlock = Math.toRadians(360.0 / blocks).toFloat()
                            for (i in 0 until blocks) {
                                val vec3 = class_243(
                                    (waveAnim * class_3532.method_15362(anglePerBlock * i)).toDouble(),
                                    0.0,
                                    (waveAnim * class_3532.method_15374(anglePerBlock * i)).toDouble()
                                )
                                val groundPos = EntityUtil.moveToRelativeGroundLevel(level, method_19538().method_1019(vec3), 4, this)
                                val blockPos = class_2338.method_49638(groundPos).method_10074()
                                EntityUtil.createTremorBlock(level, blockPos, .1f + field_5974.method_43057() * 0.2f)
                            }
                            // The post-increment compares the radius just drawn, so the ring at
                            // radius.toInt()*3 is still drawn before the wave ends.
                            if (waveAnim++ == radius.toInt() * 3) {
                                waveAnim = -1
                            }
                        }
                    }
                }
            }
            // Scales slamCooldown by 1 - 0.4*draw: a cooldown of 100 with a draw of 0.5 gives
            // 100*0.8 = 80, truncated by toInt.
            it.cooldownFor { mob ->
                return@cooldownFor (MythicalBestiary.CONFIG.slimes.quake.slamCooldown() * (1-mob.field_5974.method_43058() * 0.4)).toInt()
            }
            it.whenStarting {
                it.animateSwing()
            }
            it
        }, SetWalkTargetToAttackTarget())
    }

    /**
     * Returns an offset at height 0.2. Distance is r times (1 - product of the first two draws),
     * and the angle is the third draw times 6.282. Draws 0.5, 0.5 and 0.25 give distance 0.75r at
     * about 1.57 radians.
     */
    fun uniformlyDistributedPointInRadius(r: Float): class_243 {
        val distance = r*(1-field_5974.method_43057()*field_5974.method_43057())
        val theta = field_5974.method_43057()*6.282f

        return class_243((distance * class_3532.method_15362(theta)).toDouble(),0.2,(distance * class_3532.method_15374(theta)).toDouble())
    }

    override fun method_7105(target: class_1309, velocity: Float) {

    }

    private fun getSoundPitch(): Float {
        // Draws 0.7 then 0.2 give (0.5*0.2+1)*0.8 = 0.88; equal draws give 0.8.
        return ((field_5974.method_43057() - field_5974.method_43057()) * 0.2f + 1.0f) * 0.8f
    }

    private fun getJumpSound(): class_3414 {
        return class_3417.field_14919
    }

    private fun doPlayJumpSound(): Boolean {
        return true
    }

    private class SlimeMoveControl(private val slime: QuakeSlime) :
        class_1335(slime) {
        private var yRot: Float = 180f * slime.method_36454() / Math.PI.toFloat()
        private var jumpDelay = 0
        private var isAggressive = false

        fun setDirection(yRot: Float, aggressive: Boolean) {
            this.yRot = yRot
            this.isAggressive = aggressive
        }

        /**
         * Sets the speed and puts the operation into field_6378, which method_6240 consumes once.
         */
        fun setWantedMovement(speed: Double) {
            this.field_6372 = speed
            this.field_6374 = class_1335.class_1336.field_6378
        }

        override fun method_6240() {
            field_6371.method_36456(method_6238(field_6371.method_36454(), yRot, 90.0f))
            field_6371.field_6241 = field_6371.method_36454()
            field_6371.field_6283 = field_6371.method_36454()
            if (field_6374 != class_1335.class_1336.field_6378) {
                field_6371.method_5930(0.0f)
            } else {
                // Switching to field_6377 means each setWantedMovement yields one pass of
                // movement; without a fresh call, the next pass takes the branch above.
                field_6374 = class_1335.class_1336.field_6377
                if (field_6371.method_24828()) {
                    field_6371.method_6125((this.field_6372 * field_6371.method_26825(class_5134.field_23719)).toFloat())

                    // Post-decrement counts down on each grounded pass. At zero or below it
                    // reloads from getJumpDelay, cut to a third when aggressive (27 becomes 9),
                    // calls field_6204.method_6233 and plays the jump sound.
                    if (jumpDelay-- <= 0) {
                        jumpDelay = slime.getJumpDelay()
                        if (isAggressive) {
                            jumpDelay /= 3
                        }

                        slime.field_6204.method_6233()
                        if (slime.doPlayJumpSound()) {
                            slime.method_5783(slime.getJumpSound(), slime.method_6107(), slime.getSoundPitch())
                        }

                    } else {
                        slime.field_6212 = 0.0f
                        slime.field_6250 = 0.0f
                        field_6371.method_6125(0.0f)
                    }
                } else {
                    // Passes not on the ground keep the wanted speed and skip the jump countdown.
                    field_6371.method_6125((this.field_6372 * field_6371.method_26825(class_5134.field_23719)).toFloat())
                }
            }
        }
    }

    private fun getJumpDelay(): Int {
        // The result is 10 plus method_43048(20); SlimeMoveControl divides it by 3 when
        // aggressive.
        return field_5974.method_43048(20) + 10
    }
}
