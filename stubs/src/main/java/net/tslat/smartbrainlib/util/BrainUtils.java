// Stand-in for SmartBrainLib's BrainUtils: reads and writes an entity's brain memories.
package net.tslat.smartbrainlib.util;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_4140;

public final class BrainUtils {
    private BrainUtils() {
    }

    /** The memory's value, or null when absent. */
    public static <T> T getMemory(class_1309 entity, class_4140<T> memory) {
        return entity.method_18868().method_18904(memory).orElse(null);
    }

    public static boolean hasMemory(class_1309 entity, class_4140<?> memory) {
        return entity.method_18868().method_18904(memory).isPresent();
    }

    /** Remembers the value until forgotten; null forgets. */
    public static <T> void setMemory(class_1309 entity, class_4140<T> memory, T value) {
        entity.method_18868().method_18878(memory, value);
    }

    /** Remembers the value for expiryTicks brain ticks; null forgets. */
    public static <T> void setForgettableMemory(class_1309 entity, class_4140<T> memory, T value, int expiryTicks) {
        entity.method_18868().method_24525(memory, value, Math.max(0, expiryTicks));
    }

    public static void clearMemory(class_1309 entity, class_4140<?> memory) {
        entity.method_18868().method_18875(memory);
    }

    /** The entity's attack target (its ATTACK_TARGET memory), or null. */
    public static class_1309 getTargetOfEntity(class_1309 entity) {
        return getMemory(entity, class_4140.field_22355);
    }

    /** The same, for callers that name the target's type: {@code getTargetOfEntity<class_1309>(mob)}. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1309> T getTargetOfEntity(class_1297 entity) {
        return entity instanceof class_1309 living ? (T) getTargetOfEntity(living) : null;
    }

    /** Sets (or with null clears) both the ATTACK_TARGET memory and a mob's own target. */
    public static void setTargetOfEntity(class_1309 entity, class_1309 target) {
        setMemory(entity, class_4140.field_22355, target);
        if (entity instanceof class_1308 mob) {
            mob.method_5980(target);
        }
    }

    /** Whether the entity can see the target (a living, present target in line of sight). */
    public static boolean canSee(class_1309 entity, class_1309 target) {
        if (target == null || !target.method_5805() || target.method_37908() != entity.method_37908()) {
            return false;
        }
        return entity instanceof class_1308 mob ? mob.method_5985().method_6369(target) : entity.method_6057(target);
    }
}
