// Stand-in for the game itself: boots the registries and the mod, then runs one integrated server and client tick by tick.
package standin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.impl.launch.ModLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1674;
import net.minecraft.class_1685;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_4140;
import net.minecraft.class_4168;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;
import standin.render.RenderPass;

public final class Host {
    /** The biomes of the world, by id; the mod's spawn selectors run over these at start. */
    public static final List<String> BIOMES = List.of("plains", "sunflower_plains", "forest", "desert", "swamp", "mangrove_swamp", "badlands",
            "wooded_badlands", "eroded_badlands", "stony_shore", "nether_wastes", "crimson_forest", "warped_forest", "soul_sand_valley",
            "basalt_deltas");

    private static MinecraftServer server;
    private static class_310 client;
    private static Map<class_2960, List<BiomeModifications.SpawnEntry>> spawns;
    private static final Map<class_1299<?>, class_897<?>> renderers = new java.util.HashMap<>();

    private Host() {
    }

    /**
     * Starts the game once: the game's registries, the mod's main then client entrypoints, the
     * frozen registries, the server with its commands, and the client.
     */
    public static synchronized void boot(long seed) {
        if (server != null) {
            return;
        }
        for (Class<?> c : List.of(class_2246.class, class_1802.class, class_3417.class, class_4168.class, class_4140.class, class_1657.class,
                class_1667.class, class_1685.class, class_1674.class)) {
            load(c.getName());
        }
        load("net.tslat.smartbrainlib.registry.SBLMemoryTypes");
        ModLoader.runEntrypoints("main");
        client = new class_310();
        ModLoader.runEntrypoints("client");
        class_7923.all().forEach(net.minecraft.class_2378::freeze);
        server = new MinecraftServer(seed);
        client.field_1687 = new class_638(server.method_30002(), seed);
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), new net.minecraft.class_7157() {
        }, class_2170.class_5364.field_25419);
        List<class_2960> ids = new ArrayList<>();
        BIOMES.forEach(b -> ids.add(new class_2960("minecraft", b)));
        spawns = BiomeModifications.apply(ids);
    }

    private static void load(String name) {
        try {
            Class.forName(name, true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Missing game class " + name, e);
        }
    }

    public static MinecraftServer server() {
        return server;
    }

    public static class_3218 world() {
        return server.method_30002();
    }

    public static class_310 client() {
        return client;
    }

    /** The spawn entries each biome got when the server started. */
    public static Map<class_2960, List<BiomeModifications.SpawnEntry>> spawns() {
        return spawns;
    }

    /** A player joins at x, y, z; the first to join is the client's player. */
    public static class_3222 join(String name, double x, double y, double z, int permissionLevel) {
        class_3222 player = new class_3222(world(), name, permissionLevel);
        player.method_5814(x, y, z);
        world().method_8649(player);
        if (client.field_1724 == null) {
            client.field_1724 = player;
        }
        return player;
    }

    /** Creates the entity from its registered type at x, y, z, as the summon command does. */
    public static class_1297 summon(String typeId, double x, double y, double z) {
        class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(typeId));
        if (type == null) {
            throw new IllegalArgumentException("Unknown entity type " + typeId);
        }
        class_1297 entity = type.method_5883(world());
        if (entity == null) {
            throw new IllegalArgumentException("Can't summon " + typeId);
        }
        entity.method_5814(x, y, z);
        if (entity instanceof class_1308 mob) {
            mob.method_5943(world(), new net.minecraft.class_1266(1.0f), class_3730.field_16462, null, null);
        }
        world().method_8649(entity);
        return entity;
    }

    /** Removes every entity and forgets the recorded events. */
    public static void clearWorld() {
        for (class_1297 e : new ArrayList<>(world().entities())) {
            e.method_31472();
        }
        world().tick();
        client.field_1724 = null;
        Events.drain();
    }

    /** One tick: the server, then the client's tick, then one render pass of every entity. */
    public static void tick() {
        server.tick();
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        render();
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            tick();
        }
    }

    /** The camera's frame setup at the client player, then each entity through its renderer once. */
    public static void render() {
        client.field_1773.method_19418().method_19321(client.field_1687, client.field_1724, false, false, 1.0f);
        for (class_1297 e : new ArrayList<>(world().entities())) {
            if (e instanceof class_1657 || e.method_31481()) {
                continue;
            }
            class_897<?> renderer = renderers.computeIfAbsent(e.method_5864(), Host::createRenderer);
            if (renderer == null) {
                // The game's own types draw with the game's renderers, which the stand-in leaves out.
                if (e.method_5864().method_5882().startsWith("minecraft:")) {
                    continue;
                }
                throw new IllegalStateException("No renderer registered for " + e.method_5864());
            }
            RenderPass.render(renderer, e, 1.0f);
        }
    }

    private static class_897<?> createRenderer(class_1299<?> type) {
        class_5617<?> factory = EntityRendererRegistry.get(type);
        return factory == null ? null : factory.create(new class_5617.class_5618());
    }

    /** Runs a command line through the server's dispatcher for source. */
    public static int command(String line, class_2168 source) throws CommandSyntaxException {
        return server.method_3734().method_9235().execute(line, source);
    }
}
