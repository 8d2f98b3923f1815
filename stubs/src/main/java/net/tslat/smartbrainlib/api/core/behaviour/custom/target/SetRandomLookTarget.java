// Stand-in for SmartBrainLib's SetRandomLookTarget: looks somewhere at random.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4099;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Needs no LOOK_TARGET; sets LOOK_TARGET to a point 3 blocks from the eyes in a random direction, up to 1 block up or down. */
public class SetRandomLookTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_18446, class_4141.field_18457));
    }

    @Override
    protected void start(E entity) {
        double angle = entity.method_6051().method_43058() * Math.PI * 2;
        class_243 eyes = entity.method_33571();
        class_243 point = eyes.method_1031(Math.cos(angle) * 3, entity.method_6051().method_43058() * 2 - 1, Math.sin(angle) * 3);
        BrainUtils.setMemory(entity, class_4140.field_18446, new class_4099(point));
    }
}
