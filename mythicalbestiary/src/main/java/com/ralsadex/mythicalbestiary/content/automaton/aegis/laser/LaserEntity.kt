/*
 * Defines a bare entity that holds one synced integer, its length, and a GeckoLib instance cache
 * with no animation controllers. The length slot is registered with a default value, then read
 * from and written to the entity's compound tag under the key "length", so the value is kept
 * across save and load.
 */
package com.ralsadex.mythicalbestiary.content.automaton.aegis.laser

import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1937
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945

import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.util.GeckoLibUtil

class LaserEntity(type: class_1299<*>, level: class_1937) : class_1297(type, level), GeoEntity {
    private val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

    companion object {
        // Created once in the companion, so every LaserEntity uses the same key for its length
        // slot.
        val LENGTH: class_2940<Int> = class_2945.method_12791(LaserEntity::class.java, class_2943.field_13327)
    }

    override fun method_5693() {
        // Registers the slot with a default of 4; the load and save methods below read and write
        // this slot.
        field_6011.method_12784(LENGTH, 4)
    }

    override fun method_5749(compound: class_2487) {
        field_6011.method_12778(LENGTH, compound.method_10550("length"))
    }

    override fun method_5652(compound: class_2487) {
        compound.method_10569("length", field_6011.method_12789(LENGTH))
    }

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar?) {
    }

    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return geoCache
    }
}
