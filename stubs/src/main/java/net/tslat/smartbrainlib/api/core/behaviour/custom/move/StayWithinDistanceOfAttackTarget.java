// Stand-in for SmartBrainLib's StayWithinDistanceOfAttackTarget: keeps the mob between a minimum and a maximum distance from its attack target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target; each time it starts (then stops the same tick) it looks at the target
 * and sets WALK_TARGET at repositionSpeedMod (1 unless set): nearer than the minimum distance (4
 * unless set), to a point straight away from the target midway between the two distances; further
 * than the maximum (12 unless set), to the target until within the maximum; in between it forgets
 * WALK_TARGET and stops the navigation.
 */
public class StayWithinDistanceOfAttackTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    protected BiFunction<E, class_1309, Float> distMin = (entity, target) -> 4f;
    protected BiFunction<E, class_1309, Float> distMax = (entity, target) -> 12f;
    protected float speedMod = 1;

    public StayWithinDistanceOfAttackTarget<E> minDistance(BiFunction<E, class_1309, Float> distance) {
        this.distMin = distance;
        return this;
    }

    public StayWithinDistanceOfAttackTarget<E> maxDistance(BiFunction<E, class_1309, Float> distance) {
        this.distMax = distance;
        return this;
    }

    public StayWithinDistanceOfAttackTarget<E> repositionSpeedMod(float speedModifier) {
        this.speedMod = speedModifier;
        return this;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18456));
    }

    @Override
    protected void start(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null) {
            return;
        }
        float min = distMin.apply(entity, target);
        float max = distMax.apply(entity, target);
        float distance = entity.method_5739(target);
        BrainUtils.setMemory(entity, class_4140.field_18446, new class_4102(target, true));
        if (distance < min) {
            class_243 away = new class_243(entity.method_23317() - target.method_23317(), 0, entity.method_23321() - target.method_23321());
            if (away.method_1027() < 1.0E-6) {
                away = new class_243(1, 0, 0);
            }
            class_243 point = target.method_19538().method_1019(away.method_1029().method_1021((min + max) / 2));
            BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(new class_243(point.field_1352, entity.method_23318(), point.field_1350), speedMod, 0));
        } else if (distance > max) {
            BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(new class_4102(target, false), speedMod, (int) max));
        } else {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
            entity.method_5942().method_6340();
        }
    }
}
