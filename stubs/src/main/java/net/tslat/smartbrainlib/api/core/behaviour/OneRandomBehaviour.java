// Stand-in for SmartBrainLib's OneRandomBehaviour: runs one of its children, picked at random.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

/** Tries its children in a random order (the entity's random) and runs the first that starts, until it stops. */
public class OneRandomBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    @SafeVarargs
    public OneRandomBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(behaviours);
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        long time = world.method_8510();
        List<ExtendedBehaviour<? super E>> order = new ArrayList<>(behaviours);
        while (!order.isEmpty()) {
            ExtendedBehaviour<? super E> behaviour = order.remove(entity.method_6051().method_43048(order.size()));
            if (behaviour.method_18922(world, entity, time)) {
                return true;
            }
        }
        return false;
    }
}
