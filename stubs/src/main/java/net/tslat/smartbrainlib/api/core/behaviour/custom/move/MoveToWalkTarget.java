// Stand-in for SmartBrainLib's MoveToWalkTarget: walks the mob to its walk target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1308;
import net.minecraft.class_1408;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs WALK_TARGET not yet reached (horizontally within its completion range, at least 0.5).
 * Steers the navigation to it at its speed modifier, again whenever the walk target changes or the
 * navigation has gone idle, until it is reached (then WALK_TARGET is forgotten) or gone; on stop
 * the navigation stops.
 */
public class MoveToWalkTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    private class_4142 following;

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        // This stub needs only WALK_TARGET, unlike SmartBrainLib, which also needs PATH absent and
        // CANT_REACH_WALK_TARGET_SINCE registered, and keeps those memories up to date.
        return List.of(Pair.of(class_4140.field_18445, class_4141.field_18456));
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        class_4142 walkTarget = BrainUtils.getMemory(entity, class_4140.field_18445);
        return walkTarget != null && !reached(entity, walkTarget);
    }

    @Override
    protected void start(E entity) {
        steer(entity, BrainUtils.getMemory(entity, class_4140.field_18445));
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        class_4142 walkTarget = BrainUtils.getMemory(entity, class_4140.field_18445);
        return walkTarget != null && !reached(entity, walkTarget) && !stopCondition.test(entity);
    }

    @Override
    protected boolean method_18915(long time) {
        return false;
    }

    @Override
    protected void tick(E entity) {
        class_4142 walkTarget = BrainUtils.getMemory(entity, class_4140.field_18445);
        if (walkTarget != null && (walkTarget != following || entity.method_5942().method_6357())) {
            steer(entity, walkTarget);
        }
    }

    @Override
    protected void stop(E entity) {
        class_4142 walkTarget = BrainUtils.getMemory(entity, class_4140.field_18445);
        if (walkTarget != null && reached(entity, walkTarget)) {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
        }
        entity.method_5942().method_6340();
        following = null;
    }

    private void steer(E entity, class_4142 walkTarget) {
        following = walkTarget;
        class_1408 navigation = entity.method_5942();
        navigation.setReachRange(reach(walkTarget));
        if (walkTarget.method_19094() instanceof class_4102 tracker) {
            navigation.method_6335(tracker.method_35066(), walkTarget.method_19095());
        } else {
            class_243 point = walkTarget.method_19094().method_18991();
            navigation.method_6337(point.field_1352, point.field_1351, point.field_1350, walkTarget.method_19095());
        }
    }

    private static float reach(class_4142 walkTarget) {
        return Math.max(0.5f, walkTarget.method_19096());
    }

    /**
     * This stub counts the target reached by horizontal distance with a 0.5 minimum, unlike
     * SmartBrainLib, which compares Manhattan block distance to the completion range.
     */
    private static boolean reached(class_1308 entity, class_4142 walkTarget) {
        class_243 point = walkTarget.method_19094().method_18991();
        double dx = point.field_1352 - entity.method_23317();
        double dz = point.field_1350 - entity.method_23321();
        float reach = reach(walkTarget);
        return dx * dx + dz * dz <= reach * reach;
    }
}
