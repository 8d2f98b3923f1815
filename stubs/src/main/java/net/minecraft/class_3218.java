// Stand-in for Minecraft's ServerWorld: the one headless level; it ticks its entities and tells players what they track.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_3218 extends class_1937 implements class_5425 {
    private final net.minecraft.server.MinecraftServer server;
    private final List<class_1297> entities = new ArrayList<>();
    private final List<class_3222> players = new ArrayList<>();
    private final class_3215 chunkManager;

    public class_3218(net.minecraft.server.MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
        this.chunkManager = new class_3215(this);
    }

    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3215 method_8398() {
        return chunkManager;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    /** The entities still in the world: one that was removed is gone at once. */
    @Override
    public List<class_1297> entities() {
        return entities.stream().filter(e -> !e.method_31481()).toList();
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities()) {
            if (e.method_5628() == id) {
                return e;
            }
        }
        return null;
    }

    /** Adds the entity; every player starts tracking it, and a joining player tracks everything. */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        // Every player tracks every entity, with no view-distance check as the game's entity
        // tracker has.
        for (class_3222 player : players) {
            entity.method_5837(player);
        }
        if (entity instanceof class_3222 player) {
            players.add(player);
            for (class_1297 other : entities) {
                if (other != player) {
                    other.method_5837(player);
                }
            }
        }
        return true;
    }

    /** One game tick: the clock, then each entity (last position kept, age up, tick), then the removed go. */
    public void tick() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.method_31481()) {
                continue;
            }
            e.method_22862();
            e.field_6012++;
            e.method_5773();
        }
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.method_31481()) {
                entities.remove(e);
                if (e instanceof class_3222 player) {
                    players.remove(player);
                }
                for (class_3222 player : players) {
                    e.method_5742(player);
                }
            }
        }
    }

    /**
     * Returns count unchanged; the game returns how many players the particles were sent to.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        standin.Events.record("particle", particle.method_10295() + String.format(Locale.ROOT, " x%d at %.2f %.2f %.2f", count, x, y, z));
        return count;
    }

    /**
     * Returns true for any viewer; the game returns false when the viewer is out of range.
     */
    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z, int count,
                                                        double dx, double dy, double dz, double speed) {
        standin.Events.record("particle", particle.method_10295() + String.format(Locale.ROOT, " x%d at %.2f %.2f %.2f for %s", count, x, y, z,
                viewer.getName()));
        return true;
    }
}
