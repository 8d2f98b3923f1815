// Stand-in for SmartBrainLib's AnimatableMeleeAttack: a melee attack that lands a set number of ticks after it starts (for the swing animation).
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4215;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target and no ATTACK_COOLING_DOWN; starts when the target is visible and within
 * melee reach (method_42150). On start the mob swings its main hand and looks at the target. After
 * the delay ATTACK_COOLING_DOWN is set for the attack interval (20 ticks unless set), and if the
 * target is still visible and within reach the mob hits it (method_6121).
 */
public class AnimatableMeleeAttack<E extends class_1308> extends DelayedBehaviour<E> {
    protected Function<E, Integer> attackIntervalSupplier = entity -> 20;
    protected class_1309 target = null;

    public AnimatableMeleeAttack(int delayTicks) {
        super(delayTicks);
    }

    /** Ticks of ATTACK_COOLING_DOWN after each attack. */
    public AnimatableMeleeAttack<E> attackInterval(Function<E, Integer> supplier) {
        this.attackIntervalSupplier = supplier;
        return this;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18456), Pair.of(class_4140.field_22475, class_4141.field_18457));
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        this.target = BrainUtils.getTargetOfEntity(entity);
        return BrainUtils.canSee(entity, target) && entity.method_42150(target);
    }

    @Override
    protected void start(E entity) {
        entity.method_6104(class_1268.field_5808);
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
        if (target == null || !BrainUtils.canSee(entity, target) || !entity.method_42150(target)) {
            return;
        }
        entity.method_6121(target);
    }
}
