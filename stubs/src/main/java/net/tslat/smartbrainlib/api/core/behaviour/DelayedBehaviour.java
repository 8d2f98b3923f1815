// Stand-in for SmartBrainLib's DelayedBehaviour: a behaviour that acts once, a set number of ticks after it starts.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * Runs from its start until its delayed action: delay ticks after starting (on the starting tick
 * for 0) it calls doDelayedAction, then the whenActivating callback, and it stops on the next
 * tick. Stopped earlier (by stopIf or when its activity ends), the action never happens.
 */
public abstract class DelayedBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    protected final int delayTime;
    /** The game time of the pending action, or -1 when none is pending. */
    protected long delayFinishedAt = -1;
    protected Consumer<E> delayedCallback = entity -> {
    };

    public DelayedBehaviour(int delayTicks) {
        this.delayTime = delayTicks;
    }

    /** Runs right after the delayed action. */
    public DelayedBehaviour<E> whenActivating(Consumer<E> callback) {
        this.delayedCallback = callback;
        return this;
    }

    @Override
    protected void method_18920(class_3218 world, E entity, long time) {
        delayFinishedAt = time + Math.max(0, delayTime);
        super.method_18920(world, entity, time);
    }

    @Override
    protected void method_18924(class_3218 world, E entity, long time) {
        if (delayFinishedAt >= 0 && time >= delayFinishedAt) {
            delayFinishedAt = -1;
            doDelayedAction(entity);
            delayedCallback.accept(entity);
        }
        super.method_18924(world, entity, time);
    }

    /** Goes on while the delayed action is pending. */
    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return delayFinishedAt >= 0 && !stopCondition.test(entity);
    }

    /** Done once the delayed action has happened. */
    @Override
    protected boolean method_18915(long time) {
        return delayFinishedAt < 0;
    }

    @Override
    protected void method_18926(class_3218 world, E entity, long time) {
        delayFinishedAt = -1;
        super.method_18926(world, entity, time);
    }

    /** The action, delay ticks after the start. */
    protected void doDelayedAction(E entity) {
    }
}
