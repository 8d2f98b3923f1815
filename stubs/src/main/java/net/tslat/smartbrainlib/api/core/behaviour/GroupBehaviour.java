// Stand-in for SmartBrainLib's GroupBehaviour: a behaviour made of child behaviours.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.minecraft.class_4141;

/**
 * Starts when its children allow (see the subclasses), runs while one of its children runs, ticks
 * its running children and stops them when it stops. Its own conditions and cooldown apply on top
 * of the children's.
 */
public abstract class GroupBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    protected final List<ExtendedBehaviour<? super E>> behaviours = new ArrayList<>();

    @SafeVarargs
    public GroupBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        this.behaviours.addAll(List.of(behaviours));
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of();
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return !stopCondition.test(entity) && behaviours.stream().anyMatch(GroupBehaviour::isRunning);
    }

    @Override
    protected boolean method_18915(long time) {
        return false;
    }

    @Override
    protected void method_18924(class_3218 world, E entity, long time) {
        for (ExtendedBehaviour<? super E> behaviour : behaviours) {
            if (isRunning(behaviour)) {
                behaviour.method_18923(world, entity, time);
            }
        }
        super.method_18924(world, entity, time);
    }

    @Override
    protected void method_18926(class_3218 world, E entity, long time) {
        for (ExtendedBehaviour<? super E> behaviour : behaviours) {
            if (isRunning(behaviour)) {
                behaviour.method_18925(world, entity, time);
            }
        }
        super.method_18926(world, entity, time);
    }

    protected static boolean isRunning(class_4097<?> behaviour) {
        return behaviour.method_18921() == class_4097.class_4098.field_18338;
    }

    /** The group's name with its running children, e.g. {@code FirstApplicableBehaviour[ChargeAttack]}. */
    @Override
    public String toString() {
        List<String> running = new ArrayList<>();
        for (ExtendedBehaviour<? super E> behaviour : behaviours) {
            if (isRunning(behaviour)) {
                running.add(behaviour.toString());
            }
        }
        return super.toString() + running;
    }
}
