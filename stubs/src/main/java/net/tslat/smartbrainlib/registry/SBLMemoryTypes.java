// Stand-in for SmartBrainLib's SBLMemoryTypes: the memory types SmartBrainLib adds, registered under "smartbrainlib" when this class loads.
package net.tslat.smartbrainlib.registry;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4140;
import net.minecraft.class_7923;

public final class SBLMemoryTypes {
    /** Set by special attacks to space them out. */
    public static final Supplier<class_4140<Boolean>> SPECIAL_ATTACK_COOLDOWN = register("special_attack_cooldown");
    /** Projectiles flying toward the entity, nearest first. */
    public static final Supplier<class_4140<List<class_1676>>> INCOMING_PROJECTILES = register("incoming_projectiles");
    /** Present while the attack target cannot be reached; true when it is above the entity, false when below. */
    public static final Supplier<class_4140<Boolean>> TARGET_UNREACHABLE = register("target_unreachable");
    /** The nearest entity the attack-target sensor would attack. */
    public static final Supplier<class_4140<class_1309>> NEAREST_ATTACKABLE = register("nearest_attackable");

    private SBLMemoryTypes() {
    }

    private static <T> Supplier<class_4140<T>> register(String id) {
        class_4140<T> type = class_2378.method_10230(class_7923.field_41129, new class_2960("smartbrainlib", id), new class_4140<T>(Optional.empty()));
        return () -> type;
    }
}
