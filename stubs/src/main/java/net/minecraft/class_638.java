// Stand-in for Minecraft's ClientWorld: the client's view of the world; client-only sounds and particles are recorded from here.
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    private final class_3218 server;

    public class_638(class_3218 server, long seed) {
        super(true, seed);
        this.server = server;
    }

    /** The client renders the server's own entity objects. */
    @Override
    public List<class_1297> entities() {
        return server.entities();
    }

    @Override
    public long method_8510() {
        return server.method_8510();
    }

    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_2802 method_8398() {
        return null;
    }
}
