// Stand-in for Minecraft's Util: only the memoizer the mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class class_156 {
    private class_156() {
    }

    /** memoize: each distinct input is computed once; later calls return the same result. */
    public static <T, R> Function<T, R> method_34866(Function<T, R> function) {
        Map<T, R> cache = new HashMap<>();
        return input -> {
            synchronized (cache) {
                R result = cache.get(input);
                if (result == null && !cache.containsKey(input)) {
                    result = function.apply(input);
                    cache.put(input, result);
                }
                return result;
            }
        };
    }
}
