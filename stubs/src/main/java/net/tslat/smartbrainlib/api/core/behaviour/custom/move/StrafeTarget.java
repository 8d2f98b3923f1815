// Stand-in for SmartBrainLib's StrafeTarget: circles the attack target while it is near.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target within the strafe distance (16 unless set) and stopStrafingWhen false,
 * and runs while that holds. Each tick it stops the navigation and moves the mob sideways around
 * the target at speedMod times its movement speed (backing off while nearer than half the strafe
 * distance), looking at the target; the side flips at random (1 in 20 a tick).
 */
public class StrafeTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    protected float strafeDistance = 16;
    protected float speedMod = 1;
    protected Predicate<E> stopStrafingWhen = entity -> false;
    private int side = 1;

    public StrafeTarget<E> strafeDistance(float distance) {
        this.strafeDistance = distance;
        return this;
    }

    public StrafeTarget<E> speedMod(float speedModifier) {
        this.speedMod = speedModifier;
        return this;
    }

    public StrafeTarget<E> stopStrafingWhen(Predicate<E> predicate) {
        this.stopStrafingWhen = predicate;
        return this;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18456));
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        return canStrafe(entity);
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return canStrafe(entity) && !stopCondition.test(entity);
    }

    @Override
    protected boolean method_18915(long time) {
        return false;
    }

    private boolean canStrafe(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        return target != null && target.method_5805() && entity.method_5858(target) <= strafeDistance * strafeDistance && !stopStrafingWhen.test(entity);
    }

    @Override
    protected void tick(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null) {
            return;
        }
        if (entity.method_6051().method_43048(20) == 0) {
            side = -side;
        }
        class_243 away = new class_243(entity.method_23317() - target.method_23317(), 0, entity.method_23321() - target.method_23321());
        away = away.method_1027() < 1.0E-6 ? new class_243(1, 0, 0) : away.method_1029();
        class_243 move = new class_243(-away.field_1350 * side, 0, away.field_1352 * side);
        if (entity.method_5739(target) < strafeDistance * 0.5f) {
            move = move.method_1019(away);
        }
        move = move.method_1029();
        entity.method_5942().method_6340();
        entity.method_5962().method_6239(entity.method_23317() + move.field_1352, entity.method_23318(), entity.method_23321() + move.field_1350, speedMod);
        entity.method_5988().method_6226(target, 30, 30);
    }

    @Override
    protected void stop(E entity) {
        entity.method_5942().method_6340();
    }
}
