// Stand-in for Minecraft's LookTargetUtil: small helpers behaviours share.
package net.minecraft;

public final class class_4215 {
    private class_4215() {
    }

    /** Makes the entity look at the target: its brain's look target becomes the target's eyes. */
    public static void method_19554(class_1309 entity, class_1309 target) {
        entity.method_18868().method_18878(class_4140.field_18446, new class_4102(target, true));
    }
}
