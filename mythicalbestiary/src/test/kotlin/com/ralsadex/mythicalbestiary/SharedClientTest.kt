/*
 * Runs the mod's shared entity helpers, projectile deflection, animation transitions, client
 * renderers and screenshake in a live game driven by TestGame and Host. Each test starts with
 * TestGame.fresh(), summons mobs and players at fixed offsets, acts, then advances ticks and
 * checks tracked data, brain memories, velocities or the event log. Rendering goes through
 * RenderPass, which records draws, poses and layers; the private helpers turn these into scales,
 * textures and current animation names. TestGame.events() is read once before the action, so the
 * next read holds only what the action caused. The screenshake manager's list and
 * MolangParser.INSTANCE are global, so the screenshake test first waits for any earlier shake to
 * end.
 */
package com.ralsadex.mythicalbestiary

import com.ralsadex.mythicalbestiary.animation.MythicalAnimation
import com.ralsadex.mythicalbestiary.animation.MythicalGeoEntity
import com.ralsadex.mythicalbestiary.animation.transition.AnimTransitionHandler
import com.ralsadex.mythicalbestiary.client.fx.screenshake.PositionedScreenshakeInstance
import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeInstance
import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeManager
import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolem
import com.ralsadex.mythicalbestiary.content.automaton.aegis.ai.AggroBasedNearbyPlayersSensor
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock.Rock
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock.RockModel
import com.ralsadex.mythicalbestiary.content.event.bunny.Bunny
import com.ralsadex.mythicalbestiary.content.fractals.rifthound.RiftHound
import com.ralsadex.mythicalbestiary.content.goblin.base.Goblin
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.Dynamite
import com.ralsadex.mythicalbestiary.content.orc.bladeback.BladebackOrc
import com.ralsadex.mythicalbestiary.content.orc.steelguard.SteelguardOrc
import com.ralsadex.mythicalbestiary.content.registry.RenderTypes
import com.ralsadex.mythicalbestiary.content.util.VisualFallingBlockEntity
import com.ralsadex.mythicalbestiary.content.util.item.ItemRegistry
import com.ralsadex.mythicalbestiary.util.ChunkTrackingUtil
import com.ralsadex.mythicalbestiary.util.EntityUtil
import foundry.veil.api.client.util.Easings
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.minecraft.class_1268
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1667
import net.minecraft.class_1676
import net.minecraft.class_1685
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1923
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2540
import net.minecraft.class_2818
import net.minecraft.class_2960
import net.minecraft.class_4140
import net.minecraft.class_5134
import net.minecraft.class_5272
import net.minecraft.class_5617
import net.minecraft.class_7923
import net.minecraft.class_897
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor
import net.tslat.smartbrainlib.registry.SBLMemoryTypes
import net.tslat.smartbrainlib.util.BrainUtils
import org.joml.Vector3f
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import software.bernie.geckolib.core.animation.Animation
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.core.molang.MolangParser
import software.bernie.geckolib.core.`object`.PlayState
import standin.Host
import standin.render.Animations
import standin.render.RecordingBuffers
import standin.render.RenderPass

/** The shared helpers, the projectile mixins and the client. */
class SharedClientTest {
    /**
     * Reads the value the entity holds under a tracked data key, typed by the key, so flags such
     * as DAMAGE_QUERY_TRIGGERED compare directly without casts.
     */
    private fun <T> tracked(e: class_1297, key: net.minecraft.class_2940<T>): T = e.method_5841().method_12789(key)

    /**
     * Builds a new renderer from the factory bound to the entity's type. checkNotNull throws
     * IllegalStateException naming the type when no factory is bound; the every-type test avoids
     * that by checking the registry first. The cast is unchecked because the registry returns a
     * factory for a wildcard entity type.
     */
    private fun rendererFor(e: class_1297): class_897<*> {
        val factory = checkNotNull(EntityRendererRegistry.get(e.method_5864())) { "no renderer bound for ${e.method_5864()}" }
        @Suppress("UNCHECKED_CAST")
        return (factory as class_5617<class_1297>).create(class_5617.class_5618())
    }

    /**
     * Each call builds a new renderer and renders at partial tick 1f, so tracked data changed
     * between calls shows up in the next pass.
     */
    private fun render(e: class_1297): RecordingBuffers = RenderPass.render(rendererFor(e), e, 1f)

    /**
     * Takes the pose of the first draw recorded at the "preRender" hook and returns its x scale.
     * first throws NoSuchElementException when no such draw was recorded, which fails the test.
     */
    private fun scaleAtPreRender(e: class_1297): Float {
        val draw = render(e).draws().first { it.hook() == "preRender" }
        return draw.pose().getScale(Vector3f()).x
    }

    /**
     * Returns the texture id of the first recorded layer as a string.
     */
    private fun texture(e: class_1297): String = render(e).layers().first().texture().toString()

    /**
     * Keeps only damage events for this entity's type and id. The trailing space in the prefix
     * stops id 1 from also matching id 12.
     */
    private fun damageTo(events: List<String>, e: class_1297) = events.filter { it.startsWith("damage ${e.method_5864()}#${e.method_5628()} ") }

    /** Places the entity's previous-tick position so the next render sees it moving (or standing). */
    private fun setMoving(e: class_1297, moving: Boolean) {
        // Previous x sits 0.2 behind current x when moving and equals it otherwise, and previous z
        // equals current z. Any movement derived from the gap is therefore 0.2 along x or nothing.
        e.field_6014 = e.method_23317() - if (moving) 0.2 else 0.0
        e.field_5969 = e.method_23321()
    }

    private fun shakeInstances(): List<ScreenshakeInstance> {
        // INSTANCES is private, so it is read by reflection. Copying it into a new ArrayList gives
        // a snapshot that later ticks adding or removing shakes cannot change.
        val field = ScreenshakeManager::class.java.getDeclaredField("INSTANCES")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(ScreenshakeManager) as List<ScreenshakeInstance>)
    }

    // ---- damage query ----

    @Test
    fun damageQueryRecordsTheHitAndShowsItToTheAegisModel() {
        val world = TestGame.fresh()
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        val player = TestGame.player("Steve", 40.0, 0.0, 0.0)
        // The time is read before the attack: the hit must be stamped with the current world time,
        // not the next tick's.
        val hitAt = world.method_8510()
        player.attack(golem, 7f)
        assertTrue(tracked(golem, MythicalGeoEntity.DAMAGE_QUERY_TRIGGERED))
        assertEquals(7f, tracked(golem, MythicalGeoEntity.LAST_DAMAGE_TAKEN))
        assertEquals(hitAt, tracked(golem, MythicalGeoEntity.LAST_DAMAGED_TIME))
        // The tracked fields are checked right after the hit, but query.damage_amount is read only
        // after one tick has run.
        TestGame.tick()
        assertEquals(7.0, MolangParser.INSTANCE.getValue("query.damage_amount"), 1e-6)
        // Still queryable 20 ticks after the hit, cleared on the 21st (strictly more than 20).
        TestGame.tick(19)
        assertTrue(tracked(golem, MythicalGeoEntity.DAMAGE_QUERY_TRIGGERED))
        assertEquals(7.0, MolangParser.INSTANCE.getValue("query.damage_amount"), 1e-6)
        // This is tick 21 after the hit. The flag clears, the stored damage drops to 0 and the
        // Molang query reads 0 too.
        TestGame.tick()
        assertFalse(tracked(golem, MythicalGeoEntity.DAMAGE_QUERY_TRIGGERED))
        assertEquals(0f, tracked(golem, MythicalGeoEntity.LAST_DAMAGE_TAKEN))
        assertEquals(0.0, MolangParser.INSTANCE.getValue("query.damage_amount"), 1e-6)
    }

    /**
     * A hit for 3 lands, then a hit for 5 lands 15 ticks later. The second hit replaces the stored
     * time and damage, so 20 more ticks (35 after the first hit) still leave the flag set. Only
     * the 21st tick after the second hit clears it.
     */
    @Test
    fun aNewHitRestartsTheTwentyTickWindow() {
        val world = TestGame.fresh()
        val goblin = TestGame.summon<Goblin>("goblin", 0.0)
        val player = TestGame.player("Steve", 40.0, 0.0, 0.0)
        player.attack(goblin, 3f)
        TestGame.tick(15)
        val second = world.method_8510()
        player.attack(goblin, 5f)
        assertEquals(second, tracked(goblin, MythicalGeoEntity.LAST_DAMAGED_TIME))
        assertEquals(5f, tracked(goblin, MythicalGeoEntity.LAST_DAMAGE_TAKEN))
        TestGame.tick(20)
        // The message describes the failure case: the flag would already be gone if the window
        // still ran from the first hit.
        assertTrue(tracked(goblin, MythicalGeoEntity.DAMAGE_QUERY_TRIGGERED), "cleared by the first hit's window")
        TestGame.tick()
        assertFalse(tracked(goblin, MythicalGeoEntity.DAMAGE_QUERY_TRIGGERED))
    }

    // ---- varyHurt ----

    @Test
    fun varyHurtDamagesKnocksBackAndSlowsTheAttacker() {
        // The player stands 2 blocks along +x from the goblin. The goblin starts at velocity (0.5,
        // 0.1, -0.5), so any slowdown shows on both horizontal axes and on the vertical one.
        TestGame.fresh()
        val player = TestGame.player("Steve", 2.0, 0.0, 0.0)
        val goblin = TestGame.summon<Goblin>("goblin", 0.0)
        goblin.method_36456(-90f) // facing +x, toward the player
        goblin.method_18800(0.5, 0.1, -0.5)
        // Discards earlier log entries, so the next read holds only the varyHurt hit.
        TestGame.events()
        assertTrue(goblin.varyHurt(player, 3f))
        // Health falls from 20 to 17, so varyHurt deals exactly the 3 it is given.
        assertEquals(17f, player.method_6032(), 1e-4f)
        val hits = damageTo(TestGame.events(), player)
        // There is exactly one damage event, and its source names this goblin as the attacking
        // mob.
        assertTrue(hits.size == 1 && hits[0].contains("(mob by ${goblin.method_5864()}#${goblin.method_5628()})"), hits.toString())
        // The hit's own 0.4 push away from the goblin is halved, then varyHurt adds 0.5 * 0.5 along the goblin's facing.
        assertEquals(0.45, player.method_18798().field_1352, 1e-6)
        // The goblin's horizontal speed is cut to 0.6 of its old value (0.5 to 0.3, -0.5 to -0.3).
        // Its vertical 0.1 is left alone.
        assertEquals(0.3, goblin.method_18798().field_1352, 1e-6)
        assertEquals(0.1, goblin.method_18798().field_1351, 1e-6)
        assertEquals(-0.3, goblin.method_18798().field_1350, 1e-6)
    }

    /**
     * The goblin's field_23722 attribute base is set to 0. The extra push is skipped, the hit's
     * own 0.4 push is not halved, and the goblin is not slowed. So the halving and the slowdown
     * only happen together with the extra knockback.
     */
    @Test
    fun varyHurtKnockbackNeedsAttackKnockbackAndAFailedHitChangesNothing() {
        TestGame.fresh()
        val player = TestGame.player("Steve", 2.0, 0.0, 0.0)
        val goblin = TestGame.summon<Goblin>("goblin", 0.0)
        goblin.method_36456(-90f)
        goblin.method_5996(class_5134.field_23722).method_6192(0.0)
        goblin.method_18800(0.5, 0.0, 0.5)
        assertTrue(goblin.varyHurt(player, 3f))
        assertEquals(0.4, player.method_18798().field_1352, 1e-6, "only the hit's own push")
        assertEquals(0.5, goblin.method_18798().field_1352, 1e-6, "the goblin keeps its speed")
        // A hit the target ignores (within its hurt time and not bigger) neither pushes nor slows.
        goblin.method_5996(class_5134.field_23722).method_6192(0.5)
        val before = player.method_18798()
        assertFalse(goblin.varyHurt(player, 2f))
        assertEquals(before, player.method_18798())
        assertEquals(0.5, goblin.method_18798().field_1352, 1e-6)
    }

    @Test
    fun shieldIsDisabledSometimesOnlyWhenTheMobHoldsAnItem() {
        // Counts how often varyHurt puts the shield item on a 100-tick cooldown over many hits.
        // The outcome is random, so the held-item case only checks for a count strictly between
        // none and all.
        TestGame.fresh()
        val player = TestGame.player("Steve", 2.0, 0.0, 0.0)
        player.method_36456(-90f) // looks away from the goblin, so the raised shield does not block
        player.method_6122(class_1268.field_5810, class_1799(class_1802.field_8255))
        player.method_6019(class_1268.field_5810)
        assertTrue(player.method_6039())
        val goblin = TestGame.summon<Goblin>("goblin", 0.0)
        goblin.method_36456(-90f)

        // Before each hit the player's field_6008 is reset to 0 and health to 20. No hit is
        // refused, so each one gets a chance to disable the shield. Disables are counted from
        // cooldown events ending in "for 100".
        fun disabledIn(hits: Int): Int {
            TestGame.events()
            repeat(hits) {
                player.field_6008 = 0
                player.method_6033(20f)
                assertTrue(goblin.varyHurt(player, 1f))
            }
            return TestGame.events().count { it.startsWith("cooldown") && it.endsWith(" for 100") }
        }

        assertEquals(0, disabledIn(60), "a goblin with empty hands never disables the shield")
        // No cooldown is left on the shield item after the empty-handed run.
        assertFalse(player.method_7357().method_7904(class_1802.field_8255))
        // Giving the goblin an item in its field_5808 hand is what allows the random disable.
        goblin.method_6122(class_1268.field_5808, class_1799(class_1802.field_8179))
        val disabled = disabledIn(60)
        assertTrue(disabled in 1..59, "holding an item: disabled $disabled times in 60")
        assertTrue(player.method_7357().method_7904(class_1802.field_8255))
        // Not using the shield: nothing to disable.
        player.method_6021()
        // Once the player stops using the shield, 30 more hits put no cooldown on it at all.
        assertEquals(0, disabledIn(30))
    }

    // ---- animation transitions ----

    @Test
    fun aegisGolemPlaysRegisteredTransitionsBetweenIdleAndWalk() {
        TestGame.fresh()
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        // IS_AGGRO and IS_ACTIVE are set, and WAKE_UP_TIME is set to ACTIVATE_TIME. With these,
        // rendering chooses between idle and walk for both controllers.
        golem.method_5841().method_12778(AegisGolem.IS_AGGRO, true)
        golem.method_5841().method_12778(AegisGolem.WAKE_UP_TIME, AegisGolem.ACTIVATE_TIME)
        golem.method_5841().method_12778(AegisGolem.IS_ACTIVE, true)
        // Runs six render passes, standing or moving according to the previous-position gap. Each
        // frame records the current animation of the torso and legs controllers, with chain stages
        // joined by '>'.
        val frames = listOf(false, true, true, false, false, true).map { moving ->
            setMoving(golem, moving)
            render(golem)
            Animations.current(golem, "torso") + " | " + Animations.current(golem, "legs")
        }
        // a chain plays on while the state calls for its last stage, and counts as that stage for the next one
        assertEquals(listOf(
            "idle | idle",
            "idle>idle_to_walk_torso>walk_torso | idle>idle_to_walk_legs>walk_legs",
            "idle>idle_to_walk_torso>walk_torso | idle>idle_to_walk_legs>walk_legs",
            "walk_torso>walk_torso_to_idle>idle | walk_legs>walk_legs_to_idle>idle",
            "walk_torso>walk_torso_to_idle>idle | walk_legs>walk_legs_to_idle>idle",
            "idle>idle_to_walk_torso>walk_torso | idle>idle_to_walk_legs>walk_legs"), frames)

        // The bladeback orc starting to run keeps its idle-to-run chain across render passes.
        val orc = TestGame.summon<BladebackOrc>("bladeback_orc", 10.0)
        // With IS_SPRINTING set, starting to move picks the run chain rather than a walk chain.
        // The still frame reads idle_torso, while the chain that follows begins with a stage named
        // idle.
        orc.method_5841().method_12778(BladebackOrc.IS_SPRINTING, true)
        val runFrames = listOf(false, true, true).map { moving ->
            setMoving(orc, moving)
            render(orc)
            Animations.current(orc, "torso")
        }
        assertEquals(listOf("idle_torso", "idle>idle_to_run_torso>run_torso", "idle>idle_to_run_torso>run_torso"), runFrames)
    }

    @Test
    fun transitionRegistryLookups() {
        // The registry holds four transitions for each of three mobs. Each is keyed by the mob
        // name followed by the transition animation's name.
        val keys = AnimTransitionHandler.getTransitions().keys
        assertEquals(setOf(
            "aegis_golem_idle_to_walk_torso", "aegis_golem_idle_to_walk_legs", "aegis_golem_walk_legs_to_idle", "aegis_golem_walk_torso_to_idle",
            "bladeback_orc_idle_to_walk_torso", "bladeback_orc_idle_to_walk_legs", "bladeback_orc_idle_to_run_legs", "bladeback_orc_idle_to_run_torso",
            "bersorker_idle_to_walk_torso", "bersorker_idle_to_walk_legs", "bersorker_idle_to_run_legs", "bersorker_idle_to_run_torso"), keys)
        val byName = checkNotNull(AnimTransitionHandler.getTransition("bersorker_idle_to_run_legs"))
        // The from stage plays once, the to stage loops and the transition plays once. construct
        // chains the three in that order, giving the "idle>idle_to_run_legs>run_legs" form seen in
        // the other tests.
        assertEquals(RawAnimation.begin().then("idle", Animation.LoopType.PLAY_ONCE), byName.getFrom())
        assertEquals(RawAnimation.begin().thenLoop("run_legs"), byName.getTo())
        assertEquals(RawAnimation.begin().thenPlay("idle_to_run_legs"), byName.getTransition())
        assertEquals(RawAnimation.begin().thenPlay("idle").thenPlay("idle_to_run_legs").thenLoop("run_legs"), byName.construct())
        assertNull(AnimTransitionHandler.getTransition("bersorker_run_legs_to_idle"))
        // By from and to: loop types count, and the earliest registered match wins (three mobs share idle -> walk_torso).
        val idleOnce = RawAnimation.begin().thenPlay("idle")
        assertSame(AnimTransitionHandler.getTransition("aegis_golem_idle_to_walk_torso"),
            AnimTransitionHandler.getTransitionFor(idleOnce, RawAnimation.begin().thenLoop("walk_torso")))
        assertSame(AnimTransitionHandler.getTransition("bladeback_orc_idle_to_run_torso"),
            AnimTransitionHandler.getTransitionFor(idleOnce, RawAnimation.begin().thenLoop("run_torso")))
        // A looping idle is not the play-once idle the transitions were registered from, so
        // nothing matches.
        assertNull(AnimTransitionHandler.getTransitionFor(RawAnimation.begin().thenLoop("idle"), RawAnimation.begin().thenLoop("walk_torso")))
        // Lookups only work in the registered direction: no entry goes from walk_torso to a
        // play-once idle.
        assertNull(AnimTransitionHandler.getTransitionFor(RawAnimation.begin().thenLoop("walk_torso"), idleOnce))
    }

    @Test
    fun handleTransitionStatesBranches() {
        TestGame.fresh()
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        // A bare controller with transition length 0 and a handler that always returns CONTINUE.
        // pick sets its current animation directly before each query.
        val controller = AnimationController<AegisGolem>(golem, "torso", 0) { PlayState.CONTINUE }
        val idle = RawAnimation.begin().thenLoop("idle")
        val walk = RawAnimation.begin().thenLoop("walk_torso")
        // Returns the string form of the animation handleTransitionStates picks for the given mob
        // name, current animation and movement, or null when it picks nothing.
        fun pick(entity: String, current: RawAnimation?, moving: Boolean): String? {
            controller.setAnimation(current)
            return MythicalAnimation.handleTransitionStates(MythicalAnimation.TransitionData(entity, "torso", idle, walk), controller, moving)?.toString()
        }
        // idle and moving: the registered transition chain, or null when none is registered
        assertEquals("idle>idle_to_walk_torso>walk_torso", pick("aegis_golem", idle, true))
        // Nothing is registered under goblin, so idle-and-moving yields null rather than a plain
        // walk.
        assertNull(pick("goblin", idle, true))
        // moving from anything else: the movement animation, or a chain that ends in it
        assertEquals("walk_torso", pick("aegis_golem", walk, true))
        // A controller with no current animation is handled like any other non-idle state when
        // moving.
        assertEquals("walk_torso", pick("aegis_golem", null, true))
        val toWalk = RawAnimation.begin().thenPlay("idle").thenPlay("idle_to_walk_torso").thenLoop("walk_torso")
        val toIdle = RawAnimation.begin().thenPlay("walk_torso").thenPlay("walk_torso_to_idle").thenLoop("idle")
        assertEquals("idle>idle_to_walk_torso>walk_torso", pick("aegis_golem", toWalk, true))
        // stopping from movement (or a chain that ends in it): the walk-to-idle chain, or idle when none is registered
        assertEquals("walk_torso>walk_torso_to_idle>idle", pick("aegis_golem", walk, false))
        assertEquals("walk_torso>walk_torso_to_idle>idle", pick("aegis_golem", toWalk, false))
        // The bladeback orc registers no walk_torso_to_idle, so stopping falls back to plain idle.
        assertEquals("idle", pick("bladeback_orc", walk, false))
        // moving from a chain that ends in idle: the idle-to-walk chain
        assertEquals("idle>idle_to_walk_torso>walk_torso", pick("aegis_golem", toIdle, true))
        // otherwise idle, or the chain that ends in it
        assertEquals("idle", pick("aegis_golem", idle, false))
        assertEquals("walk_torso>walk_torso_to_idle>idle", pick("aegis_golem", toIdle, false))
        // agro is neither idle, nor movement, nor a chain, so stopping from it gives plain idle.
        assertEquals("idle", pick("aegis_golem", RawAnimation.begin().thenPlay("agro"), false))
    }

    // ---- tremor blocks ----

    @Test
    fun tremorBlocksLaunchVisualCopiesThatVanish() {
        val world = TestGame.fresh()
        // Only VisualFallingBlockEntity instances not yet removed count as launched, so discarded
        // copies drop out of later counts.
        fun launched() = world.entities().filterIsInstance<VisualFallingBlockEntity>().filter { !it.method_31481() }
        // Grass at y=-1 with air above: one copy of it.
        EntityUtil.createTremorBlock(world, class_2338(0, -1, 0), 0.4f)
        val one = launched()
        assertEquals(1, one.size)
        // Each copy carries the block state of its source position and starts at that block's x
        // and z centre and its bottom y.
        assertEquals(world.method_8320(class_2338(0, -1, 0)), one[0].field_7188)
        assertEquals(class_243(0.5, -1.0, 0.5), one[0].method_19538())
        assertTrue(one[0].method_18798().method_1022(class_243(0.0, 0.4, 0.0)) < 1e-6, "launched straight up at the impulse")
        // With maxAge 10, the 15-tick wait at the end leaves a margin for every copy to be
        // discarded.
        assertEquals(10, one[0].maxAge)
        // Stone at y=-3 has two solid blocks above: nothing.
        EntityUtil.createTremorBlock(world, class_2338(4, -3, 0), 0.4f)
        // The count is still one: the buried stone launched nothing.
        assertEquals(1, launched().size)
        // Stone at y=-2, grass above it, air above that: the stone and the grass both go up.
        EntityUtil.createTremorBlock(world, class_2338(8, -2, 0), 0.4f)
        // The two copies are picked out by x 8.5 and sorted by y, so the lower stone comes first.
        val pair = launched().filter { it.method_23317() == 8.5 }.sortedBy { it.method_23318() }
        assertEquals(listOf(-2.0, -1.0), pair.map { it.method_23318() })
        assertEquals(listOf(world.method_8320(class_2338(8, -2, 0)), world.method_8320(class_2338(8, -1, 0))), pair.map { it.field_7188 })
        assertTrue(pair.all { it.method_18798().method_1022(class_243(0.0, 0.4, 0.0)) < 1e-6 })
        assertTrue(TestGame.tickUntil(15) { launched().isEmpty() }, "the copies are discarded")
    }

    @Test
    fun moveToRelativeGroundLevelStepsUpThenCastsDown() {
        val world = TestGame.fresh()
        val goblin = TestGame.summon<Goblin>("goblin", 0.0)
        // In the air: straight down to the ground, or the ray's end when the ground is out of reach.
        assertEquals(class_243(0.2, 0.0, 0.2), EntityUtil.moveToRelativeGroundLevel(world, class_243(0.2, 3.0, 0.2), 5, goblin))
        assertEquals(class_243(0.2, 5.0, 0.2), EntityUtil.moveToRelativeGroundLevel(world, class_243(0.2, 10.0, 0.2), 5, goblin))
        // Inside the ground at y=-1.2, free only 1.5 up: three half steps need maxStepsUp 4 (at most maxStepsUp-1 steps).
        assertEquals(class_243(0.2, 0.0, 0.2), EntityUtil.moveToRelativeGroundLevel(world, class_243(0.2, -1.2, 0.2), 4, 4, goblin))
        // With 3, only two half steps fit: -1.2 + 1.0 = -0.2 is still inside the ground, so the
        // start position comes back unchanged. With 4, -1.2 + 1.5 = 0.3 is free, and the downward
        // cast lands on 0.
        assertEquals(class_243(0.2, -1.2, 0.2), EntityUtil.moveToRelativeGroundLevel(world, class_243(0.2, -1.2, 0.2), 3, 3, goblin))
    }

    // ---- aggro sensor, charge ----

    @Test
    fun aegisGolemAggroSensorReachesTwelveBlocks() {
        val world = TestGame.fresh()
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        val player = TestGame.player("Steve", 11.9, 0.0, 0.0)
        // sense clears the memory first, so a result left by an earlier tick cannot pass. The
        // golem's first sensor must be the aggro-based nearby players sensor, and after one tick
        // the memory holds the sensed player list or null.
        fun sense(): Any? {
            @Suppress("UNCHECKED_CAST")
            val sensor = golem.getSensors().first() as ExtendedSensor<AegisGolem>
            assertTrue(sensor is AggroBasedNearbyPlayersSensor<*>)
            BrainUtils.clearMemory(golem, class_4140.field_18443)
            sensor.tick(world, golem)
            return BrainUtils.getMemory(golem, class_4140.field_18443)
        }
        assertEquals(listOf(player), sense())
        // At 12.1, just past 12 blocks, the sensor leaves the memory empty; at 11.9 it held the
        // player.
        player.method_5814(12.1, 0.0, 0.0)
        assertNull(sense())
    }

    @Test
    fun steelguardChargeWindsUpThenRushesAndHitsOnce() {
        TestGame.fresh()
        val player = TestGame.player("Steve", 0.0, 0.0, 0.0)
        val orc = TestGame.summon<SteelguardOrc>("steelguard_orc", 8.0)
        // The orc, 8 blocks away, has up to 40 ticks to start a charge, which shows as
        // IS_CHARGING.
        assertTrue(TestGame.tickUntil(40) { tracked(orc, SteelguardOrc.IS_CHARGING) })
        val start = orc.method_19538()
        TestGame.events()
        // For 19 ticks after the charge starts, the orc moves less than 0.01 and the player stays
        // at 20 health, so the wind-up deals nothing.
        TestGame.tick(19)
        assertTrue(orc.method_19538().method_1022(start) < 0.01, "held still while winding up")
        assertEquals(20f, player.method_6032())
        var fastest = 0.0
        assertTrue(TestGame.tickUntil(40) {
            // The per-tick x step is current x minus field_6014, the previous x as setMoving
            // treats it. The largest step seen before IS_CHARGING clears is taken as the rush
            // speed.
            fastest = maxOf(fastest, orc.method_19538().field_1352.let { kotlin.math.abs(it - orc.field_6014) })
            !tracked(orc, SteelguardOrc.IS_CHARGING)
        })
        val hits = damageTo(TestGame.events(), player)
        // The whole rush produces one damage event, attributed to the orc.
        assertEquals(1, hits.size, hits.toString())
        assertTrue(hits[0].contains("(mob by ${orc.method_5864()}#${orc.method_5628()})"), hits[0])
        // Rushes at movement speed (0.16) times chargeSpeed (3).
        assertEquals(0.16 * 3, fastest, 0.01, "fastest step")
        // The charge ends with SPECIAL_ATTACK_COOLDOWN set to true in the orc's brain.
        assertEquals(true, BrainUtils.getMemory(orc, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get()))
    }

    // ---- dormant helpers ----

    @Test
    fun pushEntityAwayAddsTheResistedOffset() {
        TestGame.fresh()
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 0.0)
        val goblin = TestGame.summon<Goblin>("goblin", 4.0) // knockback resistance 0.1
        // Velocity is zeroed and field_6037 cleared, so only the push can set them.
        goblin.method_18800(0.0, 0.0, 0.0)
        goblin.field_6037 = false
        EntityUtil.pushEntityAway(golem, goblin, 0.5f)
        assertEquals(1.8, goblin.method_18798().field_1352, 1e-6) // (4, 0, 0) * 0.9 * 0.5
        assertTrue(goblin.field_6037)
        // A second identical push adds another 1.8 on top: pushEntityAway adds to the velocity
        // rather than replacing it.
        EntityUtil.pushEntityAway(golem, goblin, 0.5f)
        assertEquals(3.6, goblin.method_18798().field_1352, 1e-6, "repeated pushes stack")
        // Resistance of 1 or more (the orc has 5): no push at all.
        val orc = TestGame.summon<SteelguardOrc>("steelguard_orc", 0.0, 0.0, 4.0)
        orc.method_18800(0.0, 0.0, 0.0)
        EntityUtil.pushEntityAway(golem, orc, 0.5f)
        assertEquals(class_243(0.0, 0.0, 0.0), orc.method_18798())
        // Not living: the full push, growing with distance.
        val dynamite = TestGame.summon<Dynamite>("dynamite", 0.0, 0.0, -8.0)
        dynamite.method_18800(0.0, 0.0, 0.0)
        // The dynamite, 8 blocks along -z, gets -8 * 0.5 = -4 with no resistance scaling.
        EntityUtil.pushEntityAway(golem, dynamite, 0.5f)
        assertEquals(-4.0, dynamite.method_18798().field_1350, 1e-6)
    }

    @Test
    fun attributeChunkAndLightningHelpers() {
        val world = TestGame.fresh()
        val player = TestGame.player("Steve", 0.0, 0.0, 0.0)
        val golem = TestGame.summon<AegisGolem>("aegis_golem", 5.0)
        // The golem's field_23717 attribute reads 16. The player lacks that attribute, and
        // safelyGetAttributeValue returns 0 instead of failing.
        assertEquals(16.0, EntityUtil.safelyGetAttributeValue(golem, class_5134.field_23717))
        assertEquals(0.0, EntityUtil.safelyGetAttributeValue(player, class_5134.field_23717), "players have no follow range")
        // A chunk built for (0, 0) reports the one player standing in it as tracking it.
        assertEquals(listOf(player), ChunkTrackingUtil.getPlayersTrackingChunk(class_2818(world, class_1923(0, 0))))
        val laser = class_2960("mythicalbestiary:textures/mob/laser.png")
        val layer = RenderTypes.LIGHTNING_TEXTURED.apply(laser)
        assertEquals("lightning[$laser]", layer.toString())
        // LIGHTNING_TEXTURED caches layers per texture id: an equal id built separately returns
        // the same instance. The layer's texture is the id it was made with.
        assertSame(layer, RenderTypes.LIGHTNING_TEXTURED.apply(class_2960("mythicalbestiary:textures/mob/laser.png")))
        val rock = class_2960("mythicalbestiary:textures/mob/rock.png")
        assertEquals(rock, RenderTypes.LIGHTNING_TEXTURED.apply(rock).texture())
    }

    // ---- projectile deflection ----

    private fun fire(kind: String, shooter: net.minecraft.class_3222, target: class_1297): class_1676 {
        // Builds an arrow or, for any other kind, the second projectile type holding a field_8547
        // stack, owned by the shooter. It is aimed from its own start at the centre of the
        // target's bounding box, at speed 3 for arrows and 2.5 otherwise, with no spread.
        val world = Host.world()
        val projectile: class_1676 = if (kind == "arrow") class_1667(world, shooter) else class_1685(world, shooter, class_1799(class_1802.field_8547))
        val to = target.method_5829().method_1005().method_1020(projectile.method_19538())
        projectile.method_7485(to.field_1352, to.field_1351, to.field_1350, if (kind == "arrow") 3f else 2.5f, 0f)
        world.method_8649(projectile)
        return projectile
    }

    @Test
    fun arrowsAndTridentsBounceOffSteelguardAndAegis() {
        // Four runs, each in a fresh world: both projectile kinds against both mobs.
        for (kind in listOf("arrow", "trident")) for (id in listOf("steelguard_orc", "aegis_golem")) {
            val world = TestGame.fresh()
            val player = TestGame.player("Steve", 0.0, 0.0, 0.0)
            // The orc is shot along x, the golem along z: the component along the travel axis turns around.
            val alongX = id == "steelguard_orc"
            // The orc stands 6 blocks along x, the golem 7 blocks along z.
            val target = TestGame.summon<net.minecraft.class_1309>(id, if (alongX) 6.0 else 0.0, 0.0, if (alongX) 0.0 else 7.0)
            TestGame.events()
            val shot = fire(kind, player, target)
            var speedAtHit = 0.0
            // The shot must be removed within 10 ticks. Its speed on the last tick before removal
            // is kept as the speed at impact.
            assertTrue(TestGame.tickUntil(10) {
                if (!shot.method_31481()) speedAtHit = shot.method_18798().method_1033()
                shot.method_31481()
            }, "$kind at $id is replaced")
            val events = TestGame.events()
            // Exactly one field_14927 sound plays per bounce.
            assertEquals(1, events.count { it.startsWith("sound") && it.contains("field_14927") }, "$kind at $id: $events")
            assertEquals(target.method_6063(), target.method_6032(), "$kind at $id: unhurt")
            assertTrue(damageTo(events, target).isEmpty())
            // single finds the replacement: a live projectile of the same type, which must be the
            // only one.
            val back = world.entities().single { it is class_1676 && !it.method_31481() && it.method_5864() == shot.method_5864() }.method_18798()
            val (along, across) = if (alongX) back.field_1352 to back.field_1350 else back.field_1350 to back.field_1352
            assertTrue(along < 0 && kotlin.math.abs(across) < 1e-6, "$kind bounces back from $id: $back")
            // After the bounce the speed is 0.8 of the impact speed, with a floor of 0.5. An
            // impact at 2.5 returns at 2.0; an impact at 0.5 returns at 0.5.
            assertEquals(maxOf(0.8 * speedAtHit, 0.5), back.method_1033(), 1e-3)
        }
    }

    @Test
    fun arrowHurtsAGoblin() {
        val world = TestGame.fresh()
        val player = TestGame.player("Steve", 0.0, 0.0, 0.0)
        val goblin = TestGame.summon<Goblin>("goblin", 6.0)
        TestGame.events()
        val arrow = fire("arrow", player, goblin)
        assertTrue(TestGame.tickUntil(10) { arrow.method_31481() })
        val events = TestGame.events()
        assertTrue(goblin.method_6032() < goblin.method_6063())
        assertEquals(1, damageTo(events, goblin).size)
        assertTrue(events.none { it.contains("field_14927") })
        assertTrue(world.entities().none { it is class_1667 && !it.method_31481() }, "no arrow relaunched")
    }

    // ---- client init, net predicate ----

    @Test
    fun everyModEntityTypeHasARendererThatRenders() {
        TestGame.fresh()
        TestGame.player("Steve", 0.0, 0.0, 0.0)
        // Collects every registered entity id in the mythicalbestiary namespace. The count of 19
        // catches types added or dropped without this test being updated.
        val ids = class_7923.field_41177.method_10235().filter { it.toString().startsWith("mythicalbestiary:") }
        assertEquals(19, ids.size, ids.toString())
        assertTrue(ids.map { it.toString() }.containsAll(listOf("mythicalbestiary:graviturgy_ironworks_golem", "mythicalbestiary:fractal",
            "mythicalbestiary:rift_hound", "mythicalbestiary:rock", "mythicalbestiary:rocket")))
        // Failures are gathered per id instead of stopping at the first. Each mob is summoned 20
        // blocks further along x than the one before, so they do not overlap.
        val failures = ids.mapIndexedNotNull { i, id ->
            val type: class_1299<*> = class_7923.field_41177.method_10223(id)
            if (EntityRendererRegistry.get(type) == null) return@mapIndexedNotNull "$id: no renderer"
            try {
                val e = TestGame.summon<class_1297>(id.toString(), 20.0 * (i + 1))
                render(e)
                null
            } catch (t: Throwable) {
                "$id: $t"
            }
        }
        assertEquals(emptyList<String>(), failures)
        TestGame.tick() // the host's own render pass over all of them
    }

    @Test
    fun netCapturedPredicate() {
        // The captured predicate registered for NET reads 0 for a bare stack and still 0 with a
        // tag holding only Damage. It reads 1 once the tag holds an EntityData compound. The other
        // arguments are passed as null and 0.
        val captured = checkNotNull(class_5272.method_27878(ItemRegistry.NET, class_2960("mythicalbestiary:captured")))
        val net = class_1799(ItemRegistry.NET)
        assertEquals(0f, captured.call(net, null, null, 0))
        net.method_7948().method_10569("Damage", 0)
        assertEquals(0f, captured.call(net, null, null, 0), "a tag without EntityData")
        net.method_7948().method_10566("EntityData", class_2487().also { it.method_10582("id", "mythicalbestiary:goblin") })
        assertEquals(1f, captured.call(net, null, null, 0))
    }

    // ---- screenshake ----

    @Test
    fun screenshakePacketShakesTheClientCamera() {
        TestGame.fresh()
        val player = TestGame.player("Steve", 0.0, 0.0, 0.0)
        // Yaw 30 and pitch 10 give the camera a known steady orientation to compare against.
        player.method_36456(30f)
        player.method_36457(10f)
        val camera = Host.client().field_1773.method_19418()
        fun steady() = camera.method_19330() == player.method_36454() && camera.method_19329() == player.method_36455()
        // The shake list is global, so the test first waits up to 100 ticks for any earlier shake
        // to end.
        assertTrue(TestGame.tickUntil(100) { steady() }, "no shake left from before")
        TestGame.events()
        val buf = class_2540()
        val at = player.method_19538().method_1031(0.0, 1.0, 2.0)
        // Sends duration 10, intensity 0.8, an origin 1 up and 2 along z from the player, falloff
        // 5, max distance 20 and falloff easing easeInQuad. The buffer is passed in so the test
        // can see that the receiving side consumes all of it.
        EntityUtil.sendScreenshakePacket(player, 10, 0.8f, at, 5f, 20f, Easings.Easing.easeInQuad, buf)
        // The 60 bytes follow from the field order checked in screenshakePacketFieldOrder: four
        // ints (16), three doubles (24) and five floats (20).
        assertEquals(listOf("packet mythicalbestiary:positioned_screenshake to Steve (60 bytes)"), TestGame.events().filter { it.startsWith("packet") })
        assertEquals(0, buf.readableBytes(), "the receiver read every field")
        // The newest instance is the one the packet created. The single intensity fills all three
        // slots, and the start and end easings are fixed at easeInQuad and easeOutQuad.
        val shake = shakeInstances().last() as PositionedScreenshakeInstance
        assertEquals(listOf(10, at, 5f, 20f, Easings.Easing.easeInQuad, 0.8f, 0.8f, 0.8f, Easings.Easing.easeInQuad, Easings.Easing.easeOutQuad),
            listOf(shake.duration, shake.position, shake.falloffDistance, shake.maxDistance, shake.falloffEasing,
                shake.intensity1, shake.intensity2, shake.intensity3, shake.startEasing, shake.endEasing))
        TestGame.tick()
        assertFalse(steady(), "the camera turned: yaw ${camera.method_19330()} pitch ${camera.method_19329()}")
        // The first tick turns the camera, but by at most 1 degree from yaw 30 and pitch 10.
        assertTrue(kotlin.math.abs(camera.method_19330() - 30f) <= 1f && kotlin.math.abs(camera.method_19329() - 10f) <= 1f)
        // The camera is steady again within 12 ticks of a 10-tick shake.
        assertTrue(TestGame.tickUntil(12) { steady() }, "the shake ends with its duration")
    }

    @Test
    fun shakeRisesToTheSecondIntensityThenEasesToTheThird() {
        val camera = Host.client().field_1773.method_19418()
        val shake = ScreenshakeInstance(0, 4, 0f, 1f, 0.5f)
        // Step 1 is halfway through the first half: easeInQuad(0.5) = 0.25. Step 2 ends it at 1.
        // Step 3 is halfway through the second half: easeOutQuad(0.5) = 0.75, giving 1 + 0.75 *
        // (0.5 - 1) = 0.625. Step 4 ends at 0.5.
        val curve = List(4) { shake.updateIntensity(camera, Host.world().field_9229) }
        // First half: easeInQuad over 0..1 from 0 to 1; second half: easeOutQuad from 1 to 0.5.
        assertEquals(listOf(0.25f, 1f, 0.625f, 0.5f), curve)
    }

    @Test
    fun screenshakePacketFieldOrder() {
        TestGame.fresh()
        TestGame.player("Steve", 0.0, 0.0, 0.0)
        val other = TestGame.player("Alex", 3.0, 0.0, 0.0) // not the client's player: the packet is left unread
        val buf = class_2540()
        // The whole payload is still in buf, so it can be read back field by field in the order
        // the sender wrote it.
        EntityUtil.sendScreenshakePacket(other, 7, 0.5f, class_243(1.0, 2.0, 3.0), 4f, 9f, Easings.Easing.easeOutQuart, buf)
        assertEquals(7, buf.readInt())
        assertEquals(listOf(1.0, 2.0, 3.0), listOf(buf.readDouble(), buf.readDouble(), buf.readDouble()))
        assertEquals(listOf(4f, 9f), listOf(buf.readFloat(), buf.readFloat()))
        assertEquals(Easings.Easing.easeOutQuart.ordinal, buf.readInt())
        assertEquals(listOf(0.5f, 0.5f, 0.5f), listOf(buf.readFloat(), buf.readFloat(), buf.readFloat()))
        // The start and end easings are written as easeInQuad and easeOutQuad even though
        // easeOutQuart was passed. The passed easing only sets the falloff easing.
        assertEquals(listOf(Easings.Easing.easeInQuad.ordinal, Easings.Easing.easeOutQuad.ordinal), listOf(buf.readInt(), buf.readInt()))
        assertEquals(0, buf.readableBytes())
    }

    // ---- render and model visuals ----

    @Test
    fun renderScales() {
        TestGame.fresh()
        // Scales at pre-render: both goblin kinds 0.65, the ironworks golem 9, the rocket 2, and
        // the dynamite its own scale, 1 by default.
        assertEquals(0.65f, scaleAtPreRender(TestGame.summon<Goblin>("goblin", 0.0)), 1e-5f)
        assertEquals(0.65f, scaleAtPreRender(TestGame.summon<class_1297>("goblin_shadowhunter", 10.0)), 1e-5f)
        assertEquals(9f, scaleAtPreRender(TestGame.summon<class_1297>("graviturgy_ironworks_golem", 40.0)), 1e-5f)
        assertEquals(2f, scaleAtPreRender(TestGame.summon<class_1297>("rocket", 0.0, 5.0, 20.0)), 1e-5f)
        val dynamite = TestGame.summon<Dynamite>("dynamite", 0.0, 5.0, -20.0)
        assertEquals(1f, scaleAtPreRender(dynamite), 1e-5f)
        // Changing the dynamite's scale changes the next render's scale, since each render builds
        // a new renderer and reads the value again.
        dynamite.scale = 3f
        assertEquals(3f, scaleAtPreRender(dynamite), 1e-5f)
    }

    @Test
    fun texturesAndModelsFollowTrackedVariants() {
        TestGame.fresh()
        val orc = TestGame.summon<SteelguardOrc>("steelguard_orc", 0.0)
        for (v in 0..1) {
            // Variants 0 and 1 select steelguard_orc_0 and steelguard_orc_1.
            orc.method_5841().method_12778(SteelguardOrc.ORC_VARIANT, v)
            assertEquals("mythicalbestiary:textures/mob/steelguard_orc_$v.png", texture(orc))
        }
        val hound = TestGame.summon<RiftHound>("rift_hound", 10.0)
        val hounds = (0..3).map { v ->
            hound.method_5841().method_12778(RiftHound.VARIANT, v)
            texture(hound).substringAfterLast('/')
        }
        // Variants 0 to 3 give gold, blue, purple and then gold again, so variant 3 shares the
        // gold texture.
        assertEquals(listOf("rift_hound_gold.png", "rift_hound_blue.png", "rift_hound_purple.png", "rift_hound_gold.png"), hounds)
        val bunny = TestGame.summon<Bunny>("bunny", 20.0)
        val bunnies = listOf(false, true).map { gold ->
            bunny.method_5841().method_12778(Bunny.IS_GOLD, gold)
            texture(bunny).substringAfterLast('/')
        }
        // IS_GOLD switches the texture from bunny_blue to bunny_golden.
        assertEquals(listOf("bunny_blue.png", "bunny_golden.png"), bunnies)
        val rock = TestGame.summon<Rock>("rock", 30.0)
        val rocks = (0..3).map { t ->
            rock.method_5841().method_12778(Rock.ROCK_TYPE, t)
            // RockModel is built on its own and asked directly for the geo resource, with no
            // render pass.
            RockModel().getModelResource(rock).toString()
        }
        // Rock types 0, 1 and 2 pick rock1, rock2 and rock3; type 3 picks rock1 again.
        assertEquals((listOf(1, 2, 3, 1)).map { "mythicalbestiary:geo/rock$it.geo.json" }, rocks)
    }

    @Test
    fun dyingRiftHoundDoesNotTopple() {
        TestGame.fresh()
        val hound = TestGame.summon<RiftHound>("rift_hound", 0.0)
        val goblin = TestGame.summon<Goblin>("goblin", 10.0)
        // upY sets field_6213 to 10 and returns m11 of the pose recorded at the actuallyRender
        // hook. The hound must keep 1 there, while under the default renderer the goblin's value
        // drops below 0.9.
        fun upY(e: net.minecraft.class_1309): Float {
            e.field_6213 = 10
            return render(e).draws().first { it.hook() == "actuallyRender" }.pose().m11()
        }
        assertEquals(1f, upY(hound), 1e-5f)
        assertTrue(upY(goblin) < 0.9f, "the default renderer tilts a dying mob")
    }
}
