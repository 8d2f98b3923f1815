/*
 * Molang function holding argument values and a name; evaluating it always returns 0.0.
 */
package com.ralsadex.mythicalbestiary.animation.molang

import com.eliotlash.mclib.math.IValue
import com.eliotlash.mclib.math.functions.Function

class Test(value: Array<IValue>, name: String) : Function(value, name) {
    var value: Array<IValue> = value

    override fun get(): Double {
        return 0.0
    }
}
