// Stand-in for Minecraft's Item, with its Settings.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int method_7841() {
        return maxDamage;
    }

    /** Right-click with this item on a block. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item" : id.toString();
    }

    public static class class_1793 {
        private int maxDamage;

        /**
         * Only the damage is kept here; in Minecraft this setting also limits the stack size to
         * one.
         */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

    }
}
