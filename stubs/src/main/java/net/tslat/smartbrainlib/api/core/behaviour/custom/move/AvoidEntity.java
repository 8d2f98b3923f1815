// Stand-in for SmartBrainLib's AvoidEntity: keeps the mob away from entities it should avoid.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Starts when a living entity matching the avoiding predicate is nearer than noCloserThan (3 unless
 * set). Sets WALK_TARGET to a point straight away from it, one block beyond stopCaringAfter (7
 * unless set) from it, again whenever that walk target is gone, and runs until the entity is dead
 * or stopCaringAfter away; on stop its walk target is forgotten.
 */
public class AvoidEntity<E extends class_1308> extends ExtendedBehaviour<E> {
    protected Predicate<class_1309> avoidingPredicate = entity -> false;
    protected float noCloserThan = 3;
    protected float stopCaringAfter = 7;
    protected float speedModifier = 1;
    private class_1309 avoiding;
    private class_4142 avoidWalk;

    public AvoidEntity<E> avoiding(Predicate<class_1309> predicate) {
        this.avoidingPredicate = predicate;
        return this;
    }

    public AvoidEntity<E> noCloserThan(float distance) {
        this.noCloserThan = distance;
        return this;
    }

    public AvoidEntity<E> stopCaringAfter(float distance) {
        this.stopCaringAfter = distance;
        return this;
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        // This stub declares no memory requirements and scans the world for nearby entities
        // itself, unlike SmartBrainLib, whose AvoidEntity needs NEAREST_VISIBLE_LIVING_ENTITIES
        // present and picks from that memory.
        return List.of();
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        avoiding = world.method_8390(class_1309.class, entity.method_5829().method_1014(noCloserThan),
                        other -> other != entity && other.method_5805() && other.method_5858(entity) < noCloserThan * noCloserThan && avoidingPredicate.test(other))
                .stream()
                .min(Comparator.comparingDouble(other -> other.method_5858(entity)))
                .orElse(null);
        return avoiding != null;
    }

    @Override
    protected boolean method_18927(class_3218 world, E entity, long time) {
        return avoiding != null && avoiding.method_5805() && entity.method_5858(avoiding) < stopCaringAfter * stopCaringAfter && !stopCondition.test(entity);
    }

    @Override
    protected boolean method_18915(long time) {
        return false;
    }

    @Override
    protected void start(E entity) {
        runAway(entity);
    }

    @Override
    protected void tick(E entity) {
        if (BrainUtils.getMemory(entity, class_4140.field_18445) != avoidWalk) {
            runAway(entity);
        }
    }

    @Override
    protected void stop(E entity) {
        if (avoidWalk != null && BrainUtils.getMemory(entity, class_4140.field_18445) == avoidWalk) {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
        }
        avoidWalk = null;
        avoiding = null;
    }

    /**
     * This stub sets WALK_TARGET to a fixed point straight away from the avoided entity, unlike
     * SmartBrainLib, which picks a random reachable position away from it and paths there through
     * the navigation.
     */
    private void runAway(E entity) {
        if (avoiding == null) {
            return;
        }
        class_243 away = new class_243(entity.method_23317() - avoiding.method_23317(), 0, entity.method_23321() - avoiding.method_23321());
        if (away.method_1027() < 1.0E-6) {
            double angle = entity.method_6051().method_43058() * Math.PI * 2;
            away = new class_243(Math.cos(angle), 0, Math.sin(angle));
        }
        class_243 point = avoiding.method_19538().method_1019(away.method_1029().method_1021(stopCaringAfter + 1));
        avoidWalk = new class_4142(new class_243(point.field_1352, entity.method_23318(), point.field_1350), speedModifier, 0);
        BrainUtils.setMemory(entity, class_4140.field_18445, avoidWalk);
    }
}
