// Stand-in for Minecraft's ServerCommandSource: who runs a command, at which permission level, and where its answers go.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final String name;
    private final int level;
    private final class_1297 entity;
    private final Consumer<String> output;

    /**
     * @param entity the player or other entity running the command, or null for the console
     * @param output receives every feedback and error line
     */
    public class_2168(String name, int level, class_1297 entity, Consumer<String> output) {
        this.name = name;
        this.level = level;
        this.entity = entity;
        this.output = output;
    }

    public boolean method_9259(int required) {
        return level >= required;
    }

    public int getPermissionLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get().getString());
    }

    public void method_9213(class_2561 error) {
        output.accept(error.getString());
    }
}
