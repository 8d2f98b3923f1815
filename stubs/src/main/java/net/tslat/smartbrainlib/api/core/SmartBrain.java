// Stand-in for SmartBrainLib's SmartBrain: a brain that runs its owner's sensors and activity groups each tick.
package net.tslat.smartbrainlib.api.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4095;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.minecraft.class_4168;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

/**
 * Each tick: expiring memories count down, the sensors scan (each at its rate), the activity is
 * chosen, the stopped behaviours of the running activities try to start (lowest group priority
 * first, then in list order), and every running behaviour ticks or stops. The core activity
 * always runs; beside it runs fight while an attack target is remembered, else idle. An
 * additional activity asked for with doExclusively replaces fight while an attack target is
 * remembered, until fight or idle is asked for, the target is gone, or 20 ticks pass in which
 * none of its behaviours runs. Behaviours of an activity that stops running are stopped.
 */
public class SmartBrain<E extends class_1309 & SmartBrainOwner<E>> extends class_4095<E> {
    private static final int IDLE_REQUEST_TICKS = 20;

    private final List<ExtendedSensor<E>> sensors = new ArrayList<>();
    private final List<Task<E>> tasks = new ArrayList<>();
    private final List<class_4168> additionalActivities = new ArrayList<>();
    private class_4168 requested;
    private int requestedIdleTicks;

    @SuppressWarnings("unchecked")
    public SmartBrain(E owner) {
        for (ExtendedSensor<? extends E> sensor : owner.getSensors()) {
            sensors.add((ExtendedSensor<E>) sensor);
        }
        addGroup(class_4168.field_18594, owner.getCoreTasks());
        addGroup(class_4168.field_18595, owner.getIdleTasks());
        addGroup(class_4168.field_22396, owner.getFightTasks());
        for (Map.Entry<class_4168, ? extends BrainActivityGroup<? extends E>> entry : owner.getAdditionalTasks().entrySet()) {
            if (entry.getValue() != null) {
                additionalActivities.add(entry.getKey());
                addGroup(entry.getKey(), entry.getValue());
            }
        }
        tasks.sort(Comparator.comparingInt(task -> task.priority));
    }

    @SuppressWarnings("unchecked")
    private void addGroup(class_4168 activity, BrainActivityGroup<? extends E> group) {
        if (group == null) {
            return;
        }
        for (class_4097<?> behaviour : group.getBehaviours()) {
            tasks.add(new Task<>(activity, group.getPriority(), (class_4097<? super E>) behaviour));
        }
    }

    @Override
    public void method_19542(class_3218 world, E entity) {
        long time = world.method_8510();
        tickMemories();
        for (ExtendedSensor<E> sensor : sensors) {
            sensor.tick(world, entity);
        }
        updateActivity(world, entity, time);
        for (Task<E> task : new ArrayList<>(tasks)) {
            if (isActive(task.activity) && task.behaviour.method_18921() == class_4097.class_4098.field_18337) {
                task.behaviour.method_18922(world, entity, time);
            }
        }
        for (Task<E> task : new ArrayList<>(tasks)) {
            if (task.behaviour.method_18921() == class_4097.class_4098.field_18338) {
                task.behaviour.method_18923(world, entity, time);
            }
        }
        if (requested != null) {
            boolean running = false;
            for (Task<E> task : tasks) {
                running |= task.activity == requested && task.behaviour.method_18921() == class_4097.class_4098.field_18338;
            }
            requestedIdleTicks = running ? 0 : requestedIdleTicks + 1;
            if (requestedIdleTicks >= IDLE_REQUEST_TICKS) {
                requested = null;
            }
        }
        if (entity instanceof class_1308 mob) {
            class_1309 target = method_18904(class_4140.field_22355).orElse(null);
            if (mob.method_5968() != target) {
                mob.method_5980(target);
            }
        }
    }

    private void updateActivity(class_3218 world, E entity, long time) {
        boolean fighting = method_18904(class_4140.field_22355).isPresent();
        if (requested != null && !fighting) {
            requested = null;
        }
        activity = requested != null ? requested : fighting ? class_4168.field_22396 : class_4168.field_18595;
        for (Task<E> task : tasks) {
            if (!isActive(task.activity) && task.behaviour.method_18921() == class_4097.class_4098.field_18338) {
                task.behaviour.method_18925(world, entity, time);
            }
        }
    }

    private boolean isActive(class_4168 taskActivity) {
        return taskActivity == class_4168.field_18594 || taskActivity == activity;
    }

    /** Asks for the activity: fight or idle go back to the usual choice, an additional activity replaces fight. */
    @Override
    public void method_24526(class_4168 activity) {
        if (activity == class_4168.field_18594) {
            return;
        }
        if (additionalActivities.contains(activity)) {
            requested = activity;
            requestedIdleTicks = 0;
        } else {
            requested = null;
        }
        this.activity = activity;
    }

    @Override
    public List<String> runningBehaviours() {
        List<String> running = new ArrayList<>();
        for (Task<E> task : tasks) {
            if (task.behaviour.method_18921() == class_4097.class_4098.field_18338) {
                running.add(task.activity + "/" + task.behaviour);
            }
        }
        return running;
    }

    private static final class Task<E extends class_1309> {
        final class_4168 activity;
        final int priority;
        final class_4097<? super E> behaviour;

        Task(class_4168 activity, int priority, class_4097<? super E> behaviour) {
            this.activity = activity;
            this.priority = priority;
            this.behaviour = behaviour;
        }
    }
}
