// Stand-in for SmartBrainLib's SetPlayerLookTarget: looks at the nearest visible player.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/** Needs NEAREST_VISIBLE_PLAYER and no LOOK_TARGET; sets LOOK_TARGET to that player's eyes. */
public class SetPlayerLookTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of(Pair.of(class_4140.field_18444, class_4141.field_18456), Pair.of(class_4140.field_18446, class_4141.field_18457));
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setMemory(entity, class_4140.field_18446, new class_4102(BrainUtils.getMemory(entity, class_4140.field_18444), true));
    }
}
