// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, named by their field (no sound files are loaded).
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14600 = register("field_14600");
    public static final class_3414 field_14632 = register("field_14632");
    public static final class_3414 field_14706 = register("field_14706");
    public static final class_3414 field_14735 = register("field_14735");
    public static final class_3414 field_14919 = register("field_14919");
    public static final class_3414 field_14927 = register("field_14927");
    public static final class_3414 field_14956 = register("field_14956");
    public static final class_3414 field_14970 = register("field_14970");
    public static final class_3414 field_14976 = register("field_14976");
    public static final class_3414 field_15000 = register("field_15000");
    public static final class_3414 field_15013 = register("field_15013");
    public static final class_3414 field_15079 = register("field_15079");
    public static final class_3414 field_15150 = register("field_15150");
    public static final class_3414 field_15152 = register("field_15152");
    public static final class_3414 field_19151 = register("field_19151");
    public static final class_3414 field_19167 = register("field_19167");
    public static final class_3414 field_23116 = register("field_23116");
    public static final class_3414 field_26942 = register("field_26942");
    public static final class_3414 field_26980 = register("field_26980");

    private class_3417() {
    }

    /**
     * Registers each sound under the id minecraft:<field name>, where the game's SoundEvents use
     * the sound's own dotted name, so ids compared or printed here differ from the game's.
     */
    private static class_3414 register(String name) {
        return class_2378.method_10230(class_7923.field_41172, new class_2960("minecraft", name), class_3414.method_47908(new class_2960("minecraft", name)));
    }
}
