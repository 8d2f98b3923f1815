/*
 * Registers a Boolean class_4140 under "is_channeling" when this object is first loaded; init()
 * only forces that load.
 */
package com.ralsadex.mythicalbestiary.content.registry

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_4140
import net.minecraft.class_7923
import java.util.Optional

object MemoryRegistry {
    /**
     * Each entry is built with Optional.empty() and keyed by class_2960(id).
     */
    private fun <U : Any?> register(id: String): class_4140<U> {
        return class_2378.method_10230(class_7923.field_41129, class_2960(id), class_4140<U>(Optional.empty()))
    }

    var IS_CHANNELING: class_4140<Boolean>? = register("is_channeling")

    fun init() {
    }

}
