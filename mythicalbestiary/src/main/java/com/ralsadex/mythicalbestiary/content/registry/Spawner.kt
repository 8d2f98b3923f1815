/*
 * Registers natural spawns for the mod's creatures through Fabric's BiomeModifications, with one
 * addSpawn call per creature, and then attaches a spawn restriction to the bunny. Each call pairs
 * a Bestiary entity type with one config section. The selector lambda tests a biome's key
 * identifier string against that section's biome list, while weight and group sizes are passed as
 * numbers. Spawner stores nothing, so the only shared state is MythicalBestiary.CONFIG and the
 * Bestiary entries, and both must be usable when init is called.
 */
package com.ralsadex.mythicalbestiary.content.registry

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.event.bunny.Bunny

import net.fabricmc.fabric.api.biome.v1.BiomeModifications
import net.minecraft.class_1311
import net.minecraft.class_1317
import net.minecraft.class_2902

/**
 * Nothing guards against init being called twice, and a second call would register every spawn
 * entry again.
 */
object Spawner {
    /**
     * Weight and group sizes are read from the config as plain numbers when init runs. Each biome
     * key's full string form must equal a list entry exactly, with no partial or wildcard match.
     * An empty biome list adds no spawns for that creature.
     */
    fun init() {
        // Every creature here uses spawn group class_1311.field_6302. Min and max group sizes are
        // passed through unchecked, so keeping min at or below max is left to the config.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.goblins.goblin.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.GOBLIN,
            MythicalBestiary.CONFIG.goblins.goblin.weight(),
            MythicalBestiary.CONFIG.goblins.goblin.minGroupSize(),
            MythicalBestiary.CONFIG.goblins.goblin.maxGroupSize()
        )

        // The selector is a lambda, so the biome list is read when Fabric tests each biome rather
        // than at this call, unlike weight and group sizes. If the aegisGolem list holds
        // "minecraft:plains", that biome matches, while "plains" alone does not.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.automatons.aegisGolem.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.AEGIS_GOLEM,
            MythicalBestiary.CONFIG.automatons.aegisGolem.weight(),
            MythicalBestiary.CONFIG.automatons.aegisGolem.minGroupSize(),
            MythicalBestiary.CONFIG.automatons.aegisGolem.maxGroupSize()
        )

        // quake and flare read separate subsections of slimes, so each slime's biomes, weight and
        // group sizes are set independently.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.slimes.quake.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.QUAKE_SLIME,
            MythicalBestiary.CONFIG.slimes.quake.weight(),
            MythicalBestiary.CONFIG.slimes.quake.minGroupSize(),
            MythicalBestiary.CONFIG.slimes.quake.maxGroupSize()
        )

        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.slimes.flare.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.FLARE_SLIME,
            MythicalBestiary.CONFIG.slimes.flare.weight(),
            MythicalBestiary.CONFIG.slimes.flare.minGroupSize(),
            MythicalBestiary.CONFIG.slimes.flare.maxGroupSize()
        )

        // A biome named in both the goblin and sharpshooter lists gets two independent entries.
        // The two creatures then compete by weight with each other and with the other entries of
        // the same group.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.goblins.sharpshooter.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.GOBLIN_SHARPSHOOTER,
            MythicalBestiary.CONFIG.goblins.sharpshooter.weight(),
            MythicalBestiary.CONFIG.goblins.sharpshooter.minGroupSize(),
            MythicalBestiary.CONFIG.goblins.sharpshooter.maxGroupSize()
        )

        // Only this call links the config path to its Bestiary entry. If a call is copied and only
        // one of the two is changed, the wrong creature spawns with these settings.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.goblins.shadowhunter.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.GOBLIN_SHADOWHUNTER,
            MythicalBestiary.CONFIG.goblins.shadowhunter.weight(),
            MythicalBestiary.CONFIG.goblins.shadowhunter.minGroupSize(),
            MythicalBestiary.CONFIG.goblins.shadowhunter.maxGroupSize()
        )

        // steelguard, bersorker and bladeback all read from orcs, but each has its own list. An
        // orc type left out of a biome's list gets no natural spawn there from this method.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.orcs.steelguard.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.STEELGUARD_ORC,
            MythicalBestiary.CONFIG.orcs.steelguard.weight(),
            MythicalBestiary.CONFIG.orcs.steelguard.minGroupSize(),
            MythicalBestiary.CONFIG.orcs.steelguard.maxGroupSize()
        )

        // crystal is the only subsection of scalemaws that this method reads.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.scalemaws.crystal.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.CRYSTAL_SCALEMAW,
            MythicalBestiary.CONFIG.scalemaws.crystal.weight(),
            MythicalBestiary.CONFIG.scalemaws.crystal.minGroupSize(),
            MythicalBestiary.CONFIG.scalemaws.crystal.maxGroupSize()
        )

        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.orcs.bersorker.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.BERSORKER,
            MythicalBestiary.CONFIG.orcs.bersorker.weight(),
            MythicalBestiary.CONFIG.orcs.bersorker.minGroupSize(),
            MythicalBestiary.CONFIG.orcs.bersorker.maxGroupSize()
        )

        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.orcs.bladeback.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.BLADEBACK_ORC,
            MythicalBestiary.CONFIG.orcs.bladeback.weight(),
            MythicalBestiary.CONFIG.orcs.bladeback.minGroupSize(),
            MythicalBestiary.CONFIG.orcs.bladeback.maxGroupSize()
        )

        // A new creature needs its own call here, a config section supplying biomes, weight,
        // minGroupSize and maxGroupSize, and an entry in Bestiary.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.bunnies.bunny.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.BUNNY,
            MythicalBestiary.CONFIG.bunnies.bunny.weight(),
            MythicalBestiary.CONFIG.bunnies.bunny.minGroupSize(),
            MythicalBestiary.CONFIG.bunnies.bunny.maxGroupSize()
        )

        // fractal and riftHound both read from the fractals section. Unlike the bunny, neither
        // gets an extra placement restriction in this method.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.fractals.fractal.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.FRACTAL,
            MythicalBestiary.CONFIG.fractals.fractal.weight(),
            MythicalBestiary.CONFIG.fractals.fractal.minGroupSize(),
            MythicalBestiary.CONFIG.fractals.fractal.maxGroupSize()
        )

        // After this call each creature has exactly one addSpawn entry, and the restriction below
        // is then registered for the bunny alone.
        BiomeModifications.addSpawn({ mod -> MythicalBestiary.CONFIG.fractals.riftHound.biomes().contains(mod.biomeKey.method_29177().toString()) }, class_1311.field_6302, Bestiary.RIFT_HOUND,
            MythicalBestiary.CONFIG.fractals.riftHound.weight(),
            MythicalBestiary.CONFIG.fractals.riftHound.minGroupSize(),
            MythicalBestiary.CONFIG.fractals.riftHound.maxGroupSize()
        )

        // Bunnies spawn only where their own rule allows: ground below and light above 8.
        class_1317.method_20637(Bestiary.BUNNY, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, Bunny.Companion::checkBunnySpawnRules)

    }
}
