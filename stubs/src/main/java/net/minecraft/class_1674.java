// Stand-in for Minecraft's FireballEntity (the large fireball): it flies on and explodes where it hits.
package net.minecraft;

public class class_1674 extends class_1676 {
    public static final class_1299<class_1674> TYPE = class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "fireball"),
            new class_1299<>(class_1674::new, class_1311.field_17715, new class_4048(1.0f, 1.0f, false)));

    private int explosionPower = 1;
    private class_243 power = class_243.field_1353;

    public class_1674(class_1299<? extends class_1674> type, class_1937 world) {
        super(type, world);
    }

    public class_1674(class_1937 world, class_1309 owner, double vx, double vy, double vz, int explosionPower) {
        this(TYPE, world);
        method_7432(owner);
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        this.power = new class_243(vx, vy, vz).method_1029().method_1021(0.1);
        this.explosionPower = explosionPower;
    }

    @Override
    protected void method_5693() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 a = method_19538();
        class_243 b = a.method_1019(method_18798());
        class_239 hit = findHit(a, b);
        if (hit == null) {
            class_3965 block = method_37908().method_17742(new class_3959(a, b, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
            if (block.method_17783() != class_239.class_240.field_1333) {
                hit = block;
            }
        }
        if (hit != null) {
            method_7488(hit);
            if (!method_37908().field_9236) {
                method_37908().method_8437(this, method_23317(), method_23318(), method_23321(), explosionPower, class_1937.class_7867.field_40890);
                method_31472();
            }
            return;
        }
        method_33574(b);
        // Drag stays 0.95 even in water, where Minecraft slows a fireball to 0.8.
        method_18799(method_18798().method_1019(power).method_1021(0.95));
    }

    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 owner = method_24921();
        hit.method_17782().method_5643(method_48923().method_48811(this, owner == null ? this : owner), 6.0f);
    }
}
