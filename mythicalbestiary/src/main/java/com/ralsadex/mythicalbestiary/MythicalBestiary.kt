/*
 * Initializes the mod: runs each content registry's init, calls DelayHandler.tick at the start of
 * every server tick and installs two handlers. The entity-use handler lets a held NetItem store an
 * allowed entity's saved data under EntityData and then remove the entity. The command handler
 * adds /mythicalbestiary reload, which re-reads the CONFIG that the capture list and debug logging
 * consult on each use.
 */
package com.ralsadex.mythicalbestiary

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.logging.LogUtils
import com.ralsadex.mythicalbestiary.client.fx.screenshake.PositionedScreenshakePacket
import com.ralsadex.mythicalbestiary.content.registry.ActivityRegistry
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.registry.MemoryRegistry
import com.ralsadex.mythicalbestiary.content.registry.SoundRegistry
import com.ralsadex.mythicalbestiary.content.registry.Spawner
import com.ralsadex.mythicalbestiary.content.util.NetItem
import com.ralsadex.mythicalbestiary.content.util.item.ItemRegistry
import com.ralsadex.mythicalbestiary.util.AbstractPacket
import com.ralsadex.mythicalbestiary.util.DelayHandler
import com.ralsadex.mythicalbestiary.util.OPTabSpawnEggs

import me.lucko.fabric.api.permissions.v0.Permissions

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.minecraft.class_1269
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_7157
import net.minecraft.class_7923

import org.slf4j.Logger

object MythicalBestiary : ModInitializer {
	const val MODID = "mythicalbestiary"

	val LOGGER: Logger = LogUtils.getLogger()

	/**
	 * Built once, when the object is first touched; the reload command calls load() on this same
	 * instance, so later reads see the new values.
	 */
	val CONFIG: MythicalBestiaryConfig = MythicalBestiaryConfig.createAndLoad()

	/**
	 * The flag is read on every call, so a reload switches logging on or off without a restart.
	 */
	fun sendDebugMessage(message: String) {
		if (CONFIG.sendDebugLogs()) {
			LOGGER.info(message)
		}
	}

	val SCREENSHAKE_PACKET: AbstractPacket = PositionedScreenshakePacket();

	override fun onInitialize() {
		Bestiary.init()

		ActivityRegistry.init()
		MemoryRegistry.init()

		ItemRegistry.init()
		SoundRegistry.init()
		Spawner.init()

		ServerTickEvents.START_SERVER_TICK.register(ServerTickEvents.StartTick { server ->
			DelayHandler.tick()
		})

		OPTabSpawnEggs.addItemsToOPTab()

		// An empty net captures an allowed entity into its NBT and removes it from the world
		UseEntityCallback.EVENT.register(UseEntityCallback { player, world, hand, entity, hitResult ->
			if (player.method_5998(hand).method_7909() is NetItem) {
				// A stack whose data already holds EntityData is refused, so a filled net cannot
				// overwrite the entity it carries.
				if (player.method_5998(hand).method_7969() != null && (player.method_5998(hand).method_7969()?.method_10545("EntityData")!!)) {
					return@UseEntityCallback class_1269.field_5811
				}

				// Capture runs only where world.field_9236 is false; otherwise the handler returns
				// the fall-through result without touching the entity.
				if (world.field_9236) {
					return@UseEntityCallback class_1269.field_5811
				}
				// The entity type's registry id, turned into a string, must match an entry in the
				// configured list exactly.
				if (CONFIG.allowedNetCaptures().contains(class_7923.field_41177.method_10221(entity.method_5864()).toString())) {
					val nbt = entity.method_5647(class_2487())
					// The type id is stored with the saved data, so the stack records which type
					// the data came from.
					nbt.method_10582("id", class_7923.field_41177.method_10221(entity.method_5864()).toString())


					val netItem = player.method_5998(hand)
					netItem.method_7948().method_10566("EntityData", nbt)
					// Removal happens only after the data has been copied into the stack.
					entity.method_31472()

					return@UseEntityCallback class_1269.field_5812
				} else {
					// There is no early return here: the message is sent, and control falls
					// through to the default result below.
					player.method_43496(class_2561.method_43470("You can only capture wild animals!"))
				}
			}


			return@UseEntityCallback class_1269.field_5811
		})

		CommandRegistrationCallback.EVENT.register(
			CommandRegistrationCallback {
					dispatcher: CommandDispatcher<class_2168>,
					registryAccess: class_7157, selection ->

				val command = LiteralArgumentBuilder.literal<class_2168>("mythicalbestiary")
				command.then(
					class_2170.method_9247("reload")
						.requires {
							// Level 4 is the fallback operator level used when no permission
							// provider answers for the node.
							Permissions.check(it, "mythicalbestiary.reload", 4)
						}
						.executes { ctx ->
							CONFIG.load()

							ctx.source.method_9226(
								{
									return@method_9226 class_2561.method_43470("Reloaded MythicalBestiary config")
								}, true
							)

							// Brigadier takes the returned int as the command's result; 1 reports
							// a single success.
							return@executes 1
						}
				)

				dispatcher.register(command)
			}
		)

	}

	fun asResource(identifier: String): class_2960 {
		return class_2960(MODID, identifier)
	}
}
