package com.ralsadex.mythicalbestiary.util

import com.ralsadex.mythicalbestiary.content.registry.Bestiary

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1299
import net.minecraft.class_1308
import net.minecraft.class_1792
import net.minecraft.class_1826
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7706
import net.minecraft.class_7923

/**
 * The eggs are registered in property initializers, which run when this object is first accessed.
 * That first access has to happen while the item registry still accepts entries.
 */
object OPTabSpawnEggs {
    private val BLADEBACK_ORC_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.BLADEBACK_ORC, 0x000000, 0x8B4513, "bladeback_orc_spawn_egg")
    private val FLARE_SLIME_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.FLARE_SLIME, 0x000000, 0x8B4513, "flare_slime_spawn_egg")
    private val STEELGUARD_ORC_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(
        Bestiary.STEELGUARD_ORC, 0x000000, 0x8B4513, "steelguard_orc_spawn_egg")
    private val QUAKE_SLIME_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.QUAKE_SLIME, 0x000000, 0x8B4513, "quake_slime_spawn_egg")
    private val GOBLIN_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.GOBLIN, 0x000000, 0x8B4513, "goblin_spawn_egg")
    private val GOBLIN_SHARPSHOOTER_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.GOBLIN_SHARPSHOOTER, 0x000000, 0x8B4513, "goblin_sharpshooter_spawn_egg")
    private val GOBLIN_SHADOWHUNTER_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.GOBLIN_SHADOWHUNTER, 0x000000, 0x8B4513, "goblin_shadowhunter_spawn_egg")
    private val AEGIS_GOLEM_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.AEGIS_GOLEM, 0x000000, 0x8B4513, "aegis_golem_spawn_egg")
    private val CRYSTAL_SCALEMAW_SPAWN_EGG: class_1826 = createRegisterSpawnEggItem(Bestiary.CRYSTAL_SCALEMAW, 0x000000, 0x8B4513, "crystal_scalemaw_spawn_egg")

    fun addItemsToOPTab() {
        // Entries appear in the tab in the order they are added here.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41063).register { entries ->
            entries.method_45421(BLADEBACK_ORC_SPAWN_EGG)
            entries.method_45421(FLARE_SLIME_SPAWN_EGG)
            entries.method_45421(STEELGUARD_ORC_SPAWN_EGG)
            entries.method_45421(QUAKE_SLIME_SPAWN_EGG)
            entries.method_45421(GOBLIN_SPAWN_EGG)
            entries.method_45421(GOBLIN_SHARPSHOOTER_SPAWN_EGG)
            entries.method_45421(GOBLIN_SHADOWHUNTER_SPAWN_EGG)
            entries.method_45421(AEGIS_GOLEM_SPAWN_EGG)
            entries.method_45421(CRYSTAL_SCALEMAW_SPAWN_EGG)
        }
    }

    private fun createRegisterSpawnEggItem(
        entityTypeIn: class_1299<out class_1308>?,
        primaryColorIn: Int,
        secondaryColorIn: Int,
        name: String
    ): class_1826 {
        // The !! throws if an entity type is still null at this point, which aborts initialization
        // of the whole object.
        val egg =
            class_1826(entityTypeIn!!, primaryColorIn, secondaryColorIn, class_1792.class_1793())
        // Each name becomes the id mythicalbestiary:<name> and must be unique, because registering
        // the same id twice fails.
        class_2378.method_10230(class_7923.field_41178, class_2960("mythicalbestiary", name), egg)
        return egg
    }
}
