// Stand-in for Minecraft's MinecraftServer: one world, its players, loot tables and commands, ticked on demand.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_60;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager;
    private final class_60 lootManager = new class_60();
    private final class_2170 commandManager = new class_2170();
    private int ticks;

    public MinecraftServer(long seed) {
        this.overworld = new class_3218(this, seed);
        this.playerManager = new class_3324(overworld);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_60 method_3857() {
        return lootManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    /** One server tick: the start-of-tick event, the world, the end-of-tick event. */
    public void tick() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        ticks++;
    }
}
