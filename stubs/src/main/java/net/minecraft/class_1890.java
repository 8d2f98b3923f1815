// Stand-in for Minecraft's EnchantmentHelper: no item carries enchantments here, so every bonus is 0.
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    public static float method_8218(class_1799 stack, class_1310 group) {
        return 0.0f;
    }

    public static int method_8205(class_1309 entity) {
        return 0;
    }

    public static int method_8199(class_1309 entity) {
        return 0;
    }

    public static int method_8234(class_1309 entity) {
        return 0;
    }
}
