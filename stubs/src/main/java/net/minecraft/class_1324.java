// Stand-in for Minecraft's EntityAttributeInstance: an attribute's base value and a multiplier from effects.
package net.minecraft;

public class class_1324 {
    private final class_1320 attribute;
    private double base;
    private double multiplier = 1.0;

    public class_1324(class_1320 attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public void method_6192(double base) {
        this.base = base;
    }

    /** Scales the value (the stand-in's form of a multiplying modifier, used by status effects). */
    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    public double method_6194() {
        return attribute.method_6165(base * multiplier);
    }
}
