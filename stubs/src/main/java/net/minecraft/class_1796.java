// Stand-in for Minecraft's ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    /**
     * Cooldowns never count down here; Minecraft's cooldowns expire as ticks pass.
     */
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    public void method_7906(class_1792 item, int ticks) {
        cooldowns.put(item, ticks);
        standin.Events.record("cooldown", item + " for " + ticks);
    }

    public boolean method_7904(class_1792 item) {
        return cooldowns.getOrDefault(item, 0) > 0;
    }

    public int remaining(class_1792 item) {
        return cooldowns.getOrDefault(item, 0);
    }
}
