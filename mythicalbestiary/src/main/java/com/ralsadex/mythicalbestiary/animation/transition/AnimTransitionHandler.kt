/*
 * Keeps a global, insertion-ordered registry of animation transitions keyed by a string, and
 * answers lookups by that key or by a from/to pair. Pair lookups return the first registered
 * match, so when two entries share from and to, the earlier one wins.
 */
package com.ralsadex.mythicalbestiary.animation.transition

import java.util.LinkedHashMap

import software.bernie.geckolib.core.animation.RawAnimation

object AnimTransitionHandler {
    private val transitions: MutableMap<String, AnimTransition> = LinkedHashMap<String, AnimTransition>()

    /**
     * Returns the live map, so edits made by callers change the registry directly.
     */
    fun getTransitions(): MutableMap<String, AnimTransition> {
        return transitions
    }

    /*
     * Transitions are stored by name; lookups by `from`/`to` scan all registered transitions.
     */
    fun registerTransition(entityID: String, preState: RawAnimation, postState: RawAnimation, transitionAnimation: RawAnimation) {
        // Registering an existing key replaces its transition but keeps that key's original
        // position in the order.
        transitions.put(entityID, AnimTransition(preState, postState, transitionAnimation))
    }

    fun getTransition(name: String): AnimTransition? {
        return transitions.get(name)
    }

    fun removeTransition(name: String) {
        transitions.remove(name)
    }

    fun getTransitionFor(from: RawAnimation, to: RawAnimation): AnimTransition? {
        for (transition in transitions.values) {
            if (transition.getFrom() == from && transition.getTo() == to) {
                return transition
            }
        }
        return null
    }

    fun getTransitionChainFor(from: RawAnimation, to: RawAnimation): RawAnimation? {
        for (transition in transitions.values) {
            if (transition.getFrom() == from && transition.getTo() == to) {
                // Builds a new full from, transition, to sequence on every call.
                return transition.construct()
            }
        }
        return null
    }
}
