/*
 * Holds every entity type of the mod in nullable fields and fills them in init, registering each
 * type in the entity registry under the mod's namespace. Each registration pairs a spawn group and
 * a factory lambda that calls the entity's (type, level) constructor with its hitbox dimensions.
 * Living mobs then get their default attributes from their own createAttributes. Code such as the
 * Bunny and Dynamite constructors reads these fields with !!, so init must finish before any of
 * those entities is created.
 */
package com.ralsadex.mythicalbestiary.content.registry

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolem
import com.ralsadex.mythicalbestiary.content.automaton.aegis.laser.LaserEntity
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.GraviturgyIronworksGolem
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock.Rock
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rocket.Rocket
import com.ralsadex.mythicalbestiary.content.event.bunny.Bunny
import com.ralsadex.mythicalbestiary.content.fractals.fractal.Fractal
import com.ralsadex.mythicalbestiary.content.fractals.rifthound.RiftHound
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
import net.minecraft.class_2378
import net.minecraft.class_4048
import net.minecraft.class_7923

/**
 * A singleton object, so every caller reads the same fields that init assigns.
 */
object Bestiary {
    /**
     * Every field stays null until its line in init assigns it, and init is the only place they
     * are written.
     */
    var ROCK: class_1299<Rock>? = null
    var ROCKET: class_1299<Rocket>? = null
    var RIFT_HOUND: class_1299<RiftHound>? = null
    var FRACTAL: class_1299<Fractal>? = null
    var GRAVITURGY_IRONWORKS_GOLEM: class_1299<GraviturgyIronworksGolem>? = null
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
     * Each mob is registered first and its default attributes second. The order matters because
     * the attribute call reads the field that was just assigned, and that field is still null
     * before its registration line. The types built with field_6302 all get attributes here. The
     * field_17715 types (visual falling block, laser, dynamite, rocket, rock) get none.
     * Must run once, during mod initialization: registries freeze after bootstrap, and the
     * registry rejects a second registration of the same id.
     */
    fun init() {
        // method_10230 registers the built type and returns it, so the field and the registry hold
        // the same object. The factory lambda runs whenever the game creates this entity, whether
        // for spawning or for loading. class_4048 takes width then height in blocks, and true
        // marks the size as fixed, so it does not change with the entity's scale.
        CRYSTAL_SCALEMAW = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("crystal_scalemaw"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                entityType, level -> CrystalScalemaw(entityType, level)
            }.dimensions(class_4048(3.5f,3.0f, true)).build()
        )

        // createAttributes runs once, here, and the resulting set is the default that every
        // crystal scalemaw starts with.
        FabricDefaultAttributeRegistry.register(CRYSTAL_SCALEMAW, CrystalScalemaw.createAttributes())

        // The aegis golem's hitbox is 3 blocks wide and 5.5 blocks tall.
        AEGIS_GOLEM = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("aegis_golem"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> AegisGolem(entityType, level)
            }.dimensions(class_4048(3.0f,5.5f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(AEGIS_GOLEM, AegisGolem.createAttributes())

        // The three goblin types share the same 0.75 by 1.65 hitbox.
        GOBLIN = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("goblin"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> Goblin(entityType, level)
            }.dimensions(class_4048(0.75f,1.65f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(GOBLIN, Goblin.createAttributes())

        GOBLIN_SHADOWHUNTER = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("goblin_shadowhunter"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> GoblinShadowhunter(entityType, level)
            }.dimensions(class_4048(0.75f,1.65f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(GOBLIN_SHADOWHUNTER, GoblinShadowhunter.createAttributes())

        GOBLIN_SHARPSHOOTER = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("goblin_sharpshooter"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> GoblinSharpshooter(entityType, level)
            }.dimensions(class_4048(0.75f,1.65f, true)).build()
        )
        FabricDefaultAttributeRegistry.register(GOBLIN_SHARPSHOOTER, GoblinSharpshooter.createAttributes())

        // The quake and flare slimes share the same 0.8 by 0.8 hitbox.
        QUAKE_SLIME = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("quake_slime"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> QuakeSlime(entityType, level)
            }.dimensions(class_4048(0.8f,0.8f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(QUAKE_SLIME, QuakeSlime.createAttributes())

        // The steelguard, bladeback and bersorker orcs share the same 2.2 by 3.3 hitbox.
        STEELGUARD_ORC = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("steelguard_orc"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> SteelguardOrc(entityType, level)
            }.dimensions(class_4048(2.2f,3.3f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(STEELGUARD_ORC, SteelguardOrc.createAttributes())

        // The id here is visual_falling_block, which differs from the field name FALLING_BLOCK.
        // Like the other field_17715 types, this type has no attribute entry. That is only valid
        // while their classes are not living entities.
        FALLING_BLOCK = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("visual_falling_block"),
            FabricEntityTypeBuilder.create(class_1311.field_17715) {
                    // The visual falling block uses the same 0.98 by 0.98 box as the laser and the
                    // rocket.
                    entityType, level -> VisualFallingBlockEntity(entityType, level)
            }.dimensions(class_4048(0.98f,0.98f, true)).build()
        )

        FLARE_SLIME = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("flare_slime"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> FlareSlime(entityType, level)
            }.dimensions(class_4048(0.8f,0.8f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(FLARE_SLIME, FlareSlime.createAttributes())

        BLADEBACK_ORC = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("bladeback_orc"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> BladebackOrc(entityType, level)
            }.dimensions(class_4048(2.2f,3.3f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(BLADEBACK_ORC, BladebackOrc.createAttributes())

        // The laser is placed in the field_17715 group and gets no attribute entry, like the other
        // types in that group.
        LASER = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("laser"),
            FabricEntityTypeBuilder.create(class_1311.field_17715) {
                    entityType, level -> LaserEntity(entityType, level)
            }.dimensions(class_4048(0.98f,0.98f, true)).build()
        )

        // The bersorker is registered before DYNAMITE. Any dynamite it creates still needs
        // DYNAMITE assigned, since Dynamite reads that field with !!.
        BERSORKER = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("bersorker"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                entityType, level -> Bersorker(entityType, level)
            }.dimensions(class_4048(2.2f,3.3f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(BERSORKER, Bersorker.createAttributes())

        // The factory passes entityType, but Dynamite ignores it and reads DYNAMITE itself. This
        // works because the factory only runs after this assignment has finished.
        DYNAMITE = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("dynamite"),
            FabricEntityTypeBuilder.create(class_1311.field_17715) {
                    entityType, level -> Dynamite(entityType, level)
            }.dimensions(class_4048(0.65f,0.65f, true)).build()
        )

        // The bunny's hitbox is 2 by 2. Its one-argument constructor also reads BUNNY with !!, so
        // it needs this line to have run.
        BUNNY = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("bunny"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> Bunny(entityType, level)
            }.dimensions(class_4048(2f,2f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(BUNNY, Bunny.createAttributes())

        // The largest hitbox here: 10 blocks wide and 35 blocks tall.
        GRAVITURGY_IRONWORKS_GOLEM = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("graviturgy_ironworks_golem"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> GraviturgyIronworksGolem(entityType, level)
            }.dimensions(class_4048(10f,35f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(GRAVITURGY_IRONWORKS_GOLEM, GraviturgyIronworksGolem.createAttributes())

        // The fractal's hitbox is 2.5 blocks on each side.
        FRACTAL = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("fractal"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> Fractal(entityType, level)
            }.dimensions(class_4048(2.5f,2.5f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(FRACTAL, Fractal.createAttributes())

        // The rift hound's hitbox is 3.5 blocks wide and 3.5 blocks tall.
        RIFT_HOUND = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("rift_hound"),
            FabricEntityTypeBuilder.create(class_1311.field_6302) {
                    entityType, level -> RiftHound(entityType, level)
            }.dimensions(class_4048(3.5f,3.5f, true)).build()
        )

        FabricDefaultAttributeRegistry.register(RIFT_HOUND, RiftHound.createAttributes())

        // The rocket and the rock are registered last, both in field_17715, and neither gets
        // attributes.
        ROCKET = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("rocket"),
            FabricEntityTypeBuilder.create(class_1311.field_17715) {
                    entityType, level -> Rocket(entityType, level)
            }.dimensions(class_4048(0.98f,0.98f, true)).build()
        )

        // The only type here built with false: its dimensions are not fixed, so its 2 by 2 box
        // scales with the entity.
        ROCK = class_2378.method_10230(
            class_7923.field_41177,
            MythicalBestiary.asResource("rock"),
            FabricEntityTypeBuilder.create(class_1311.field_17715) {
                    entityType, level -> Rock(entityType, level)
            }.dimensions(class_4048(2f,2f, false)).build()
        )
    }

    fun initStateMachines() {

    }
}
