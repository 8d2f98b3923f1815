// Stand-in for Minecraft's DataTracker: an entity's synced values, keyed by TrackedData registered per class.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final class_1297 entity;
    private final Map<class_2940<?>, Object> entries = new LinkedHashMap<>();

    public class_2945(class_1297 entity) {
        this.entity = entity;
    }

    /** A new key for the class; ids continue after those of its superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) {
        int id = NEXT_ID.computeIfAbsent(owner, class_2945::firstIdFor);
        NEXT_ID.put(owner, id + 1);
        return new class_2940<>(id, handler);
    }

    private static int firstIdFor(Class<?> owner) {
        for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
            Integer next = NEXT_ID.get(c);
            if (next != null) {
                return next;
            }
        }
        return 0;
    }

    /** Registers the key with its starting value; each key once per entity. */
    public <T> void method_12784(class_2940<T> key, T value) {
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id value for " + key + " in " + entity.getClass().getName());
        }
        entries.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!entries.containsKey(key)) {
            throw new IllegalArgumentException("Unregistered " + key + " in " + entity.getClass().getName());
        }
        return (T) entries.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!entries.containsKey(key)) {
            throw new IllegalArgumentException("Unregistered " + key + " in " + entity.getClass().getName());
        }
        entries.put(key, value);
    }

    /** Every key with its value, in registration order (for the console). */
    public Map<class_2940<?>, Object> entries() {
        return entries;
    }
}
