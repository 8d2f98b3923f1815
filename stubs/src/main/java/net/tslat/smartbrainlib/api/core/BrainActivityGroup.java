// Stand-in for SmartBrainLib's BrainActivityGroup: the behaviours of one activity, with the group's priority.
package net.tslat.smartbrainlib.api.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_4097;
import net.minecraft.class_4168;

public class BrainActivityGroup<T extends class_1309> {
    private final class_4168 activity;
    private int priority = 10;
    /**
     * Every behaviour in the group keeps the one group priority, unlike SmartBrainLib, which gives
     * each behaviour the group's starting priority plus its index in the list.
     */
    private final List<class_4097<? super T>> behaviours = new ArrayList<>();

    public BrainActivityGroup(class_4168 activity) {
        this.activity = activity;
    }

    /** Lower priorities start and tick first; core groups are 0, idle and fight 10. */
    public BrainActivityGroup<T> priority(int priority) {
        this.priority = priority;
        return this;
    }

    @SafeVarargs
    public final BrainActivityGroup<T> behaviours(class_4097<? super T>... behaviours) {
        Collections.addAll(this.behaviours, behaviours);
        return this;
    }

    public class_4168 getActivity() {
        return activity;
    }

    public int getPriority() {
        return priority;
    }

    public List<class_4097<? super T>> getBehaviours() {
        return behaviours;
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> coreTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<T>(class_4168.field_18594).priority(0).behaviours(behaviours);
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> idleTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<T>(class_4168.field_18595).priority(10).behaviours(behaviours);
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> fightTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<T>(class_4168.field_22396).priority(10).behaviours(behaviours);
    }
}
