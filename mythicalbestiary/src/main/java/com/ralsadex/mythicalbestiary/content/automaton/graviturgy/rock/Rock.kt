/*
 * Defines a GeckoLib-animated rock entity. On the server, one tick after it appears, it randomly
 * picks a shape variant and a tilt and stores them in field_6011 under ROCK_TYPE, X_ROT and Y_ROT.
 * Both sizing overrides read those keys, rotate the corners of a box and take the axis-aligned
 * bounds of the result, so the collision shape follows the tilt. The same keys and maxLifetime are
 * written to and read back from the saved compound. The rock ignores damage, hurts players who
 * touch it more the faster they move, and removes itself once its age passes maxLifetime.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock

import com.google.common.primitives.Doubles
import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import kotlin.math.pow
import kotlin.math.sqrt

import net.minecraft.class_1282
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2350
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_4048
import net.minecraft.class_4050

import org.joml.Vector3f

import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.util.GeckoLibUtil

class Rock(type : class_1299<out Rock>, level : class_1937) : class_1297(Bestiary.ROCK!!, level), GeoEntity {
    val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)
    /**
     * Age limit for the removal check in method_5773, drawn when the rock is constructed; a value
     * loaded from a compound replaces it.
     */
    var maxLifetime : Int = method_37908().field_9229.method_43051(80, 600);

    /**
     * Builds the rock at a given position; shape and tilt are still chosen later, on the first
     * server tick.
     */
    constructor(x: Double, y: Double, z: Double, level: class_1937) : this(Bestiary.ROCK!!, level) {
        method_5814(x, y, z)
    }

    /**
     * Registers the three keys with zero defaults, so before the first-tick roll both sizing
     * overrides see type 0 with no rotation.
     */
    override fun method_5693() {
        field_6011.method_12784(ROCK_TYPE, 0);
        field_6011.method_12784(X_ROT, 0f);
        field_6011.method_12784(Y_ROT, 0f);
    }

    override fun method_5749(compound : class_2487) {
        field_6011.method_12778(ROCK_TYPE, compound.method_10550("RockType"))
        maxLifetime = compound.method_10550("Lifetime")
        field_6011.method_12778(X_ROT, compound.method_10583("XRot"))
        // Y_ROT is stored under the "ZRot" key; the writer below uses the same name, so a save and
        // load keep the value.
        field_6011.method_12778(Y_ROT, compound.method_10583("ZRot"))
    }

    override fun method_5652(compound : class_2487) {
        compound.method_10569("RockType", field_6011.method_12789(ROCK_TYPE))
        compound.method_10569("Lifetime", maxLifetime)
        compound.method_10548("XRot", field_6011.method_12789(X_ROT))
        compound.method_10548("ZRot", field_6011.method_12789(Y_ROT))
    }

    /**
     * No controllers are registered, so the animation file named by RockModel is never driven from
     * here.
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar?) {

    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return this.geoCache
    }

    override fun method_5773() {
        super.method_5773()
        // Runs only on the server and only when field_6012 equals 1, so the random roll happens
        // once per rock.
        if (!method_37908().field_9236 && field_6012 == 1) {
            if (!method_37908().field_9236) {
                val faceDir: class_2350 = listOf(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039).random()
                // The yaw comes from one of the four horizontal directions, so the rock faces
                // along a compass axis.
                val yRot = faceDir.method_10144();

                // Tilt is 35 plus up to 15 degrees; for example, a draw of 0.5 gives 42.5.
                val xRot = method_37908().field_9229.method_43057() * 15 + 35;
                field_6011.method_12778(X_ROT, xRot)
                field_6011.method_12778(Y_ROT, yRot)
                // Type 3 is possible; it has no ROCK_HEIGHTS entry, so both sizing overrides leave
                // the box unrotated for it.
                field_6011.method_12778(ROCK_TYPE, method_37908().field_9229.method_43051(0, 3));
            }

           // Called after the new keys are set, so the sizing is recomputed from the rolled type
           // and tilt.
           method_5785()
        }

        // A saved Lifetime of 0 or less turns off self-removal, because the check also needs
        // maxLifetime above 0.
        if (field_6012 > maxLifetime && maxLifetime > 0 && !method_37908().field_9236) {
            method_31472()
        }
    }

    /**
     * Rotates the parent box about the entity position and returns the axis-aligned bounds of the
     * result. Only whether ROCK_HEIGHTS has an entry for the type matters; the height value itself
     * is not read.
     */
    override fun method_33332(): class_238 {
        var parentAABB = super.method_33332();
        val type = field_6011.method_12789(ROCK_TYPE)
        val xRot = field_6011.method_12789(X_ROT)
        val yRot = field_6011.method_12789(Y_ROT)
        val height = ROCK_HEIGHTS[type]

        if (height != null) {
            // The eight corners are made relative to method_19538 so that the rotation turns about
            // the entity rather than the world origin.
            val corners = listOf(
                class_243(parentAABB.field_1323, parentAABB.field_1322, parentAABB.field_1321).method_1020(method_19538()),
                class_243(parentAABB.field_1323, parentAABB.field_1322, parentAABB.field_1324).method_1020(method_19538()),
                class_243(parentAABB.field_1320, parentAABB.field_1322, parentAABB.field_1321).method_1020(method_19538()),
                class_243(parentAABB.field_1320, parentAABB.field_1322, parentAABB.field_1324).method_1020(method_19538()),
                class_243(parentAABB.field_1323, parentAABB.field_1325, parentAABB.field_1321).method_1020(method_19538()),
                class_243(parentAABB.field_1323, parentAABB.field_1325, parentAABB.field_1324).method_1020(method_19538()),
                class_243(parentAABB.field_1320, parentAABB.field_1325, parentAABB.field_1321).method_1020(method_19538()),
                class_243(parentAABB.field_1320, parentAABB.field_1325, parentAABB.field_1324).method_1020(method_19538())
            )

            // Rotation about X comes before rotation about Y. For example, a corner at (0, 2, 0)
            // tilted 45 degrees about X moves to about (0, 1.41, 1.41).
            val rotatedCorners = corners.map { 
                Vector3f(it.field_1352.toFloat(), it.field_1351.toFloat(), it.field_1350.toFloat())
                    .rotateX(Math.toRadians(xRot.toDouble()).toFloat())
                    .rotateY(Math.toRadians(yRot.toDouble()).toFloat())
            }

            val minX = rotatedCorners.minOf { it.x.toDouble() }
            val minY = rotatedCorners.minOf { it.y.toDouble() }
            val minZ = rotatedCorners.minOf { it.z.toDouble() }
            val maxX = rotatedCorners.maxOf { it.x.toDouble() }
            val maxY = rotatedCorners.maxOf { it.y.toDouble() }
            val maxZ = rotatedCorners.maxOf { it.z.toDouble() }

            // The bounds are moved back to world space by offsetting them with the position.
            parentAABB = class_238(minX, minY, minZ, maxX, maxY, maxZ).method_997(method_19538())
        }

        return parentAABB
    }

    /**
     * Computes the size from the pose. Type 0 is rescaled with factors 1 and 2, and type 3 with 1
     * and 1, before the rotation step.
     */
    override fun method_18377(pose: class_4050): class_4048 {
        var dimension = super.method_18377(pose)
        val type = field_6011.method_12789(ROCK_TYPE)

        if (type == 0) {
            dimension = dimension.method_19539(1f, 2f)
        } else if (type == 3) {
            dimension = dimension.method_19539(1f, 1f)
        }

        val xRot = field_6011.method_12789(X_ROT)
        val yRot = field_6011.method_12789(Y_ROT)

        val height = ROCK_HEIGHTS[type]

        if (height != null) {
            // The corners use the full width and height as offsets in both directions, so with no
            // rotation a width of 1 gives maxX - minX = 2.
            val corners = arrayListOf(
                Vector3f(dimension.field_18067, dimension.field_18068, dimension.field_18067),
                Vector3f(dimension.field_18067, dimension.field_18068, -dimension.field_18067),
                Vector3f(-dimension.field_18067, dimension.field_18068, dimension.field_18067),
                Vector3f(-dimension.field_18067, dimension.field_18068, -dimension.field_18067),
                Vector3f(dimension.field_18067, -dimension.field_18068, dimension.field_18067),
                Vector3f(dimension.field_18067, -dimension.field_18068, -dimension.field_18067),
                Vector3f(-dimension.field_18067, -dimension.field_18068, dimension.field_18067),
                Vector3f(-dimension.field_18067, -dimension.field_18068, -dimension.field_18067)
            )

            // Here yaw is applied before tilt, the reverse of the order used in method_33332.
            val rotatedCorners = corners.map {
                val vec = Vector3f(it.x, it.y, it.z)
                    .rotateY(Math.toRadians(yRot.toDouble()).toFloat())
                    .rotateX(Math.toRadians(xRot.toDouble()).toFloat())
                Vector3f(vec.x, vec.y, vec.z)
            }

            val minX = rotatedCorners.minOf { it.x }
            val minY = rotatedCorners.minOf { it.y }
            val minZ = rotatedCorners.minOf { it.z }
            val maxX = rotatedCorners.maxOf { it.x }
            val maxY = rotatedCorners.maxOf { it.y }
            val maxZ = rotatedCorners.maxOf { it.z }

            // Only the X and Y spreads are used; the Z spread is computed but does not reach the
            // result.
            dimension = class_4048(maxX - minX, maxY - minY, false)
        }

        return dimension
    }

    /**
     * Returning false rejects every damage source, whatever the amount.
     */
    override fun method_5643(source: class_1282, amount: Float): Boolean {
        return false;
    }

    /**
     * Left empty, so other entities cannot push the rock.
     */
    override fun method_5697(entity: class_1297) {
    }

    /**
     * Both of these return the rotated box, so every box query agrees with method_33332.
     */
    override fun method_20343(pose: class_4050): class_238 {
        return method_33332();
    }

    override fun method_5830(): class_238 {
        return method_33332();
    }

    /**
     * Returns the result of method_5805, so the answer follows that state.
     */
    override fun method_30948(): Boolean {
        return this.method_5805()
    }

    override fun method_5694(player: class_1657) {
        val vel = player.method_18798()
        val combinedSpeed = class_243(vel.field_1352, vel.field_1351, vel.field_1350).method_1033()
        // Damage is 4 times the player's speed, with a floor of 4. A speed of 0.3 deals 4; a speed
        // of 2.5 deals 10.
        var damageAmount = 4.toDouble() * Doubles.max(1.0, combinedSpeed)

        // The damage source is built with this rock as the cause.
        player.method_5643(method_37908().method_48963().method_48818(this), damageAmount.toFloat());

        super.method_5694(player)
    }

    companion object {
        /**
         * All three keys are registered against Rock; X_ROT and Y_ROT share the same float
         * serializer.
         */
        val ROCK_TYPE : class_2940<Int> = class_2945.method_12791(Rock::class.java, class_2943.field_13327);
        val X_ROT : class_2940<Float> = class_2945.method_12791(Rock::class.java, class_2943.field_13320);
        val Y_ROT : class_2940<Float> = class_2945.method_12791(Rock::class.java, class_2943.field_13320);

        /**
         * Holds keys 0 to 2 only; a missing key makes both sizing overrides skip rotation.
         */
        val ROCK_HEIGHTS = mapOf<Int, Double>(Pair(0, 5.0), Pair(1, 3.0), Pair(2, 4.0))
    }
}

/**
 * Euclidean distance from this vector to a JOML float vector, with each component difference
 * squared and then summed.
 */
private fun class_243.distanceTo(rotVec: Vector3f): Double {
    return sqrt((this.field_1352 - rotVec.x).pow(2) + (this.field_1351 - rotVec.y).pow(2) + (this.field_1350 - rotVec.z).pow(2))
}
