/*
 * Each test starts a new game with TestGame.fresh() where it needs one, drives it through Host and
 * TestGame (server and client ticks, summons, commands, item and entity use) and then checks
 * registries, natural spawn entries, config values, the net item and DelayHandler timing. The
 * on-disk file config/mythicalbestiary.json5 and the live MythicalBestiary.CONFIG are shared by
 * all tests. Tests that change either one write the saved file text back and call load() in a
 * finally block, so the next test sees the defaults again. Net tests capture through the
 * UseEntityCallback path (useOn) and release through the held item's block-use method
 * (useOnBlock). The delay tests count each TestGame.tick() to pin down on which tick an action
 * completes.
 */
package com.ralsadex.mythicalbestiary

import blue.endless.jankson.Jankson
import blue.endless.jankson.JsonArray
import blue.endless.jankson.JsonGrammar
import blue.endless.jankson.JsonObject
import blue.endless.jankson.JsonPrimitive
import com.ralsadex.mythicalbestiary.content.event.bunny.Bunny
import com.ralsadex.mythicalbestiary.content.fractals.rifthound.RiftHound
import com.ralsadex.mythicalbestiary.content.registry.ActivityRegistry
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.registry.MemoryRegistry
import com.ralsadex.mythicalbestiary.content.registry.SoundRegistry
import com.ralsadex.mythicalbestiary.content.util.NetItem
import com.ralsadex.mythicalbestiary.content.util.item.ItemRegistry
import com.ralsadex.mythicalbestiary.util.DelayHandler
import io.wispforest.owo.config.Option
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1311
import net.minecraft.class_1317
import net.minecraft.class_1799
import net.minecraft.class_1826
import net.minecraft.class_1836
import net.minecraft.class_1838
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3730
import net.minecraft.class_3965
import net.minecraft.class_3966
import net.minecraft.class_5134
import net.minecraft.class_5135
import net.minecraft.class_7706
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Host
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.Path

/** The host and server: mod init, registries, config and reload, spawns, eggs, delays and the net. */
class HostTest {
    /**
     * This is a getter, not a stored value, so every use reads MythicalBestiary.CONFIG at that
     * moment. configFileCreatedWithEveryKeyAtItsDefault builds a separate instance, which the
     * getter never returns.
     */
    private val cfg get() = MythicalBestiary.CONFIG
    /**
     * The path is relative to the working directory. The tests treat it as the file the mod loads
     * at start and rereads on reload, which the existence check in the first test relies on.
     */
    private val configFile: Path = Path.of("config", "mythicalbestiary.json5")

    /**
     * Every mod id in these tests is built here under the mythicalbestiary namespace. The brain
     * registry checks build their minecraft ids by hand instead.
     */
    private fun id(path: String) = class_2960("mythicalbestiary", path)

    /** Edits the config file through [edit], runs [body], then puts the original text back and reloads it. */
    private fun withConfigFile(edit: (JsonObject) -> Unit, body: () -> Unit) {
        // The raw text is kept rather than the parsed tree, so the finally block writes back
        // exactly what was there, not a re-serialised copy.
        val original = Files.readString(configFile)
        try {
            val root = Jankson.builder().build().load(original)
            edit(root)
            // The helper writes the file but does not load it. The body decides when the mod
            // rereads it, for example through the reload command, which the permission test
            // depends on.
            Files.writeString(configFile, root.toJson(JsonGrammar.JSON5))
            body()
        } finally {
            // The text is restored and then loaded even when the body throws, so a failed
            // assertion cannot leave edited values in memory for later tests.
            Files.writeString(configFile, original)
            cfg.load()
        }
    }

    /**
     * This walks a dotted path one object at a time: "goblins.goblin" becomes
     * root.getObject("goblins") and then .getObject("goblin"). A missing segment hits !! and fails
     * the test with a NullPointerException.
     */
    private fun group(root: JsonObject, path: String): JsonObject =
        path.split('.').fold(root) { o, k -> o.getObject(k)!! }

    /** Right-click on an entity as the host does: the UseEntityCallback first. */
    private fun useOn(player: class_3222, entity: class_1297): class_1269 =
        UseEntityCallback.EVENT.invoker().interact(player, Host.world(), class_1268.field_5808, entity, class_3966(entity))

    /**
     * Unlike useOn, no callback runs first. The held item's own block-use method is called
     * directly, so the returned result is exactly what that item decides.
     */
    private fun useOnBlock(player: class_3222, x: Int, y: Int, z: Int): class_1269 {
        val pos = class_2338(x, y, z)
        // The hit targets pos itself, on face field_11036, at the point method_46558 gives. The
        // tests only rely on the resulting spawn and release coordinates they assert.
        val hit = class_3965(pos.method_46558(), class_2350.field_11036, pos, false)
        return player.method_6047().method_7909().method_7884(class_1838(player, class_1268.field_5808, hit))
    }

    /**
     * The stack is returned because the tests read its tag after a capture, and it is the same
     * object placed in the main hand.
     */
    private fun giveNet(player: class_3222): class_1799 {
        val stack = class_1799(class_7923.field_41178.method_10223(id("net")))
        player.method_6122(class_1268.field_5808, stack)
        return stack
    }

    /**
     * Entities flagged by method_31481 are dropped. Entries keep the world's list order, which
     * lets the spawn-egg test find the newest entity with drop(before) and last().
     */
    private fun living(): List<class_1297> = Host.world().entities().filter { !it.method_31481() }

    // ---- one test per job ----

    @Test
    fun modInitRunsEveryInitAndHooksTheServerTick() {
        TestGame.fresh()
        // each init call ran: entity types, activity, memory, item, sound, spawner (bunny spawn rule)
        assertTrue(class_7923.field_41177.method_10250(id("goblin")))
        assertTrue(class_7923.field_41132.method_10250(class_2960("minecraft", "scalemaw_ranged")))
        assertTrue(class_7923.field_41129.method_10250(class_2960("minecraft", "is_channeling")))
        assertTrue(class_7923.field_41178.method_10250(id("net")))
        assertTrue(class_7923.field_41172.method_10250(id("goblin.bite")))
        // The bunny type is only registered once the entity init has run, hence the !! on
        // Bestiary.BUNNY.
        assertTrue(class_1317.hasRule(Bestiary.BUNNY!!))
        assertNotNull(MythicalBestiary.SCREENSHAKE_PACKET)
        assertTrue(Files.exists(configFile), "config loaded from its file")
        // START_SERVER_TICK advances the delays; client ticks do not
        var done = false
        // A delay of 0 still passes through the handler's intake. It completes on the second
        // server tick, like the n+2 pattern in delayedActionTicksDownThenCompletes: 0 + 2 = 2.
        DelayHandler.addDelay(0, DelayHandler.DelayedAction({ done = true }, {}))
        // Three full client ticks run first; done must still be false after them.
        repeat(3) {
            ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(Host.client())
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Host.client())
        }
        assertFalse(done)
        Host.server().tick()
        Host.server().tick()
        assertTrue(done, "a 0-tick delay completes on the second server tick")
    }

    @Test
    fun entityTypesRegisteredWithConfigDefaultAttributes() {
        TestGame.fresh()
        val c = cfg
        // A linked map keeps insertion order, so the summons happen in this order at x = 40, 80,
        // ..., 560 for the 14 entries.
        val monsters = linkedMapOf(
            "crystal_scalemaw" to c.scalemaws.crystal.maxHealth(),
            "aegis_golem" to c.automatons.aegisGolem.maxHealth(),
            "goblin" to c.goblins.goblin.maxHealth(),
            "goblin_shadowhunter" to c.goblins.shadowhunter.maxHealth(),
            "goblin_sharpshooter" to 16, // hard-coded in GoblinSharpshooter
            "quake_slime" to c.slimes.quake.maxHealth(),
            "steelguard_orc" to c.orcs.steelguard.maxHealth(),
            "flare_slime" to c.slimes.flare.maxHealth(),
            "bladeback_orc" to c.orcs.bladeback.maxHealth(),
            "bersorker" to c.orcs.bersorker.maxHealth(),
            "bunny" to c.slimes.flare.maxHealth(), // reads the flare slime's section (O1)
            "graviturgy_ironworks_golem" to c.bosses.graviturgyIronworksGolem.maxHealth(),
            "fractal" to c.fractals.fractal.maxHealth(),
            "rift_hound" to c.fractals.riftHound.maxHealth(),
        )
        var x = 0.0
        // For each type the test checks that it is registered, is in category field_6302, and
        // spawns with both method_6063 and method_6032 equal to the expected value.
        for ((name, health) in monsters) {
            val type = class_7923.field_41177.method_10223(id(name))
            assertNotNull(type, name)
            assertEquals(class_1311.field_6302, type!!.method_5891(), name)
            x += 40.0
            val mob = TestGame.summon<class_1309>(name, x)
            assertEquals(health.toFloat(), mob.method_6063(), name)
            assertEquals(health.toFloat(), mob.method_6032(), name)
        }
        // This goblin is summoned apart from the loop's row to compare its armor and attack
        // attributes with its config section.
        val goblin = TestGame.summon<class_1309>("goblin", -20.0)
        assertEquals(c.goblins.goblin.armor().toDouble(), goblin.method_26825(class_5134.field_23724))
        assertEquals(c.goblins.goblin.attackDamage().toDouble(), goblin.method_26825(class_5134.field_23721))
        // These five registered types are not in category field_6302, and method_26875 reports no
        // default attributes for them.
        for (name in listOf("visual_falling_block", "laser", "dynamite", "rocket", "rock")) {
            val type = class_7923.field_41177.method_10223(id(name))
            assertNotNull(type, name)
            assertEquals(class_1311.field_17715, type!!.method_5891(), name)
            assertFalse(class_5135.method_26875(type), "$name has no default attributes")
        }
        // The count is 14 mobs from the map plus the 5 other types above, so 19 mod entity types
        // in total.
        assertEquals(19, class_7923.field_41177.method_10235().count { it.method_12836() == "mythicalbestiary" })
    }

    @Test
    fun configFileCreatedWithEveryKeyAtItsDefault() {
        val original = Files.readString(configFile)
        try {
            // Deleting the file forces createAndLoad down the path that writes a new file from the
            // defaults.
            Files.delete(configFile)
            val created = MythicalBestiaryConfig.createAndLoad()
            assertTrue(Files.exists(configFile), "a missing file is written")
            val root = Jankson.builder().build().load(configFile.toFile())
            val inFile = mutableSetOf<String>()
            // This flattens nested objects into dotted keys, for example
            // goblins.goblin.attackDamage, so they can be compared with the option key strings.
            fun flatten(o: JsonObject, prefix: String) {
                for ((k, v) in o) if (v is JsonObject) flatten(v, "$prefix$k.") else inFile.add("$prefix$k")
            }
            flatten(root, "")
            // Reflection collects every public field of type Option.Key on the keys object.
            // Comparing that set with the file's keys shows that every option, and nothing more,
            // was written.
            val keys = created.keys.javaClass.fields.filter { it.type == Option.Key::class.java }
                .map { it.get(created.keys).toString() }.toSet()
            assertEquals(130, keys.size)
            assertEquals(keys, inFile)
            assertEquals(false, root.get(Boolean::class.java, "sendDebugLogs"))
            // allowedNetCaptures defaults to an empty array, which
            // netRefusesTypesOutsideTheListAndAFullNet relies on.
            assertEquals(0, (root.get("allowedNetCaptures") as JsonArray).size)
            val goblin = group(root, "goblins.goblin")
            assertEquals(6, goblin.getInt("attackDamage", -1))
            assertEquals(20, goblin.getInt("maxHealth", -1))
            assertEquals(4, goblin.getInt("armor", -1))
            assertEquals(20, goblin.getInt("attackCooldown", -1))
            assertTrue(group(root, "fractals.fractal").containsKey("maxHealth"))
            assertTrue(group(root, "fractals.riftHound").containsKey("maxHealth"))
            // The new instance reads the same default of 6 that was written to the file.
            assertEquals(6, created.goblins.goblin.attackDamage().toInt())
        } finally {
            Files.writeString(configFile, original)
            cfg.load()
        }
    }

    @Test
    fun reloadCommandRereadsTheEditedConfig() {
        TestGame.fresh()
        // The damage is captured before the edit, because the goblin below is expected to hit with
        // this value and not with 9.
        val startDamage = cfg.goblins.goblin.attackDamage().toFloat()
        withConfigFile({ group(it, "goblins.goblin").put("attackDamage", JsonPrimitive.of(9L)) }) {
            // The command answers with exactly one line. That one line is the whole reply.
            assertEquals(listOf("Reloaded MythicalBestiary config"), TestGame.command("mythicalbestiary reload"))
            assertEquals(9f, cfg.goblins.goblin.attackDamage().toFloat())
            // a goblin summoned after the reload: attributes were built once at start, so it hits as before
            val player = TestGame.player(x = 0.0)
            TestGame.summon<class_1309>("goblin", 3.0)
            assertTrue(TestGame.tickUntil(400) { player.method_6032() < 20f }, "the goblin hits")
            // Starting health is 20, so 20 minus current health is the damage of a single hit,
            // checked within 0.01.
            assertEquals(startDamage, 20f - player.method_6032(), 0.01f)
        }
    }

    @Test
    fun naturalSpawnEntriesFromConfig() {
        TestGame.fresh()
        // Spawn entries are keyed by minecraft biome id. A biome with no entry fails at the !!.
        fun entries(biome: String) = Host.spawns()[class_2960("minecraft", biome)]!!
        // Only the path part of each entity id is kept, for example "goblin".
        fun ids(biome: String) = entries(biome).map { class_7923.field_41177.method_10221(it.type()).method_12832() }.toSet()
        val goblinBiomes = listOf("plains", "wooded_badlands", "sunflower_plains", "mangrove_swamp", "swamp")
        for (b in goblinBiomes) {
            assertTrue(ids(b).containsAll(listOf("goblin", "goblin_sharpshooter", "goblin_shadowhunter", "steelguard_orc")), b)
        }
        val goblin = entries("plains").single { it.type() == Bestiary.GOBLIN }
        // In plains the goblin has weight 10 and groups of 1 to 3.
        assertEquals(listOf(10, 1, 3), listOf(goblin.weight(), goblin.minGroupSize(), goblin.maxGroupSize()))
        assertEquals(class_1311.field_6302, goblin.group())
        val bunny = entries("plains").single { it.type() == Bestiary.BUNNY }
        assertEquals(listOf(2, 1, 1), listOf(bunny.weight(), bunny.minGroupSize(), bunny.maxGroupSize()))
        // Across every biome Host knows, only plains lists the bunny.
        assertEquals(setOf("plains"), Host.BIOMES.filter { "bunny" in ids(it) }.toSet())
        for (b in listOf("badlands", "eroded_badlands", "stony_shore")) assertEquals(setOf("quake_slime"), ids(b), b)
        for (b in listOf("nether_wastes", "crimson_forest", "warped_forest", "soul_sand_valley", "basalt_deltas")) {
            assertEquals(setOf("flare_slime"), ids(b), b)
        }
        assertEquals(emptySet<String>(), ids("forest"))
        // These types must have no natural spawn entry in any biome.
        val never = setOf("aegis_golem", "crystal_scalemaw", "bladeback_orc", "bersorker", "fractal", "rift_hound", "graviturgy_ironworks_golem")
        for (b in Host.BIOMES) assertTrue(ids(b).none { it in never }, b)
    }

    @Test
    fun spawnEggsInOperatorTabSpawnTheirMob() {
        TestGame.fresh()
        val player = TestGame.player()
        // The tab's display stacks are collected and reduced to their items, in display order.
        val eggs = ItemGroupEvents.collect(class_7706.field_41063).getDisplayStacks().map { it.method_7909() }
        val names = listOf("bladeback_orc", "flare_slime", "steelguard_orc", "bersorker", "quake_slime", "goblin", "goblin_sharpshooter",
            "goblin_shadowhunter", "aegis_golem", "crystal_scalemaw", "rift_hound", "fractal")
        // Order matters: the egg list must match this name list entry for entry, which the loop
        // below uses to pair each egg with its mob.
        assertEquals(names.map { id("${it}_spawn_egg") }, eggs.map { class_7923.field_41178.method_10221(it) })
        for ((i, egg) in eggs.withIndex()) {
            player.method_6122(class_1268.field_5808, class_1799(egg))
            val before = living().size
            // Each egg is used on block (i*40+40, -1, 0). The mob lands at x + 0.5, for example i
            // = 0 gives 40.5.
            useOnBlock(player, i * 40 + 40, -1, 0)
            // single() fails unless one egg use added exactly one entity.
            val spawned = living().drop(before).single()
            assertEquals(id(names[i]), class_7923.field_41177.method_10221(spawned.method_5864()))
            assertEquals(i * 40 + 40.5, spawned.method_23317())
            assertTrue(player.method_6047().method_7960(), "the egg is used up")
        }
        // The egg initializes its mob: rift hounds roll their variant as they do when summoned.
        val variants = (1..8).map { n ->
            player.method_6122(class_1268.field_5808, class_1799(eggs[names.indexOf("rift_hound")]))
            useOnBlock(player, n * 40, -1, 40)
            (living().last() as RiftHound).method_5841().method_12789(RiftHound.VARIANT)
        }
        assertTrue(variants.toSet().size > 1, "variants $variants")
        // method_8015(null) gives each egg's entity type. None of them may be the bunny.
        assertFalse(eggs.any { (it as class_1826).method_8015(null) == Bestiary.BUNNY }, "no bunny egg")
    }

    @Test
    fun soundsRegisteredUnderTheirIds() {
        val sounds = mapOf(
            "goblin.laugh" to SoundRegistry.GOBLIN_LAUGH, "goblin.bite" to SoundRegistry.GOBLIN_BITE,
            "goblin.talk" to SoundRegistry.GOBLIN_TALK, "automaton.step" to SoundRegistry.AUTOMATON_STEP,
            "bunny.blue" to SoundRegistry.BUNNY_BLUE, "bunny.gold" to SoundRegistry.BUNNY_GOLD,
        )
        for ((name, sound) in sounds) {
            // The registered object must be the very instance in SoundRegistry, and its own id
            // (method_14833) must match the registry key.
            assertSame(sound, class_7923.field_41172.method_10223(id(name)), name)
            assertEquals(id(name), sound.method_14833())
        }
        // Exactly the six sounds above carry the mod namespace.
        assertEquals(6, class_7923.field_41172.method_10235().count { it.method_12836() == "mythicalbestiary" })
    }

    @Test
    fun brainRegistriesUseTheMinecraftNamespace() {
        assertSame(ActivityRegistry.SCALEMAW_RANGED_ACTIVITY, class_7923.field_41132.method_10223(class_2960("minecraft", "scalemaw_ranged")))
        assertSame(MemoryRegistry.IS_CHANNELING, class_7923.field_41129.method_10223(class_2960("minecraft", "is_channeling")))
        // Registering under minecraft means nothing is registered under the mod namespace.
        assertFalse(class_7923.field_41132.method_10250(id("scalemaw_ranged")))
        assertFalse(class_7923.field_41129.method_10250(id("is_channeling")))
    }

    @Test
    fun delayedActionTicksDownThenCompletes() {
        TestGame.fresh()
        val log = mutableListOf<String>()
        var ticks = 0
        // The second lambda receives the remaining count each tick. The first runs once on
        // completion and records the tick number.
        DelayHandler.addDelay(3, DelayHandler.DelayedAction({ log.add("done@$ticks") }, { log.add("tick $it") }))
        // Eight ticks run, three more than needed, to show that a completed action is not run or
        // counted again.
        while (ticks < 8) {
            ticks++; TestGame.tick()
        }
        // added between ticks: tick 1 takes it in, ticks 2-4 count 3, 2, 1, tick 5 completes it
        assertEquals(listOf("tick 3", "tick 2", "tick 1", "done@5"), log)
    }

    @Test
    fun netCapturesAnAllowedEntity() {
        TestGame.fresh()
        try {
            // Only the bunny is made capturable. The finally block reloads to restore the empty
            // default list.
            cfg.allowedNetCaptures(listOf("mythicalbestiary:bunny"))
            val player = TestGame.player()
            val net = giveNet(player)
            val bunny = TestGame.summon<Bunny>("bunny", 2.0)
            // A capture returns field_5812. The refusal cases below return field_5811.
            assertEquals(class_1269.field_5812, useOn(player, bunny))
            assertTrue(bunny.method_31481(), "the bunny is removed")
            // The captured mob is stored in the net's tag under EntityData, with its type id and
            // UUID.
            val data = net.method_7969()!!.method_10562("EntityData")
            assertEquals("mythicalbestiary:bunny", data.method_10558("id"))
            assertEquals(bunny.method_5667(), data.method_25926("UUID"))
            // A successful capture sends the player no message.
            assertTrue(player.messages().isEmpty())
        } finally {
            cfg.load()
        }
    }

    @Test
    fun netReleasesTheCapturedEntityAndBreaks() {
        TestGame.fresh()
        val net = class_7923.field_41178.method_10223(id("net"))
        assertTrue(net is NetItem)
        assertSame(ItemRegistry.NET, net)
        // The net reports 1 from method_7841.
        assertEquals(1, net!!.method_7841())
        try {
            cfg.allowedNetCaptures(listOf("mythicalbestiary:bunny"))
            val player = TestGame.player()
            val stack = giveNet(player)
            val bunny = TestGame.summon<Bunny>("bunny", 2.0)
            useOn(player, bunny)
            val tooltip = mutableListOf<class_2561>()
            // After a capture the tooltip shows one line with the type's translation key.
            net.method_7851(stack, Host.world(), tooltip, class_1836.field_41070)
            assertEquals(listOf("Animal: entity.mythicalbestiary.bunny"), tooltip.map { it.getString() })
            // This drains earlier events, so the break check below only sees what the release
            // produced.
            TestGame.events()
            // Released on block (5, -1, 7), the bunny appears at (5.5, 0.5, 7.5).
            useOnBlock(player, 5, -1, 7)
            val released = living().filterIsInstance<Bunny>().single()
            // The released bunny keeps the captured UUID, so it is restored from the stored data
            // rather than spawned fresh.
            assertEquals(bunny.method_5667(), released.method_5667())
            assertEquals(listOf(5.5, 0.5, 7.5), listOf(released.method_23317(), released.method_23318(), released.method_23321()))
            // A single release consumes the net, which fires the "item ... broke" event.
            assertTrue(stack.method_7960(), "the net breaks")
            assertTrue(TestGame.events().contains("item mythicalbestiary:net broke"))
        } finally {
            cfg.load()
        }
        // The net is collected from the same tab as the spawn eggs and must not appear there.
        assertFalse(ItemGroupEvents.collect(class_7706.field_41063).getDisplayStacks().any { it.method_7909() == net }, "net is in no tab")
    }

    // ---- rules, branches and error paths ----

    @Test
    fun netRefusesTypesOutsideTheListAndAFullNet() {
        TestGame.fresh()
        val player = TestGame.player()
        val net = giveNet(player)
        val goblin = TestGame.summon<class_1309>("goblin", 2.0)
        // default list is empty: nothing is capturable
        assertEquals(class_1269.field_5811, useOn(player, goblin))
        // Refusing a type sends this message.
        assertEquals(listOf("You can only capture wild animals!"), player.messages())
        assertFalse(goblin.method_31481())
        // The net's stack still has no tag after the refusal.
        assertFalse(net.method_7985(), "the net stays empty")
        try {
            cfg.allowedNetCaptures(listOf("mythicalbestiary:bunny"))
            // a type outside the list is refused with the message
            useOn(player, goblin)
            // The second refusal adds a second copy of the message, making 2.
            assertEquals(2, player.messages().size)
            assertFalse(goblin.method_31481())
            // a net that already holds EntityData does nothing, even on an allowed type
            val held = class_2487().also { it.method_10582("id", "mythicalbestiary:goblin") }
            // A goblin id is planted as if something had already been caught.
            net.method_7948().method_10566("EntityData", held)
            val bunny = TestGame.summon<Bunny>("bunny", -2.0)
            assertEquals(class_1269.field_5811, useOn(player, bunny))
            assertFalse(bunny.method_31481())
            assertEquals("mythicalbestiary:goblin", net.method_7969()!!.method_10562("EntityData").method_10558("id"))
            // The count stays at 2, so a full net refuses without a message.
            assertEquals(2, player.messages().size)
            // any other held item: no capture, no message
            player.method_6122(class_1268.field_5808, class_1799.field_8037)
            // Without the net in hand the callback passes with field_5811, and nothing is caught.
            assertEquals(class_1269.field_5811, useOn(player, bunny))
            assertFalse(bunny.method_31481())
            assertEquals(2, player.messages().size)
        } finally {
            cfg.load()
        }
    }

    @Test
    fun emptyNetReleasesNothingAndTooltipShowsCustomName() {
        TestGame.fresh()
        val player = TestGame.player()
        val stack = giveNet(player)
        val net = stack.method_7909()
        val tooltip = mutableListOf<class_2561>()
        net.method_7851(stack, Host.world(), tooltip, class_1836.field_41070)
        // A net with no tag adds no tooltip line.
        assertTrue(tooltip.isEmpty())
        val before = living().size
        // The first use has no tag at all, and the second has a tag but no EntityData. Both pass
        // with field_5811.
        assertEquals(class_1269.field_5811, useOnBlock(player, 3, -1, 0))
        stack.method_7948() // a tag without EntityData
        assertEquals(class_1269.field_5811, useOnBlock(player, 3, -1, 0))
        assertEquals(before, living().size, "nothing released")
        assertFalse(stack.method_7960(), "an empty net is not worn")
        val data = class_2487()
        data.method_10582("id", "mythicalbestiary:goblin")
        // CustomName is stored as raw JSON text, and the tooltip prints it verbatim.
        data.method_10582("CustomName", "{\"text\":\"Gob\"}")
        stack.method_7948().method_10566("EntityData", data)
        // The same list is reused; it was still empty, so only this call's line is in it.
        net.method_7851(stack, Host.world(), tooltip, class_1836.field_41070)
        assertEquals(listOf("Animal: {\"text\":\"Gob\"}"), tooltip.map { it.getString() })
    }

    @Test
    fun reloadNeedsPermissionLevel4() {
        TestGame.fresh()
        // The file now says true, but memory keeps false until a permitted reload reads it.
        withConfigFile({ it.put("sendDebugLogs", JsonPrimitive.of(true)) }) {
            val plain = TestGame.player("Plain", op = 0)
            val op3 = TestGame.player("Op3", 2.0, op = 3)
            // Levels 0 and 3 are both refused. The answer lacks the success line and the flag
            // stays false.
            for (p in listOf(plain, op3)) {
                val answer = TestGame.command("mythicalbestiary reload", p.getPermissionLevel(), p)
                assertFalse(answer.contains("Reloaded MythicalBestiary config"), "level ${p.getPermissionLevel()}: $answer")
                assertFalse(cfg.sendDebugLogs(), "not reloaded for level ${p.getPermissionLevel()}")
            }
            val op4 = TestGame.player("Op4", 4.0, op = 4)
            // The command runs with op4's own source (method_5671), so the reply goes to that
            // player's messages.
            Host.command("mythicalbestiary reload", op4.method_5671())
            assertEquals(listOf("Reloaded MythicalBestiary config"), op4.messages())
            assertTrue(cfg.sendDebugLogs())
            // Only memory is reset; the file still says true, so the next reload proves the
            // console path reads it again.
            cfg.sendDebugLogs(false)
            // A null player with level 4 runs the command as the console.
            assertEquals(listOf("Reloaded MythicalBestiary config"), TestGame.command("mythicalbestiary reload", 4, null))
            assertTrue(cfg.sendDebugLogs(), "the console reloads too")
        }
    }

    @Test
    fun sendDebugLogsGatesDebugMessages() {
        val err = System.err
        val captured = ByteArrayOutputStream()
        try {
            // Autoflush makes every debug line reach captured before System.err is put back.
            System.setErr(PrintStream(captured, true))
            // Logs are still off, so this line must not appear.
            MythicalBestiary.sendDebugMessage("hidden-debug-line")
            cfg.sendDebugLogs(true)
            MythicalBestiary.sendDebugMessage("shown-debug-line")
        } finally {
            System.setErr(err)
            // Both System.err and the config are restored even if a call throws.
            cfg.load()
        }
        val out = captured.toString()
        assertFalse("hidden-debug-line" in out)
        assertTrue("shown-debug-line" in out, out)
    }

    @Test
    fun fractalAndRiftHoundReadTheirOwnConfigSections() {
        TestGame.fresh()
        val f = cfg.fractals.fractal
        val r = cfg.fractals.riftHound
        // The two sections must differ in all three values; otherwise reading the wrong section
        // could not be told apart.
        assertTrue(f.maxHealth() != r.maxHealth() && f.armor() != r.armor() && f.attackDamage() != r.attackDamage(), "sections differ")
        val fractal = TestGame.summon<class_1309>("fractal", 5.0)
        val hound = TestGame.summon<class_1309>("rift_hound", -5.0)
        assertEquals(listOf(f.maxHealth().toDouble(), f.armor().toDouble(), f.attackDamage().toDouble()),
            listOf(fractal.method_6063().toDouble(), fractal.method_26825(class_5134.field_23724), fractal.method_26825(class_5134.field_23721)))
        assertEquals(listOf(r.maxHealth().toDouble(), r.armor().toDouble(), r.attackDamage().toDouble()),
            listOf(hound.method_6063().toDouble(), hound.method_26825(class_5134.field_23724), hound.method_26825(class_5134.field_23721)))
    }

    @Test
    fun bunnySpawnRuleNeedsGroundAndLight() {
        TestGame.fresh()
        fun allowed(x: Int, y: Int, z: Int) =
            class_1317.method_20638(Bestiary.BUNNY!!, Host.world(), class_3730.field_16459, class_2338(x, y, z), Host.world().field_9229)
        // The three positions change one condition at a time: lit on the ground passes, dark
        // underground fails, and air below fails.
        assertTrue(allowed(0, 0, 0), "lit, on the ground")
        assertFalse(allowed(0, -3, 0), "dark, below ground")
        assertFalse(allowed(0, 5, 0), "air below")
    }

    @Test
    fun equalDelaysBothRunAndChainedDelaysRunOneTickSooner() {
        TestGame.fresh()
        val log = mutableListOf<String>()
        var ticks = 0
        DelayHandler.addDelay(2, DelayHandler.DelayedAction({ log.add("A@$ticks") }, { log.add("A tick $it") }))
        DelayHandler.addDelay(2, DelayHandler.DelayedAction({ log.add("B@$ticks") }, {}))
        // C completes at tick 3 (in at 1, count 1 at 2, done at 3). It adds D with delay 2, which
        // is counted on ticks 4 and 5 and completes at 6, not at 7 as it would if added between
        // ticks.
        DelayHandler.addDelay(1, DelayHandler.DelayedAction({
            log.add("C@$ticks")
            // added while the handler runs: taken in the same tick, so it completes n+1 ticks later
            DelayHandler.addDelay(2, DelayHandler.DelayedAction({ log.add("D@$ticks") }, {}))
        }, {}))
        while (ticks < 10) {
            ticks++; TestGame.tick()
        }
        // A and B share a count: both tick and complete, each once
        assertEquals(listOf("A tick 2", "A tick 1", "C@3", "A@4", "B@4", "D@6"), log)
    }
}
