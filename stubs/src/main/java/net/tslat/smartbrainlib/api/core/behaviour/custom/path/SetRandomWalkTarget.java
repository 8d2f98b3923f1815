// Stand-in for SmartBrainLib's SetRandomWalkTarget: picks a random nearby spot to wander to.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/** Needs no WALK_TARGET; sets WALK_TARGET to a random point 1 to 10 blocks away at the same height (speed 1, completion 0). */
public class SetRandomWalkTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    protected float radius = 10;
    protected float speedModifier = 1;

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_18445, class_4141.field_18457));
    }

    @Override
    protected void start(E entity) {
        double angle = entity.method_6051().method_43058() * Math.PI * 2;
        double distance = 1 + entity.method_6051().method_43058() * (radius - 1);
        class_243 point = new class_243(entity.method_23317() + Math.cos(angle) * distance, entity.method_23318(), entity.method_23321() + Math.sin(angle) * distance);
        entity.method_18868().method_18878(class_4140.field_18445, new class_4142(point, speedModifier, 0));
    }
}
