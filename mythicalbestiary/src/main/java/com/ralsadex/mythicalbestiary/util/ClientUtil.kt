/*
 * Returns field_1724 of the class_310 instance, possibly null.
 */
package com.ralsadex.mythicalbestiary.util

import net.minecraft.class_1657
import net.minecraft.class_310

object ClientUtil {
    fun getPlayer() : class_1657? {
        return class_310.method_1551().field_1724
    }
}
