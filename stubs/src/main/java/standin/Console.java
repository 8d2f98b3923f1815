// Stand-in for the game's launcher and server console: starts the game with the mod and runs typed commands until "stop".
package standin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import gravity_changer.api.GravityChangerAPI;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1685;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_7923;
import standin.brain.BrainReport;
import standin.render.Animations;

public final class Console {
    private final PrintStream out;

    public Console(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console(System.out);
        Host.boot(args.length > 0 ? Long.parseLong(args[0]) : 0L);
        System.out.println("Started; type commands, \"stop\" to quit.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            // Unlike the vanilla server console, which hands "stop" to the stop command to save
            // and shut down, this only ends the read loop, without dispatching any command.
            if (line.equals("stop")) {
                break;
            }
            if (!line.isEmpty()) {
                console.run(line);
            }
        }
    }

    /** Runs one console line; every answer goes to the console's output. */
    public void run(String line) {
        String[] a = line.split("\\s+");
        try {
            // The vanilla console sends every line to the command tree; here the verbs matched
            // below come first, and only "as" and the default branch dispatch, so vanilla commands
            // sharing these names cannot be reached from this console.
            switch (a[0]) {
                // Unlike vanilla /summon, the position is required and no NBT is read; extra words
                // after the coordinates are ignored.
                case "summon" -> {
                    class_1297 e = Host.summon(a[1], d(a[2]), d(a[3]), d(a[4]));
                    out.println("Summoned #" + e.method_5628() + " " + e.method_5864());
                }
                case "player" -> {
                    class_3222 p = Host.join(a[1], d(a[2]), d(a[3]), d(a[4]), a.length > 5 ? Integer.parseInt(a[5]) : 0);
                    out.println("Player " + p.getName() + " joined as #" + p.method_5628() + " (op level " + p.getPermissionLevel() + ")");
                }
                // Unlike vanilla /give, which adds to the inventory and takes a count, this
                // replaces the main-hand stack with a single item of that type.
                case "give" -> {
                    class_3222 p = player(a[1]);
                    class_1792 item = class_7923.field_41178.method_10223(new class_2960(a[2]));
                    if (item == null) {
                        out.println("Unknown item " + a[2]);
                        return;
                    }
                    p.method_6122(class_1268.field_5808, new class_1799(item));
                    out.println("Gave " + a[2] + " to " + p.getName());
                }
                case "use" -> {
                    class_3222 p = player(a[1]);
                    class_1297 e = entity(a[2]);
                    class_1269 result = UseEntityCallback.EVENT.invoker().interact(p, Host.world(), class_1268.field_5808, e, new class_3966(e));
                    if (result == class_1269.field_5811) {
                        result = e.method_5688(p, class_1268.field_5808);
                    }
                    out.println("Used #" + e.method_5628() + ": " + result(result));
                }
                case "useon" -> {
                    class_3222 p = player(a[1]);
                    class_2338 pos = new class_2338(i(a[2]), i(a[3]), i(a[4]));
                    class_3965 hit = new class_3965(pos.method_46558(), class_2350.field_11036, pos, false);
                    class_1792 item = p.method_6047().method_7909();
                    class_1269 result = item.method_7884(new class_1838(p, class_1268.field_5808, hit));
                    out.println("Used " + item + " on " + pos + ": " + result(result) + "; holds " + p.method_6047());
                }
                case "block" -> {
                    class_3222 p = player(a[1]);
                    if (a[2].equals("on")) {
                        p.method_6019(class_1268.field_5808);
                    } else {
                        p.method_6021();
                    }
                    out.println(p.getName() + (p.method_6039() ? " is blocking" : " is not blocking") + " with " + p.method_6047().method_7909());
                }
                case "attack" -> {
                    class_3222 p = player(a[1]);
                    class_1297 e = entity(a[2]);
                    p.attack(e, a.length > 3 ? Float.parseFloat(a[3]) : (float) p.method_26825(net.minecraft.class_5134.field_23721));
                    out.println(p.getName() + " attacked #" + e.method_5628());
                }
                case "shoot" -> {
                    class_3222 p = player(a[1]);
                    class_1297 target = entity(a[3]);
                    class_1676 projectile = switch (a[2]) {
                        case "arrow" -> new class_1667(Host.world(), p);
                        case "trident" -> new class_1685(Host.world(), p, new class_1799(class_1802.field_8547));
                        default -> throw new IllegalArgumentException("arrow or trident");
                    };
                    class_243 to = target.method_5829().method_1005().method_1020(projectile.method_19538());
                    projectile.method_7485(to.field_1352, to.field_1351, to.field_1350, a[2].equals("arrow") ? 3.0f : 2.5f, 0.0f);
                    Host.world().method_8649(projectile);
                    out.println(p.getName() + " shot " + a[2] + " #" + projectile.method_5628() + " at #" + target.method_5628());
                }
                case "tick" -> {
                    int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                    Host.tick(n);
                    out.println("Ticked " + n);
                }
                // Unlike vanilla /list, which names the online players, this prints one describe
                // line for every entity in the world.
                case "list" -> {
                    for (class_1297 e : Host.world().entities()) {
                        out.println(describe(e));
                    }
                }
                case "events" -> Events.drain().forEach(out::println);
                case "camera" -> {
                    class_4184 c = Host.client().field_1773.method_19418();
                    out.println(String.format(Locale.ROOT, "camera at %s yaw %.3f pitch %.3f", c.method_19326(), c.method_19330(), c.method_19329()));
                }
                case "spawns" -> spawns(a);
                case "as" -> {
                    class_3222 p = player(a[1]);
                    dispatch(line.split("\\s+", 3)[2], p.method_5671());
                }
                default -> dispatch(line, new class_2168("Server", 4, null, out::println));
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e);
        }
    }

    private void dispatch(String line, class_2168 source) {
        try {
            Host.command(line, source);
        } catch (CommandSyntaxException e) {
            out.println(e.getMessage());
        }
    }

    private void spawns(String[] a) {
        List<BiomeModifications.SpawnEntry> entries = Host.spawns().get(new class_2960(a[1]));
        if (entries == null) {
            out.println("Unknown biome " + a[1]);
            return;
        }
        class_2338 pos = a.length > 4 ? new class_2338(i(a[2]), i(a[3]), i(a[4])) : null;
        out.println(a[1] + ": " + entries.size() + " spawn entries");
        for (BiomeModifications.SpawnEntry s : entries) {
            String rule = "";
            if (pos != null) {
                boolean allowed = class_1317.method_20638(s.type(), Host.world(), class_3730.field_16459, pos, Host.world().field_9229);
                rule = allowed ? " allowed at " + pos : " refused at " + pos;
            }
            out.println("  " + s.type() + " weight " + s.weight() + " group " + s.minGroupSize() + "-" + s.maxGroupSize() + " (" + s.group().method_6133() + ")" + rule);
        }
    }

    /** One line of the list command: number, type, position, health, tracked data, memories, animations, gravity. */
    public static String describe(class_1297 e) {
        StringBuilder sb = new StringBuilder("#").append(e.method_5628()).append(' ').append(e.method_5864()).append(" at ").append(e.method_19538());
        if (e instanceof class_3222 p) {
            sb.append(" player ").append(p.getName());
        }
        if (e instanceof class_1309 living) {
            sb.append(String.format(Locale.ROOT, " health %.2f/%.2f", living.method_6032(), living.method_6063()));
        }
        String data = trackedData(e);
        if (!data.isEmpty()) {
            sb.append(" | data: ").append(data);
        }
        if (e instanceof class_1309 living) {
            String memories = BrainReport.describe(living);
            if (!memories.isEmpty()) {
                sb.append(" | brain: ").append(memories);
            }
        }
        String animations = Animations.describe(e);
        if (!animations.isEmpty()) {
            sb.append(" | animations: ").append(animations);
        }
        class_2350 gravity = GravityChangerAPI.getGravityDirection(e);
        double strength = GravityChangerAPI.getGravityStrength(e);
        if (gravity != class_2350.field_11033 || strength != 1.0) {
            sb.append(" | gravity: ").append(name(gravity)).append(" x").append(strength);
        }
        return sb.toString();
    }

    /** Each tracked value, named after the static field that holds its key. */
    private static String trackedData(class_1297 e) {
        Map<class_2940<?>, String> names = new HashMap<>();
        for (Class<?> c = e.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && class_2940.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        names.putIfAbsent((class_2940<?>) f.get(null), f.getName());
                    } catch (ReflectiveOperationException | RuntimeException ignored) {
                        // a key that can't be read is listed by its number
                    }
                }
            }
        }
        StringJoiner out = new StringJoiner(" ");
        e.method_5841().entries().forEach((key, value) -> out.add(names.getOrDefault(key, "data" + key.method_12713()) + "=" + value));
        return out.toString();
    }

    private static String name(class_2350 d) {
        return switch (d) {
            case field_11033 -> "down";
            case field_11036 -> "up";
            case field_11043 -> "north";
            case field_11035 -> "south";
            case field_11039 -> "west";
            case field_11034 -> "east";
        };
    }

    private static String result(class_1269 r) {
        return switch (r) {
            case field_5812 -> "success";
            case field_21466 -> "consume";
            case field_5811 -> "pass";
            case field_5814 -> "fail";
        };
    }

    private static class_3222 player(String name) {
        class_3222 p = Host.server().method_3760().method_14566(name);
        if (p == null) {
            throw new IllegalArgumentException("No player " + name);
        }
        return p;
    }

    private static class_1297 entity(String number) {
        class_1297 e = Host.world().method_8469(Integer.parseInt(number.replace("#", "")));
        if (e == null) {
            throw new IllegalArgumentException("No entity #" + number);
        }
        return e;
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }
}
