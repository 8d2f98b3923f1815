// Stand-in for Minecraft's SpawnEggItem: an item that makes an entity of its type.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    public class_1299<?> method_8015(class_2487 nbt) {
        return type;
    }

    /** Spawns the egg's entity on the block above the one clicked, initialized for a spawn egg, and uses up one egg. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        class_1297 entity = type.method_5883(world);
        if (entity == null) {
            return class_1269.field_5814;
        }
        class_2338 pos = context.method_8037().method_10084();
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        if (entity instanceof class_1308 mob && world instanceof class_5425 serverWorld) {
            mob.method_5943(serverWorld, new class_1266(1.0f), class_3730.field_16465, null, null);
        }
        world.method_8649(entity);
        context.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
