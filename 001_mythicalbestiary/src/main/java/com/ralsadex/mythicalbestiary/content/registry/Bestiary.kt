package com.ralsadex.mythicalbestiary.content.registry

import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolem
import com.ralsadex.mythicalbestiary.content.automaton.aegis.laser.LaserEntity
import com.ralsadex.mythicalbestiary.content.event.bunny.Bunny
import com.ralsadex.mythicalbestiary.content.goblin.base.Goblin
import com.ralsadex.mythicalbestiary.content.goblin.shadowhunter.GoblinShadowhunter
import com.ralsadex.mythicalbestiary.content.goblin.sharpshooter.GoblinSharpshooter
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.Bersorker
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.Dynamite
import com.ralsadex.mythicalbestiary.content.orc.bladeback.BladebackOrc
import com.ralsadex.mythicalbestiary.content.orc.steelguard.SteelguardOrc
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import com.ralsadex.mythicalbestiary.content.slimes.quake.FlareSlime
import com.ralsadex.mythicalbestiary.content.slimes.quake.QuakeSlime
import com.ralsadex.mythicalbestiary.content.util.VisualFallingBlockEntity

import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricEntityTypeBuilder
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_1937
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_4048
import net.minecraft.class_7923

/**
 * Holds the mod's entity types under the "mythicalbestiary" namespace. Every field stays null
 * until init() runs, so reading one earlier gives null rather than a type.
 */
object Bestiary {
    var BUNNY: class_1299<Bunny>? = null
    var DYNAMITE: class_1299<Dynamite>? = null
    var BERSORKER: class_1299<Bersorker>? = null
    var BLADEBACK_ORC: class_1299<BladebackOrc>? = null
    var FLARE_SLIME: class_1299<FlareSlime>? = null
    var FALLING_BLOCK: class_1299<VisualFallingBlockEntity>? = null
    var STEELGUARD_ORC: class_1299<SteelguardOrc>? = null
    var QUAKE_SLIME: class_1299<QuakeSlime>? = null
    var GOBLIN_SHARPSHOOTER: class_1299<GoblinSharpshooter>? = null
    var GOBLIN_SHADOWHUNTER: class_1299<GoblinShadowhunter>? = null
    var GOBLIN: class_1299<Goblin>? = null
    var AEGIS_GOLEM: class_1299<AegisGolem>? = null
    var CRYSTAL_SCALEMAW: class_1299<CrystalScalemaw>? = null
    var LASER: class_1299<LaserEntity>? = null

    /**
     * Must run once, during mod initialization: registries freeze after bootstrap, and the
     * registry rejects a second registration of the same id. Each entry supplies a spawn group, a
     * factory and a fixed hitbox given as width then height in blocks. For example, the three
     * goblin types are 0.75 wide and 1.65 tall, and the three orc types are 2.2 by 3.3.
     */
    fun init() {
        CRYSTAL_SCALEMAW = class_2378.method_10230(
            class_7923.field_41177, class_2960("mythicalbestiary", "crystal_scalemaw"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<CrystalScalemaw>, level: class_1937 -> CrystalScalemaw(entityType, level) }
                .dimensions(class_4048(3.5f, 3f, true)).build()
        )
        // Default attributes are keyed by the registered type, so this call must come after the
        // assignment above. A living entity type with no default attributes cannot be spawned.
        FabricDefaultAttributeRegistry.register(CRYSTAL_SCALEMAW, CrystalScalemaw.createAttributes())

        AEGIS_GOLEM = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "aegis_golem"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<AegisGolem>, level: class_1937 -> AegisGolem(entityType, level) }
                .dimensions(class_4048(3.0f, 5.5f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(AEGIS_GOLEM, AegisGolem.createAttributes())

        GOBLIN = class_2378.method_10230(
            class_7923.field_41177, class_2960("mythicalbestiary", "goblin"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<Goblin>, level: class_1937 -> Goblin(entityType, level) }
                .dimensions(class_4048(0.75f, 1.65f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(GOBLIN, Goblin.createAttributes())

        GOBLIN_SHADOWHUNTER = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "goblin_shadowhunter"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<GoblinShadowhunter>, level: class_1937 -> GoblinShadowhunter(entityType, level) }
                .dimensions(class_4048(0.75f, 1.65f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(GOBLIN_SHADOWHUNTER, GoblinShadowhunter.createAttributes())

        GOBLIN_SHARPSHOOTER = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "goblin_sharpshooter"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<GoblinSharpshooter>, level: class_1937 -> GoblinSharpshooter(entityType, level) }
                .dimensions(class_4048(0.75f, 1.65f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(GOBLIN_SHARPSHOOTER, GoblinSharpshooter.createAttributes())

        QUAKE_SLIME = class_2378.method_10230(
            class_7923.field_41177, class_2960("mythicalbestiary", "quake_slime"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<QuakeSlime>, level: class_1937 -> QuakeSlime(entityType, level) }
                .dimensions(class_4048(0.8f, 0.8f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(QUAKE_SLIME, QuakeSlime.createAttributes())

        STEELGUARD_ORC = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "steelguard_orc"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<SteelguardOrc>, level: class_1937 -> SteelguardOrc(entityType, level) }
                .dimensions(class_4048(2.2f, 3.3f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(STEELGUARD_ORC, SteelguardOrc.createAttributes())

        // Unlike the monster-group types, this one is in the misc group and gets no
        // default-attribute entry. The laser and dynamite below are the same. That is only valid
        // while their classes are not living entities.
        FALLING_BLOCK = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "visual_falling_block"),
            FabricEntityTypeBuilder.create(
                class_1311.field_17715
            ) { entityType: class_1299<VisualFallingBlockEntity>, level: class_1937 -> VisualFallingBlockEntity(entityType, level) }
                .dimensions(class_4048(0.98f, 0.98f, true)).build()
        )

        FLARE_SLIME = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "flare_slime"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<FlareSlime>, level: class_1937 -> FlareSlime(entityType, level) }
                .dimensions(class_4048(0.8f, 0.8f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(FLARE_SLIME, FlareSlime.createAttributes())

        BLADEBACK_ORC = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "bladeback_orc"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<BladebackOrc>, level: class_1937 -> BladebackOrc(entityType, level) }
                .dimensions(class_4048(2.2f, 3.3f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(BLADEBACK_ORC, BladebackOrc.createAttributes())

        LASER = class_2378.method_10230(
            class_7923.field_41177, class_2960("mythicalbestiary", "laser"),
            FabricEntityTypeBuilder.create(
                class_1311.field_17715
            ) { entityType: class_1299<LaserEntity>, level: class_1937 -> LaserEntity(entityType, level) }
                .dimensions(class_4048(0.98f, 0.98f, true)).build()
        )

        BERSORKER = class_2378.method_10230(
            class_7923.field_41177, class_2960("mythicalbestiary", "bersorker"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<Bersorker>, level: class_1937 -> Bersorker(entityType, level) }
                .dimensions(class_4048(2.2f, 3.3f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(BERSORKER, Bersorker.createAttributes())

        // At 0.65 by 0.65 this is smaller than the 0.98 cube used by the falling block and the
        // laser.
        DYNAMITE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960("mythicalbestiary", "dynamite"),
            FabricEntityTypeBuilder.create(
                class_1311.field_17715
            ) { entityType: class_1299<Dynamite>, level: class_1937 -> Dynamite(entityType, level) }
                .dimensions(class_4048(0.65f, 0.65f, true)).build()
        )

        // Registered in the monster spawn group with a 2 by 2 hitbox, and gets default attributes
        // like the other monsters.
        BUNNY = class_2378.method_10230(
            class_7923.field_41177, class_2960("mythicalbestiary", "bunny"),
            FabricEntityTypeBuilder.create(
                class_1311.field_6302
            ) { entityType: class_1299<Bunny>, level: class_1937 -> Bunny(entityType, level) }
                .dimensions(class_4048(2f, 2f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(BUNNY, Bunny.createAttributes())
    }

    fun initStateMachines() {

    }
}
