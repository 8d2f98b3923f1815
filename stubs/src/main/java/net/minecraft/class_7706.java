// Stand-in for Minecraft's ItemGroups: the keys of the creative tabs the mod adds to.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_41063 = class_5321.of("item_group", new class_2960("minecraft", "op_blocks"));

    private class_7706() {
    }
}
