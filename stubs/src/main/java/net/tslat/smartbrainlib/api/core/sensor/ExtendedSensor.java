// Stand-in for SmartBrainLib's ExtendedSensor: scans the world around its entity at a rate and writes memories.
package net.tslat.smartbrainlib.api.core.sensor;

import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_3218;
import net.minecraft.class_4140;

public abstract class ExtendedSensor<E extends class_1309> {
    /** Which entities (first argument) the sensor may remember for its owner (second argument). */
    protected BiPredicate<class_1309, E> predicate = (target, entity) -> true;
    protected Consumer<E> scanCallback = entity -> {
    };
    protected Function<E, Integer> scanRate = entity -> 20;
    private long nextScan = Long.MIN_VALUE;

    public ExtendedSensor<E> setPredicate(BiPredicate<class_1309, E> predicate) {
        this.predicate = predicate;
        return this;
    }

    /** Runs after each scan. */
    public ExtendedSensor<E> afterScanning(Consumer<E> callback) {
        this.scanCallback = callback;
        return this;
    }

    /** Ticks between scans. */
    public ExtendedSensor<E> setScanRate(Function<E, Integer> rate) {
        this.scanRate = rate;
        return this;
    }

    /** The memories this sensor writes. */
    public abstract List<class_4140<?>> memoriesUsed();

    /** Scans when its time has come: on the first tick, then every scan-rate ticks. */
    public final void tick(class_3218 world, E entity) {
        long time = world.method_8510();
        if (time >= nextScan) {
            nextScan = time + Math.max(1, scanRate.apply(entity));
            sense(world, entity);
            scanCallback.accept(entity);
        }
    }

    protected abstract void sense(class_3218 world, E entity);

    /** An attribute's value, or the fallback when the entity lacks the attribute. */
    protected static double attribute(class_1309 entity, class_1320 attribute, double fallback) {
        return entity.method_6127().method_27306(attribute) ? entity.method_26825(attribute) : fallback;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
