// Stand-in for Minecraft's Registries: the registries the mod and the host use.
package net.minecraft;

import java.util.List;

public final class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>("entity_type");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item");
    public static final class_2378<class_3414> field_41172 = new class_2378<>("sound_event");
    public static final class_2378<class_4168> field_41132 = new class_2378<>("activity");
    public static final class_2378<class_4140<?>> field_41129 = new class_2378<>("memory_module_type");
    public static final class_2378<class_2248> field_41175 = new class_2378<>("block");

    private class_7923() {
    }

    /** Every registry, for freezing them once the game has started. */
    public static List<class_2378<?>> all() {
        return List.of(field_41177, field_41178, field_41172, field_41132, field_41129, field_41175);
    }
}
