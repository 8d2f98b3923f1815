// Stand-in for SmartBrainLib's GenericAttackTargetSensor: finds the nearest entity its owner would attack.
package net.tslat.smartbrainlib.api.core.sensor.custom;

import java.util.Comparator;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_5134;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Every 20 ticks: NEAREST_ATTACKABLE = the nearest other living entity within the owner's follow
 * range (16 without the attribute) that it can see and that passes the predicate, else forgotten.
 */
public class GenericAttackTargetSensor<E extends class_1309> extends ExtendedSensor<E> {
    @Override
    public List<class_4140<?>> memoriesUsed() {
        return List.of(SBLMemoryTypes.NEAREST_ATTACKABLE.get());
    }

    @Override
    protected void sense(class_3218 world, E entity) {
        double range = attribute(entity, class_5134.field_23717, 16);
        class_1309 nearest = world.method_8390(class_1309.class, entity.method_5829().method_1014(range),
                        other -> other != entity && other.method_5805() && other.method_5858(entity) <= range * range
                                && predicate.test(other, entity) && BrainUtils.canSee(entity, other))
                .stream()
                .min(Comparator.comparingDouble(other -> other.method_5858(entity)))
                .orElse(null);
        BrainUtils.setMemory(entity, SBLMemoryTypes.NEAREST_ATTACKABLE.get(), nearest);
    }
}
