// Stand-in for Minecraft's ModelPredicateProviderRegistry: per item, named values an item model can key on.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> PROVIDERS = new HashMap<>();

    private class_5272() {
    }

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        PROVIDERS.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** The provider registered for the item under id, or null. */
    public static class_6395 method_27878(class_1792 item, class_2960 id) {
        Map<class_2960, class_6395> map = PROVIDERS.get(item);
        return map == null ? null : map.get(id);
    }
}
