/*
 * Tests for several mobs and their attacks, run against a test host that advances the world tick
 * by tick and logs what happens as plain strings such as "damage …", "sound …", "particle …",
 * "explosion …" and "bossbar …". Every test starts from TestGame.fresh(), either directly or
 * through Duel or golemFight. It then waits in tickUntil for a condition on each tick's events,
 * and asserts on the logged strings, on entity state and on the last animation trigger. Callers
 * pass hold-style callbacks as tickUntil's each, which re-pin players and mobs before every tick
 * so distances stay fixed. Expected numbers that come from configuration are read through cfg
 * rather than written in.
 */
package com.ralsadex.mythicalbestiary

import com.ralsadex.mythicalbestiary.client.MythicalBestiaryClient
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.GraviturgyIronworksGolem
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.ai.ReverseGravityAttack
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock.Rock
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rocket.Rocket
import com.ralsadex.mythicalbestiary.content.event.bunny.Bunny
import com.ralsadex.mythicalbestiary.content.fractals.fractal.Fractal
import com.ralsadex.mythicalbestiary.content.fractals.rifthound.RiftHound
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.Dynamite
import com.ralsadex.mythicalbestiary.content.registry.ActivityRegistry
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import com.ralsadex.mythicalbestiary.content.scalemaw.ai.CrystalScalemawBasicShoot
import com.ralsadex.mythicalbestiary.content.slimes.quake.FlareSlime
import com.ralsadex.mythicalbestiary.content.slimes.quake.QuakeSlime
import gravity_changer.api.GravityChangerAPI
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1297
import net.minecraft.class_1667
import net.minecraft.class_1674
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2350
import net.minecraft.class_2487
import net.minecraft.class_243
import net.minecraft.class_3213
import net.minecraft.class_3222
import net.minecraft.class_3966
import net.minecraft.class_4140
import net.minecraft.class_4142
import net.minecraft.class_4168
import net.tslat.smartbrainlib.registry.SBLMemoryTypes
import net.tslat.smartbrainlib.util.BrainUtils
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Host
import standin.render.Animations

/** More mobs: crystal scalemaw, slimes, bunny, graviturgy golem and its attacks, fractals. */
class MoreMobTest {
    /**
     * A getter rather than a stored value, so each use reads MythicalBestiary.CONFIG as it is at
     * that moment.
     */
    private val cfg get() = MythicalBestiary.CONFIG

    /**
     * Gives the host world's entities at the moment of the call, so tests call it again after
     * ticking to see spawns and removals.
     */
    private fun entities(): List<class_1297> = Host.world().entities()

    /**
     * Used as a tick clock: tests store one reading and subtract it from a later one to measure
     * delays. For example, a swing read at 100 and a hit read at 120 gives 20.
     */
    private fun now() = Host.world().method_8510()

    /** Keeps the player standing at x (y, z) with full health, so knockback or damage never ends a fight. */
    private fun hold(p: class_3222, x: Double, y: Double = 0.0, z: Double = 0.0) {
        // Tests pass this as tickUntil's each, so the pinning is redone before every tick instead
        // of once. The defaults place the player on the x axis at y 0, z 0.
        p.method_5814(x, y, z)
        p.method_18800(0.0, 0.0, 0.0)
        p.method_6033(20f)
    }

    /**
     * Ticks at most max times, running [each] before every tick and adding the tick's events to [into], until
     * [done] (given that tick's events) holds; true if it did.
     */
    private fun tickUntil(max: Int, into: MutableList<String> = mutableListOf(), each: () -> Unit = {}, done: (List<String>) -> Boolean): Boolean {
        // each runs before the tick, so whatever it pins holds during that tick. done sees only
        // this tick's events while into gathers every tick's, so a caller can stop on a per-tick
        // condition and still assert on the whole run.
        repeat(max) {
            each()
            TestGame.tick()
            val events = TestGame.events()
            into += events
            // Stops at the first tick that done accepts. With max 30 and a match on the 20th tick,
            // only 20 ticks run and now() ends 20 higher.
            if (done(events)) return true
        }
        // Reached only after exactly max ticks. Tests whose done always returns false use this to
        // run a fixed number of ticks and ignore the result.
        return false
    }

    /** Amounts of the "damage" events that hit the entity. */
    private fun damageTo(events: List<String>, e: class_1297): List<Float> =
        events.filter { it.startsWith("damage ") && it.contains("#${e.method_5628()} ") }.map { it.split(" ")[2].toFloat() }

    /**
     * The trailing space in the prefix keeps id field_1470 from matching events for field_14706.
     */
    private fun sounds(events: List<String>, id: String) = events.filter { it.startsWith("sound minecraft:$id ") }

    /**
     * Locale.ROOT fixes the decimal point whatever the machine's locale. A radius of 3 gives
     * "power 3.00", which tests look for with contains in explosion events.
     */
    private fun power(radius: Number) = "power %.2f".format(java.util.Locale.ROOT, radius.toFloat())

    /**
     * Null until the scalemaw's "combat" controller has fired any trigger.
     */
    private fun combat(s: CrystalScalemaw) = Animations.lastTrigger(s, "combat")

    /**
     * A scalemaw at x fighting a player at targetX, both held in place (so leaps, walks and knockback keep the
     * distance) and the scalemaw kept in its mode; in ranged mode it is below a third of its health, so its leap
     * never fires.
     */
    private inner class Duel(val x: Double, val ranged: Boolean) {
        // The player, which TestGame.player() creates fresh for each Duel.
        val p: class_3222
        val s: CrystalScalemaw
        // Where hold pins the player. It starts at 0, and the combo miss test moves it to -8.
        var targetX = 0.0

        init {
            // Each Duel resets the world, so no entities or events carry over from an earlier Duel
            // or test.
            TestGame.fresh()
            p = TestGame.player()
            s = TestGame.summon("crystal_scalemaw", x)
            // Only ranged duels call method_6033(15f) on the scalemaw. The first test raises this
            // to 50f again.
            if (ranged) s.method_6033(15f)
        }

        fun hold() {
            // The scalemaw's behaviours flip isRanged, so setting it before every tick keeps the
            // duel in the mode it was built with. Tests that need to watch the flip tick without
            // this hold.
            s.isRanged = ranged
            // Together with the player pinned at targetX, this keeps the gap fixed. Duel(14.0)
            // with targetX 0 stays 14 blocks apart, inside the 8 to 20 block band the shoot tests
            // use.
            s.method_5814(x, 0.0, 0.0)
            s.method_18800(0.0, 0.0, 0.0)
            hold(p, targetX)
        }

        // tickUntil with Duel.hold run before every tick.
        fun until(max: Int, into: MutableList<String> = mutableListOf(), done: (List<String>) -> Boolean) =
            tickUntil(max, into, ::hold, done)
    }

    // ---- crystal scalemaw brain ----

    @Test
    fun scalemawInRangedModeStillFightsATargetWithin8Blocks() {
        // A 5 block gap puts the target inside the 8 block limit stated below.
        val d = Duel(5.0, ranged = true)
        d.s.method_6033(50f)
        // The ranged group needs the target beyond 8 blocks; within them the melee group starts instead.
        assertTrue(d.until(200) { combat(d.s) != null }, "no fight behaviour ran")
        // hold re-sets isRanged before each tick, so this shows the fight ran while the scalemaw
        // was in ranged mode.
        assertTrue(d.s.isRanged)
    }

    /**
     * Both phases tick through tickUntil, holding only the player, so isRanged is never re-set and
     * the flips made by the brain can be seen.
     */
    @Test
    fun scalemawPicksRangedGroupOnlyBeyond8BlocksAndMeleeGroupWhenNotRanged() {
        val d = Duel(5.0, ranged = true)
        // Beyond 8 blocks the ranged group starts: its leap re-rolls the mode (false below a third of health).
        d.s.method_5814(14.0, 0.0, 0.0)
        assertTrue(tickUntil(10, each = { hold(d.p, 0.0) }) { !d.s.isRanged }, "ranged group never ran")
        // Not ranged: the melee group's back-leap sets ranged again (health below a third) and jumps away, even
        // while the scalemaw is walking at the player.
        BrainUtils.setMemory(d.s, class_4140.field_18445, class_4142(d.p, 1f, 3))
        assertTrue(tickUntil(200, each = { hold(d.p, 0.0) }) { d.s.isRanged }, "melee group never ran")
        // The scalemaw started on the positive side with the player at 0, so a positive x velocity
        // points away from the player.
        assertTrue(d.s.method_18798().field_1352 > 0.5, "leap velocity ${d.s.method_18798()}")
    }

    // ---- scalemaw melee ----

    @Test
    fun scalemawBasicAttackSwingsThenHitsForTwo() {
        val d = Duel(5.0, ranged = false)
        // Waits for the swing animation. The timing below is measured from the tick on which it
        // was seen.
        assertTrue(d.until(300) { combat(d.s) == "sweep" }, "no swing")
        val swingAt = now()
        val events = mutableListOf<String>()
        assertTrue(d.until(30, events) { damageTo(it, d.p).isNotEmpty() }, "no hit")
        // Exactly one hit of 2 lands in the 30 ticks after the swing.
        assertEquals(listOf(2f), damageTo(events, d.p))
        assertEquals(1, sounds(events, "field_14706").size)
        // Allows one tick either side of 20 ticks after the swing.
        assertTrue(now() - swingAt in 19..21, "hit ${now() - swingAt} ticks after the swing")
    }

    // ---- combo swipe ----

    @Test
    fun comboSwipeHitsFourSixEightThenEndsCombo() {
        val d = Duel(4.0, ranged = false)
        // A 4 block gap, held every tick, is close enough for the combo to start within 100 ticks.
        assertTrue(d.until(100) { d.s.isComboing })
        assertEquals("combo_slash", combat(d.s))
        val start = now()
        val hits = mutableListOf<Pair<Long, Float>>()
        var lastHit = emptyList<String>()
        d.until(50) { events ->
            damageTo(events, d.p).forEach { hits += now() - start to it }
            if (damageTo(events, d.p).isNotEmpty()) lastHit = events
            // Until the third hit has been seen, the combo must still be running on every tick.
            if (hits.size < 3) assertTrue(d.s.isComboing, "combo ended after ${hits.size} hits")
            // Never stops early, so all 50 ticks run and any later stray hit would show up in the
            // list.
            false
        }
        assertEquals(listOf(4f, 6f, 8f), hits.map { it.second })
        // Hits 16 and then 14 ticks apart. A first hit at +10 puts the others at +26 and +40.
        assertEquals(listOf(16L, 14L), listOf(hits[1].first - hits[0].first, hits[2].first - hits[1].first))
        assertTrue(hits[0].first in 9L..11L, "first hit at +${hits[0].first}")
        assertFalse(d.s.isComboing)
        // Counts only the field_11217 particles logged on the tick of the third hit.
        assertEquals(129, lastHit.count { it.startsWith("particle field_11217 ") })
    }

    @Test
    fun comboMissesTargetOutOfReachButStillEndsCombo() {
        val d = Duel(4.0, ranged = false)
        assertTrue(d.until(100) { d.s.isComboing })
        // The target steps back out of melee reach (7 blocks for the scalemaw's width) before the first hit.
        d.targetX = -8.0
        val events = mutableListOf<String>()
        d.until(45, events) { false }
        // The three swipes still play one field_14706 sound each, though none of them lands.
        assertEquals(3, sounds(events, "field_14706").size)
        assertEquals(emptyList<Float>(), damageTo(events, d.p))
        assertFalse(d.s.isComboing)
    }

    // ---- basic shoot ----

    private fun arrows(s: CrystalScalemaw) = entities().filter { it is class_1667 && it.method_24921() == s }.map { it.method_5628() }

    /**
     * A 14 block gap in ranged mode places the target inside the band that the next test checks.
     */
    @Test
    fun basicShootFiresArrowNineTicksAfterShootAnim() {
        val d = Duel(14.0, ranged = true)
        assertTrue(d.until(400) { combat(d.s) == "shoot" }, "never shot")
        val shootAt = now()
        // Arrow ids that already exist, so that only arrows fired after the shoot animation count.
        val before = arrows(d.s)
        val events = mutableListOf<String>()
        assertTrue(d.until(20, events) { (arrows(d.s) - before).isNotEmpty() }, "no arrow")
        // Allows a tick either side of nine.
        assertTrue(now() - shootAt in 9..11, "arrow ${now() - shootAt} ticks after the shoot anim")
        // Each of the two sounds appears exactly once in these ticks, with the volume given.
        assertTrue(sounds(events, "field_14600").single().contains("volume 2.00"))
        assertTrue(sounds(events, "field_26942").single().contains("volume 3.00"))
    }

    @Test
    fun basicShootStartsOnlyForVisibleTargetBetween8And20Blocks() {
        TestGame.fresh()
        val p = TestGame.player()
        val s = TestGame.summon<CrystalScalemaw>("crystal_scalemaw", 0.0)
        // The player is stored in the scalemaw's class_4140.field_22355 memory. The reverse
        // gravity test does the same before starting a behaviour by hand.
        BrainUtils.setMemory(s, class_4140.field_22355, p)
        // Moves the player, renews method_6370 on the scalemaw's method_5985, then asks a new
        // CrystalScalemawBasicShoot whether it may start now.
        fun startsAt(x: Double, y: Double = 0.0): Boolean {
            p.method_5814(x, y, 0.0)
            s.method_5985().method_6370() // a fresh sight check, as on a new tick
            return CrystalScalemawBasicShoot(0, 20f, 8f).method_18922(Host.world(), s, now())
        }
        // The distances probe both bounds half a block on each side: 7.5 and 20.5 fail, 8.5 and
        // 19.5 pass.
        assertFalse(startsAt(7.5))
        assertFalse(startsAt(20.5))
        // At 12 blocks the distance is within the band, so only the lowered y (-4) can make this
        // fail.
        assertFalse(startsAt(12.0, -4.0), "target hidden below ground")
        // The three refused checks fired no animation. The accepted check on the next line fires
        // "shoot", so the trigger comes from a successful start.
        assertEquals(null, combat(s))
        assertTrue(startsAt(8.5))
        assertEquals("shoot", combat(s))
        assertTrue(startsAt(19.5))
    }

    // ---- rapid fire ----

    @Test
    fun rapidFireSwitchesActivityFiresFiveShotsThenFightsAgain() {
        val d = Duel(14.0, ranged = true)
        val ranged = ActivityRegistry.SCALEMAW_RANGED_ACTIVITY
        // Waits for SCALEMAW_RANGED_ACTIVITY to be active in the scalemaw's method_18868.
        assertTrue(d.until(60) { ranged in d.s.method_18868().activeActivities() })
        val start = now()
        assertEquals("rapid_fire", combat(d.s))
        assertTrue(d.s.isShooting)
        // add returns true only for an id not yet in the set, so each arrow is timed once, on the
        // tick it first appears.
        val seen = arrows(d.s).toMutableSet()
        val shots = mutableListOf<Long>()
        assertTrue(d.until(60) {
            arrows(d.s).filter { seen.add(it) }.forEach { shots += now() - start }
            !d.s.isShooting
        })
        assertEquals(5, shots.size, "shots at $shots")
        // Five shots, each five ticks apart. A first shot at +15 puts the rest at +20, +25, +30
        // and +35.
        assertEquals(listOf(5L, 5L, 5L, 5L), shots.zipWithNext { a, b -> b - a })
        assertTrue(shots[0] in 14L..16L, "first shot at +${shots[0]}")
        // isShooting goes false 38 to 41 ticks after the start.
        assertTrue(now() - start in 38L..41L, "stopped after ${now() - start}")
        val activities = d.s.method_18868().activeActivities()
        // Afterwards the brain runs class_4168.field_22396 again, and the ranged activity has
        // ended.
        assertTrue(class_4168.field_22396 in activities && ranged !in activities, "activities $activities")
    }

    // ---- sweep + Veil particles ----

    @Test
    fun swingTriggersSweepAndClientMakesScalemawEmitters() {
        TestGame.fresh()
        val s = TestGame.summon<CrystalScalemaw>("crystal_scalemaw", 3.0, 0.0, 2.0)
        // Triggered directly on a scalemaw that has no target, so the swing's own trigger is the
        // only one expected.
        s.method_6104(class_1268.field_5808)
        assertEquals("sweep", combat(s))
        // 12 ticks later the delayed action makes the emitter only if the scalemaw's world is a client world; the
        // server's is not, so the swing itself shows none.
        TestGame.tick(15)
        // events() returns and clears what was logged since the previous call, so this reads all
        // 15 ticks at once.
        assertTrue(TestGame.events().none { it.startsWith("particle_emitter") })
        val at = "at ${s.method_23317()} ${s.method_23318()} ${s.method_23321()}"
        // Called directly rather than through the swing. Each call logs one emitter at the
        // scalemaw's position, and that position is the same as in the at string because nothing
        // has moved it since.
        MythicalBestiaryClient.createScalemawMeleeParticle(s)
        MythicalBestiaryClient.createScalemawRangedParticle(s)
        assertEquals(listOf(
            "particle_emitter mythicalbestiary:scalemaw/swipe_ring $at",
            "particle_emitter mythicalbestiary:scalemaw/basic_shot_ambient $at"), TestGame.events())
    }

    // ---- quake slime ----

    /** A quake slime fighting a player held at x=1.2, bystanders held where given, until the slam lands. */
    private fun slam(vararg bystanders: Pair<class_3222, class_243>): List<String> {
        // The target and the slime are 1.2 blocks apart, close enough for the slime's normal
        // attack.
        val target = TestGame.player("Target", 1.2)
        val slime = TestGame.summon<QuakeSlime>("quake_slime", 0.0)
        val events = mutableListOf<String>()
        // Re-pins the target and every bystander before each tick at the position given in its
        // pair, so the slam's launch cannot move them before the check.
        val each = { hold(target, 1.2); bystanders.forEach { (b, at) -> hold(b, at.field_1352, at.field_1351, at.field_1350) } }
        // The slam is detected by its field_15152 sound. Ticking stops on that tick, so later
        // velocity checks see the launch from the slam itself.
        assertTrue(tickUntil(120, events, each) { sounds(it, "field_15152").isNotEmpty() }, "no slam")
        assertEquals("slam", Animations.lastTrigger(slime, "body"))
        // The target's damage is exactly one 6 hit, separate from the configured slam damage that
        // neighbours take.
        assertEquals(listOf(6f), damageTo(events, target), "the target takes the normal hit")
        return events
    }

    @Test
    fun quakeSlimeSlamHurtsAndLaunchesNeighboursAndRaisesTremor() {
        TestGame.fresh()
        val near = TestGame.player("Near", -3.0)
        val events = slam(near to class_243(-3.0, 0.0, 0.0))
        // The neighbour 3 blocks away takes exactly the configured slamDamage, once.
        assertEquals(listOf(cfg.slimes.quake.slamDamage().toFloat()), damageTo(events, near))
        // Read after the last hold, which ran before the slam's tick, so this is the velocity the
        // slam gave.
        assertTrue(near.method_18798().field_1351 >= 0.5, "velocity ${near.method_18798()}")
        assertTrue(sounds(events, "field_15152").single().contains("volume 0.65"))
        // Tremor blocks are picked out by the entity type id string.
        val tremor = entities().filter { it.method_5864().toString() == "mythicalbestiary:visual_falling_block" }
        assertTrue(tremor.size >= 5, "${tremor.size} tremor blocks")
        // Ring 3 has 18 points, 20 degrees apart, and a tremor block stands under each of them.
        val slime = entities().single { it is QuakeSlime }
        // True if at lies in the one-block column from floor(block) to floor(block)+1, with 1e-3
        // slack. A point at x 2.0 counts as covered by a block at 1.4 or at 2.6.
        fun covers(block: Double, at: Double) = at >= Math.floor(block) - 1e-3 && at <= Math.floor(block) + 1 + 1e-3
        for (k in 0 until 18) {
            val a = Math.toRadians(20.0 * k)
            // Point k sits 3 blocks from the slime at 20k degrees. k 0 lies 3 blocks along +x, and
            // k 9 (180 degrees) 3 blocks along -x with z unchanged.
            val x = slime.method_23317() + 3 * Math.cos(a)
            val z = slime.method_23321() + 3 * Math.sin(a)
            assertTrue(tremor.any { covers(it.method_23317(), x) && covers(it.method_23321(), z) }, "no tremor block under ring point $k")
        }
    }

    @Test
    fun slamSparesEntitiesOnAnotherBlockLevelOrOutOfRange() {
        TestGame.fresh()
        // Above stands at the same 3 block horizontal distance as Near in the previous test, but
        // 1.5 blocks higher.
        val above = TestGame.player("Above", -3.0, 1.5)
        // Far stands twice as far out as Near, at 6 blocks.
        val far = TestGame.player("Far", -6.0)
        val events = slam(above to class_243(-3.0, 1.5, 0.0), far to class_243(-6.0, 0.0, 0.0))
        // Both lists are joined, so a hit on either one fails the test.
        assertEquals(emptyList<Float>(), damageTo(events, above) + damageTo(events, far))
        assertTrue(above.method_18798().field_1351 < 0.1 && far.method_18798().field_1351 < 0.1, "launched")
    }

    // ---- flare slime ----

    @Test
    fun flareSlimeShootsFireballExplodingWithFireballPower() {
        TestGame.fresh()
        val p = TestGame.player()
        // The slime is 8 blocks from the player, who is held at 0 for the whole test.
        val slime = TestGame.summon<FlareSlime>("flare_slime", 8.0)
        val events = mutableListOf<String>()
        assertTrue(tickUntil(60, events, { hold(p, 0.0) }) { Animations.lastTrigger(slime, "body") == "attack" })
        val attackAt = now()
        assertTrue(tickUntil(30, events, { hold(p, 0.0) }) { entities().any { it is class_1674 } }, "no fireball")
        // The fireball appears 16 to 18 ticks after the attack trigger.
        assertTrue(now() - attackAt in 16..18, "fireball ${now() - attackAt} ticks after the attack anim")
        // There is exactly one class_1674 in the world, and its method_24921 is the slime.
        assertSame(slime, entities().filterIsInstance<class_1674>().single().method_24921())
        assertEquals(1, sounds(events, "field_14970").size)
        assertTrue(tickUntil(60, events, { hold(p, 0.0) }) { it.any { e -> e.startsWith("explosion ") } }, "no explosion")
        // There is exactly one explosion over the whole run, and its power matches the configured
        // fireballPower formatted by power().
        assertTrue(events.single { it.startsWith("explosion ") }.contains(power(cfg.slimes.flare.fireballPower())), events.toString())
    }

    // ---- bunny ----

    private fun use(p: class_3222, e: class_1297): class_1269 {
        // Runs the Fabric UseEntityCallback listeners first, as a real interaction would.
        val r = UseEntityCallback.EVENT.invoker().interact(p, Host.world(), class_1268.field_5808, e, class_3966(e))
        // If the listeners return class_1269.field_5811, the entity's own method_5688 decides. Any
        // other result is returned unchanged.
        return if (r == class_1269.field_5811) e.method_5688(p, class_1268.field_5808) else r
    }

    @Test
    fun bunnyGivesGiftFromItsLootTableAndVanishes() {
        TestGame.fresh()
        val p = TestGame.player()
        // Runs once per variant: the gold bunny gives a golden carrot, the blue one a plain
        // carrot.
        for ((gold, sound, item) in listOf(Triple(true, "bunny.gold", "golden_carrot"), Triple(false, "bunny.blue", "carrot"))) {
            val bunny = TestGame.summon<Bunny>("bunny", 2.0)
            // Sets the variant directly in the entity's tracked data.
            bunny.method_5841().method_12778(Bunny.IS_GOLD, gold)
            p.inventory().clear()
            // Clears earlier events, so the sound check below sees only what use logged.
            TestGame.events()
            use(p, bunny)
            val events = TestGame.events()
            assertTrue(events.any { it.startsWith("sound mythicalbestiary:$sound ") }, events.toString())
            // The inventory holds exactly one stack, of one item.
            assertEquals(listOf("1 minecraft:$item"), p.inventory().map { it.toString() })
            assertTrue(bunny.method_31481(), "bunny not removed")
        }
    }

    @Test
    fun bunnyFleesItsAttacker() {
        TestGame.fresh()
        val p = TestGame.player()
        val bunny = TestGame.summon<Bunny>("bunny", 3.0)
        // A 1f hit from the player, then 60 free ticks with nothing pinned.
        p.attack(bunny, 1f)
        TestGame.tick(60)
        // The bunny holds the attacker as its method_5968.
        assertSame(p, bunny.method_5968())
        // It has put more than 8 blocks between itself and the player, who started 3 blocks away.
        assertTrue(bunny.method_5739(p) > 8f, "bunny only ${bunny.method_5739(p)} away")
    }

    // ---- graviturgy golem ----

    private fun bossBar(g: GraviturgyIronworksGolem): class_3213 =
        GraviturgyIronworksGolem::class.java.getDeclaredField("bossEvent").apply { isAccessible = true }.get(g) as class_3213

    @Test
    fun golemBossBarFollowsHealthAndBodyStays140TicksAfterDeath() {
        TestGame.fresh()
        val g = TestGame.summon<GraviturgyIronworksGolem>("graviturgy_ironworks_golem", 0.0)
        val p = TestGame.player("Steve", 40.0)
        // The boss bar is shown to the player as soon as the player is created, 40 blocks from the
        // golem.
        assertTrue(TestGame.events().any { it.startsWith("bossbar ") && it.endsWith("shown to Steve") })
        // method_5417 on the golem's bossEvent is true.
        assertTrue(bossBar(g).method_5417(), "sky not darkened")
        p.attack(g, 60f)
        TestGame.tick()
        assertTrue(g.method_6032() < g.method_6063())
        // The bar follows the health fraction. For example, 240 of 300 gives 0.8, within 1e-6.
        assertEquals(g.method_6032() / g.method_6063(), bossBar(g).method_5412(), 1e-6f)
        assertEquals("hit", Animations.lastTrigger(g, "hit"))
        // 10000f from method_48830 is enough to kill the golem outright.
        g.method_5643(Host.world().method_48963().method_48830(), 10000f)
        assertEquals("death", Animations.lastTrigger(g, "active"))
        TestGame.tick(140)
        // After 140 ticks the body is still in the world.
        assertFalse(g.method_31481(), "body gone before 140 ticks")
        // It is removed within the next 30 ticks, and its bar is then hidden from the player.
        assertTrue(TestGame.tickUntil(30) { g.method_31481() }, "body never removed")
        assertTrue(TestGame.events().any { it.startsWith("bossbar ") && it.endsWith("hidden from Steve") })
    }

    @Test
    fun golemIgnoresItsOwnDamageAndNeverMoves() {
        TestGame.fresh()
        val g = TestGame.summon<GraviturgyIronworksGolem>("graviturgy_ironworks_golem", 0.0)
        // Damage built from the golem itself with method_48812 is refused. Health is unchanged and
        // no hit animation fires.
        assertFalse(g.method_5643(Host.world().method_48963().method_48812(g), 50f))
        assertEquals(g.method_6063(), g.method_6032())
        assertEquals(null, Animations.lastTrigger(g, "hit"))
        // Pushing with method_5762 leaves its velocity at the zero vector.
        g.method_5762(1.0, 1.0, 1.0)
        assertEquals(class_243.field_1353, g.method_18798())
        val p = TestGame.player("Steve", 8.0)
        TestGame.tick(40)
        assertSame(p, g.method_5968())
        // Even after 40 ticks with a target 8 blocks away, it is still exactly at the origin.
        assertEquals(class_243(0.0, 0.0, 0.0), g.method_19538())
    }

    // ---- rock attack + rock ----

    /** A graviturgy golem at the origin fighting a player held at x=8 with full health; [each] holds the player. */
    private fun golemFight(): Triple<GraviturgyIronworksGolem, class_3222, () -> Unit> {
        TestGame.fresh()
        val p = TestGame.player("Steve", 8.0)
        // The summon's type comes from the Triple's declared type. each pins the player 8 blocks
        // from the golem.
        return Triple(TestGame.summon("graviturgy_ironworks_golem", 0.0), p, { hold(p, 8.0) })
    }

    @Test
    fun rockAttackRaisesRocksAroundTheGolem() {
        val (g, _, each) = golemFight()
        val events = mutableListOf<String>()
        // The golem starts channeling within 5 ticks of the fight starting.
        assertTrue(tickUntil(5, events, each) { g.isChanneling })
        assertEquals("ground_rocks", Animations.lastTrigger(g, "active"))
        assertTrue(tickUntil(25, events, each) { entities().any { it is Rock } })
        val rocks = entities().filterIsInstance<Rock>()
        // Between 3 and 7 rocks, each within 16 blocks of the golem on x and z, at y 0.
        assertTrue(rocks.size in 3..7, "${rocks.size} rocks")
        rocks.forEach {
            assertTrue(Math.abs(it.method_23317()) <= 16 && Math.abs(it.method_23321()) <= 16, "rock at ${it.method_19538()}")
            assertEquals(0.0, it.method_23318())
        }
        // 129 field_11217 particles per rock, counted over every tick since the fight began. Five
        // rocks give 645.
        assertEquals(129 * rocks.size, events.count { it.startsWith("particle field_11217 ") })
        // Channeling ends within 3 ticks of the rocks appearing.
        assertTrue(tickUntil(3, each = each) { !g.isChanneling })
    }

    @Test
    fun rockHurtsTouchingPlayerByItsSpeedIsImmuneAndExpires() {
        TestGame.fresh()
        val p = TestGame.player()
        // Spawned 0.8 blocks from the player, both at rest.
        val rock = Rock(0.8, 0.0, 0.0, Host.world())
        Host.world().method_8649(rock)
        TestGame.tick()
        val touch = TestGame.events()
        // The still player takes 4 on the first tick, and the damage source names the rock.
        assertEquals(listOf(4f), damageTo(touch, p))
        assertTrue(touch.any { it.contains("(thorns by mythicalbestiary:rock#") }, touch.toString())
        val fast = TestGame.player("Fast", 30.0)
        // Fast is moving at 2.5 along z when method_5694 is called on the rock directly, and takes
        // 10.
        fast.method_18800(0.0, 0.0, 2.5)
        rock.method_5694(fast)
        assertEquals(listOf(10f), damageTo(TestGame.events(), fast))
        // 100f from the player is refused.
        assertFalse(rock.method_5643(Host.world().method_48963().method_48802(p), 100f))
        // Each spawned rock gets a type from 0 to 2, a tilt of 35 to 50, a yaw from four quarter
        // turns, and a maxLifetime from 80 to 599.
        assertTrue(rock.method_5841().method_12789(Rock.ROCK_TYPE) in 0..2)
        assertTrue(rock.method_5841().method_12789(Rock.X_ROT) in 35f..50f)
        assertTrue(rock.method_5841().method_12789(Rock.Y_ROT) in listOf(0f, 90f, 180f, 270f))
        assertTrue(rock.maxLifetime in 80..599)
        // Sets the end of its lifetime to two ticks past the current field_6012, so three ticks
        // are enough for removal.
        rock.maxLifetime = rock.field_6012 + 2
        TestGame.tick(3)
        assertTrue(rock.method_31481(), "rock outlived its lifetime")
    }

    @Test
    fun rockBoxTurnsWithItsTiltThenItsYaw() {
        TestGame.fresh()
        val rock = Rock(0.0, 0.0, 0.0, Host.world())
        rock.method_5841().method_12778(Rock.X_ROT, 40f)
        rock.method_5841().method_12778(Rock.Y_ROT, 90f)
        // Setting the position again after the rotation changes rebuilds the box, which is read
        // below.
        rock.method_5814(0.0, 0.0, 0.0)
        // The registered 2 by 2 box, tilted 40 degrees about x, then turned a quarter about y.
        val (c, s) = Math.cos(Math.toRadians(40.0)) to Math.sin(Math.toRadians(40.0))
        val box = rock.method_5829()
        // With c about 0.766 and s about 0.643 the expected values are -0.766, -0.643, -1, 2.052,
        // 2.175 and 1, compared pairwise with got in this order, within 1e-4.
        val want = listOf(-c, -s, -1.0, 2 * s + c, 2 * c + s, 1.0)
        val got = listOf(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324)
        want.zip(got).forEach { (w, g) -> assertEquals(w, g, 1e-4, "box $got") }
    }

    // ---- rocket attack + rocket ----

    @Test
    fun rocketBarrageFiresRocketsThatExplodeWithConfiguredRadius() {
        val (g, p, each) = golemFight()
        val events = mutableListOf<String>()
        // Waits up to 60 ticks for the first rocket. The checks below use that tick's state.
        assertTrue(tickUntil(60, events, each) { entities().any { it is Rocket } })
        assertEquals("missile_barrage", Animations.lastTrigger(g, "active"))
        assertTrue(g.isChanneling)
        // Each of the two sounds is logged once over the ticks so far.
        assertEquals(1, sounds(events, "field_15013").size)
        assertEquals(1, sounds(events, "field_15000").size)
        val rocket = entities().filterIsInstance<Rocket>().single()
        assertSame(g, rocket.method_24921())
        // Aimed along the golem-to-player direction at 1.5 blocks a tick.
        val aim = p.method_19538().method_1020(g.method_19538()).method_1029().method_1021(1.5)
        assertTrue(rocket.method_18798().method_1022(aim) < 1e-6, "velocity ${rocket.method_18798()}")
        assertTrue(tickUntil(80, events, each) { it.any { e -> e.startsWith("explosion ") } })
        val radius = cfg.bosses.graviturgyIronworksGolem.rocketExplosionRadius()
        // The first explosion's power matches the configured rocketExplosionRadius.
        assertTrue(events.first { it.startsWith("explosion ") }.contains(power(radius)), events.filter { it.startsWith("explosion") }.toString())
    }

    @Test
    fun rocketExplodesOnHittingAnEntityAndIsDeflectedByARaisedShield() {
        TestGame.fresh()
        val p = TestGame.player("Steve", 5.0)
        // Launched 1.5 up, flying along +x at 1.5 a tick toward the player 5 blocks away.
        val rocket = Rocket(0.0, 1.5, 0.0, Host.world())
        rocket.method_18800(1.5, 0.0, 0.0)
        Host.world().method_8649(rocket)
        val events = mutableListOf<String>()
        // The rocket must be removed within 10 ticks.
        assertTrue(tickUntil(10, events) { rocket.method_31481() })
        // The third to fifth words of the explosion event are its x, y and z.
        val at = events.single { it.startsWith("explosion ") }.split(" ").let { class_243(it[2].toDouble(), it[3].toDouble(), it[4].toDouble()) }
        // The explosion lands above y 0.5 and within 2.5 of the player, so it went off at the
        // player and not on the ground.
        assertTrue(at.field_1351 > 0.5 && at.method_1022(p.method_19538()) < 2.5, "explosion at $at")
        assertTrue(damageTo(events, p).isNotEmpty())
        // A player raising a shield deflects an airborne rocket next to them along their look.
        val guard = TestGame.player("Guard", 20.0)
        // Gives the guard a class_1802.field_8255 in the main hand, then starts method_6019 with
        // it.
        guard.method_6122(class_1268.field_5808, class_1799(class_1802.field_8255))
        guard.method_6019(class_1268.field_5808)
        // Placed 0.5 from the guard with no velocity, so only the guard can act on it in this
        // tick.
        val deflected = Rocket(20.5, 1.0, 0.0, Host.world())
        Host.world().method_8649(deflected)
        TestGame.tick()
        // Its method_24921 becomes the guard.
        assertSame(guard, deflected.method_24921())
        assertTrue(TestGame.events().any { it.startsWith("sound minecraft:field_15150 ") })
    }

    // ---- carpet bomb ----

    @Test
    fun carpetBombDropsBigDynamiteWithConfiguredRadius() {
        val (g, _, each) = golemFight()
        var events = emptyList<String>()
        // events keeps only the tick on which the dynamite appeared, so the two sound counts below
        // refer to that tick alone.
        assertTrue(tickUntil(320, each = each) { events = it; entities().any { e -> e is Dynamite } }, "no carpet bomb")
        assertEquals("carpet_bombing", Animations.lastTrigger(g, "active"))
        assertEquals(1, sounds(events, "field_14970").size)
        assertEquals(1, sounds(events, "field_14956").size)
        val tnt = entities().filterIsInstance<Dynamite>().single()
        val radius = cfg.bosses.graviturgyIronworksGolem.carpetBombExplosionRadius().toFloat()
        // The dropped dynamite has scale 3, the configured carpetBombExplosionRadius, and a fuse
        // from 79 to 179.
        assertEquals(3f, tnt.scale)
        assertEquals(radius, tnt.getExplodeRadius())
        assertTrue(tnt.fuse in 79..179, "fuse ${tnt.fuse}")
        val later = mutableListOf<String>()
        assertTrue(tickUntil(200, later, each) { tnt.method_31481() })
        // An explosion with the configured radius is logged by the time the dynamite is removed.
        assertTrue(later.any { it.startsWith("explosion ") && it.contains(power(radius)) })
    }

    // ---- reverse gravity ----

    @Test
    fun reverseGravityLiftsNearbyPlayersCyclesSidewaysThenDropsThem() {
        TestGame.fresh()
        // Steve is 20 blocks from the golem and Far is 60.
        val p = TestGame.player("Steve", 20.0)
        val far = TestGame.player("Far", 60.0)
        val g = TestGame.summon<GraviturgyIronworksGolem>("graviturgy_ironworks_golem", 0.0)
        BrainUtils.setMemory(g, class_4140.field_22355, p)
        // Driven directly: in the golem's own fight the other three attacks almost always come first.
        val attack = ReverseGravityAttack(20, 200)
        val world = Host.world()
        assertTrue(attack.method_18922(world, g, now()))
        assertTrue(g.isChanneling)
        // Passed as tickUntil's each, so the attack advances once before every world tick.
        val step = { attack.method_18923(world, g, now()) }
        val events = mutableListOf<String>()
        // One step and one tick: Steve's gravity is now class_2350.field_11036 at strength 0.4.
        tickUntil(1, events, step) { true }
        assertEquals(class_2350.field_11036, GravityChangerAPI.getGravityDirection(p))
        assertEquals(0.4, GravityChangerAPI.getGravityStrength(p))
        assertTrue(sounds(events, "field_14632").single().contains("volume 3.00"))
        val sideways = setOf(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039)
        val seen = mutableSetOf<class_2350>()
        // Once attack.ticks passes 31, every tick must show one of the four sideways directions at
        // 0.1. done never stops early, so all 100 ticks are checked.
        tickUntil(100, each = step) {
            if (attack.ticks > 31) {
                assertTrue(GravityChangerAPI.getGravityDirection(p) in sideways)
                assertEquals(0.1, GravityChangerAPI.getGravityStrength(p))
                seen += GravityChangerAPI.getGravityDirection(p)
            }
            false
        }
        assertTrue(seen.size >= 2, "gravity never cycled: $seen")
        // Keeps stepping until channeling ends, within 150 ticks.
        assertTrue(tickUntil(150, each = step) { !g.isChanneling }, "attack never stopped")
        // Plain ticks from here, with no step. Strength reaches 4.0 within 125 ticks with
        // direction field_11033, then 1.0 within 25 more.
        assertTrue(TestGame.tickUntil(125) { GravityChangerAPI.getGravityStrength(p) == 4.0 })
        assertEquals(class_2350.field_11033, GravityChangerAPI.getGravityDirection(p))
        assertTrue(TestGame.tickUntil(25) { GravityChangerAPI.getGravityStrength(p) == 1.0 })
        // Far, 60 blocks away, keeps field_11033 at strength 1.0 throughout.
        assertEquals(class_2350.field_11033, GravityChangerAPI.getGravityDirection(far))
        assertEquals(1.0, GravityChangerAPI.getGravityStrength(far))

        // A second cast starts afresh: it lifts again, and each entity in range is listed once.
        BrainUtils.clearMemory(g, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get())
        BrainUtils.setMemory(g, class_4140.field_22355, p)
        assertTrue(attack.method_18922(world, g, now()))
        tickUntil(3, each = step) { false }
        assertEquals(class_2350.field_11036, GravityChangerAPI.getGravityDirection(p))
        assertEquals(0.4, GravityChangerAPI.getGravityStrength(p))
        // affectedEntities holds only Steve, once: nothing from the first cast is left over, and
        // Far stays out of range.
        assertEquals(listOf<class_1297>(p), attack.affectedEntities.toList())
    }

    // ---- fractal, rift hound ----

    @Test
    fun fractalHasFractalHealthAndBitesPlayer() {
        TestGame.fresh()
        val p = TestGame.player()
        val fractal = TestGame.summon<Fractal>("fractal", 4.0)
        // The fractal's method_6063 equals the configured maxHealth.
        assertEquals(cfg.fractals.fractal.maxHealth().toFloat(), fractal.method_6063())
        var events = emptyList<String>()
        // events keeps the tick of the first hit, so the damage check sees exactly one bite.
        assertTrue(tickUntil(100, each = { hold(p, 0.0) }) { events = it; damageTo(it, p).isNotEmpty() })
        assertEquals("bite", Animations.lastTrigger(fractal, "torso"))
        // That single hit equals the configured attackDamage.
        assertEquals(listOf(cfg.fractals.fractal.attackDamage()), damageTo(events, p))
    }

    @Test
    fun riftHoundSavesVariantAndBitesPlayer() {
        TestGame.fresh()
        val p = TestGame.player()
        val hound = TestGame.summon<RiftHound>("rift_hound", 5.0)
        assertEquals(cfg.fractals.riftHound.maxHealth().toFloat(), hound.method_6063())
        // The variant lives in tracked data and is always 0, 1 or 2.
        val variant = hound.method_5841().method_12789(RiftHound.VARIANT)
        assertTrue(variant in 0..2, "variant $variant")
        // method_5647 writes it under "Variant" in a new compound.
        assertEquals(variant, hound.method_5647(class_2487()).method_10550("Variant"))
        val loaded = TestGame.summon<RiftHound>("rift_hound", 40.0)
        // Reading back the next variant, for example 2 becoming (2 + 1) % 3 = 0, sets the tracked
        // value.
        loaded.method_5651(class_2487().apply { method_10569("Variant", (variant + 1) % 3) })
        assertEquals((variant + 1) % 3, loaded.method_5841().method_12789(RiftHound.VARIANT))
        var events = emptyList<String>()
        // The hound, 5 blocks from the held player, lands one hit within 150 ticks. That hit can
        // follow either the "bite" or the "attack_1" trigger.
        assertTrue(tickUntil(150, each = { hold(p, 0.0) }) { events = it; damageTo(it, p).isNotEmpty() })
        assertTrue(Animations.lastTrigger(hound, "torso") in listOf("bite", "attack_1"))
        assertEquals(listOf(cfg.fractals.riftHound.attackDamage()), damageTo(events, p))
    }
}
