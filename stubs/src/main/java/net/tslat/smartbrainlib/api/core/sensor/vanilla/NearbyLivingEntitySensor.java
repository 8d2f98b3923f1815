// Stand-in for SmartBrainLib's NearbyLivingEntitySensor: remembers the living entities around its entity.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.Comparator;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Every 20 ticks: MOBS = the other living entities within 16 blocks that pass the predicate, nearest first. */
public class NearbyLivingEntitySensor<E extends class_1309> extends ExtendedSensor<E> {
    protected double radius = 16;

    @Override
    public List<class_4140<?>> memoriesUsed() {
        return List.of(class_4140.field_18441);
    }

    @Override
    protected void sense(class_3218 world, E entity) {
        List<class_1309> found = world.method_8390(class_1309.class, entity.method_5829().method_1014(radius),
                        other -> other != entity && other.method_5805() && other.method_5858(entity) <= radius * radius && predicate.test(other, entity))
                .stream()
                .sorted(Comparator.comparingDouble(other -> other.method_5858(entity)))
                .toList();
        BrainUtils.setMemory(entity, class_4140.field_18441, found.isEmpty() ? null : found);
    }
}
