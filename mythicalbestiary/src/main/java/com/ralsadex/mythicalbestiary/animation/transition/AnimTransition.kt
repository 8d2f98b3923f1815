/*
 * Describes an animation transition as three GeckoLib raw animations and flattens them into one
 * playable sequence. construct copies every stage of from, then transition, then to, keeping each
 * stage's name and loop type, while constructQuickBlend leaves out from. The nested builder
 * collects the parts and either uses the given transition or derives one from stage names.
 */
package com.ralsadex.mythicalbestiary.animation.transition

import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.RawAnimation

data class AnimTransition(private val from: RawAnimation, private val to: RawAnimation, private val transition: RawAnimation) {

    fun getTransition(): RawAnimation = transition

    fun getFrom(): RawAnimation = from

    fun getTo(): RawAnimation = to

    fun construct(): RawAnimation {
        // A new animation is built on every call, so the stored parts are not modified by later
        // edits to the result.
        val animation: RawAnimation = RawAnimation.begin()

        for (stage in from.animationStages) animation.then(stage.animationName(), stage.loopType())
        for (stage in transition.animationStages) animation.then(stage.animationName(), stage.loopType())
        for (stage in to.animationStages) animation.then(stage.animationName(), stage.loopType())

        return animation
    }
    
    fun constructQuickBlend(): RawAnimation {
        val animation: RawAnimation = RawAnimation.begin()
        
        for (stage in transition.animationStages) animation.then(stage.animationName(), stage.loopType())
        for (stage in to.animationStages) animation.then(stage.animationName(), stage.loopType())

        return animation
    }

    class Builder() {
        /**
         * build and buildAutomatically throw if a part they read was never set, because these are
         * lateinit; buildAutomatically ignores any transition that was set.
         */
        private lateinit var from: RawAnimation
        private lateinit var to: RawAnimation
        private lateinit var transition: RawAnimation

        fun from(from: RawAnimation): Builder {
            this.from = from
            return this
        }

        fun to(to: RawAnimation): Builder {
            this.to = to
            return this
        }

        fun transition(transition: RawAnimation): Builder {
            this.transition = transition
            return this
        }

        fun build(): AnimTransition {
            return AnimTransition(from, to, transition)
        }
        
        fun buildAutomatically(): AnimTransition {
            // Example: last stages named idle and walk give one play-once stage named idle-walk;
            // last() throws if either animation has no stages.
            val transition: RawAnimation = RawAnimation.begin().then(
                from.animationStages.last().animationName() + "-" + to.animationStages.last()
                    .animationName(), Animation.LoopType.PLAY_ONCE
            )

            return AnimTransition(from, to, transition)
        }
    }
}
