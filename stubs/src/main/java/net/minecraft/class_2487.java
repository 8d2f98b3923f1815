// Stand-in for Minecraft's NbtCompound: named values, nested compounds and number lists.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public class_2487() {
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        values.put(key, element);
        return element;
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public float method_10583(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public double method_10574(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0;
    }

    public void method_10556(String key, boolean value) {
        // Stores a Boolean, not the byte the game stores, so reading it back with the int getter
        // gives 0, and an int 1 read with the boolean getter gives false.
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void method_25927(String key, UUID value) {
        values.put(key, value);
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID method_25926(String key) {
        return (UUID) values.get(key);
    }

    /** A list of doubles, as the game stores Pos, Motion and Rotation. */
    public void putDoubles(String key, double... list) {
        values.put(key, list.clone());
    }

    public double[] getDoubles(String key) {
        return values.get(key) instanceof double[] d ? d.clone() : null;
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2520 e ? e.method_10707() : v instanceof double[] d ? d.clone() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && deepEquals(values, other.values);
    }

    private static boolean deepEquals(Map<String, Object> a, Map<String, Object> b) {
        if (!a.keySet().equals(b.keySet())) {
            return false;
        }
        for (String k : a.keySet()) {
            Object x = a.get(k);
            Object y = b.get(k);
            if (x instanceof double[] dx ? !(y instanceof double[] dy && java.util.Arrays.equals(dx, dy)) : !x.equals(y)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the keys, where the game's NbtCompound hashes keys and values together.
        return values.keySet().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        values.forEach((k, v) -> {
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Numbers print bare, without the game's type suffixes such as d.
            sb.append(k).append(':').append(v instanceof double[] d ? java.util.Arrays.toString(d) : v instanceof String s ? '"' + s + '"' : v);
        });
        return sb.append('}').toString();
    }
}
