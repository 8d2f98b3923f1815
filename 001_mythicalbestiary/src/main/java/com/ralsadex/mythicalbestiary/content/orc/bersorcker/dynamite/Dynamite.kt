package com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.minecraft.class_1282
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1313
import net.minecraft.class_1657
import net.minecraft.class_1667
import net.minecraft.class_1937
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3417
import net.minecraft.class_3966

import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * The type argument is not used; the entity type always comes from Bestiary.DYNAMITE, which must
 * be registered before any Dynamite is built or the !! throws.
 */
class Dynamite(type: class_1299<out class_1667>, level: class_1937) : class_1667(Bestiary.DYNAMITE!!, level), GeoEntity {
    companion object {
        /**
         * The fuse lives in synced entity data so the client renderer can read it for the flashing
         * overlay.
         */
        val FUSE_TIME: class_2940<Int> = class_2945.method_12791(
            Dynamite::class.java,
            class_2943.field_13327
        )
    }

    val geoCache = GeckoLibUtil.createInstanceCache(this)

    constructor(x: Double, y: Double, z: Double, level: class_1937) : this(Bestiary.DYNAMITE!!, level) {
        method_5814(x, y, z)
    }

    var stuckEntity: class_1309? = null
    var stuckOffset: class_243? = null

    var hasBeenRedirected = false

    override fun method_5694(player: class_1657) {
        // This path redirects but does not set hasBeenRedirected, so the contact check in the tick
        // does not apply afterwards.
        if (!method_24828() && method_5739(player) < 1.2 && player.method_6039()) {
            val lookDirection = player.method_5720().method_1021(1.0)
            method_18799(lookDirection)
            method_7432(player)

            player.method_43077(class_3417.field_15150)
        }

        super.method_5694(player)
    }

    override fun method_5697(entity: class_1297) {
        super.method_5697(entity)
    }

    override fun method_5693() {
        super.method_5693()
        field_6011.method_12784(FUSE_TIME, 80)
    }

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar?) {

    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    /**
     * Only damage with an attacker is taken. The server sets velocity to the attacker's look
     * vector plus 0.1 of it, so a look of (0,0,1) gives (0,0,1.1).
     */
    override fun method_5643(source: class_1282, amount: Float): Boolean {
        if (this.method_5679(source)) return false

        this.method_5785()

        val attacker = source.method_5529()
        if (attacker != null) {
            if (!this.method_37908().field_9236) {
                val lookVec = attacker.method_5720()

                this.method_18799(lookVec)
                val launchSpeed = 0.1
                this.method_18799(
                    this.method_18798().method_1031(
                        lookVec.field_1352 * launchSpeed,
                        lookVec.field_1351 * launchSpeed,
                        lookVec.field_1350 * launchSpeed
                    )
                )

                this.method_7432(attacker)
            }

            return true
        }

        return false
    }

    /**
     * The parent tick is not called, so all motion, sticking and fuse handling happens here.
     */
    override fun method_5773() {
        val world = method_37908()
        val targetBox = method_5829().method_1014(0.5)
        val entities = world.method_8333(null, targetBox) {
            it is class_1309 && it != method_24921() && it !is class_1657
        } as List<class_1309>

        // once redirected, explode on contact with any non-player living entity other than the owner
        if (entities.isNotEmpty() && hasBeenRedirected) {
            fuse = 0
        }

        // stuckOffset must be set whenever stuckEntity is, or the !! throws.
        if (stuckEntity != null) {
            val entityPos = stuckEntity!!.method_19538()
            method_33574(entityPos.method_1019(stuckOffset!!))

            method_5875(true)
        } else {
            // Gravity of 0.04 per tick and drag of 0.98. On the ground the vertical speed flips
            // and halves, so -0.4 becomes 0.2.
            if (!method_5740()) {
                method_18799(method_18798().method_1031(0.0, -0.04, 0.0))
            }

            // keep moving in current direction
            method_5784(class_1313.field_6308, method_18798())
            method_18799(method_18798().method_1021(0.98))

            if (this.method_24828()) method_18799(method_18798().method_18805(0.7, -0.5, 0.7))
        }

        // Starting from 80, this explodes on the 80th tick. A fuse forced to 0 goes to -1 and
        // explodes the same tick.
        if (--fuse <= 0) {
            this.method_31472()

            // Both sides remove the entity, but only the server creates the explosion.
            if (!method_37908().field_9236) explode()
        } else {
            method_5876()

            if (method_37908().field_9236) {
                method_37908().method_8406(class_2398.field_11251, method_23317(), method_23318(), method_23321(), 0.0, 0.0, 0.0)
                method_37908().method_8406(class_2398.field_11240, method_23317(), method_23318(), method_23321(), 0.0, 0.0, 0.0)
            }
        }
    }

    override fun method_7454(entityHitResult: class_3966) {
        if (entityHitResult.method_17782() is class_1657) {
            val player = entityHitResult.method_17782() as class_1657
            if (!this.method_24828() && method_5739(player) < 0.8 && player.method_6039()) {
                val lookDirection = player.method_5720().method_1021(1.2)
                method_18799(lookDirection)

                hasBeenRedirected = true
                method_7432(player)
            }
        }

        super.method_7454(entityHitResult)
    }

    /**
     * The radius is read from config on each explosion.
     */
    private fun explode() {
        this.method_37908().method_8437(
            this,
            method_23317(),
            method_23323(0.0625),
            method_23321(),
            MythicalBestiary.CONFIG.orcs.bersorker.explosionRadius(),
            class_1937.class_7867.field_40888
        )
    }

    var fuse: Int
        get() {
            return field_6011.method_12789(FUSE_TIME)
        }
        set(value) {
            field_6011.method_12778(FUSE_TIME, value)
        }
}
