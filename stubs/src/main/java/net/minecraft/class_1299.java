// Stand-in for Minecraft's EntityType: a registered kind of entity with its factory, group and size.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    /** A new entity of this type in the world (not yet spawned), or null without a factory. */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    /** The registered id, e.g. "mythicalbestiary:goblin". */
    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "unregistered" : id.toString();
    }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471(id == null ? "entity.unregistered" : "entity." + id.method_12836() + "." + id.method_12832());
    }

    @Override
    public String toString() {
        return method_5882();
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
