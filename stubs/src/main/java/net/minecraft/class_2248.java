// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;
    private final class_2498 soundGroup;
    private final boolean air;

    public class_2248(boolean air, class_2498 soundGroup) {
        this.air = air;
        this.soundGroup = soundGroup;
        this.defaultState = new class_2680(this);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    boolean isAir() {
        return air;
    }

    class_2498 soundGroup() {
        return soundGroup;
    }

    /**
     * Gives the bare registry id, where Minecraft's Block gives Block{id}.
     */
    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? "block" : id.toString();
    }
}
