// Stand-in for Gravity Changer's GravityChangerAPI: keeps each entity's base gravity direction and strength.
package gravity_changer.api;

import net.minecraft.class_1297;
import net.minecraft.class_2350;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class GravityChangerAPI {
    private static final Map<class_1297, class_2350> DIRECTIONS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<class_1297, Double> STRENGTHS = Collections.synchronizedMap(new WeakHashMap<>());

    private GravityChangerAPI() {
    }

    public static void setBaseGravityDirection(class_1297 entity, class_2350 direction) {
        DIRECTIONS.put(entity, direction);
    }

    public static void setBaseGravityStrength(class_1297 entity, double strength) {
        STRENGTHS.put(entity, strength);
    }

    /** The direction gravity pulls the entity, field_11033 (down) unless set. */
    public static class_2350 getGravityDirection(class_1297 entity) {
        return DIRECTIONS.getOrDefault(entity, class_2350.field_11033);
    }

    /** The multiplier on the entity's gravity, 1.0 unless set. */
    public static double getGravityStrength(class_1297 entity) {
        return STRENGTHS.getOrDefault(entity, 1.0);
    }
}
