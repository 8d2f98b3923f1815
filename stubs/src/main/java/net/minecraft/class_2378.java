// Stand-in for Minecraft's Registry: entries by id, frozen once the game has started.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> implements Iterable<T> {
    private final String name;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    private boolean frozen;

    public class_2378(String name) {
        this.name = name;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_10226(class_2378<V> registry, String id, T entry) {
        return method_10230(registry, new class_2960(id), entry);
    }

    private synchronized void add(class_2960 id, T entry) {
        if (frozen) {
            throw new IllegalStateException("Registry " + name + " is already frozen (trying to add key " + id + ")");
        }
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + name);
        }
        byId.put(id, entry);
        ids.put(entry, id);
    }

    /**
     * An unregistered entry gives null here; Minecraft's item and block registries are defaulted
     * and give the air id instead, just as their lookup by an unknown id gives air rather than
     * null.
     */
    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    public Set<class_2960> method_10235() {
        return byId.keySet();
    }

    /** No entry may be added after this. */
    public void freeze() {
        frozen = true;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
