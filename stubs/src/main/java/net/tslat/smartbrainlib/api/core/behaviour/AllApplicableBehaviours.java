// Stand-in for SmartBrainLib's AllApplicableBehaviours: runs every one of its children that can start.
package net.tslat.smartbrainlib.api.core.behaviour;

import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * Starts every child that can start; while the group runs, each tick it starts again the children
 * that have stopped and can start, then ticks the running ones. It stops when none is running.
 */
public class AllApplicableBehaviours<E extends class_1309> extends GroupBehaviour<E> {
    @SafeVarargs
    public AllApplicableBehaviours(ExtendedBehaviour<? super E>... behaviours) {
        super(behaviours);
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        return startAll(world, entity, world.method_8510());
    }

    @Override
    protected void method_18924(class_3218 world, E entity, long time) {
        startAll(world, entity, time);
        super.method_18924(world, entity, time);
    }

    private boolean startAll(class_3218 world, E entity, long time) {
        boolean started = false;
        for (ExtendedBehaviour<? super E> behaviour : behaviours) {
            if (!isRunning(behaviour)) {
                started |= behaviour.method_18922(world, entity, time);
            }
        }
        return started;
    }
}
