/*
 * Each test summons mobs into a fresh game, advances it with TestGame ticks and then reads four
 * things: the mob's synced data keys, the last animation triggered or playing on its "torso" and
 * "legs" controllers, the drained event log lines ("sound <id> ...", "explosion ...", "damage
 * ..."), and health, position and velocity. Mobs are usually placed further along x than the
 * player, so motion towards the player shows as falling x or negative x velocity.
 * TestGame.events() returns and clears the log, so a bare call before an action isolates what that
 * action produces. The aegis golem tests first wake the golem through wake(), because it stays
 * dormant until a player has been near for its wake-up count. The screenshake checks read and
 * clear the manager's private instance list directly.
 */
package com.ralsadex.mythicalbestiary

import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.client.fx.screenshake.PositionedScreenshakeInstance
import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeInstance
import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeManager
import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolem
import com.ralsadex.mythicalbestiary.content.automaton.aegis.laser.LaserEntity
import com.ralsadex.mythicalbestiary.content.goblin.base.Goblin
import com.ralsadex.mythicalbestiary.content.goblin.shadowhunter.GoblinShadowhunter
import com.ralsadex.mythicalbestiary.content.goblin.sharpshooter.GoblinSharpshooter
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.Bersorker
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.Dynamite
import com.ralsadex.mythicalbestiary.content.orc.bladeback.BladebackOrc
import com.ralsadex.mythicalbestiary.content.orc.steelguard.SteelguardOrc
import com.ralsadex.mythicalbestiary.content.util.VisualFallingBlockEntity
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.minecraft.class_1268
import net.minecraft.class_1297
import net.minecraft.class_1667
import net.minecraft.class_1294
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1921
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_4140
import net.minecraft.class_5134
import net.minecraft.class_5617
import net.minecraft.class_897
import net.tslat.smartbrainlib.registry.SBLMemoryTypes
import net.tslat.smartbrainlib.util.BrainUtils
import org.joml.Matrix4f
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Host
import standin.render.Animations
import standin.render.RenderPass
import java.nio.file.Files
import java.nio.file.Path

/** The mobs: goblins, orcs, dynamite, the aegis golem and its laser. */
class MobTest {
    /**
     * This reads the tracked value for key from the entity's synced data.
     */
    private fun <T> data(e: class_1297, key: class_2940<T>): T = e.method_5841().method_12789(key)
    /**
     * This writes a synced value directly, bypassing whatever the mob would set itself.
     */
    private fun <T> setData(e: class_1297, key: class_2940<T>, value: T) = e.method_5841().method_12778(key, value)
    /**
     * Only entities of type T not flagged by method_31481 are returned, in world list order.
     */
    private inline fun <reified T : class_1297> living(): List<T> = Host.world().entities().filterIsInstance<T>().filter { !it.method_31481() }
    /**
     * Returns the last animation name triggered on that controller, or null if none fired. Tests
     * use null to show a controller was left alone.
     */
    private fun trig(e: Any, controller: String): String? = Animations.lastTrigger(e, controller)
    private fun now(): Long = Host.world().method_8510()
    /**
     * The trailing space after the id keeps an id from also matching longer ids that start with
     * it.
     */
    private fun sounds(events: List<String>, id: String) = events.filter { it.startsWith("sound $id ") }
    /**
     * The number is parsed from an event line. A line without "volume" fails at the !!.
     */
    private fun volume(event: String) = Regex("volume ([0-9.]+)").find(event)!!.groupValues[1].toFloat()
    private fun pitch(event: String) = Regex("pitch ([0-9.]+)").find(event)!!.groupValues[1].toFloat()
    /**
     * The registered renderer factory is built with a new context, and the entity is drawn once at
     * partial tick 1. The returned buffers record each draw hook with its layer, pose and colour.
     */
    private fun renderOnce(e: class_1297): standin.render.RecordingBuffers {
        @Suppress("UNCHECKED_CAST")
        val factory = EntityRendererRegistry.get(e.method_5864()) as class_5617<class_1297>
        return RenderPass.render(factory.create(class_5617.class_5618()) as class_897<*>, e, 1f)
    }

    /**
     * Reflection reaches the private static INSTANCES list. The returned list is the manager's
     * own, so clear() on it empties the manager.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shakes(): MutableList<ScreenshakeInstance> =
        ScreenshakeManager::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<ScreenshakeInstance>

    /** Wakes the golem (player within aggro range) and runs [beforeActive] on the last dormant tick. */
    private fun wake(golem: AegisGolem, beforeActive: () -> Unit = {}) {
        assertTrue(TestGame.tickUntil(100) { data(golem, AegisGolem.WAKE_UP_TIME) >= AegisGolem.ACTIVATE_TIME - 1 })
        beforeActive()
        // After the hook, IS_ACTIVE must be set within 2 ticks.
        assertTrue(TestGame.tickUntil(2) { data(golem, AegisGolem.IS_ACTIVE) })
    }

    // ---- goblin ----

    @Test
    fun goblinSprintsToPlayerAndHitsWithCooldown() {
        TestGame.fresh()
        val player = TestGame.player()
        val goblin = TestGame.summon<Goblin>("goblin", 10.0)
        assertTrue(TestGame.tickUntil(5) { data(goblin, Goblin.IS_SPRINTING) })
        TestGame.tick(2)
        assertEquals(player, goblin.method_5968())
        assertEquals("run_torso", Animations.current(goblin, "torso"))
        assertEquals("run_legs", Animations.current(goblin, "legs"))
        // The per-tick step is the distance from x = 10 over 2 ticks, halved. The expected value
        // is 2.5 × 0.16 = 0.4 blocks a tick.
        assertEquals(2.5f * 0.16f, (10.0 - goblin.method_23317()).toFloat() / 2f, 0.01f, "sprint speed")

        assertTrue(TestGame.tickUntil(60) { player.method_6032() < 20f })
        // The player starts at 20, and one goblin hit of 6 leaves 14.
        assertEquals(14f, player.method_6032(), 0.01f, "goblin damage 6")
        assertFalse(data(goblin, Goblin.IS_SPRINTING), "no sprint inside the buffer")
        val attack = trig(goblin, "torso")
        assertTrue(attack in listOf("bite", "attack_1", "attack_2"), "attack $attack")
        assertEquals(attack, trig(goblin, "legs"))
        // The ticks left on memory field_22475 show which interval the attack set.
        val coolingDown = goblin.method_18868().memoryTicksLeft(class_4140.field_22475)
        if (attack == "bite") {
            assertEquals(1, sounds(TestGame.events(), "mythicalbestiary:goblin.bite").size)
            // A bite plays the bite sound once and sets a long interval, while the two swings set
            // at most 20 ticks.
            assertTrue(coolingDown in 38..139, "bite interval 40..139: $coolingDown")
        } else {
            assertTrue(coolingDown in 1..20, "swing interval: $coolingDown")
        }

        // Twenty more ticks pass with health still at 14 before the next hit is awaited.
        TestGame.tick(20)
        assertEquals(14f, player.method_6032(), 0.01f, "no hit while cooling down")
        assertTrue(TestGame.tickUntil(200) { player.method_6032() < 14f }, "hits again after the cooldown")
    }

    @Test
    fun goblinSprintBufferRuleAndClearWithoutTarget() {
        // Sprint when the squared distance exceeds twice the squared melee reach: (2*0.75)^2 + 0.6 = 2.85, x2 = 5.7.
        for ((x, sprints) in listOf(2.3 to false, 2.5 to true)) {
            TestGame.fresh()
            val player = TestGame.player()
            val goblin = TestGame.summon<Goblin>("goblin", x)
            assertTrue(TestGame.tickUntil(5) { BrainUtils.hasMemory(goblin, class_4140.field_18445) }, "walk target at $x")
            assertEquals(sprints, data(goblin, Goblin.IS_SPRINTING), "sprinting at $x")
            val speed = BrainUtils.getMemory(goblin, class_4140.field_18445)!!.method_19095()
            // The walk target's speed is 2.5 when sprinting and 1 otherwise.
            assertEquals(if (sprints) 2.5f else 1f, speed, 0.001f)
            if (sprints) {
                // Once the player is removed there is no target, and the sprint flag must drop
                // within 5 ticks.
                player.method_31472()
                assertTrue(TestGame.tickUntil(5) { !data(goblin, Goblin.IS_SPRINTING) }, "cleared once the target is gone")
            }
        }
        // Players only: another mob next to it is never targeted.
        TestGame.fresh()
        val goblin = TestGame.summon<Goblin>("goblin", 0.0)
        TestGame.summon<SteelguardOrc>("steelguard_orc", 3.0)
        TestGame.tick(40)
        assertNull(goblin.method_5968())
    }

    @Test
    fun goblinSwingChainAlternatesAndWraps() {
        TestGame.fresh()
        val goblin = TestGame.summon<Goblin>("goblin", 0.0)
        val seen = mutableListOf<String?>()
        repeat(3) {
            // Each call is followed by a tick so the trigger and CURRENT_ATTACK are read after the
            // goblin has processed the swing.
            goblin.animateSwing()
            TestGame.tick()
            assertEquals(trig(goblin, "torso"), trig(goblin, "legs"))
            seen += trig(goblin, "torso") + "/" + data(goblin, Goblin.CURRENT_ATTACK)
        }
        // The swing alternates attack_1 and attack_2, with CURRENT_ATTACK going 1, 0, 1 after each
        // swing.
        assertEquals(listOf("attack_1/1", "attack_2/0", "attack_1/1"), seen)
    }

    // ---- sharpshooter ----

    @Test
    fun sharpshooterShootsArrowsAtPlayer() {
        TestGame.fresh()
        val player = TestGame.player()
        val shooter = TestGame.summon<GoblinSharpshooter>("goblin_sharpshooter", 12.0)
        assertTrue(TestGame.tickUntil(60) { living<class_1667>().isNotEmpty() }, "an arrow is shot")
        val arrow = living<class_1667>().single()
        assertEquals(shooter, arrow.method_24921())
        // A damage value of 3.2 is the base of 2 scaled by the 1.6 modifier.
        assertEquals(3.2, arrow.method_7448(), 1e-6, "damage modifier 1.6")
        assertEquals(1.65, arrow.method_18798().method_1033(), 0.1)
        assertTrue(arrow.method_18798().field_1352 < 0, "towards the player")
        assertEquals("attack", trig(shooter, "torso"))
        // The shot plays one sound, at volume 2.
        val shot = sounds(TestGame.events(), "minecraft:field_14600").single()
        assertEquals(2f, volume(shot), 0.001f)
        val hits = mutableListOf<String>()
        // Damage lines are gathered on every tick because each events() call clears what it
        // returns.
        assertTrue(TestGame.tickUntil(200) {
            hits += TestGame.events().filter { it.startsWith("damage minecraft:player#") }
            hits.isNotEmpty()
        }, "arrows hit the player")
        // The first damage line must name an arrow fired by the sharpshooter.
        assertTrue("(arrow by mythicalbestiary:goblin_sharpshooter#" in hits.first(), hits.first())
    }

    @Test
    fun sharpshooterWalksFacingForwardAndBites() {
        TestGame.fresh()
        TestGame.player()
        val shooter = TestGame.summon<GoblinSharpshooter>("goblin_sharpshooter", 20.0)
        TestGame.tick(10)
        assertTrue(shooter.method_23317() < 20.0, "walks to the player")
        assertEquals("walk_torso", Animations.current(shooter, "torso"))
        assertEquals("walk_legs", Animations.current(shooter, "legs"))
        // This drains the walking events so the bite sound count below is exactly this swing's.
        TestGame.events()
        // On the sharpshooter a swing triggers "bite" on both controllers, unlike the goblin's
        // attack chain.
        shooter.animateSwing()
        TestGame.tick()
        assertEquals("bite", trig(shooter, "torso"))
        assertEquals("bite", trig(shooter, "legs"))
        assertEquals(1, sounds(TestGame.events(), "mythicalbestiary:goblin.bite").size)
    }

    @Test
    fun sharpshooterAmbientSoundsFromItsList() {
        TestGame.fresh()
        val shooter = TestGame.summon<GoblinSharpshooter>("goblin_sharpshooter", 0.0)
        val ids = GoblinSharpshooter.POSSIBLE_AMBIENT_SOUNDS.map { it.toString() }
        val heard = mutableListOf<String>()
        // The test waits up to 2000 ticks for three sound events with no player present.
        assertTrue(TestGame.tickUntil(2000) {
            heard += TestGame.events().filter { it.startsWith("sound ") }
            heard.size >= 3
        })
        for (e in heard) {
            // Each sound id must come from POSSIBLE_AMBIENT_SOUNDS, with pitch between 1.65 and
            // 2.0.
            assertTrue(e.split(" ")[1] in ids, e)
            assertTrue(pitch(e) in 1.65f..2.0f, e)
        }
        assertTrue(shooter.method_5805())
    }

    // ---- shadowhunter ----

    @Test
    fun shadowhunterHidesTakesMoreDamageAndUnhidesToAttack() {
        TestGame.fresh()
        val player = TestGame.player()
        val hunter = TestGame.summon<GoblinShadowhunter>("goblin_shadowhunter", 8.0)
        hunter.method_5996(class_5134.field_23724)!!.method_6192(0.0) // no armor, so the damage shows as dealt
        assertTrue(TestGame.tickUntil(5) { data(hunter, GoblinShadowhunter.IS_HIDING) })
        TestGame.tick()
        // While hiding, the hunter reports invisible from method_5767.
        assertTrue(hunter.method_5767(), "invisible while hiding")
        assertEquals("hide", trig(hunter, "torso"))
        assertEquals("hide", trig(hunter, "legs"))
        val draws = renderOnce(hunter).draws()
        // It renders at alpha 0.25 in a translucent layer; only the layer name before '[' is
        // compared.
        assertEquals(0.25f, draws.single { it.hook() == "preRender" }.alpha(), "alpha")
        assertEquals("entity_translucent", draws.single { it.hook() == "actuallyRender" }.layer().toString().substringBefore('['))

        hunter.method_5643(player.method_48923().method_48802(player), 4f)
        // The hunter's full health is 24, so lost is the damage actually taken.
        val lost = 24f - hunter.method_6032()
        assertTrue(lost >= 8f && lost < 12f, "hidden: 4 x (2..3) = $lost")

        assertTrue(TestGame.tickUntil(100) { player.method_6032() < 20f }, "attacks")
        // Attacking clears IS_HIDING and the invisibility.
        assertFalse(data(hunter, GoblinShadowhunter.IS_HIDING), "unhides to attack")
        assertFalse(hunter.method_5767())

        // One that is not hiding (no player within range) takes the plain damage.
        val visible = TestGame.summon<GoblinShadowhunter>("goblin_shadowhunter", 60.0)
        visible.method_5996(class_5134.field_23724)!!.method_6192(0.0)
        TestGame.tick()
        assertFalse(visible.method_5767())
        visible.method_5643(player.method_48923().method_48802(player), 4f)
        assertEquals(20f, visible.method_6032(), 0.001f)
    }

    @Test
    fun shadowhunterWalksAgainOnceItsTargetIsGone() {
        TestGame.fresh()
        val player = TestGame.player()
        val hunter = TestGame.summon<GoblinShadowhunter>("goblin_shadowhunter", 10.0)
        // It sprints under Goblin's key, which the core behaviour it inherits clears when the target is gone.
        assertTrue(TestGame.tickUntil(10) { data(hunter, Goblin.IS_SPRINTING) }, "sprints at the player")
        // Removing the player takes away the target, and the inherited Goblin behaviour clears the
        // sprint flag.
        player.method_31472()
        assertTrue(TestGame.tickUntil(5) { !data(hunter, Goblin.IS_SPRINTING) }, "cleared once the target is gone")
        // Setting field_6014 0.2 behind the current x gives the render pass a difference to read.
        // After one render both controllers must show the walk clips.
        hunter.field_6014 = hunter.method_23317() - 0.2
        renderOnce(hunter)
        assertEquals("walk_torso", Animations.current(hunter, "torso"))
        assertEquals("walk_legs", Animations.current(hunter, "legs"))
    }

    // ---- steelguard orc ----

    @Test
    fun steelguardChargesThenBashes() {
        TestGame.fresh()
        val player = TestGame.player()
        val orc = TestGame.summon<SteelguardOrc>("steelguard_orc", 10.0)
        assertTrue(TestGame.tickUntil(5) { data(orc, SteelguardOrc.IS_CHARGING) })
        TestGame.tick()
        // The charge starts with "rush_start" on both controllers.
        assertEquals("rush_start", trig(orc, "torso"))
        assertEquals("rush_start", trig(orc, "legs"))
        TestGame.tick(15)
        // For 15 more ticks x stays exactly 10 while the charge winds up.
        assertEquals(10.0, orc.method_23317(), 1e-6, "stands still while winding up")
        assertTrue(TestGame.tickUntil(40) { player.method_6032() < 20f }, "the rush hits")
        // The rush deals 5 damage, leaving the player at 15.
        assertEquals(15f, player.method_6032(), 0.01f, "damage 5")
        TestGame.tick()
        assertFalse(data(orc, SteelguardOrc.IS_CHARGING))
        assertEquals("rush_end", trig(orc, "torso"))
        assertEquals("rush_end", trig(orc, "legs"))
        val cooldown = orc.method_18868().memoryTicksLeft(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get())
        // After the rush the special attack cooldown has 140 to 150 ticks left.
        assertTrue(cooldown in 140..150, "special cooldown $cooldown")

        // After the charge the orc turns to melee with "bash", which must hurt the player again.
        assertTrue(TestGame.tickUntil(100) { trig(orc, "torso") == "bash" }, "bashes in melee")
        assertEquals("bash", trig(orc, "legs"))
        assertTrue(TestGame.tickUntil(10) { player.method_6032() < 15f })
    }

    @Test
    fun orcsPlayDeathOnBothControllers() {
        TestGame.fresh()
        val player = TestGame.player()
        for (id in listOf("steelguard_orc", "bladeback_orc", "bersorker")) {
            val orc = TestGame.summon<MythicalGeoEntity>(id, 30.0)
            // 500 damage kills each orc outright, so the next tick shows the death trigger on both
            // controllers.
            player.attack(orc, 500f)
            TestGame.tick()
            assertEquals("death", trig(orc, "torso"), id)
            assertEquals("death", trig(orc, "legs"), id)
        }
    }

    @Test
    fun steelguardChargeNeedsNoSpecialCooldownAndRange() {
        // With the special cooldown remembered, a far target is walked to and bashed, never charged.
        TestGame.fresh()
        val player = TestGame.player()
        val orc = TestGame.summon<SteelguardOrc>("steelguard_orc", 10.0)
        // The special cooldown is set for 500 ticks, longer than the 100-tick wait below.
        BrainUtils.setForgettableMemory(orc, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 500)
        assertTrue(TestGame.tickUntil(100) {
            // The check runs on every tick of the wait, so a charge at any point fails the test.
            assertFalse(data(orc, SteelguardOrc.IS_CHARGING))
            trig(orc, "torso") == "bash"
        })
        assertTrue(orc.method_23317() < 9.0, "walked in")
        // A target already within reach is bashed first, not charged.
        TestGame.fresh()
        TestGame.player()
        // At x = 3 the player is already within reach, so the first trigger seen must be "bash".
        val near = TestGame.summon<SteelguardOrc>("steelguard_orc", 3.0)
        assertTrue(TestGame.tickUntil(5) { trig(near, "torso") != null })
        assertEquals("bash", trig(near, "torso"))
        assertFalse(data(near, SteelguardOrc.IS_CHARGING))
    }

    @Test
    fun steelguardVariantSavedAsNbt() {
        TestGame.fresh()
        // Twelve orcs at x = 0, 5, ..., 55 give enough rolls to see the variant stay within 0..1.
        val orcs = (0 until 12).map { TestGame.summon<SteelguardOrc>("steelguard_orc", it * 5.0) }
        assertTrue(orcs.all { data(it, SteelguardOrc.ORC_VARIANT) in 0..1 })
        val orc = orcs[0]
        setData(orc, SteelguardOrc.ORC_VARIANT, 1)
        val nbt = orc.method_5647(class_2487())
        assertEquals(1, nbt.method_10550("Variant"))
        val copy = orcs[1]
        setData(copy, SteelguardOrc.ORC_VARIANT, 0)
        // Loading the saved tag into another orc overwrites its variant 0 with the saved 1.
        copy.method_5651(nbt)
        assertEquals(1, data(copy, SteelguardOrc.ORC_VARIANT))
        // With the Variant key removed, loading sets the variant back to 0 rather than keeping the
        // current 1.
        nbt.method_10551("Variant")
        copy.method_5651(nbt)
        assertEquals(0, data(copy, SteelguardOrc.ORC_VARIANT), "no Variant tag loads as 0")
    }

    // ---- bladeback orc ----

    @Test
    fun bladebackSprintsThenSlashesWithTorsoOnly() {
        TestGame.fresh()
        val player = TestGame.player()
        val orc = TestGame.summon<BladebackOrc>("bladeback_orc", 12.0)
        assertTrue(TestGame.tickUntil(5) { data(orc, BladebackOrc.IS_SPRINTING) }, "sprints beyond 6 blocks")
        // The bladeback's sprint speed is 2.
        assertEquals(2f, BrainUtils.getMemory(orc, class_4140.field_18445)!!.method_19095(), 0.001f)
        assertTrue(TestGame.tickUntil(60) { orc.method_5739(player) <= 6f })
        TestGame.tick(2)
        // Within 6 blocks it walks.
        assertFalse(data(orc, BladebackOrc.IS_SPRINTING), "walks within 6 blocks")
        assertTrue(TestGame.tickUntil(60) { trig(orc, "torso") == "serrated_slash" })
        // Reach is twice the squared melee range: (2*2.2)^2 + 0.6 = 19.96, x2 = 39.92.
        val distanceSq = orc.method_5858(player)
        assertTrue(distanceSq > 19.96 && distanceSq <= 39.92, "slash starts at $distanceSq")
        // The slash is triggered on the torso only; "legs" has no trigger.
        assertNull(trig(orc, "legs"), "legs keep walking")
        assertTrue(TestGame.tickUntil(20) { player.method_6032() < 20f })
        // The slash deals 4 damage, leaving the player at 16.
        assertEquals(16f, player.method_6032(), 0.01f, "damage 4")
    }

    // ---- bersorker ----

    @Test
    fun bersorkerThrowsDynamiteWhileSlowed() {
        TestGame.fresh()
        TestGame.player()
        val orc = TestGame.summon<Bersorker>("bersorker", 12.0)
        assertTrue(TestGame.tickUntil(5) { orc.method_6059(class_1294.field_5909) }, "slowed to throw")
        val slowness = orc.method_6112(class_1294.field_5909)!!
        // While throwing, the bersorker holds slowness at amplifier 255 with a duration above
        // 999,999,000 ticks. The effect is removed within 2 ticks once the throw stops.
        assertEquals(255, slowness.method_5578())
        assertTrue(slowness.method_5584() > 999_999_000)
        TestGame.tick()
        assertEquals("throw", trig(orc, "torso"))
        assertEquals("throw", trig(orc, "legs"))
        TestGame.events()
        assertTrue(TestGame.tickUntil(40) { living<Dynamite>().isNotEmpty() })
        val dynamite = living<Dynamite>().single()
        assertEquals(orc, dynamite.method_24921())
        // Dynamite thrown by the bersorker has fuse 80 and starts at the orc's eye height.
        assertEquals(80, dynamite.fuse)
        assertEquals(orc.method_23320(), dynamite.method_23318(), 1e-6, "from eye height")
        val v = dynamite.method_18798()
        // The velocity is 0.5 upward and 0.5 horizontal, with the horizontal part pointing towards
        // the player at lower x.
        assertEquals(0.5, v.field_1351, 1e-6)
        assertEquals(0.5, Math.hypot(v.field_1352, v.field_1350), 1e-6)
        assertTrue(v.field_1352 < 0, "thrown towards the player")
        // The throw plays sound field_15079 once.
        assertEquals(1, sounds(TestGame.events(), "minecraft:field_15079").size)
        assertTrue(TestGame.tickUntil(2) { !orc.method_6059(class_1294.field_5909) }, "slowness removed on stop")
    }

    @Test
    fun dynamiteThrownAtABlockingPlayerIsTurnedBack() {
        // The same setup runs twice, with and without the raised shield, each in a fresh game.
        for (blocking in listOf(true, false)) {
            TestGame.fresh()
            val player = TestGame.player()
            player.method_36456(-90f) // looks towards the bersorker
            player.method_6122(class_1268.field_5808, class_1799(class_1802.field_8255))
            if (blocking) player.method_6019(class_1268.field_5808) // raises the shield, as right-click held does
            val orc = TestGame.summon<Bersorker>("bersorker", 10.5)
            // The thrown dynamite is waited for, then followed for 35 ticks.
            assertTrue(TestGame.tickUntil(80) { living<Dynamite>().isNotEmpty() })
            val dynamite = living<Dynamite>().single()
            TestGame.events()
            TestGame.tick(35)
            assertEquals(blocking, sounds(TestGame.events(), "minecraft:field_15150").isNotEmpty(), "deflect sound")
            // A block makes the player the dynamite's owner and sends it back towards the orc at x
            // = 10.5, so x ends above 1. Without a block the orc stays the owner.
            assertSame(if (blocking) player else orc, dynamite.method_24921())
            assertEquals(blocking, dynamite.method_23317() > 1.0, "at ${dynamite.method_19538()}")
        }
    }

    @Test
    fun bersorkerMeleeCloseAndIgnoresItsOwnBlast() {
        TestGame.fresh()
        val player = TestGame.player()
        val orc = TestGame.summon<Bersorker>("bersorker", 3.0)
        assertTrue(TestGame.tickUntil(40) { player.method_6032() < 20f })
        // At x = 3 the bersorker punches instead of throwing, and no slowness or dynamite appears.
        assertEquals("punch_right", trig(orc, "torso"))
        assertFalse(orc.method_6059(class_1294.field_5909), "no throw within 6 blocks")
        assertTrue(living<Dynamite>().isEmpty())

        TestGame.fresh()
        val bersorker = TestGame.summon<Bersorker>("bersorker", 0.0)
        val goblin = TestGame.summon<Goblin>("goblin", 1.5)
        // The bersorker is set as owner, and a fuse of 1 makes the dynamite explode on the next
        // tick.
        val dynamite = Dynamite(0.0, 0.0, 0.0, Host.world())
        dynamite.method_7432(bersorker)
        dynamite.fuse = 1
        Host.world().method_8649(dynamite)
        TestGame.tick()
        assertTrue(TestGame.events().any { it.startsWith("explosion ") })
        // The bersorker's own blast leaves it at 40, while the goblin 1.5 blocks away is hurt.
        assertEquals(40f, bersorker.method_6032(), 0.001f, "own blast does nothing")
        assertTrue(goblin.method_6032() < 20f, "others are hurt")
    }

    // ---- dynamite ----

    @Test
    fun dynamiteFuseCountsDownThenExplodes() {
        TestGame.fresh()
        val player = TestGame.player("Steve", 2.0)
        val dynamite = TestGame.summon<Dynamite>("dynamite", 0.0)
        // The fuse counts 80, then 79 after one tick and 1 after 78 more. The explosion comes on
        // the 80th tick.
        assertEquals(80, dynamite.fuse)
        TestGame.tick()
        assertEquals(79, dynamite.fuse)
        TestGame.tick(78)
        assertEquals(1, dynamite.fuse)
        assertFalse(dynamite.method_31481())
        assertTrue(TestGame.events().none { it.startsWith("explosion ") })
        TestGame.tick()
        assertTrue(dynamite.method_31481())
        val explosion = TestGame.events().single { it.startsWith("explosion ") }
        // The explosion has the default power 2.00.
        assertTrue(explosion.endsWith("power 2.00 (field_40888)"), explosion)
        assertTrue(player.method_6032() < 20f, "hurts within the radius")
    }

    @Test
    fun dynamiteRadiusFromConfigAndNbt() {
        val file = Path.of("config/mythicalbestiary.json5")
        val original = Files.readString(file)
        try {
            // In the replacement "$13.5", Java reads $1 as group 1 because there is no group 13. A
            // value of 2 or 2.0 after the first explosionRadius key therefore becomes 3.5.
            val edited = Regex("(explosionRadius\"?\\s*:\\s*)2(\\.0)?").replaceFirst(original, "\$13.5")
            // An unchanged string means no key matched, and the test stops there.
            assertTrue(edited != original, "config has orcs.bersorker.explosionRadius")
            Files.writeString(file, edited)
            // The config is reloaded before the fresh game, so the new dynamite reads 3.5.
            MythicalBestiary.CONFIG.load()
            TestGame.fresh()
            val dynamite = TestGame.summon<Dynamite>("dynamite", 0.0)
            dynamite.fuse = 1
            TestGame.tick()
            assertTrue(TestGame.events().single { it.startsWith("explosion ") }.endsWith("power 3.50 (field_40888)"))
        } finally {
            Files.writeString(file, original)
            MythicalBestiary.CONFIG.load()
        }

        TestGame.fresh()
        val saved = TestGame.summon<Dynamite>("dynamite", 0.0, 5.0)
        saved.scale = 3f
        // Scale 3 and radius 5 are saved under "scale" and "explosionRadius", and loading them
        // restores both.
        saved.setExplodeRadius(5f)
        val nbt = saved.method_5647(class_2487())
        assertEquals(3f, nbt.method_10583("scale"))
        assertEquals(5f, nbt.method_10583("explosionRadius"))
        val loaded = TestGame.summon<Dynamite>("dynamite", 20.0)
        loaded.method_5651(nbt)
        assertEquals(3f, loaded.scale)
        assertEquals(5f, loaded.getExplodeRadius())
        TestGame.events()
        loaded.fuse = 1
        TestGame.tick()
        // The loaded dynamite explodes with its saved radius of 5 as the power.
        assertTrue(TestGame.events().any { it.startsWith("explosion ") && it.endsWith("power 5.00 (field_40888)") })
    }

    // ---- aegis golem ----

    @Test
    fun aegisGolemWakesWhenPlayerNearThenFights() {
        TestGame.fresh()
        // At x = -30 the player is out of the golem's wake-up range, so it stays passive.
        val player = TestGame.player("Steve", -30.0)
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        TestGame.tick(25)
        assertFalse(data(golem, AegisGolem.IS_AGGRO), "no player near")
        assertEquals("passive", Animations.current(golem, "torso"))
        assertEquals("passive", Animations.current(golem, "legs"))

        // Moving the player to -8 brings it within range.
        player.method_5814(-8.0, 0.0, 0.0)
        assertTrue(TestGame.tickUntil(25) { data(golem, AegisGolem.IS_AGGRO) })
        TestGame.tick(10)
        assertEquals("agro", Animations.current(golem, "torso"))
        assertEquals("agro", Animations.current(golem, "legs"))
        assertFalse(data(golem, AegisGolem.IS_ACTIVE))
        // While IS_AGGRO is set and IS_ACTIVE is not, the golem stays at x = 0 and does no damage.
        assertEquals(0.0, golem.method_23317(), 1e-6, "still while waking")
        assertEquals(20f, player.method_6032())

        assertTrue(TestGame.tickUntil(70) { data(golem, AegisGolem.IS_ACTIVE) })
        TestGame.tick(2)
        // Once active it shows "idle", then walks and fights.
        assertEquals("idle", Animations.current(golem, "torso"))
        assertEquals("idle", Animations.current(golem, "legs"))
        assertTrue(TestGame.tickUntil(60) { Animations.current(golem, "legs") == "walk_legs" })
        assertEquals("walk_torso", Animations.current(golem, "torso"))
        assertTrue(TestGame.tickUntil(100) { player.method_6032() < 20f }, "active golem fights")
    }

    @Test
    fun aegisGolemWakeUpAndTimeOutCounts() {
        TestGame.fresh()
        val player = TestGame.player("Steve", -8.0)
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        assertTrue(TestGame.tickUntil(25) { data(golem, AegisGolem.IS_AGGRO) })
        // After aggro, 74 ticks bring WAKE_UP_TIME to 74. One more reaches 75, which sets
        // IS_ACTIVE, and the count then stays at 75.
        TestGame.tick(74)
        assertEquals(74, data(golem, AegisGolem.WAKE_UP_TIME))
        assertFalse(data(golem, AegisGolem.IS_ACTIVE))
        TestGame.tick()
        assertEquals(75, data(golem, AegisGolem.WAKE_UP_TIME))
        assertTrue(data(golem, AegisGolem.IS_ACTIVE))
        TestGame.tick(5)
        assertEquals(75, data(golem, AegisGolem.WAKE_UP_TIME), "stops at 75")
        // TIME_OUT stays 0 while the player is in sight.
        assertEquals(0, data(golem, AegisGolem.TIME_OUT), "player in sight")

        // Out of sight 400 ticks, back in sight, then out again: the count goes on from where it was.
        player.method_5814(-500.0, 0.0, 0.0)
        assertTrue(TestGame.tickUntil(25) { data(golem, AegisGolem.TIME_OUT) == 1 })
        TestGame.tick(399)
        assertEquals(400, data(golem, AegisGolem.TIME_OUT))
        player.method_5814(golem.method_23317() - 8.0, 0.0, golem.method_23321())
        assertTrue(TestGame.tickUntil(25) { BrainUtils.hasMemory(golem, class_4140.field_18444) })
        val kept = data(golem, AegisGolem.TIME_OUT)
        TestGame.tick(30)
        assertEquals(kept, data(golem, AegisGolem.TIME_OUT), "not counted nor reset while a player is in sight")
        player.method_5814(golem.method_23317() - 500.0, 0.0, golem.method_23321())
        assertTrue(TestGame.tickUntil(25) { data(golem, AegisGolem.TIME_OUT) == kept + 1 })
        // From kept + 1, another 998 - kept ticks bring TIME_OUT to exactly 999. For example, kept
        // = 400 starts at 401 and adds 598.
        TestGame.tick(998 - kept)
        assertEquals(999, data(golem, AegisGolem.TIME_OUT))
        assertTrue(data(golem, AegisGolem.IS_ACTIVE))
        // At 1000 the golem goes dormant, and IS_AGGRO, WAKE_UP_TIME and TIME_OUT are all reset.
        TestGame.tick()
        assertFalse(data(golem, AegisGolem.IS_ACTIVE), "dormant at 1000")
        assertFalse(data(golem, AegisGolem.IS_AGGRO))
        assertEquals(0, data(golem, AegisGolem.WAKE_UP_TIME))
        assertEquals(0, data(golem, AegisGolem.TIME_OUT))
        TestGame.tick()
        assertEquals("passive", Animations.current(golem, "torso"))
    }

    @Test
    fun aegisGolemDeathAnimationThenRemoval() {
        TestGame.fresh()
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        TestGame.tick()
        // 1000 damage kills the golem outright, and method_29504 reports it.
        golem.method_5643(Host.world().method_48963().method_48830(), 1000f)
        assertTrue(golem.method_29504())
        TestGame.tick()
        assertEquals("death", trig(golem, "torso"))
        assertEquals("death", trig(golem, "legs"))
        assertTrue(TestGame.tickUntil(100) { data(golem, AegisGolem.DEATH_TIME) == 34 })
        // While DEATH_TIME counts up to 34, field_6213 stays at 0.
        assertEquals(0, golem.field_6213, "vanilla death ticks held back")
        TestGame.tick()
        assertEquals(1, golem.field_6213)
        assertTrue(TestGame.tickUntil(100) { golem.method_31481() })
        // DEATH_TIME reaches 35 + 19 = 54 by removal: field_6213 only starts counting after
        // DEATH_TIME 35 and ticks 19 more times.
        assertEquals(35 + 19, data(golem, AegisGolem.DEATH_TIME))
    }

    // ---- aegis stomp ----

    @Test
    fun aegisStompHurtsKnocksBackAndShakesGround() {
        TestGame.fresh()
        val player = TestGame.player("Steve", -5.0)
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        wake(golem)
        assertTrue(TestGame.tickUntil(3) { data(golem, AegisGolem.IS_STOMPING) })
        val start = now()
        TestGame.tick()
        assertEquals("stomp", trig(golem, "torso"))
        assertEquals("stomp", trig(golem, "legs"))
        TestGame.events()
        assertTrue(TestGame.tickUntil(20) { player.method_6032() < 20f })
        // The first stomp lands 16 ticks after the stomp began.
        assertEquals(16L, now() - start, "first stomp lands 16 ticks in")
        // The stomp deals 4 damage, pushes the player to negative x and spawns visual falling
        // blocks.
        assertEquals(16f, player.method_6032(), 0.01f, "stomp damage 4")
        assertTrue(player.method_18798().field_1352 < 0, "pushed away from the golem")
        val first = TestGame.events()
        // The first stomp plays field_15152 at volume 0.375, and the second at 0.75.
        assertEquals(0.375f, volume(sounds(first, "minecraft:field_15152").single()), 0.01f)
        assertTrue(living<VisualFallingBlockEntity>().isNotEmpty(), "tremor blocks")
        assertTrue(data(golem, AegisGolem.IS_STOMPING))

        assertTrue(TestGame.tickUntil(25) { !data(golem, AegisGolem.IS_STOMPING) })
        assertEquals(0.75f, volume(sounds(TestGame.events(), "minecraft:field_15152").single()), 0.01f)
    }

    @Test
    fun twoGolemsStompingOnTheSameTickBothLandTheirSecondStomp() {
        TestGame.fresh()
        TestGame.player("Steve", 0.0)
        val golems = listOf(TestGame.summon<AegisGolem>("aegis_golem", 5.0), TestGame.summon<AegisGolem>("aegis_golem", -5.0))
        assertTrue(TestGame.tickUntil(100) { golems.all { data(it, AegisGolem.IS_STOMPING) } })
        var second = emptyList<String>()
        assertTrue(TestGame.tickUntil(40) {
            // Second stomps are told apart from first ones by volume: 0.75 against 0.375.
            second = sounds(TestGame.events(), "minecraft:field_15152").filter { volume(it) > 0.7f }
            second.isNotEmpty()
        })
        // both second stomps come on that tick; neither was lost to the other's equal delay
        assertEquals(2, second.size)
    }

    @Test
    fun stompWithTargetOutOfReachClearsStompingThenCharges() {
        TestGame.fresh()
        val player = TestGame.player("Steve", -5.0)
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        wake(golem)
        assertTrue(TestGame.tickUntil(3) { data(golem, AegisGolem.IS_STOMPING) })
        // The target steps out of reach (still in sight) before the stomp lands: the stomp is skipped, its flag is
        // cleared, and the charge or the orb can start later.
        player.method_5814(-30.0, 0.0, 0.0)
        // This drains the events so the check below only sees stomp sounds made after the player
        // moved away.
        TestGame.events()
        assertTrue(TestGame.tickUntil(20) { !data(golem, AegisGolem.IS_STOMPING) }, "flag cleared")
        assertTrue(sounds(TestGame.events(), "minecraft:field_15152").isEmpty(), "no stomp")
        // Within 200 ticks either GOLEM_CHARGE is set or dynamite appears.
        assertTrue(TestGame.tickUntil(200) { data(golem, AegisGolem.GOLEM_CHARGE) || living<Dynamite>().isNotEmpty() }, "charge or orb")
    }

    // ---- aegis orb ----

    @Test
    fun aegisOrbAttackHurtsAndThrowsFourDynamite() {
        TestGame.fresh()
        val player = TestGame.player("Steve", -4.0)
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        wake(golem) {
            // Stomp cooling down and charge on its special cooldown leave the orb as the first applicable attack.
            BrainUtils.setForgettableMemory(golem, class_4140.field_22475, true, 400)
            BrainUtils.setForgettableMemory(golem, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 400)
        }
        assertTrue(TestGame.tickUntil(3) { trig(golem, "torso") == "orb_attack" })
        // The orb attack triggers on the torso only.
        assertNull(trig(golem, "legs"))
        TestGame.events()
        assertTrue(TestGame.tickUntil(14) { living<Dynamite>().isNotEmpty() })
        val events = TestGame.events()
        // The orb plays two sounds, each at volume 0.375.
        assertEquals(0.375f, volume(sounds(events, "minecraft:field_23116").single()), 0.01f)
        assertEquals(0.375f, volume(sounds(events, "minecraft:field_26942").single()), 0.01f)
        // The orb deals 2 damage, leaving the player at 18.
        assertEquals(18f, player.method_6032(), 0.01f, "orb damage 2")
        val thrown = living<Dynamite>()
        assertEquals(4, thrown.size)
        for (d in thrown) {
            assertEquals(golem, d.method_24921())
            // Orb dynamite has fuse 120, unlike the bersorker's 80. It starts at y 5.0, with x and
            // z speed in [-0.75, 0.75) and upward speed in [0, 0.375).
            assertEquals(120, d.fuse)
            assertEquals(5.0, d.method_23318(), 1e-6, "from the top (5.5) - 0.5")
            val v = d.method_18798()
            assertTrue(v.field_1352 >= -0.75 && v.field_1352 < 0.75 && v.field_1350 >= -0.75 && v.field_1350 < 0.75, "$v")
            assertTrue(v.field_1351 >= 0.0 && v.field_1351 < 0.375, "$v")
        }
    }

    // ---- aegis keyframe FX ----

    @Test
    fun aegisLegKeyframesPlayStepAndShakeScreen() {
        TestGame.fresh()
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        shakes().clear()
        // Without a client player, a "stomp" keyframe adds no shake.
        Animations.fireInstructionKeyframe(golem, "legs", "stomp")
        assertTrue(shakes().isEmpty(), "no client player, no shake")

        // The player at x = 10 is 10 blocks from the golem, which the intensities below are scaled
        // by.
        TestGame.player("Steve", 10.0)
        Animations.fireInstructionKeyframe(golem, "torso", "stomp")
        Animations.fireSoundKeyframe(golem, "torso", "step")
        // Keyframes on the "torso" controller add no shake and no event.
        assertTrue(shakes().isEmpty(), "torso handlers do nothing")
        assertTrue(TestGame.events().isEmpty())

        Animations.fireInstructionKeyframe(golem, "legs", "stomp")
        Animations.fireInstructionKeyframe(golem, "legs", "step")
        // Destructuring takes the first two instances in the order fired: stomp, then step.
        val (stomp, step) = shakes().map { it as PositionedScreenshakeInstance }
        assertEquals(60f, stomp.intensity1, 1e-3f, "(1 - 10/25) x 100")
        assertEquals(0.6f, step.intensity1, 1e-5f, "(1 - 10/25)")
        assertEquals(golem.method_19538(), stomp.position)
        // The stomp shake is centred on the golem, with falloff and max distance 15 and a duration
        // of 5.
        assertEquals(15f, stomp.falloffDistance)
        assertEquals(15f, stomp.maxDistance)
        assertEquals(5, stomp.duration)
        shakes().clear()

        // The step sound keyframe plays only on the client. The single event is a "client_sound"
        // line at the golem's block position.
        Animations.fireSoundKeyframe(golem, "legs", "step")
        val events = TestGame.events()
        assertTrue(events.none { it.startsWith("sound ") }, "not broadcast by the server")
        assertEquals(listOf("client_sound mythicalbestiary:automaton.step at ${golem.method_24515()}"), events)
    }

    // ---- laser ----

    @Test
    fun laserLengthSavedAndRenderedAsTintedLightning() {
        TestGame.fresh()
        val laser = TestGame.summon<LaserEntity>("laser", 0.0)
        // A new laser has length 4, which is saved under "length".
        assertEquals(4, data(laser, LaserEntity.LENGTH))
        setData(laser, LaserEntity.LENGTH, 9)
        val nbt = laser.method_5647(class_2487())
        assertEquals(9, nbt.method_10550("length"))
        val copy = TestGame.summon<LaserEntity>("laser", 5.0)
        copy.method_5651(nbt)
        assertEquals(9, data(copy, LaserEntity.LENGTH))

        val draws = renderOnce(laser).draws()
        val pre = draws.single { it.hook() == "preRender" }
        // preRender moves the pose up 0.5 and turns it 90 degrees around Y.
        assertTrue(pre.pose().equals(Matrix4f().translate(0f, 0.5f, 0f).rotateY(Math.toRadians(90.0).toFloat()), 1e-5f), "${pre.pose()}")
        val draw = draws.single { it.hook() == "actuallyRender" }
        // The beam uses the layer from method_23593 and is tinted with RGBA 1, 0.5, 0, 0.65.
        assertEquals(class_1921.method_23593(), draw.layer())
        assertEquals(listOf(1f, 0.5f, 0f, 0.65f), listOf(draw.red(), draw.green(), draw.blue(), draw.alpha()))
    }
}
