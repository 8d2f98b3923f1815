/*
 * A falling projectile that explodes on impact. Each tick it gains extra downward speed and, on
 * the client, spawns two kinds of particle. It is discarded when it hits an entity, or a block
 * that is not air, and the server then creates an explosion of explosionRadius. A nearby player
 * who passes the method_6039 check sends it back along their look direction and becomes its owner.
 * The radius starts from the config and is saved to and loaded from NBT.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rocket

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import net.minecraft.class_1299
import net.minecraft.class_1657
import net.minecraft.class_1667
import net.minecraft.class_1937
import net.minecraft.class_2398
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3417
import net.minecraft.class_3965
import net.minecraft.class_3966
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.util.GeckoLibUtil

class Rocket : class_1667, GeoEntity {
    val geoCache = GeckoLibUtil.createInstanceCache(this)

    /**
     * Read from the boss config once per rocket. setExplodeRadius or loading from NBT can replace
     * it.
     */
    var explosionRadius: Float = MythicalBestiary.CONFIG.bosses.graviturgyIronworksGolem.rocketExplosionRadius().toFloat()

    var hasBeenRedirected = false

    /**
     * The type argument is ignored. Bestiary.ROCKET must be set by now, or the !! throws.
     */
    constructor(type: class_1299<out class_1667>, level: class_1937) : super(Bestiary.ROCKET!!, level)

    constructor(x: Double, y: Double, z: Double, level: class_1937) : this(Bestiary.ROCKET!!, level) {
        method_5814(x, y, z)
    }

    override fun method_5694(player: class_1657) {
        // Applies only while airborne and within 1.2 of a player for whom method_6039 is true. The
        // player's look vector, scaled by 1.0, becomes the new velocity.
        if(!method_24828() && method_5739(player) < 1.2 && player.method_6039()) {
            method_18799(player.method_5720().method_1021(1.0))

            method_7432(player)
            player.method_43077(class_3417.field_15150)
        }

        super.method_5694(player)
    }

    override fun method_5773() {
        this.method_5876()

        if (method_37908().field_9236) {
            method_37908().method_8406(class_2398.field_11251, method_23317(), method_23318(), method_23321(), 0.0, 0.0, 0.0)
            method_37908().method_8406(class_2398.field_11240, method_23317(), method_23318(), method_23321(), 0.0, 0.0, 0.0)

        }

        // Adds 0.08 of downward speed per tick on top of the base tick. It runs before super, so
        // the base tick moves with the changed velocity.
        method_18799(method_18798().method_1031(0.0, -0.08, 0.0))

        super.method_5773()
    }

    override fun method_7454(result: class_3966) {
        super.method_7454(result)

        // The rocket is discarded before the explosion, but its position can still be read, so
        // explode() uses the point of impact.
        method_31472()

        if (!method_37908().field_9236) {
            explode()
        }
    }

    override fun method_24920(result: class_3965) {
        super.method_24920(result)

        // A hit whose block state is air leaves the rocket alive.
        if (method_37908().method_8320(result.method_17777()).method_26215()) {
            return
        }

        method_31472();

        if (!method_37908().field_9236) {
            explode()
        }
    }

    private fun explode() {
        method_37908().method_8437(this, method_23317(), method_23323(0.0625), method_23321(), explosionRadius, class_1937.class_7867.field_40888);
    }

    /**
     * Registers no controllers, so nothing from the animation file plays.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar?) {

    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }

    override fun method_5652(compound: class_2487) {
        // Written before super and read back after super under the same key, so a reloaded rocket
        // keeps a changed radius and does not return to the config value.
        compound.method_10548("explosionRadius", getExplodeRadius())

        super.method_5652(compound)
    }

    override fun method_5749(compound: class_2487) {
        super.method_5749(compound)

        setExplodeRadius(compound.method_10583("explosionRadius"))
    }

    companion object {
        val FUSE_TIME: class_2940<Int> = class_2945.method_12791(Rocket::class.java, class_2943.field_13327)
    }

    fun getExplodeRadius(): Float {
        return explosionRadius
    }

    fun setExplodeRadius(radius: Float) {
        explosionRadius = radius
    }
}
