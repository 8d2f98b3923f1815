// Stand-in for Minecraft's WalkTarget: where a brain wants to walk, how fast and how near counts as there.
package net.minecraft;

import java.util.Locale;

public class class_4142 {
    private final class_4115 target;
    private final float speed;
    private final int completionRange;

    public class_4142(class_4115 target, float speed, int completionRange) {
        this.target = target;
        this.speed = speed;
        this.completionRange = completionRange;
    }

    public class_4142(class_2338 pos, float speed, int completionRange) {
        this(new class_4099(pos), speed, completionRange);
    }

    public class_4142(class_243 pos, float speed, int completionRange) {
        this(new class_4099(pos), speed, completionRange);
    }

    public class_4142(class_1297 entity, float speed, int completionRange) {
        this(new class_4102(entity, false), speed, completionRange);
    }

    public class_4115 method_19094() {
        return target;
    }

    /** The speed modifier: the mob walks at this times its movement speed. */
    public float method_19095() {
        return speed;
    }

    /** How near (in blocks) counts as arrived. */
    public int method_19096() {
        return completionRange;
    }

    @Override
    public String toString() {
        return target + String.format(Locale.ROOT, " speed %.2f within %d", speed, completionRange);
    }
}
