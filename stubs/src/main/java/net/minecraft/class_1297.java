// Stand-in for Minecraft's Entity: position, velocity, box, rotation, tracked data, NBT, and its tick.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps an entity's position, velocity, box, rotation, fire and removal state and runs its base
 * tick, with a far smaller model than Minecraft's Entity. Movement collides with no blocks, only
 * with a flat ground at class_1937.GROUND. There is no passenger, water or silent handling.
 */
public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final class_1299<?> type;
    private class_1937 world;
    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private class_238 box;
    private class_4048 dimensions;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean noGravity;
    private boolean sprinting;
    private boolean invisible;
    private int fireTicks;
    private class_5529 removalReason;

    public final class_2945 field_6011;
    public final class_5819 field_5974;
    public int field_6012;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float field_5982;
    public float field_6004;
    public boolean field_6037;
    public boolean field_23807;
    public int field_6008;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = class_5819.method_43049(world.field_9229.method_43055());
        this.uuid = new UUID(field_5974.method_43055(), field_5974.method_43055());
        this.dimensions = type.method_18386();
        this.field_6011 = new class_2945(this);
        this.method_5693();
        this.box = method_33332();
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    // ---- identity ----

    public class_1299<?> method_5864() {
        return type;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public net.minecraft.server.MinecraftServer method_5682() {
        return world.method_8503();
    }

    public class_2561 method_5477() {
        return type.method_5897();
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    // ---- position and movement ----

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public double method_23323(double heightScale) {
        return pos.field_1351 + dimensions.field_18068 * heightScale;
    }

    public float method_18381(class_4050 pose) {
        return dimensions.field_18068 * 0.85f;
    }

    public double method_23320() {
        return pos.field_1351 + method_18381(class_4050.field_18076);
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    public int method_31478() {
        return class_3532.method_15357(pos.field_1351);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    /** The block the entity stands on. */
    public class_2338 method_23312() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351 - 0.2, pos.field_1350);
    }

    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
        this.box = method_33332();
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        method_18799(velocity.method_1031(x, y, z));
        field_6037 = true;
    }

    public void method_5785() {
        field_6037 = true;
    }

    /**
     * Moves by offset. The ground is the top of the solid blocks below y=0: an entity that would
     * sink into it from above stops on it, lands (vertical velocity zeroed) and is on the ground.
     */
    public void method_5784(class_1313 type, class_243 offset) {
        double x = pos.field_1352 + offset.field_1352;
        double y = pos.field_1351 + offset.field_1351;
        double z = pos.field_1350 + offset.field_1350;
        // Unlike Minecraft, which sweeps the box against block collision shapes, only a crossing
        // of the ground plane from above stops a move here. Horizontal and upward moves pass
        // through everything.
        boolean above = pos.field_1351 >= class_1937.GROUND - 1.0E-7;
        boolean landed = above && offset.field_1351 <= 0 && y <= class_1937.GROUND;
        if (landed) {
            y = class_1937.GROUND;
        }
        double fell = pos.field_1351 - y;
        boolean wasOnGround = onGround;
        method_5814(x, y, z);
        method_24830(landed);
        if (landed) {
            method_18800(velocity.field_1352, 0, velocity.field_1350);
            if (!wasOnGround) {
                // Landing calls method_5747 directly, without the block landing hook that
                // Minecraft runs first.
                method_5747(field_6017 + (float) fell, 1.0f, method_48923().method_48827());
            }
            field_6017 = 0;
        } else if (fell > 0) {
            field_6017 += (float) fell;
        }
        double walked = Math.sqrt(offset.field_1352 * offset.field_1352 + offset.field_1350 * offset.field_1350);
        if (landed && walked > 0) {
            stepDistance += walked;
            if (stepDistance >= 1.0) {
                stepDistance -= 1.0;
                class_2338 below = method_23312();
                method_5712(below, world.method_8320(below));
            }
        }
    }

    private double stepDistance;

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * Always false with no damage in this stub, and class_1309 does not override it. Living
     * entities therefore never take fall damage, unlike Minecraft's LivingEntity.
     */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    public boolean method_5876() {
        return false;
    }

    // ---- rotation ----

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The unit vector the entity looks along (yaw 0 faces +z, yaw 90 faces -x). */
    public class_243 method_5720() {
        return method_5631(pitch, yaw);
    }

    protected final class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        double cp = Math.cos(p);
        return new class_243(Math.sin(y) * cp, -Math.sin(p), Math.cos(y) * cp);
    }

    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    // ---- size and box ----

    public class_238 method_5829() {
        return box;
    }

    public void method_5857(class_238 box) {
        this.box = box;
    }

    protected class_238 method_33332() {
        return dimensions.method_30231(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.method_18386();
    }

    protected class_238 method_20343(class_4050 pose) {
        return method_18377(pose).method_30231(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /** Re-reads the dimensions for the standing pose and rebuilds the box. */
    public void method_18382() {
        this.dimensions = method_18377(class_4050.field_18076);
        this.box = method_33332();
    }

    public class_238 method_5830() {
        return box;
    }

    public float method_17681() {
        return dimensions.field_18067;
    }

    public float method_17682() {
        return dimensions.field_18068;
    }

    public float method_17825() {
        return 0.0f;
    }

    // ---- distances ----

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public double method_5858(class_1297 other) {
        return pos.method_1025(other.pos);
    }

    public double method_5707(class_243 point) {
        return pos.method_1025(point);
    }

    public double method_5649(double x, double y, double z) {
        return method_5707(new class_243(x, y, z));
    }

    // ---- flags ----

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_18276() {
        return false;
    }

    public boolean method_5863() {
        return !isRemovedFlag();
    }

    public boolean method_30948() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    /**
     * Only removal makes an entity immune here; Minecraft also checks the entity's invulnerable
     * flag and fire immunity.
     */
    public boolean method_5679(class_1282 source) {
        return isRemovedFlag();
    }

    public void method_5639(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    // ---- life cycle ----

    public boolean method_5805() {
        return !isRemovedFlag();
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    private boolean isRemovedFlag() {
        return removalReason != null;
    }

    public void method_31745(class_5529 reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public void method_31472() {
        method_31745(class_5529.field_26999);
    }

    public void method_5768() {
        method_31745(class_5529.field_26998);
    }

    /** Called by the world once per tick before method_5773: remembers the last position and ages. */
    public void method_22862() {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        if (fireTicks > 0) {
            fireTicks--;
            if (fireTicks % 20 == 0 && !world.field_9236) {
                method_5643(method_48923().method_48817(), 1.0f);
            }
        }
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source)) {
            return false;
        }
        method_5785();
        return false;
    }

    public void method_5723(class_1309 attacker, class_1297 target) {
    }

    // ---- collisions and interaction ----

    public void method_5697(class_1297 entity) {
        double dx = entity.method_23317() - method_23317();
        double dz = entity.method_23321() - method_23321();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01) {
            d = Math.sqrt(d);
            dx /= d;
            dz /= d;
            double f = Math.min(1.0, 1.0 / d) * 0.05;
            if (method_5810()) {
                method_5762(-dx * f, 0, -dz * f);
            }
            if (entity.method_5810()) {
                entity.method_5762(dx * f, 0, dz * f);
            }
        }
    }

    public void method_5694(class_1657 player) {
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    // ---- sounds and step ----

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Plays even for an entity that Minecraft would keep silent, since this stub has no silent
        // flag to check.
        world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, method_5634(), volume, pitch);
    }

    public void method_43077(class_3414 sound) {
        method_5783(sound, 1.0f, 1.0f);
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    // ---- NBT ----

    /** Writes position, motion, rotation, UUID and flags, then the subclass's own data. */
    public class_2487 method_5647(class_2487 nbt) {
        // Writes only a subset of Minecraft's keys. Fall distance, air, invulnerability and
        // passengers are not stored, so they are not restored by method_5651.
        nbt.putDoubles("Pos", pos.field_1352, pos.field_1351, pos.field_1350);
        nbt.putDoubles("Motion", velocity.field_1352, velocity.field_1351, velocity.field_1350);
        nbt.putDoubles("Rotation", yaw, pitch);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10556("NoGravity", noGravity);
        nbt.method_25927("UUID", uuid);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        double[] p = nbt.getDoubles("Pos");
        if (p != null) {
            method_5814(p[0], p[1], p[2]);
        }
        double[] m = nbt.getDoubles("Motion");
        if (m != null) {
            method_18800(m[0], m[1], m[2]);
        }
        double[] r = nbt.getDoubles("Rotation");
        if (r != null) {
            yaw = (float) r[0];
            pitch = (float) r[1];
        }
        fireTicks = nbt.method_10550("Fire");
        onGround = nbt.method_10577("OnGround");
        noGravity = nbt.method_10577("NoGravity");
        if (nbt.method_25928("UUID")) {
            uuid = nbt.method_25926("UUID");
        }
        method_5749(nbt);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + "[" + type + " at " + pos + "]";
    }

    /**
     * Three removal reasons, where Minecraft's enum has more.
     */
    public enum class_5529 {
        field_26998,
        field_26999,
        field_27000
    }
}
