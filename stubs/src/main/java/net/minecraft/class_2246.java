// Stand-in for Minecraft's Blocks: the few blocks of the flat test world.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(true, class_2498.field_11544));
    public static final class_2248 field_10340 = register("stone", new class_2248(false, class_2498.field_11544));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(false, class_2498.field_11535));

    private class_2246() {
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", name), block);
    }
}
