/*
 * GeckoLib-animated entity base that records each hit it takes in three tracked data entries and
 * clears them again 20 ticks later. It also provides a melee routine that applies
 * enchantment-scaled damage, fire, knockback and a chance to put a player's in-use item on
 * cooldown. The damage override writes the amount, the world time and a flag. The tick override,
 * on the server only, compares that time with the current world time and resets the flag and the
 * amount once more than 20 ticks have passed. The defaults registered at data setup must exist
 * before either of them reads these entries.
 */
package com.ralsadex.mythicalbestiary.animation

import net.minecraft.class_1282
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1588
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1890
import net.minecraft.class_1937
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3532
import net.minecraft.class_5134
import software.bernie.geckolib.animatable.GeoEntity

abstract class MythicalGeoEntity(private val entityType: class_1299<out class_1588>, private var level: class_1937) :
    class_1588(entityType, level), GeoEntity {

    companion object {
        /**
         * Keys are registered against this class, so every subclass shares the same three slots,
         * and the generic types fix the stored kinds as Float, Long and Boolean.
         */
        var LAST_DAMAGE_TAKEN: class_2940<Float> = class_2945.method_12791(MythicalGeoEntity::class.java, class_2943.field_13320)
        var LAST_DAMAGED_TIME: class_2940<Long> = class_2945.method_12791(MythicalGeoEntity::class.java, class_2943.field_39965)
        var DAMAGE_QUERY_TRIGGERED: class_2940<Boolean> = class_2945.method_12791(MythicalGeoEntity::class.java, class_2943.field_13323)
    }

    override fun method_5773() {
        super.method_5773()

        // the rest of the method is executed server-side only.
        if (level.field_9236) return

        // if the last damaged time is more than 20 ticks ago, reset the damage query
        val worldTime = method_37908().method_8510()
        // Example: a hit recorded at world time 1000 stays visible through time 1020 and is
        // cleared on the first tick at 1021 or later; the flag check keeps idle ticks from
        // rewriting the entries.
        if (worldTime - method_5841().method_12789(LAST_DAMAGED_TIME) > 20) {
            if (method_5841().method_12789(DAMAGE_QUERY_TRIGGERED)) {
                method_5841().method_12778(DAMAGE_QUERY_TRIGGERED, false)
                method_5841().method_12778(LAST_DAMAGE_TAKEN, 0F)
            }
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun animateSwing() {
    }

    /**
     * Returns whether the target accepted the hit. Only on success do the knockback, the item
     * cooldown check and the two closing calls run, while fire is applied before the hit either
     * way.
     */
    fun varyHurt(target: class_1297, amount: Float): Boolean {
        var f = amount
        // f is the damage and g the knockback strength taken from an attribute; both gain
        // enchantment bonuses only when the target is living.
        var g = this.method_26825(class_5134.field_23722).toFloat()
        if (target is class_1309) {
            f += class_1890.method_8218(this.method_6047(), target.method_6046())
            g += class_1890.method_8205(this).toFloat()
        }

        val i = class_1890.method_8199(this)
        // The fire call receives four times the level, e.g. level 2 passes 8.
        if (i > 0) {
            target.method_5639(i * 4)
        }

        val bl = target.method_5643(this.method_48923().method_48812(this), f)
        if (bl) {
            if (g > 0.0f && target is class_1309) {
                // Knockback strength is halved, and its direction comes from this entity's yaw
                // converted from degrees to radians (0.017453292 is pi/180).
                target.method_6005((g * 0.5f).toDouble(),
                                 class_3532.method_15374(this.method_36454() * 0.017453292f).toDouble(),
                                 (-class_3532.method_15362(this.method_36454() * 0.017453292f)).toDouble())
                // After knockback lands, the attacker keeps 60 percent of its horizontal velocity
                // and all of its vertical velocity.
                this.method_18799(this.method_18798().method_18805(0.6, 1.0, 0.6))
            }

            if (target is class_1657) {
                val mainHandItem: class_1799 = this.method_6047()
                // Only an item the player is actively using counts; otherwise the empty stack
                // makes maybeDisableShield skip.
                val playerItem: class_1799 = if (target.method_6115()) target.method_6030() else class_1799.field_8037
                this.maybeDisableShield(target, mainHandItem, playerItem)
            }

            this.method_5723(this, target)
            this.method_6114(target)
        }

        return bl
    }

    private fun maybeDisableShield(player: class_1657, mobItemStack: class_1799, playerItemStack: class_1799) {
        if (!mobItemStack.method_7960() && !playerItemStack.method_7960() && playerItemStack.method_31574(class_1802.field_8255)) {
            // The chance is 0.25 plus 0.05 per level, e.g. level 3 gives 0.40, checked against a
            // random float.
            var f = 0.25f + class_1890.method_8234(this).toFloat() * 0.05f
            if (this.field_5974.method_43057() < f) {
                // On success the checked item gets a 100-tick cooldown and the world receives
                // event 30 for the player.
                player.method_7357().method_7906(class_1802.field_8255, 100)
                method_37908().method_8421(player, 30)
            }
        }
    }

    override fun method_6074(damageSource: class_1282, damageAmount: Float) {
        super.method_6074(damageSource, damageAmount)
        // Stores the raw amount passed in, stamps the current world time and raises the flag that
        // the tick reset later clears.
        method_5841().method_12778(LAST_DAMAGE_TAKEN, damageAmount)
        method_5841().method_12778(LAST_DAMAGED_TIME, level.method_8510())
        method_5841().method_12778(DAMAGE_QUERY_TRIGGERED, true)
    }

    override fun method_5693() {
        super.method_5693()
        // Defaults must be registered here before any get or set on these keys.
        method_5841().method_12784(LAST_DAMAGE_TAKEN, 0F)
        method_5841().method_12784(LAST_DAMAGED_TIME, 0L)
        method_5841().method_12784(DAMAGE_QUERY_TRIGGERED, false)
    }
}
