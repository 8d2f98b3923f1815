// Stand-in for Minecraft's EntityAttribute: a named value with a default and bounds.
package net.minecraft;

public class class_1320 {
    private final String name;
    private final double fallback;
    private final double min;
    private final double max;

    public class_1320(String name, double fallback, double min, double max) {
        this.name = name;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public double method_6169() {
        return fallback;
    }

    /**
     * Clamps here in the base class, where Minecraft's base attribute returns the value unchanged.
     */
    public double method_6165(double value) {
        return Math.min(Math.max(value, min), max);
    }

    public String method_26830() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
