// Stand-in for Minecraft's PersistentProjectileEntity (arrows): flies with gravity, hurts the first entity on its path, sticks in the ground.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private double damage = 2.0;
    private boolean inGround;
    private int inGroundTime;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        method_7432(owner);
    }

    @Override
    protected void method_5693() {
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public double method_7448() {
        return damage;
    }

    public boolean isInGround() {
        return inGround;
    }

    /** Flies one step: a hit on an entity or the ground ends the step; otherwise it moves, slows and falls. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (inGround) {
            if (++inGroundTime >= 1200) {
                method_31472();
            }
            return;
        }
        class_243 a = method_19538();
        class_243 v = method_18798();
        class_243 b = a.method_1019(v);
        class_3965 block = method_37908().method_17742(new class_3959(a, b, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (block.method_17783() != class_239.class_240.field_1333) {
            b = block.method_17784();
        }
        class_239 hit = findHit(a, b);
        if (hit == null && block.method_17783() != class_239.class_240.field_1333) {
            hit = block;
        }
        if (hit != null && !method_31481()) {
            method_7488(hit);
            if (inGround || method_31481()) {
                return;
            }
            v = method_18798();
        }
        method_5814(a.field_1352 + v.field_1352, a.field_1351 + v.field_1351, a.field_1350 + v.field_1350);
        // Drag stays 0.99 even in water, where Minecraft's arrow slows much harder.
        class_243 slowed = v.method_1021(0.99);
        method_18800(slowed.field_1352, method_5740() ? slowed.field_1351 : slowed.field_1351 - 0.05, slowed.field_1350);
    }

    /** Hurts the entity by speed times damage; a living target is knocked back and the arrow is gone, otherwise it bounces. */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782();
        // No critical bonus, piercing or fire here, unlike Minecraft's arrow.
        int amount = (int) Math.ceil(Math.max(0.0, method_18798().method_1033() * damage));
        class_1297 owner = method_24921();
        class_1282 source = method_48923().method_48811(this, owner == null ? this : owner);
        if (target.method_5643(source, amount)) {
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
            method_36456(method_36454() + 180.0f);
        }
    }

    @Override
    protected void method_24920(class_3965 hit) {
        method_33574(hit.method_17784());
        method_18799(class_243.field_1353);
        inGround = true;
        method_24830(true);
    }

    /**
     * Saves only damage and inGround, where Minecraft also saves the ground time, pickup and crit
     * state, so here the 1200-tick despawn count restarts after a load.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10549("damage", damage);
        nbt.method_10556("inGround", inGround);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("damage")) {
            damage = nbt.method_10574("damage");
        }
        inGround = nbt.method_10577("inGround");
    }
}
