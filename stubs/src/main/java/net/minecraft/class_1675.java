// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft;

public final class class_1675 {
    private class_1675() {
    }

    /** An arrow shot by entity, its damage scaled by damageModifier. */
    public static class_1665 method_18813(class_1309 entity, class_1799 stack, float damageModifier) {
        class_1667 arrow = new class_1667(entity.method_37908(), entity);
        arrow.method_7438(damageModifier * 2.0);
        return arrow;
    }
}
