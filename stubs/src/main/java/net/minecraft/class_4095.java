// Stand-in for Minecraft's Brain: an entity's memories (some expiring) and its active activities. The SmartBrainLib stand-in's brain adds sensors and behaviours.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Memory> memories = new LinkedHashMap<>();
    /** The activity that runs beside the core one. */
    protected class_4168 activity = class_4168.field_18595;

    public class_4095() {
    }

    public <U> Optional<U> method_18904(class_4140<U> type) {
        Memory memory = memories.get(type);
        @SuppressWarnings("unchecked")
        U value = memory == null ? null : (U) memory.value;
        return Optional.ofNullable(value);
    }

    /** Remembers the value until it is forgotten; a null value forgets. */
    public <U> void method_18878(class_4140<U> type, U value) {
        method_24525(type, value, -1);
    }

    /** Remembers the value for the given number of brain ticks (a negative count never expires); a null value forgets. */
    public <U> void method_24525(class_4140<U> type, U value, long expiry) {
        if (value == null) {
            memories.remove(type);
        } else {
            memories.put(type, new Memory(value, expiry < 0 ? -1 : expiry));
        }
    }

    public <U> void method_18875(class_4140<U> type) {
        memories.remove(type);
    }

    /** Every memory type may be used by every brain here. */
    public boolean method_18896(class_4140<?> type) {
        return true;
    }

    public boolean method_18876(class_4140<?> type, class_4141 state) {
        boolean present = memories.containsKey(type);
        return switch (state) {
            case field_18456 -> present;
            case field_18457 -> !present;
            case field_18458 -> method_18896(type);
        };
    }

    /** Makes the activity the only one running beside the core activity. */
    public void method_24526(class_4168 activity) {
        if (activity != class_4168.field_18594) {
            this.activity = activity;
        }
    }

    /** Runs the brain for one server tick: expiring memories count down and go. */
    public void method_19542(class_3218 world, E entity) {
        tickMemories();
    }

    /** One tick off each expiring memory; those reaching zero are forgotten. */
    protected void tickMemories() {
        memories.values().removeIf(memory -> memory.ticksLeft >= 0 && --memory.ticksLeft <= 0);
    }

    /** Stand-in only (reports): the present memories and their values, in the order first remembered. */
    public Map<class_4140<?>, Object> memoryView() {
        Map<class_4140<?>, Object> view = new LinkedHashMap<>();
        memories.forEach((type, memory) -> view.put(type, memory.value));
        return view;
    }

    /** Stand-in only (reports): brain ticks until the memory goes, or -1 if it does not expire or is absent. */
    public long memoryTicksLeft(class_4140<?> type) {
        Memory memory = memories.get(type);
        return memory == null ? -1 : memory.ticksLeft;
    }

    /** Stand-in only (reports): the running activities, core first. */
    public List<class_4168> activeActivities() {
        return List.of(class_4168.field_18594, activity);
    }

    /** Stand-in only (reports): the running behaviours. */
    public List<String> runningBehaviours() {
        return Collections.emptyList();
    }

    private static final class Memory {
        final Object value;
        long ticksLeft;

        Memory(Object value, long ticksLeft) {
            this.value = value;
            this.ticksLeft = ticksLeft;
        }
    }

    /** Stand-in for Brain.Profile: makes the brain an entity starts with. */
    public static class class_5303<E extends class_1309> {
        public class_5303() {
        }

        public class_4095<E> method_28335(Object dynamic) {
            return new class_4095<>();
        }
    }
}
