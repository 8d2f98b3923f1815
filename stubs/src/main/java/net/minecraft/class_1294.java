// Stand-in for Minecraft's StatusEffects: the effects the mod uses.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness");

    private class_1294() {
    }
}
