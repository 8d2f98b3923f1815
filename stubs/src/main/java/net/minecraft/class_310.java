// Stand-in for Minecraft's MinecraftClient: the integrated client, its player, world, camera and network handler.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_1657 field_1724;
    public class_638 field_1687;
    public final class_757 field_1773 = new class_757();
    private final class_634 networkHandler = new class_634();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    /** Runs the task on the client thread; the stand-in has one thread, so it runs now. */
    public void execute(Runnable task) {
        task.run();
    }
}
