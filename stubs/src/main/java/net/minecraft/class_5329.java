// Stand-in for Minecraft's BlockCollisionSpliterator: the solid blocks a box overlaps, one by one.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.BiFunction;

public class class_5329<T> implements Iterator<T> {
    private final ArrayDeque<class_2338> solid = new ArrayDeque<>();
    private final BiFunction<class_2338, Object, T> result;

    public class_5329(class_1922 world, class_1297 entity, class_238 box, boolean forEntity, BiFunction<class_2338, Object, T> result) {
        this.result = result;
        int x0 = (int) Math.floor(box.field_1323), x1 = (int) Math.ceil(box.field_1320) - 1;
        int y0 = (int) Math.floor(box.field_1322), y1 = (int) Math.ceil(box.field_1325) - 1;
        int z0 = (int) Math.floor(box.field_1321), z1 = (int) Math.ceil(box.field_1324) - 1;
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Counts every non-air block as colliding; Minecraft tests its collision shape
                    // against the box.
                    if (!world.method_8320(pos).method_26215()) {
                        solid.add(pos);
                    }
                }
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !solid.isEmpty();
    }

    @Override
    public T next() {
        if (solid.isEmpty()) {
            throw new NoSuchElementException();
        }
        // Passes null, not the block's shape.
        return result.apply(solid.poll(), null);
    }
}
