// Stand-in for Minecraft's Explosion: damages and pushes the entities around it (no block is broken).
package net.minecraft;

public class class_1927 {
    private final class_1937 world;
    private final class_1297 source;
    private final class_243 center;
    private final float power;

    public class_1927(class_1937 world, class_1297 source, double x, double y, double z, float power) {
        this.world = world;
        this.source = source;
        this.center = new class_243(x, y, z);
        this.power = power;
    }

    /** The entity responsible: the source's owner for projectiles, else the source itself. */
    public class_1309 method_8347() {
        if (source instanceof class_1676 projectile && projectile.method_24921() instanceof class_1309 owner) {
            return owner;
        }
        return source instanceof class_1309 living ? living : null;
    }

    /** Damages and pushes each entity within twice the power, more the nearer it is. */
    public void method_8348() {
        double reach = power * 2.0;
        class_238 area = new class_238(center, center).method_1014(reach + 1);
        class_1282 damage = world.method_48963().method_48807(source, method_8347());
        for (class_1297 e : world.method_8335(source, area)) {
            double q = Math.sqrt(e.method_5707(center)) / reach;
            if (q > 1.0) {
                continue;
            }
            double impact = 1.0 - q;
            e.method_5643(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            class_243 away = new class_243(e.method_23317() - center.field_1352, e.method_23320() - center.field_1351, e.method_23321() - center.field_1350).method_1029();
            double push = impact;
            if (e instanceof class_1309 living) {
                push *= 1.0 - living.method_26825(class_5134.field_23718);
            }
            e.method_18799(e.method_18798().method_1019(away.method_1021(push)));
        }
    }

    public class_243 method_24955() {
        return center;
    }
}
