// Stand-in for Minecraft's EntityNavigation: a straight walk to a point or an entity, at a speed modifier.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;
    private float reachRange = 0.5f;

    protected class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
        this.field_6677 = world;
    }

    /**
     * Always true, with no pathfinding, where Minecraft returns false when it finds no path.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.target = entity.method_19538();
        this.speed = speed;
        return true;
    }

    /** How near (horizontally) the walk counts as arrived. */
    public void setReachRange(float range) {
        this.reachRange = range;
    }

    public void method_6340() {
        target = null;
        targetEntity = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    public void method_6360() {
        if (target == null) {
            return;
        }
        if (targetEntity != null) {
            // Follows the entity each tick, where Minecraft's path leads to where the entity
            // stood.
            target = targetEntity.method_19538();
        }
        double dx = target.field_1352 - field_6684.method_23317();
        double dz = target.field_1350 - field_6684.method_23321();
        if (dx * dx + dz * dz <= reachRange * reachRange) {
            method_6340();
            return;
        }
        field_6684.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
    }
}
