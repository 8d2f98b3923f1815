// Stand-in for Minecraft's World: a flat world (solid ground below y=0, air above) with entities, sounds, particles, explosions and raycasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    /** The top of the ground: blocks below y=0 are solid, blocks from y=0 up are air. */
    public static final double GROUND = 0.0;

    public final boolean field_9236;
    public final class_5819 field_9229;
    protected long time;
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient, long seed) {
        this.field_9236 = isClient;
        this.field_9229 = class_5819.method_43049(seed);
    }

    public long method_8510() {
        return time;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public abstract net.minecraft.server.MinecraftServer method_8503();

    public class_8109 method_48963() {
        return damageSources;
    }

    public abstract class_2802 method_8398();

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        if (pos.method_10264() >= GROUND) {
            return class_2246.field_10124.method_9564();
        }
        return pos.method_10264() == -1 ? class_2246.field_10219.method_9564() : class_2246.field_10340.method_9564();
    }

    @Override
    public int method_22335(class_2338 pos, int ambientDarkness) {
        return pos.method_10264() >= GROUND ? Math.max(0, 15 - ambientDarkness) : 0;
    }

    /** Where the segment meets the ground, or a miss at its end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 a = context.method_17750();
        class_243 b = context.method_17747();
        if (a.field_1351 < GROUND) {
            return new class_3965(a, class_2350.field_11036, class_2338.method_49638(a), false);
        }
        if (b.field_1351 < GROUND) {
            double t = (a.field_1351 - GROUND) / (a.field_1351 - b.field_1351);
            class_243 hit = a.method_1019(b.method_1020(a).method_1021(t));
            return new class_3965(hit, class_2350.field_11036, class_2338.method_49637(hit.field_1352, GROUND - 1, hit.field_1350), false);
        }
        return new class_3965(b, class_2350.field_11036, class_2338.method_49638(b), true);
    }

    // ---- entities ----

    /** Every entity in this world. */
    public List<class_1297> entities() {
        return List.of();
    }

    public boolean method_8649(class_1297 entity) {
        return false;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, e -> true);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities()) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : method_8333(null, box, type::isInstance)) {
            if (predicate.test(type.cast(e))) {
                out.add(type.cast(e));
            }
        }
        return out;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> true);
    }

    public void method_8421(class_1297 entity, byte status) {
    }

    // ---- sounds and particles ----

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (!field_9236) {
            standin.Events.record("sound", sound + String.format(Locale.ROOT, " at %.2f %.2f %.2f volume %.2f pitch %.2f", x, y, z, volume, pitch));
        }
    }

    /** A sound heard only on this client; nothing happens on the server. */
    public void method_45446(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        if (field_9236 || standin.render.RenderPass.onClient()) {
            standin.Events.record("client_sound", sound + " at " + pos);
        }
    }

    /** A particle shown only on this client; nothing happens on the server. */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        if (field_9236 || standin.render.RenderPass.onClient()) {
            standin.Events.record("client_particle", effect.method_10295() + String.format(Locale.ROOT, " at %.2f %.2f %.2f", x, y, z));
        }
    }

    // ---- explosions ----

    /**
     * An explosion of the given power at x, y, z. On the server, living entities within twice the
     * power take damage that falls off with distance and are pushed away; blocks are not touched.
     */
    public class_1927 method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        class_1927 explosion = new class_1927(this, source, x, y, z, power);
        if (!field_9236) {
            standin.Events.record("explosion", String.format(Locale.ROOT, "at %.2f %.2f %.2f power %.2f (%s)", x, y, z, power, type));
            explosion.method_8348();
        }
        return explosion;
    }

    public enum class_7867 {
        field_40888,
        field_40889,
        field_40890,
        field_40891
    }
}
