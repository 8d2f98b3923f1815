package com.ralsadex.mythicalbestiary

import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeManager
import com.ralsadex.mythicalbestiary.util.DelayHandler
import net.minecraft.class_1297
import net.minecraft.class_2168
import net.minecraft.class_3218
import net.minecraft.class_3222
import standin.Events
import standin.Host

/**
 * The game as the launcher starts it (mod entrypoints called, mixins applied by the agent), shared
 * by every test class in the JVM.
 */
object TestGame {
    init {
        Host.boot(7L)
    }

    /** An empty world, no pending delays or shakes, and no recorded events. */
    fun fresh(): class_3218 {
        Host.clearWorld()
        DelayHandler.delays.clear()
        DelayHandler.toAdd.clear()
        ScreenshakeManager.clientTick(Host.client().field_1773.method_19418(), Host.world().field_9229)
        Events.drain()
        return Host.world()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : class_1297> summon(id: String, x: Double, y: Double = 0.0, z: Double = 0.0): T =
        Host.summon(if (':' in id) id else "mythicalbestiary:$id", x, y, z) as T

    fun player(name: String = "Steve", x: Double = 0.0, y: Double = 0.0, z: Double = 0.0, op: Int = 0): class_3222 =
        Host.join(name, x, y, z, op)

    fun tick(n: Int = 1) = Host.tick(n)

    /** Ticks until the condition holds, at most max ticks; true if it held. */
    fun tickUntil(max: Int, condition: () -> Boolean): Boolean {
        repeat(max) {
            if (condition()) return true
            Host.tick()
        }
        return condition()
    }

    fun events(): List<String> = Events.drain()

    /** Runs a command line as the source and returns what it answered. */
    fun command(line: String, level: Int = 4, player: class_3222? = null): List<String> {
        val out = mutableListOf<String>()
        try {
            Host.command(line, class_2168(player?.name ?: "Server", level, player, out::add))
        } catch (e: Exception) {
            out.add(e.message ?: e.toString())
        }
        return out
    }
}
