/*
 * Registers named animation transitions for three mob types, then on each call picks the
 * RawAnimation an AnimationController should play from whether the entity moves or sprints. init
 * must run before the handle methods, because they look up transitions in AnimTransitionHandler by
 * string keys built from TransitionData's entityID and controllerName. The handle methods compare
 * the controller's current animation with the target by final stage, so a transition chain that
 * ends in the target keeps playing instead of being replaced.
 */
package com.ralsadex.mythicalbestiary.animation

import com.ralsadex.mythicalbestiary.animation.transition.AnimTransitionHandler
import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.animation.RawAnimation.begin

object MythicalAnimation {

    /**
     * Each transition is stored under a key shaped like entity_from_to_part, and the handle
     * methods below rebuild these keys from string templates, so renaming a key here means
     * changing those templates too. Only aegis_golem registers walk-to-idle keys, and only the
     * other two register idle-to-run keys; where a lookup misses, some branches below fall back to
     * the plain target animation and others yield null.
     */
    fun init() {
        // aegis_golem
        AnimTransitionHandler.registerTransition(
            entityID = "aegis_golem_idle_to_walk_torso",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("walk_torso", Animation.LoopType.LOOP),         // go into walking
            transitionAnimation = begin().then("idle_to_walk_torso", Animation.LoopType.PLAY_ONCE), // transition anim

        )

        AnimTransitionHandler.registerTransition(
            entityID = "aegis_golem_idle_to_walk_legs",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("walk_legs", Animation.LoopType.LOOP),         // go into walking
            transitionAnimation = begin().then("idle_to_walk_legs", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        AnimTransitionHandler.registerTransition(
            entityID = "aegis_golem_walk_legs_to_idle",
            preState = begin().then("walk_legs", Animation.LoopType.PLAY_ONCE),           // currently in walk
            postState = begin().then("idle", Animation.LoopType.LOOP),         // go into idle
            transitionAnimation = begin().then("walk_legs_to_idle", Animation.LoopType.PLAY_ONCE),  // transition anim
        )

        AnimTransitionHandler.registerTransition(
            entityID = "aegis_golem_walk_torso_to_idle",
            preState = begin().then("walk_torso", Animation.LoopType.PLAY_ONCE),           // currently in walk
            postState = begin().then("idle", Animation.LoopType.LOOP),         // go into idle
            transitionAnimation = begin().then("walk_torso_to_idle", Animation.LoopType.PLAY_ONCE),  // transition anim
        )

        // bladeback_orc
        AnimTransitionHandler.registerTransition(
            entityID = "bladeback_orc_idle_to_walk_torso",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("walk_torso", Animation.LoopType.LOOP),         // go into walking
            transitionAnimation = begin().then("idle_to_walk_torso", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        AnimTransitionHandler.registerTransition(
            entityID = "bladeback_orc_idle_to_walk_legs",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("walk_legs", Animation.LoopType.LOOP),         // go into walking
            transitionAnimation = begin().then("idle_to_walk_legs", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        // Run keys are looked up only by handleRunTransitionStates; handleTransitionStates never
        // builds them.
        AnimTransitionHandler.registerTransition(
            entityID = "bladeback_orc_idle_to_run_legs",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("run_legs", Animation.LoopType.LOOP),         // go into running
            transitionAnimation = begin().then("idle_to_run_legs", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        AnimTransitionHandler.registerTransition(
            entityID = "bladeback_orc_idle_to_run_torso",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("run_torso", Animation.LoopType.LOOP),         // go into running
            transitionAnimation = begin().then("idle_to_run_torso", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        // bersorker
        AnimTransitionHandler.registerTransition(
            entityID = "bersorker_idle_to_walk_torso",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("walk_torso", Animation.LoopType.LOOP),         // go into walking
            transitionAnimation = begin().then("idle_to_walk_torso", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        AnimTransitionHandler.registerTransition(
            entityID = "bersorker_idle_to_walk_legs",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("walk_legs", Animation.LoopType.LOOP),         // go into walking
            transitionAnimation = begin().then("idle_to_walk_legs", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        AnimTransitionHandler.registerTransition(
            entityID = "bersorker_idle_to_run_legs",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("run_legs", Animation.LoopType.LOOP),         // go into running
            transitionAnimation = begin().then("idle_to_run_legs", Animation.LoopType.PLAY_ONCE), // transition anim
        )

        AnimTransitionHandler.registerTransition(
            entityID = "bersorker_idle_to_run_torso",
            preState = begin().then("idle", Animation.LoopType.PLAY_ONCE),           // currently in idle
            postState = begin().then("run_torso", Animation.LoopType.LOOP),         // go into running
            transitionAnimation = begin().then("idle_to_run_torso", Animation.LoopType.PLAY_ONCE), // transition anim
        )

    }

    /**
     * entityID and controllerName become the prefix and suffix of every lookup key. idle and
     * movement are the animations the state logic settles in. run is read only by
     * handleRunTransitionStates; when it is null and the entity sprints, the moving branch there
     * returns null.
     */
    data class TransitionData(
        val entityID: String,
        val controllerName: String,
        val idle: RawAnimation,
        val movement: RawAnimation,
        val run: RawAnimation? = null
    )

    /**
     * Returns the animation the controller should play, or null; the when branches are tried top
     * to bottom, so the first match wins.
     */
    fun handleTransitionStates(
        data: TransitionData,
        controller: AnimationController<*>, isMoving: Boolean): RawAnimation? {
        return when {
            // Starting to move from idle: for entityID "aegis_golem" and controllerName "legs" the
            // key is "aegis_golem_idle_to_walk_legs", which init registers. If nothing is
            // registered under the key, the result is null, since this branch has no fallback to
            // movement.
            endsIn(controller.currentRawAnimation, data.idle) && isMoving -> AnimTransitionHandler
                .getTransition("${data.entityID}_idle_to_walk_${data.controllerName}")?.
                construct()
            // Still moving: keepOr keeps the current animation while its last stage matches
            // movement's, so a running idle-to-walk chain is not cut short; otherwise it returns
            // movement.
            isMoving -> keepOr(controller.currentRawAnimation, data.movement)
            // Reached only when not moving, so a current animation ending in movement means the
            // entity has just stopped. The walk-to-idle transition plays, or plain idle when none
            // is registered, as for bladeback_orc and bersorker.
            endsIn(controller.currentRawAnimation, data.movement) -> AnimTransitionHandler
                .getTransition("${data.entityID}_walk_${data.controllerName}_to_idle")?.
                construct() ?: data.idle
            else -> keepOr(controller.currentRawAnimation, data.idle)
        }
    }

    /**
     * Same branch order as handleTransitionStates, with isSprinting choosing between the run and
     * walk keys and targets.
     */
    fun handleRunTransitionStates(
        data: TransitionData,
        controller: AnimationController<*>, isMoving: Boolean, isSprinting: Boolean): RawAnimation? {
        return when {
            // From idle, the sprint flag picks the idle-to-run or the idle-to-walk key, and either
            // lookup yields null if it misses.
            endsIn(controller.currentRawAnimation, data.idle) && isMoving -> if (isSprinting) {
                AnimTransitionHandler
                    .getTransition("${data.entityID}_idle_to_run_${data.controllerName}")?.
                    construct()
            } else {
                AnimTransitionHandler
                    .getTransition("${data.entityID}_idle_to_walk_${data.controllerName}")?.
                    construct()
            }
            // While moving, the target is run when sprinting and movement otherwise; a switch of
            // the sprint flag mid-walk replaces the current animation at once, because its last
            // stage no longer matches.
            isMoving -> keepOr(controller.currentRawAnimation, if (isSprinting) data.run else data.movement)
            // isMoving is false here. With isSprinting true this looks up a key such as
            // "bersorker_walk_legs_to_run_legs", which init does not register, so run is returned.
            // A current animation ending in run matches neither idle nor movement, so it falls to
            // the else branch and switches straight to idle with no transition.
            endsIn(controller.currentRawAnimation, data.movement) -> if (isSprinting) {
                AnimTransitionHandler
                    .getTransition("${data.entityID}_walk_${data.controllerName}_to_run_${data.controllerName}")?.
                    construct() ?: data.run
            } else {
                AnimTransitionHandler
                    .getTransition("${data.entityID}_walk_${data.controllerName}_to_idle")?.
                    construct() ?: data.idle
            }
            else -> keepOr(controller.currentRawAnimation, data.idle)
        }
    }

    /**
     * A chain that construct() built counts as the animation it ends in.
     */
    private fun endsIn(current: RawAnimation?, animation: RawAnimation?): Boolean =
        current != null && animation != null && current.animationStages.lastOrNull() == animation.animationStages.lastOrNull()

    /**
     * The current animation while it ends in the one the state calls for, so a transition chain
     * plays on; otherwise that animation.
     */
    private fun keepOr(current: RawAnimation?, animation: RawAnimation?): RawAnimation? =
        if (endsIn(current, animation)) current else animation

}
