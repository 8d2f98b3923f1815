/*
 * Client-side handler that rebuilds a PositionedScreenshakeInstance from the packet bytes and
 * hands it to ScreenshakeManager. It then defers to AbstractPacket's handler.
 */
package com.ralsadex.mythicalbestiary.client.fx.screenshake

import com.ralsadex.mythicalbestiary.util.AbstractPacket

import foundry.veil.api.client.util.Easings

import net.fabricmc.fabric.api.networking.v1.PacketSender
import net.minecraft.class_243
import net.minecraft.class_2540
import net.minecraft.class_310
import net.minecraft.class_634

class PositionedScreenshakePacket : AbstractPacket("positioned_screenshake") {
    override fun handleS2CPacket(client: class_310, handler: class_634, buf: class_2540, sender: PacketSender) {
        // Reads must follow the sender's write order exactly: an int duration, three doubles for
        // the position, the falloff and max distance floats, an easing ordinal, three intensity
        // floats, then two easing ordinals.
        val duration = buf.readInt()
        val posX = buf.readDouble()
        val posY = buf.readDouble()
        val posZ = buf.readDouble()
        val falloffDistance = buf.readFloat()
        val maxDistance = buf.readFloat()
        // Easings arrive as ordinals into Easings.Easing.entries, and an index outside that range
        // throws.
        val falloffEasing = Easings.Easing.entries[buf.readInt()]
        val initialIntensity = buf.readFloat()
        val midIntensity = buf.readFloat()
        val finalIntensity = buf.readFloat()
        val startEasing = Easings.Easing.entries[buf.readInt()]
        val endEasing = Easings.Easing.entries[buf.readInt()]
        val instance = PositionedScreenshakeInstance(
            class_243(posX, posY, posZ),
            falloffDistance,
            maxDistance,
            falloffEasing,
            duration,
            initialIntensity,
            midIntensity,
            finalIntensity,
            startEasing,
            endEasing
        )
        ScreenshakeManager.addInstance(
            instance
        )
        super.handleS2CPacket(client, handler, buf, sender)
    }
}
