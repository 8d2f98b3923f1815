// Stand-in for Minecraft's BlockSoundGroup.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11535 = new class_2498("grass");

    private final class_3414 breakSound;

    private class_2498(String name) {
        this.breakSound = class_3414.method_47908(new class_2960("minecraft", "block." + name + ".break"));
    }

    public class_3414 method_10595() {
        return breakSound;
    }
}
