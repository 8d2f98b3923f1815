// Stand-in for SmartBrainLib's InvalidateAttackTarget: forgets an attack target that is dead, gone or too far.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4102;
import net.minecraft.class_4115;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.minecraft.class_5134;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target; starts when the target is dead or removed, in another world, or further
 * than twice the entity's follow range (32 blocks without the attribute). It then forgets the
 * attack target (and the mob's target), and the walk and look targets that follow it.
 */
public class InvalidateAttackTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18456));
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        if (target == null) {
            return false;
        }
        double range = 2 * (entity.method_6127().method_27306(class_5134.field_23717) ? entity.method_26825(class_5134.field_23717) : 16);
        return !target.method_5805() || target.method_31481() || target.method_37908() != entity.method_37908() || entity.method_5858(target) > range * range;
    }

    @Override
    protected void start(E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        BrainUtils.setTargetOfEntity(entity, null);
        class_4142 walkTarget = BrainUtils.getMemory(entity, class_4140.field_18445);
        if (walkTarget != null && follows(walkTarget.method_19094(), target)) {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
        }
        if (follows(BrainUtils.getMemory(entity, class_4140.field_18446), target)) {
            BrainUtils.clearMemory(entity, class_4140.field_18446);
        }
    }

    private static boolean follows(class_4115 lookTarget, class_1309 target) {
        return lookTarget instanceof class_4102 tracker && tracker.method_35066() == target;
    }
}
