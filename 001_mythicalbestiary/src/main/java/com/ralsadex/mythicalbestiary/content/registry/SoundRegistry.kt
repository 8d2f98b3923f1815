package com.ralsadex.mythicalbestiary.content.registry

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3414
import net.minecraft.class_7923

/**
 * Sound events for the "mythicalbestiary" namespace. Building them here does not register them;
 * init() does that.
 */
object SoundRegistry {

    /**
     * Built with a variable range, so how far the sound carries follows the volume it is played
     * at.
     */
    val GOBLIN_LAUGH: class_3414 = class_3414.method_47908(
        class_2960(
            "mythicalbestiary",
            "goblin.laugh"
        )
    )

    val GOBLIN_BITE: class_3414 = class_3414.method_47908(
        class_2960("mythicalbestiary", "goblin.bite")
    )

    val GOBLIN_TALK: class_3414 = class_3414.method_47908(class_2960("mythicalbestiary", "goblin.talk"))

    val AUTOMATON_STEP: class_3414 = class_3414.method_47908(
        class_2960(
            "mythicalbestiary",
            "automaton.step"
        )
    )

    val BUNNY_BLUE: class_3414 = class_3414.method_47908(
        class_2960(
            "mythicalbestiary",
            "bunny.blue"
        )
    )

    val BUNNY_GOLD: class_3414 = class_3414.method_47908(
        class_2960(
            "mythicalbestiary",
            "bunny.gold"
        )
    )

    /**
     * Each id passed here repeats the one its event was built with, and the two must stay equal.
     * Like entity registration, this must run once, before registries freeze.
     */
    fun init() {
        class_2378.method_10230(
            class_7923.field_41172, class_2960("mythicalbestiary", "goblin.laugh"),
            GOBLIN_LAUGH
        )
        class_2378.method_10230(
            class_7923.field_41172,
            class_2960("mythicalbestiary", "goblin.bite"),
            GOBLIN_BITE
        )
        class_2378.method_10230(
            class_7923.field_41172,
            class_2960("mythicalbestiary", "goblin.talk"),
            GOBLIN_TALK
        )
        class_2378.method_10230(
            class_7923.field_41172,
            class_2960("mythicalbestiary", "automaton.step"),
            AUTOMATON_STEP
        )
        class_2378.method_10230(
            class_7923.field_41172, class_2960("mythicalbestiary", "bunny.blue"),
            BUNNY_BLUE
        )
        class_2378.method_10230(
            class_7923.field_41172, class_2960("mythicalbestiary", "bunny.gold"),
            BUNNY_GOLD
        )
    }
}
