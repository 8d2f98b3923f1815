package com.ralsadex.mythicalbestiary.util

import com.ralsadex.mythicalbestiary.MythicalBestiary

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PacketSender
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_634

/**
 * A server-to-client packet sent on the channel "mythicalbestiary:<name>". Subclasses read their
 * fields in handleS2CPacket, in the order the sender wrote them.
 */
abstract class AbstractPacket(name: String) {
    val identifier: class_2960 = class_2960(MythicalBestiary.MODID, name)

    /**
     * Runs on the client for every packet received on this channel. The base handling does
     * nothing.
     */
    open fun handleS2CPacket(client: class_310, handler: class_634, buf: class_2540, sender: PacketSender) {
    }

    companion object {
        /**
         * Registers the client's receiver for the packet's channel, so that what the server sends
         * on it reaches handleS2CPacket.
         */
        fun registerClientReceiver(packet: AbstractPacket) {
            ClientPlayNetworking.registerGlobalReceiver(packet.identifier) { client, handler, buf, sender ->
                packet.handleS2CPacket(client, handler, buf, sender)
            }
        }
    }
}
