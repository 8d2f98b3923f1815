// Stand-in for Minecraft's LootContextTypes: the ones the mod uses.
package net.minecraft;

public final class class_173 {
    public static final class_176 field_1179 = new class_176("gift");

    private class_173() {
    }
}
