// Stand-in for SmartBrainLib's CustomBehaviour: runs a given action when it starts.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_1309;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/** No requirements; runs its callback on start and stops the same tick. */
public class CustomBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    private final Consumer<E> callback;

    public CustomBehaviour(Consumer<E> callback) {
        this.callback = callback;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of();
    }

    @Override
    protected void start(E entity) {
        callback.accept(entity);
    }
}
