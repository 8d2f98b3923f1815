// Stand-in for Minecraft's BlockState (blocks here have a single state).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block.isAir();
    }

    /** Whether the block fills its space (every non-air block here does). */
    public boolean method_26228(class_1922 world, class_2338 pos) {
        return !block.isAir();
    }

    public class_2498 method_26231() {
        return block.soundGroup();
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
