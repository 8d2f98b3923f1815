/*
 * Holds a Molang query name for damage amount, with an empty init.
 */
package com.ralsadex.mythicalbestiary.animation.molang

object MythicalMolang {
    const val DAMAGE_AMOUNT: String = "query.damage_amount"

    fun init() {
    }
}
