// Stand-in for SmartBrainLib's TargetOrRetaliate: attacks whatever hurt the mob, or the nearest attackable entity.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Starts when it has a new target: the living HURT_BY_ENTITY (not the mob itself) if it is not
 * already the attack target, else, with no attack target, the living NEAREST_ATTACKABLE. It makes
 * that the attack target (memory and mob target).
 */
public class TargetOrRetaliate<E extends class_1308> extends ExtendedBehaviour<E> {
    private class_1309 toTarget;

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of();
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        class_1309 current = BrainUtils.getTargetOfEntity(entity);
        class_1309 attacker = BrainUtils.getMemory(entity, class_4140.field_18452);
        toTarget = null;
        if (attacker != null && attacker != entity && attacker.method_5805() && attacker != current) {
            toTarget = attacker;
        } else if (current == null) {
            class_1309 nearest = BrainUtils.getMemory(entity, SBLMemoryTypes.NEAREST_ATTACKABLE.get());
            if (nearest != null && nearest.method_5805()) {
                toTarget = nearest;
            }
        }
        return toTarget != null;
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setTargetOfEntity(entity, toTarget);
        toTarget = null;
    }
}
