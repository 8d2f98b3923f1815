/*
 * Holds one NetItem instance and registers it as mythicalbestiary:net when init runs.
 */
package com.ralsadex.mythicalbestiary.content.util.item

import com.ralsadex.mythicalbestiary.content.util.NetItem

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object ItemRegistry {

    val NET = NetItem()


    /**
     * NET is created with the object, but it enters the registry only here.
     */
    fun init() {
        class_2378.method_10230(class_7923.field_41178, class_2960("mythicalbestiary:net"), NET)
    }
}
