// Stand-in for Minecraft's BossBar: a name, a fill percent, a color and style, and whether it darkens the sky.
package net.minecraft;

public abstract class class_1259 {
    private final class_2561 name;
    private final class_1260 color;
    private final class_1261 style;
    protected float field_5774 = 1.0f;
    private boolean darkenSky;

    /**
     * Minecraft's constructor also takes the bar's UUID, which this stub neither takes nor keeps.
     */
    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public class_2561 method_5414() {
        return name;
    }

    public float method_5412() {
        return field_5774;
    }

    public void method_5408(float percent) {
        this.field_5774 = percent;
    }

    public boolean method_5417() {
        return darkenSky;
    }

    public class_1259 method_5406(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }

    public enum class_1260 {
        field_5788,
        field_5784,
        field_5785,
        field_5782,
        field_5786,
        field_5783,
        field_5780
    }

    public enum class_1261 {
        field_5795,
        field_5796,
        field_5793,
        field_5791,
        field_5790
    }
}
