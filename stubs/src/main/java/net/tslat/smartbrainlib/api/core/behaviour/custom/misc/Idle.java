// Stand-in for SmartBrainLib's Idle: does nothing for a while.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/** No requirements; runs, doing nothing, for its run time (60 ticks unless set). */
public class Idle<E extends class_1309> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of();
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return !stopCondition.test(entity);
    }
}
