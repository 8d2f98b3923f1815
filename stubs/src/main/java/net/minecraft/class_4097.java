// Stand-in for Minecraft's MultiTickTask: a brain behaviour that starts, runs for a while and stops.
package net.minecraft;

import java.util.Map;

public abstract class class_4097<E extends class_1309> {
    /** The memory states the behaviour needs before it may start. */
    protected final Map<class_4140<?>, class_4141> field_19291;
    private class_4098 status = class_4098.field_18337;
    private long endTime;
    private final int minRunTime;
    private final int maxRunTime;

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates) {
        this(requiredMemoryStates, 60);
    }

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates, int runTime) {
        this(requiredMemoryStates, runTime, runTime);
    }

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates, int minRunTime, int maxRunTime) {
        this.field_19291 = requiredMemoryStates;
        this.minRunTime = minRunTime;
        this.maxRunTime = maxRunTime;
    }

    public class_4098 method_18921() {
        return status;
    }

    /** Starts the behaviour if its memories and extra conditions allow; true if it started. */
    public boolean method_18922(class_3218 world, E entity, long time) {
        if (!method_19546(entity) || !method_18919(world, entity)) {
            return false;
        }
        status = class_4098.field_18338;
        int spread = maxRunTime - minRunTime;
        endTime = time + minRunTime + (spread > 0 ? entity.method_6051().method_43048(spread + 1) : 0);
        method_18920(world, entity, time);
        return true;
    }

    /** One tick of a running behaviour: it ticks while it may keep running and has time left, else it stops. */
    public final void method_18923(class_3218 world, E entity, long time) {
        if (!method_18915(time) && method_18927(world, entity, time)) {
            method_18924(world, entity, time);
        } else {
            method_18925(world, entity, time);
        }
    }

    /** Stops the behaviour now. */
    public final void method_18925(class_3218 world, E entity, long time) {
        status = class_4098.field_18337;
        method_18926(world, entity, time);
    }

    /** Called when the behaviour starts. */
    protected void method_18920(class_3218 world, E entity, long time) {
    }

    /** Called each tick while the behaviour runs. */
    protected void method_18924(class_3218 world, E entity, long time) {
    }

    /** Called when the behaviour stops. */
    protected void method_18926(class_3218 world, E entity, long time) {
    }

    /** Whether a running behaviour may go on; by default it stops after one tick. */
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return false;
    }

    /** Whether the behaviour's run time is over. */
    protected boolean method_18915(long time) {
        return time > endTime;
    }

    /** Conditions beyond memories that must hold for the behaviour to start. */
    protected boolean method_18919(class_3218 world, E entity) {
        return true;
    }

    /** Whether the entity's brain holds each required memory in its required state. */
    protected boolean method_19546(E entity) {
        for (Map.Entry<class_4140<?>, class_4141> entry : field_19291.entrySet()) {
            if (!entity.method_18868().method_18876(entry.getKey(), entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? getClass().getName() : name;
    }

    public enum class_4098 {
        /** Not running. */
        field_18337,
        /** Running. */
        field_18338
    }
}
