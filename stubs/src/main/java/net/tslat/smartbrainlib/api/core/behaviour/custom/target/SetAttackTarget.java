// Stand-in for SmartBrainLib's SetAttackTarget: takes the nearest attackable entity as attack target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Needs no attack target and a living NEAREST_ATTACKABLE; makes that the attack target (memory and mob target). */
public class SetAttackTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_22355, class_4141.field_18457), Pair.of(SBLMemoryTypes.NEAREST_ATTACKABLE.get(), class_4141.field_18456));
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        class_1309 nearest = BrainUtils.getMemory(entity, SBLMemoryTypes.NEAREST_ATTACKABLE.get());
        return nearest != null && nearest.method_5805();
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setTargetOfEntity(entity, BrainUtils.getMemory(entity, SBLMemoryTypes.NEAREST_ATTACKABLE.get()));
    }
}
