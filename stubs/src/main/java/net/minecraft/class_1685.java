// Stand-in for Minecraft's TridentEntity: a thrown trident dealing 8 and bouncing off what it hits.
package net.minecraft;

public class class_1685 extends class_1665 {
    public static final class_1299<class_1685> TYPE = class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "trident"),
            new class_1299<>(class_1685::new, class_1311.field_17715, new class_4048(0.5f, 0.5f, false)));

    private boolean dealtDamage;

    public class_1685(class_1299<? extends class_1685> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The stack argument is ignored in this stub; Minecraft's trident keeps a copy of the stack it
     * was thrown from.
     */
    public class_1685(class_1937 world, class_1309 owner, class_1799 stack) {
        super(TYPE, owner, world);
    }

    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 owner = method_24921();
        if (!dealtDamage) {
            dealtDamage = true;
            hit.method_17782().method_5643(method_48923().method_48811(this, owner == null ? this : owner), 8.0f);
        }
        method_18799(method_18798().method_18805(-0.01, -0.1, -0.01));
    }
}
