// Stand-in for Minecraft's ProjectileEntity: an owner, a launch velocity, and hits on entities and blocks.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;
    private java.util.UUID ownerUuid;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /** The owner, found again by its UUID in the world after the projectile was loaded from NBT. */
    public class_1297 method_24921() {
        if (owner == null && ownerUuid != null) {
            for (class_1297 e : method_37908().entities()) {
                if (ownerUuid.equals(e.method_5667())) {
                    owner = e;
                }
            }
        }
        return owner;
    }

    /** Launches along (x, y, z) at speed, spread by divergence. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 dir = new class_243(x, y, z).method_1029()
                .method_1031(field_5974.method_43059() * 0.0075 * divergence, field_5974.method_43059() * 0.0075 * divergence,
                        field_5974.method_43059() * 0.0075 * divergence)
                .method_1021(speed);
        method_18799(dir);
        double h = dir.method_37267();
        method_36456((float) Math.toDegrees(Math.atan2(dir.field_1352, dir.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(dir.field_1351, h)));
    }

    /** Launches in the direction the shooter faces (pitch, yaw), adding the shooter's own motion. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        class_243 look = method_5631(pitch + roll, yaw);
        method_7485(look.field_1352, look.field_1351, look.field_1350, speed, divergence);
        class_243 s = shooter.method_18798();
        method_18799(method_18798().method_1031(s.field_1352, shooter.method_24828() ? 0.0 : s.field_1351, s.field_1350));
    }

    /** Whether the projectile may hit entity: alive, hittable, and not its owner. */
    protected boolean method_26958(class_1297 entity) {
        return entity.method_5863() && entity != method_24921() && entity.method_5805() && !(entity instanceof class_1676);
    }

    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) {
            method_7454(entityHit);
        } else if (hit instanceof class_3965 blockHit) {
            method_24920(blockHit);
        }
    }

    protected void method_7454(class_3966 hit) {
    }

    protected void method_24920(class_3965 hit) {
    }

    /** The first entity whose box the segment from a to b crosses, or null. */
    protected class_3966 findHit(class_243 a, class_243 b) {
        class_238 sweep = new class_238(a, b).method_1014(1.0);
        class_3966 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1297 e : method_37908().method_8333(this, sweep, this::method_26958)) {
            var at = e.method_5829().method_1014(0.3).method_992(a, b);
            if (at.isPresent() && a.method_1025(at.get()) < bestDist) {
                bestDist = a.method_1025(at.get());
                best = new class_3966(e, at.get());
            }
        }
        return best;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            ownerUuid = nbt.method_25926("Owner");
            owner = null;
        }
    }
}
