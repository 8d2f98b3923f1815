// Stand-in for Minecraft's ArrowEntity.
package net.minecraft;

/**
 * No potion effects or color, unlike Minecraft's arrow.
 */
public class class_1667 extends class_1665 {
    public static final class_1299<class_1667> TYPE = class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "arrow"),
            new class_1299<>(class_1667::new, class_1311.field_17715, new class_4048(0.5f, 0.5f, false)));

    public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
    }

    public class_1667(class_1937 world, double x, double y, double z) {
        super(TYPE, x, y, z, world);
    }

    public class_1667(class_1937 world, class_1309 owner) {
        super(TYPE, owner, world);
    }
}
