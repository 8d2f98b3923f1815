// Stand-in for SmartBrainLib's ReactToUnreachableTarget: reacts once the attack target has stayed out of reach for a while.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs an attack target and TARGET_UNREACHABLE. Runs while both stay; after timeBeforeReacting
 * ticks (20 unless set) it calls the reaction with the entity and whether the target is above,
 * then stops.
 */
public class ReactToUnreachableTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    protected Function<E, Integer> ticksToReact = entity -> 20;
    protected BiConsumer<E, Boolean> callback = (entity, towering) -> {
    };
    private long reactAt = -1;

    public ReactToUnreachableTarget<E> timeBeforeReacting(Function<E, Integer> ticksToReact) {
        this.ticksToReact = ticksToReact;
        return this;
    }

    /** What to do; the Boolean is true when the target is above the entity. */
    public ReactToUnreachableTarget<E> reaction(BiConsumer<E, Boolean> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18456), Pair.of(SBLMemoryTypes.TARGET_UNREACHABLE.get(), class_4141.field_18456));
    }

    @Override
    protected void method_18920(class_3218 world, E entity, long time) {
        reactAt = time + ticksToReact.apply(entity);
        super.method_18920(world, entity, time);
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return reactAt >= 0 && !stopCondition.test(entity) && BrainUtils.hasMemory(entity, class_4140.field_22355)
                && BrainUtils.hasMemory(entity, SBLMemoryTypes.TARGET_UNREACHABLE.get());
    }

    @Override
    protected boolean method_18915(long time) {
        return false;
    }

    @Override
    protected void method_18924(class_3218 world, E entity, long time) {
        if (reactAt >= 0 && time >= reactAt) {
            reactAt = -1;
            callback.accept(entity, Boolean.TRUE.equals(BrainUtils.getMemory(entity, SBLMemoryTypes.TARGET_UNREACHABLE.get())));
        }
        super.method_18924(world, entity, time);
    }

    @Override
    protected void method_18926(class_3218 world, E entity, long time) {
        reactAt = -1;
        super.method_18926(world, entity, time);
    }
}
