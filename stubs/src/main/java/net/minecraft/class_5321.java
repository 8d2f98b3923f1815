// Stand-in for Minecraft's RegistryKey: a registry name and an entry id.
package net.minecraft;

import java.util.Objects;

public final class class_5321<T> {
    private final String registry;
    private final class_2960 value;

    private class_5321(String registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /**
     * Builds a fresh key each call; Minecraft interns them, so equality here compares fields.
     */
    public static <T> class_5321<T> of(String registry, class_2960 value) {
        return new class_5321<>(registry, value);
    }

    public class_2960 method_29177() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, value);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
