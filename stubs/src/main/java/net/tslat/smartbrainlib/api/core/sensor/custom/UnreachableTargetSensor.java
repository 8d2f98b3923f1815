// Stand-in for SmartBrainLib's UnreachableTargetSensor: tells whether its entity can reach its attack target.
package net.tslat.smartbrainlib.api.core.sensor.custom;

import java.util.List;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Every 20 ticks: TARGET_UNREACHABLE is remembered while the attack target stands more than 1.5
 * blocks above or below the entity's feet (a walker cannot climb or drop to it) and is out of melee
 * reach; the value is true when the target is above. Otherwise it is forgotten.
 */
public class UnreachableTargetSensor<E extends class_1309> extends ExtendedSensor<E> {
    @Override
    public List<class_4140<?>> memoriesUsed() {
        return List.of(SBLMemoryTypes.TARGET_UNREACHABLE.get());
    }

    @Override
    protected void sense(class_3218 world, E entity) {
        class_1309 target = BrainUtils.getTargetOfEntity(entity);
        Boolean towering = null;
        if (target != null && target.method_5805()) {
            double dy = target.method_23318() - entity.method_23318();
            boolean inReach = entity instanceof class_1308 mob && mob.method_42150(target);
            if (Math.abs(dy) > 1.5 && !inReach) {
                towering = dy > 0;
            }
        }
        BrainUtils.setMemory(entity, SBLMemoryTypes.TARGET_UNREACHABLE.get(), towering);
    }
}
