package com.ralsadex.mythicalbestiary.content.registry

import com.ralsadex.mythicalbestiary.MythicalBestiary

import net.minecraft.class_2378
import net.minecraft.class_3414
import net.minecraft.class_7923

/**
 * Sound events for the "mythicalbestiary" namespace. Building them here does not register them;
 * init() does that.
 */
object SoundRegistry {
    /**
     * Each sound's id string appears twice, here and again in init. Keep the two identical when
     * renaming, or the registry entry and the event will disagree. Built with a variable range, so
     * how far the sound carries follows the volume it is played at.
     */
    val GOBLIN_LAUGH: class_3414 = class_3414.method_47908(MythicalBestiary.asResource("goblin.laugh"))
    val GOBLIN_BITE: class_3414 = class_3414.method_47908(MythicalBestiary.asResource("goblin.bite"))
    val GOBLIN_TALK: class_3414 = class_3414.method_47908(MythicalBestiary.asResource("goblin.talk"))

    val AUTOMATON_STEP: class_3414 = class_3414.method_47908(MythicalBestiary.asResource("automaton.step"))

    val BUNNY_BLUE: class_3414 = class_3414.method_47908(MythicalBestiary.asResource("bunny.blue"))
    val BUNNY_GOLD: class_3414 = class_3414.method_47908(MythicalBestiary.asResource("bunny.gold"))

    /**
     * Registers every sound above under its id. Call this once during setup, before anything plays
     * these sounds. Like entity registration, this must run once, before registries freeze.
     */
    fun init(){
        class_2378.method_10230(
            class_7923.field_41172,
            MythicalBestiary.asResource("goblin.laugh"),
            GOBLIN_LAUGH
        )

        class_2378.method_10230(
            class_7923.field_41172,
            MythicalBestiary.asResource("goblin.bite"),
            GOBLIN_BITE
        )

        class_2378.method_10230(
            class_7923.field_41172,
            MythicalBestiary.asResource("goblin.talk"),
            GOBLIN_TALK
        )

        class_2378.method_10230(
            class_7923.field_41172,
            MythicalBestiary.asResource("automaton.step"),
            AUTOMATON_STEP
        )

        class_2378.method_10230(
            class_7923.field_41172,
            MythicalBestiary.asResource("bunny.blue"),
            BUNNY_BLUE
        )

        class_2378.method_10230(
            class_7923.field_41172,
            MythicalBestiary.asResource("bunny.gold"),
            BUNNY_GOLD
        )
    }
}
