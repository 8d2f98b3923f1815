// Stand-in for SmartBrainLib's SmartBrainOwner: an entity whose brain is built from its sensors and activity groups.
package net.tslat.smartbrainlib.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4095;
import net.minecraft.class_4168;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public interface SmartBrainOwner<T extends class_1309 & SmartBrainOwner<T>> {
    /** The sensors, each scanning at its own rate. */
    List<? extends ExtendedSensor<? extends T>> getSensors();

    /** Behaviours that run whatever the activity. */
    default BrainActivityGroup<? extends T> getCoreTasks() {
        return new BrainActivityGroup<>(class_4168.field_18594);
    }

    /** Behaviours for when there is no attack target. */
    default BrainActivityGroup<? extends T> getIdleTasks() {
        return new BrainActivityGroup<>(class_4168.field_18595);
    }

    /** Behaviours for when an attack target is remembered. */
    default BrainActivityGroup<? extends T> getFightTasks() {
        return new BrainActivityGroup<>(class_4168.field_22396);
    }

    /** Further activities, each run only while the brain is asked for it (doExclusively). */
    default Map<class_4168, BrainActivityGroup<? extends T>> getAdditionalTasks() {
        return new HashMap<>();
    }

    /** Runs the entity's brain for one tick; owners call it from their server AI step. */
    @SuppressWarnings("unchecked")
    default void tickBrain(T entity) {
        if (entity.method_37908() instanceof class_3218 world) {
            ((class_4095<T>) entity.method_18868()).method_19542(world, entity);
        }
    }
}
