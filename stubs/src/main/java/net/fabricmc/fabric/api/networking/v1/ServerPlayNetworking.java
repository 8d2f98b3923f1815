// Stand-in for Fabric API's ServerPlayNetworking: S2C packets go, in-process, to the client's receiver for the channel.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        standin.Events.record("packet", channel + " to " + player.getName() + " (" + buf.readableBytes() + " bytes)");
        ClientPlayNetworking.deliver(player, channel, buf);
    }
}
