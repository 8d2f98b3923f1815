// Stand-in for Minecraft's LocalDifficulty.
package net.minecraft;

public class class_1266 {
    private final float difficulty;

    public class_1266(float difficulty) {
        this.difficulty = difficulty;
    }

    public float method_5457() {
        return difficulty;
    }
}
