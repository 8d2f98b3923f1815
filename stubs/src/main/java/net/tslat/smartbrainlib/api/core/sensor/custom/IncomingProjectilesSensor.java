// Stand-in for SmartBrainLib's IncomingProjectilesSensor: notices projectiles flying at its entity.
package net.tslat.smartbrainlib.api.core.sensor.custom;

import java.util.Comparator;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Every 3 ticks: INCOMING_PROJECTILES = the projectiles within 7 blocks, not the entity's own,
 * moving (faster than 0.05 a tick) toward it, nearest first; forgotten when there are none.
 */
public class IncomingProjectilesSensor<E extends class_1309> extends ExtendedSensor<E> {
    public IncomingProjectilesSensor() {
        this.scanRate = entity -> 3;
    }

    @Override
    public List<class_4140<?>> memoriesUsed() {
        return List.of(SBLMemoryTypes.INCOMING_PROJECTILES.get());
    }

    @Override
    protected void sense(class_3218 world, E entity) {
        List<class_1676> incoming = world.method_8390(class_1676.class, entity.method_5829().method_1014(7), projectile -> {
                    if (projectile.method_24921() == entity || projectile.method_5858(entity) > 49) {
                        return false;
                    }
                    class_243 velocity = projectile.method_18798();
                    class_243 toEntity = entity.method_5829().method_1005().method_1020(projectile.method_19538());
                    return velocity.method_1027() > 0.0025 && velocity.method_1026(toEntity) > 0;
                })
                .stream()
                .sorted(Comparator.comparingDouble(projectile -> projectile.method_5858(entity)))
                .toList();
        BrainUtils.setMemory(entity, SBLMemoryTypes.INCOMING_PROJECTILES.get(), incoming.isEmpty() ? null : incoming);
    }
}
