// Stand-in for SmartBrainLib's FleeTarget: runs away from the attack target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target nearer than the flee distance (20 unless set). Sets WALK_TARGET to a point
 * straight away from the target, one block beyond the flee distance from it (walked by
 * MoveToWalkTarget), again whenever that walk target is gone, and runs until the target is dead or
 * the flee distance away; on stop its walk target is forgotten.
 */
public class FleeTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    protected int fleeDistance = 20;
    protected float speedModifier = 1;
    private class_4142 fleeWalk;

    public FleeTarget<E> fleeDistance(int distance) {
        this.fleeDistance = distance;
        return this;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18456));
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        return tooNear(entity);
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return tooNear(entity) && !stopCondition.test(entity);
    }

    @Override
    protected boolean method_18915(long time) {
        return false;
    }

    private boolean tooNear(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        return target != null && target.method_5805() && entity.method_5858(target) < fleeDistance * fleeDistance;
    }

    @Override
    protected void start(E entity) {
        flee(entity);
    }

    @Override
    protected void tick(E entity) {
        if (BrainUtils.getMemory(entity, class_4140.field_18445) != fleeWalk) {
            flee(entity);
        }
    }

    @Override
    protected void stop(E entity) {
        if (fleeWalk != null && BrainUtils.getMemory(entity, class_4140.field_18445) == fleeWalk) {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
        }
        fleeWalk = null;
    }

    private void flee(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null) {
            return;
        }
        class_243 away = new class_243(entity.method_23317() - target.method_23317(), 0, entity.method_23321() - target.method_23321());
        if (away.method_1027() < 1.0E-6) {
            double angle = entity.method_6051().method_43058() * Math.PI * 2;
            away = new class_243(Math.cos(angle), 0, Math.sin(angle));
        }
        class_243 point = target.method_19538().method_1019(away.method_1029().method_1021(fleeDistance + 1));
        fleeWalk = new class_4142(new class_243(point.field_1352, entity.method_23318(), point.field_1350), speedModifier, 0);
        BrainUtils.setMemory(entity, class_4140.field_18445, fleeWalk);
    }
}
