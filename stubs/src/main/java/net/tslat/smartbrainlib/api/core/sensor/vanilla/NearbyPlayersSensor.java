// Stand-in for SmartBrainLib's NearbyPlayersSensor: remembers the players within its radius and the nearest visible one.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.Comparator;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Every 20 ticks: NEAREST_PLAYERS = living players within the radius (16 unless set), nearest first; NEAREST_VISIBLE_PLAYER = the nearest of them the entity can see. */
public class NearbyPlayersSensor<E extends class_1309> extends ExtendedSensor<E> {
    protected double radius = 16;

    public NearbyPlayersSensor<E> setRadius(double radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public List<class_4140<?>> memoriesUsed() {
        return List.of(class_4140.field_18443, class_4140.field_18444);
    }

    @Override
    protected void sense(class_3218 world, E entity) {
        List<class_1657> players = world.method_18456().stream()
                .map(player -> (class_1657) player)
                .filter(player -> player != entity && player.method_5805() && player.method_5858(entity) <= radius * radius)
                .filter(player -> predicate.test(player, entity))
                .sorted(Comparator.comparingDouble(player -> player.method_5858(entity)))
                .toList();
        BrainUtils.setMemory(entity, class_4140.field_18443, players.isEmpty() ? null : players);
        BrainUtils.setMemory(entity, class_4140.field_18444, players.stream().filter(player -> BrainUtils.canSee(entity, player)).findFirst().orElse(null));
    }
}
