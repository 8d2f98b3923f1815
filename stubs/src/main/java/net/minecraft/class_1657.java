// Stand-in for Minecraft's PlayerEntity: a named player with an inventory, item cooldowns, luck and chat, who bumps into entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public static final class_1299<class_3222> TYPE = class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "player"),
            new class_1299<>(null, class_1311.field_17715, new class_4048(0.6f, 1.8f, false)));

    static {
        class_5135.register(TYPE, method_26956().method_26866());
    }

    private final String name;
    private final class_1796 cooldowns = new class_1796();
    private final List<class_1799> inventory = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(TYPE, world);
        this.name = name;
    }

    public static class_5132.class_5133 method_26956() {
        return class_5132.method_26861()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26868(class_5134.field_23723, 4.0)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23725, 0.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23726, 0.0);
    }

    public String getName() {
        return name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public float method_7292() {
        return (float) method_26825(class_5134.field_23726);
    }

    /** Puts the stack in the inventory; false if it is empty. */
    public boolean method_7270(class_1799 stack) {
        // The list has no size limit, so only an empty stack gives false, where Minecraft also
        // refuses a stack when the inventory is full.
        if (stack.method_7960()) {
            return false;
        }
        inventory.add(stack);
        standin.Events.record("item", name + " received " + stack);
        return true;
    }

    /** Throws the stack on the ground before the player. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        standin.Events.record("item", name + " dropped " + stack);
        // Always null and spawns nothing, where Minecraft returns the new item entity.
        return null;
    }

    public List<class_1799> inventory() {
        return inventory;
    }

    public void method_43496(class_2561 message) {
        messages.add(message.getString());
        standin.Events.record("message", "to " + name + ": " + message.getString());
    }

    public List<String> messages() {
        return messages;
    }

    /** A player hit with the given damage (the player's attack damage unless given). */
    public void method_7324(class_1297 target) {
        // No critical hits, enchantments, cooldown or knockback, unlike Minecraft's attack.
        attack(target, (float) method_26825(class_5134.field_23721));
    }

    public void attack(class_1297 target, float amount) {
        target.method_5643(method_48923().method_48802(this), amount);
        method_6104(class_1268.field_5808);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (!method_29504()) {
            for (class_1297 e : method_37908().method_8335(this, method_5829().method_1009(1.0, 0.5, 1.0))) {
                if (!e.method_31481()) {
                    e.method_5694(this);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "Player[" + name + "]#" + method_5628();
    }
}
