/*
 * Creates twelve class_1826 items, one per Bestiary entity type, and registers each under the
 * mythicalbestiary namespace. A Fabric item group event then lists them in one creative group. The
 * private properties are built and registered by Kotlin object initialization, in declaration
 * order, the first time the object is touched. So calling addItemsToOPTab both triggers
 * registration and hooks the listener, which then reuses those same instances every time the
 * group's entries are collected.
 */
package com.ralsadex.mythicalbestiary.util

import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1299
import net.minecraft.class_1308
import net.minecraft.class_1792
import net.minecraft.class_1826
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7706
import net.minecraft.class_7923

object OPTabSpawnEggs {
    /**
     * Every egg below uses the same color pair, 0x000000 first and 0x8B4513 second, so changing
     * one egg's colors leaves the others untouched.
     */
    private val BLADEBACK_ORC_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.BLADEBACK_ORC,
        0x000000,
        0x8B4513,
        "bladeback_orc_spawn_egg"
    )
    private val FLARE_SLIME_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.FLARE_SLIME,
        0x000000,
        0x8B4513,
        "flare_slime_spawn_egg"
    )
    private val STEELGUARD_ORC_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.STEELGUARD_ORC,
        0x000000,
        0x8B4513,
        "steelguard_orc_spawn_egg"
    )
    private val BERSORKER_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.BERSORKER,
        0x000000,
        0x8B4513,
        "bersorker_spawn_egg"
    )
    private val QUAKE_SLIME_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.QUAKE_SLIME,
        0x000000,
        0x8B4513,
        "quake_slime_spawn_egg"
    )
    private val GOBLIN_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.GOBLIN,
        0x000000,
        0x8B4513,
        "goblin_spawn_egg"
    )
    private val GOBLIN_SHARPSHOOTER_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.GOBLIN_SHARPSHOOTER,
        0x000000,
        0x8B4513,
        "goblin_sharpshooter_spawn_egg"
    )
    private val GOBLIN_SHADOWHUNTER_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.GOBLIN_SHADOWHUNTER,
        0x000000,
        0x8B4513,
        "goblin_shadowhunter_spawn_egg"
    )
    private val AEGIS_GOLEM_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.AEGIS_GOLEM,
        0x000000,
        0x8B4513,
        "aegis_golem_spawn_egg"
    )
    private val CRYSTAL_SCALEMAW_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.CRYSTAL_SCALEMAW,
        0x000000,
        0x8B4513,
        "crystal_scalemaw_spawn_egg"
    )
    private val RIFT_HOUND_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.RIFT_HOUND,
        0x000000,
        0x8B4513,
        "rift_hound_spawn_egg"
    )
    private val FRACTAL_SPAWN_EGG = createRegisterSpawnEggItem(
        Bestiary.FRACTAL,
        0x000000,
        0x8B4513,
        "fractal_spawn_egg"
    )

    /**
     * Each call registers another listener, so calling it twice would add every egg to the group a
     * second time.
     */
    fun addItemsToOPTab() {
        // class_7706.field_41063 is the key of the group being modified, and the lambda runs
        // whenever that group's entries are collected, not when it is registered.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41063).register(ItemGroupEvents.ModifyEntries { context: FabricItemGroupEntries ->
            context.method_45421(
                BLADEBACK_ORC_SPAWN_EGG
            )
            context.method_45421(
                FLARE_SLIME_SPAWN_EGG
            )
            context.method_45421(
                STEELGUARD_ORC_SPAWN_EGG
            )
            context.method_45421(
                BERSORKER_SPAWN_EGG
            )
            context.method_45421(
                QUAKE_SLIME_SPAWN_EGG
            )
            context.method_45421(
                GOBLIN_SPAWN_EGG
            )
            context.method_45421(
                GOBLIN_SHARPSHOOTER_SPAWN_EGG
            )
            context.method_45421(
                GOBLIN_SHADOWHUNTER_SPAWN_EGG
            )
            context.method_45421(
                AEGIS_GOLEM_SPAWN_EGG
            )
            context.method_45421(
                CRYSTAL_SCALEMAW_SPAWN_EGG
            )
            context.method_45421(
                RIFT_HOUND_SPAWN_EGG
            )
            // Entries appear in the order of these calls, which matches the declaration order of
            // the properties above.
            context.method_45421(FRACTAL_SPAWN_EGG)
        })
    }

    /**
     * Builds one egg with fresh default item settings from class_1792.class_1793() and registers
     * it before returning it; only the property initializers above call it.
     */
    private fun createRegisterSpawnEggItem(
        entityTypeIn: class_1299<out class_1308>?,
        primaryColorIn: Int,
        secondaryColorIn: Int,
        name: String
    ): class_1826 {
        // The !! throws a NullPointerException during object initialization if a Bestiary entity
        // type is still null, so every such field must be set before this object is first
        // accessed.
        val egg =
            class_1826(
                entityTypeIn!!,
                primaryColorIn,
                secondaryColorIn,
                class_1792.class_1793()
            )
        // The id joins the namespace and the given name, so "goblin_spawn_egg" becomes
        // mythicalbestiary:goblin_spawn_egg, and each name passed in has to be distinct.
        class_2378.method_10230(
            class_7923.field_41178,
            class_2960("mythicalbestiary", name), egg
        )
        // The registered instance itself is returned and stored, so the group entries refer to the
        // same item object that went into the registry.
        return egg
    }
}
