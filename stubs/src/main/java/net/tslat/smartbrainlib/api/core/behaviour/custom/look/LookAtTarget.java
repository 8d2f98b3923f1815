// Stand-in for SmartBrainLib's LookAtTarget: turns the mob's head toward its look target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4115;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs LOOK_TARGET. Each tick points the mob's look control at it, while it is remembered and
 * seen, for its run time (60 ticks unless set); on stop LOOK_TARGET is forgotten.
 */
public class LookAtTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_18446, class_4141.field_18456));
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        class_4115 target = BrainUtils.getMemory(entity, class_4140.field_18446);
        return target != null && target.method_18990(entity) && !stopCondition.test(entity);
    }

    @Override
    protected void tick(E entity) {
        class_4115 target = BrainUtils.getMemory(entity, class_4140.field_18446);
        if (target != null) {
            class_243 point = target.method_18991();
            entity.method_5988().method_20248(point.field_1352, point.field_1351, point.field_1350);
        }
    }

    @Override
    protected void stop(E entity) {
        BrainUtils.clearMemory(entity, class_4140.field_18446);
    }
}
