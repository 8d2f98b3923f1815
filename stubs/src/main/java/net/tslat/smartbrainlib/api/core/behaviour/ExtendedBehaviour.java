// Stand-in for SmartBrainLib's ExtendedBehaviour: a brain behaviour with memory requirements, start and stop conditions, callbacks, run time and cooldown.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.minecraft.class_4141;

/**
 * Starts when its cooldown is over, its memory requirements hold, its start condition holds and
 * method_18919 agrees; on start it runs the whenStarting callback, then start(entity). By default
 * it stops on the tick it started (one-shot); behaviours that go on say so in method_18927, and stop
 * when that turns false, when the stopIf condition holds, or after their run time (runFor, 60 ticks
 * by default). On stop it runs stop(entity), then the whenStopping callback, and the cooldown
 * (cooldownFor, 0 by default) starts.
 */
public abstract class ExtendedBehaviour<E extends class_1309> extends class_4097<E> {
    protected Predicate<E> startCondition = entity -> true;
    protected Predicate<E> stopCondition = entity -> false;
    protected Consumer<E> taskStartCallback = entity -> {
    };
    protected Consumer<E> taskStopCallback = entity -> {
    };
    protected Function<E, Integer> runtimeProvider = entity -> 60;
    protected Function<E, Integer> cooldownProvider = entity -> 0;
    protected long cooldownFinishedAt = Long.MIN_VALUE;
    protected long runningUntil;

    public ExtendedBehaviour() {
        super(Map.of());
    }

    /** Only starts while the predicate holds. */
    public ExtendedBehaviour<E> startCondition(Predicate<E> predicate) {
        this.startCondition = predicate;
        return this;
    }

    /** Stops early once the predicate holds. */
    public ExtendedBehaviour<E> stopIf(Predicate<E> predicate) {
        this.stopCondition = predicate;
        return this;
    }

    public ExtendedBehaviour<E> whenStarting(Consumer<E> callback) {
        this.taskStartCallback = callback;
        return this;
    }

    public ExtendedBehaviour<E> whenStopping(Consumer<E> callback) {
        this.taskStopCallback = callback;
        return this;
    }

    /** How many ticks the behaviour may run. */
    public ExtendedBehaviour<E> runFor(Function<E, Integer> timeProvider) {
        this.runtimeProvider = timeProvider;
        return this;
    }

    /** How many ticks after stopping before it may start again. */
    public ExtendedBehaviour<E> cooldownFor(Function<E, Integer> timeProvider) {
        this.cooldownProvider = timeProvider;
        return this;
    }

    /** The memory states needed to start (VALUE_PRESENT, VALUE_ABSENT or REGISTERED). */
    protected abstract List<Pair<class_4140<?>, class_4141>> getMemoryRequirements();

    @Override
    public boolean method_18922(class_3218 world, E entity, long time) {
        if (time < cooldownFinishedAt || !hasRequiredMemories(entity) || !startCondition.test(entity)) {
            return false;
        }
        return super.method_18922(world, entity, time);
    }

    @Override
    protected void method_18920(class_3218 world, E entity, long time) {
        runningUntil = time + runtimeProvider.apply(entity);
        taskStartCallback.accept(entity);
        start(entity);
    }

    @Override
    protected void method_18924(class_3218 world, E entity, long time) {
        tick(entity);
    }

    @Override
    protected void method_18926(class_3218 world, E entity, long time) {
        cooldownFinishedAt = time + cooldownProvider.apply(entity);
        stop(entity);
        taskStopCallback.accept(entity);
    }

    @Override
    protected boolean method_18915(long time) {
        return time >= runningUntil;
    }

    protected void start(E entity) {
    }

    protected void tick(E entity) {
    }

    protected void stop(E entity) {
    }

    protected boolean hasRequiredMemories(E entity) {
        for (Pair<class_4140<?>, class_4141> requirement : getMemoryRequirements()) {
            if (!entity.method_18868().method_18876(requirement.getFirst(), requirement.getSecond())) {
                return false;
            }
        }
        return true;
    }
}
