// Stand-in for fabric-permissions-api's Permissions: no permission provider is present, so every check falls back to the permission level.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.class_2168;

public final class Permissions {
    private Permissions() {
    }

    /** Whether the source has the permission; with no provider, whether its level is at least defaultRequiredLevel. */
    public static boolean check(class_2168 source, String permission, int defaultRequiredLevel) {
        return source.method_9259(defaultRequiredLevel);
    }
}
