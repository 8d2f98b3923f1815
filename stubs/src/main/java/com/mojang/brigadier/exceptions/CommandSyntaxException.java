// Stand-in for brigadier's CommandSyntaxException: a typed command line that cannot be run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
