// Stand-in for Minecraft's CommandManager: the server's brigadier dispatcher and its literal helper.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
    /**
     * Starts empty; Minecraft's manager registers the vanilla commands here.
     */
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public enum class_5364 {
        field_25419,
        field_25420,
        field_25421
    }
}
