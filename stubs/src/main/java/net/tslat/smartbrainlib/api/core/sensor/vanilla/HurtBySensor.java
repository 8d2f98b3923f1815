// Stand-in for SmartBrainLib's HurtBySensor: remembers what last hurt its entity and who.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Every tick: while the entity is within the 20 ticks after a hit (its hurt cooldown), HURT_BY is
 * the damage source and HURT_BY_ENTITY the living attacker behind it (not the entity itself, and
 * passing the predicate); afterwards both are forgotten.
 */
public class HurtBySensor<E extends class_1309> extends ExtendedSensor<E> {
    public HurtBySensor() {
        this.scanRate = entity -> 1;
    }

    @Override
    public List<class_4140<?>> memoriesUsed() {
        return List.of(class_4140.field_18451, class_4140.field_18452);
    }

    @Override
    protected void sense(class_3218 world, E entity) {
        class_1282 source = entity.method_6081();
        if (source == null || entity.field_6008 <= 0) {
            BrainUtils.clearMemory(entity, class_4140.field_18451);
            BrainUtils.clearMemory(entity, class_4140.field_18452);
            return;
        }
        BrainUtils.setMemory(entity, class_4140.field_18451, source);
        if (source.method_5529() instanceof class_1309 attacker && attacker != entity && attacker.method_5805() && predicate.test(attacker, entity)) {
            BrainUtils.setMemory(entity, class_4140.field_18452, attacker);
        } else {
            BrainUtils.clearMemory(entity, class_4140.field_18452);
        }
    }
}
