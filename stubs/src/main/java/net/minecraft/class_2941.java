// Stand-in for Minecraft's TrackedDataHandler: the value type of a tracked data key.
package net.minecraft;

public class class_2941<T> {
    private final String name;

    public class_2941(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
