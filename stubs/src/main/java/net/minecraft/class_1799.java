// Stand-in for Minecraft's ItemStack: an item, a count, damage and an NBT tag.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
    /**
     * Wear is kept outside the tag here; Minecraft stores it in the tag's Damage entry.
     */
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    /** Wears the item by amount; at its max damage it breaks (count 0) and breakCallback runs. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Wear applies on either side and in creative mode here; Minecraft skips it on the client
        // and for creative players, and Unbreaking can cancel it.
        if (method_7960() || item.method_7841() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.method_7841()) {
            breakCallback.accept(entity);
            count--;
            damage = 0;
            standin.Events.record("item", item + " broke");
        }
    }

    @Override
    public String toString() {
        return count + " " + method_7909() + (nbt != null ? " " + nbt : "");
    }
}
