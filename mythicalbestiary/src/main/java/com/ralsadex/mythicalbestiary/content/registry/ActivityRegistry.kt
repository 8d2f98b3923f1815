/*
 * Registers one class_4168 under "scalemaw_ranged" when this object is first loaded.
 */
package com.ralsadex.mythicalbestiary.content.registry

import net.minecraft.class_2378
import net.minecraft.class_4168
import net.minecraft.class_7923

object ActivityRegistry {
    var SCALEMAW_RANGED_ACTIVITY: class_4168 = class_2378.method_10226(class_7923.field_41132, "scalemaw_ranged", class_4168("scalemaw_ranged"))

    /**
     * Empty; calling it loads the object, which runs the registration above.
     */
    fun init() {
    }
}
