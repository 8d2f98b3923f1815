// Stand-in for SmartBrainLib's AnimatableRangedAttack: a ranged attack that fires a set number of ticks after it starts (for the animation).
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1309;
import net.minecraft.class_1603;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4215;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target and no ATTACK_COOLING_DOWN; starts when the target is visible and within
 * the attack radius (16 unless set). On start the entity looks at the target. After the delay
 * ATTACK_COOLING_DOWN is set for the attack interval (40 ticks unless set), and if the target is
 * still visible and within the radius the entity shoots it (method_7105 with 1).
 */
public class AnimatableRangedAttack<E extends class_1309 & class_1603> extends DelayedBehaviour<E> {
    protected Function<E, Integer> attackIntervalSupplier = entity -> 40;
    /** The squared attack radius. */
    protected float attackRadius = 16 * 16;
    protected class_1309 target = null;

    public AnimatableRangedAttack(int delayTicks) {
        super(delayTicks);
    }

    /** Ticks of ATTACK_COOLING_DOWN after each attack. */
    public AnimatableRangedAttack<E> attackInterval(Function<E, Integer> supplier) {
        this.attackIntervalSupplier = supplier;
        return this;
    }

    /** The furthest (in blocks) the target may be. */
    public AnimatableRangedAttack<E> attackRadius(float radius) {
        this.attackRadius = radius * radius;
        return this;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18456), Pair.of(class_4140.field_22475, class_4141.field_18457));
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        this.target = BrainUtils.getTargetOfEntity(entity);
        return BrainUtils.canSee(entity, target) && entity.method_5858(target) <= attackRadius;
    }

    @Override
    protected void start(E entity) {
        class_4215.method_19554(entity, target);
    }

    @Override
    protected void method_18926(class_3218 world, E entity, long time) {
        super.method_18926(world, entity, time);
        this.target = null;
    }

    @Override
    protected void doDelayedAction(E entity) {
        BrainUtils.setForgettableMemory(entity, class_4140.field_22475, true, attackIntervalSupplier.apply(entity));
        if (target == null || !BrainUtils.canSee(entity, target) || entity.method_5858(target) > attackRadius) {
            return;
        }
        entity.method_7105(target, 1f);
    }
}
