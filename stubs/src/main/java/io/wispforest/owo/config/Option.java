// Stand-in for owo-lib's Option: one setting of a config, found by its dotted key, holding its current value.
package io.wispforest.owo.config;

import java.util.Arrays;

public final class Option<T> {
    private final Key key;
    private T value;

    Option(Key key, T value) {
        this.key = key;
        this.value = value;
    }

    public T value() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    void setFromFile(Object value) {
        this.value = (T) value;
    }

    @Override
    public String toString() {
        return key + " = " + value;
    }

    /** The path of an option in the model: field names from the outermost @Nest group in, joined by dots. */
    public static final class Key {
        private final String[] path;

        public Key(String key) {
            this.path = key.split("\\.");
        }

        String[] path() {
            return path.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key other && Arrays.equals(path, other.path);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(path);
        }

        @Override
        public String toString() {
            return String.join(".", path);
        }
    }
}
