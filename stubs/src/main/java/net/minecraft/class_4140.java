// Stand-in for Minecraft's MemoryModuleType: a kind of brain memory.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_4140<U> {
    /** NEAREST_LIVING_ENTITIES: the living entities around, nearest first. */
    public static final class_4140<List<class_1309>> field_18441 = register("mobs");
    /** NEAREST_PLAYERS: the players around, nearest first. */
    public static final class_4140<List<class_1657>> field_18443 = register("nearest_players");
    public static final class_4140<class_1657> field_18444 = register("nearest_visible_player");
    public static final class_4140<class_4142> field_18445 = register("walk_target");
    public static final class_4140<class_4115> field_18446 = register("look_target");
    public static final class_4140<class_1309> field_22355 = register("attack_target");
    public static final class_4140<Boolean> field_22475 = register("attack_cooling_down");
    public static final class_4140<class_1282> field_18451 = register("hurt_by");
    public static final class_4140<class_1309> field_18452 = register("hurt_by_entity");

    private final Optional<Object> codec;

    /** The codec is unused here; Optional<Object> (not Optional<?>) so Kotlin callers can pass Optional.empty(). */
    public class_4140(Optional<Object> codec) {
        this.codec = codec;
    }

    private static <U> class_4140<U> register(String id) {
        return class_2378.method_10230(class_7923.field_41129, new class_2960("minecraft", id), new class_4140<U>(Optional.empty()));
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41129.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }
}
