// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers, fed by the in-process server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * Hands a packet sent to player to the client's receiver, when player is the client's own
     * player and a receiver is registered for the channel.
     */
    public static void deliver(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (client == null || handler == null || client.field_1724 != player) {
            return;
        }
        handler.receive(client, client.method_1562(), buf, (c, b) -> {
        });
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
