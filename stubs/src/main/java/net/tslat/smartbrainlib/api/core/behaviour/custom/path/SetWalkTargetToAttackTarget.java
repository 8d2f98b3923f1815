// Stand-in for SmartBrainLib's SetWalkTargetToAttackTarget: walks the entity to its attack target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target; each time it starts (then stops the same tick) it asks speedMod (1 unless
 * set) and sets LOOK_TARGET to the target; if the entity is a mob that can see the target within
 * melee reach it forgets WALK_TARGET, else WALK_TARGET follows the target at that speed, arriving
 * within closeEnoughDist (0 unless set).
 */
public class SetWalkTargetToAttackTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    protected BiFunction<E, class_1309, Float> speedMod = (entity, target) -> 1f;
    protected BiFunction<E, class_1309, Integer> closeEnoughWhen = (entity, target) -> 0;

    public SetWalkTargetToAttackTarget<E> speedMod(BiFunction<E, class_1309, Float> speedModifier) {
        this.speedMod = speedModifier;
        return this;
    }

    public SetWalkTargetToAttackTarget<E> closeEnoughDist(BiFunction<E, class_1309, Integer> distance) {
        this.closeEnoughWhen = distance;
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
        float speed = speedMod.apply(entity, target);
        BrainUtils.setMemory(entity, class_4140.field_18446, new class_4102(target, true));
        if (entity instanceof class_1308 mob && mob.method_42150(target) && BrainUtils.canSee(entity, target)) {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
        } else {
            BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(new class_4102(target, false), speed, closeEnoughWhen.apply(entity, target)));
        }
    }
}
