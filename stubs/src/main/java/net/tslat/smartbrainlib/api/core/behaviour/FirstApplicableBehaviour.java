// Stand-in for SmartBrainLib's FirstApplicableBehaviour: runs the first of its children that can start.
package net.tslat.smartbrainlib.api.core.behaviour;

import net.minecraft.class_1309;
import net.minecraft.class_3218;

/** Starts the first child, in order, that can start, and runs until that child stops. */
public class FirstApplicableBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    @SafeVarargs
    public FirstApplicableBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(behaviours);
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        long time = world.method_8510();
        for (ExtendedBehaviour<? super E> behaviour : behaviours) {
            if (behaviour.method_18922(world, entity, time)) {
                return true;
            }
        }
        return false;
    }
}
