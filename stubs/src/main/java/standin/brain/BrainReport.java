// Stand-in host's report of SmartBrainLib brains, for the console and tests: each present memory (with ticks left if expiring), the activities and the running behaviours.
package standin.brain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4095;
import net.minecraft.class_4140;
import net.minecraft.class_4168;
import net.tslat.smartbrainlib.api.core.SmartBrain;

public final class BrainReport {
    private BrainReport() {
    }

    /**
     * The entity's brain: "memories: id=value (Nt left), ...; activities: core, fight; running:
     * core/LookAtTarget, ...". Entities print as type#number, lists in brackets. Activities and
     * behaviours are listed for SmartBrainLib brains; a plain brain without memories gives "".
     */
    public static String describe(class_1309 entity) {
        class_4095<?> brain = entity.method_18868();
        if (brain == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        List<String> memories = new ArrayList<>();
        for (Map.Entry<class_4140<?>, Object> entry : brain.memoryView().entrySet()) {
            long left = brain.memoryTicksLeft(entry.getKey());
            memories.add(entry.getKey() + "=" + format(entry.getValue()) + (left >= 0 ? " (" + left + "t left)" : ""));
        }
        if (!memories.isEmpty()) {
            parts.add("memories: " + String.join(", ", memories));
        }
        if (brain instanceof SmartBrain<?>) {
            List<String> activities = new ArrayList<>();
            for (class_4168 activity : brain.activeActivities()) {
                activities.add(activity.toString());
            }
            parts.add("activities: " + String.join(", ", activities));
            List<String> running = brain.runningBehaviours();
            parts.add("running: " + (running.isEmpty() ? "none" : String.join(", ", running)));
        }
        return String.join("; ", parts);
    }

    /** A memory value: entities as type#number (players with their name), lists in brackets, numbers with two decimals. */
    public static String format(Object value) {
        if (value instanceof class_1657 player) {
            return player.method_5864() + "#" + player.method_5628() + " " + player.getName();
        }
        if (value instanceof class_1297 entity) {
            return entity.method_5864() + "#" + entity.method_5628();
        }
        if (value instanceof Collection<?> collection) {
            List<String> items = new ArrayList<>();
            for (Object item : collection) {
                items.add(format(item));
            }
            return "[" + String.join(", ", items) + "]";
        }
        if (value instanceof Double || value instanceof Float) {
            return String.format(Locale.ROOT, "%.2f", ((Number) value).doubleValue());
        }
        return String.valueOf(value);
    }
}
