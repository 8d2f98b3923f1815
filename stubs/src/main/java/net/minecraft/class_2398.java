// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod spawns, named by their field.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11207 = new class_2400("field_11207");
    public static final class_2396<class_2388> field_11217 = new class_2396<>("field_11217");
    public static final class_2400 field_11240 = new class_2400("field_11240");
    public static final class_2400 field_11251 = new class_2400("field_11251");
    public static final class_2400 field_17430 = new class_2400("field_17430");
    public static final class_2400 field_28479 = new class_2400("field_28479");

    private class_2398() {
    }
}
