package com.ralsadex.mythicalbestiary.content.automaton.aegis.ai

import net.minecraft.class_1309
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor

/**
 * Remembers the players within the aggro range, nearest first (field_18443), and the nearest one
 * in sight (field_18444).
 */
class AggroBasedNearbyPlayersSensor<E : class_1309> : NearbyPlayersSensor<E>() {
    fun withAggroRange(range: Double): AggroBasedNearbyPlayersSensor<E> {
        setRadius(range)

        return this
    }
}
