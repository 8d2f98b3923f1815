// Stand-in for brigadier's CommandDispatcher: holds the literal command tree and runs typed lines through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", source -> true);

    /** Adds the command to the tree; a literal registered again gains the new children and command. */
    public void register(LiteralArgumentBuilder<S> command) {
        root.add(command);
    }

    /**
     * Runs one line such as "mythicalbestiary reload": its space-separated words are matched
     * against the literal tree, and the command of the last word's node runs with the source. A
     * node whose requirement refuses the source is treated as absent, as if it did not exist.
     *
     * @return what the command returned
     * @throws CommandSyntaxException "Unknown command: <word>" if the first word names no command,
     *     "Incorrect argument for command: <word>" if a later word matches nothing, or
     *     "Unknown or incomplete command: <line>" if the line ends at a node without a command
     *     ("Unknown or incomplete command" if it is empty)
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        if (line.isEmpty()) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        String[] words = line.split(" +");
        Node<S> node = root;
        for (int i = 0; i < words.length; i++) {
            Node<S> child = node.children.get(words[i]);
            if (child == null || !child.requirement.test(source)) {
                throw new CommandSyntaxException((i == 0 ? "Unknown command: " : "Incorrect argument for command: ") + words[i]);
            }
            node = child;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        }
        return node.command.run(new CommandContext<>(source));
    }

    private static final class Node<S> {
        private final String literal;
        private Predicate<S> requirement;
        private Command<S> command;
        private final Map<String, Node<S>> children = new LinkedHashMap<>();

        private Node(String literal, Predicate<S> requirement) {
            this.literal = literal;
            this.requirement = requirement;
        }

        private void add(ArgumentBuilder<S, ?> builder) {
            if (!(builder instanceof LiteralArgumentBuilder<?> literalBuilder)) {
                throw new IllegalArgumentException("only literal arguments are supported: " + builder);
            }
            Node<S> child = children.get(literalBuilder.getLiteral());
            if (child == null) {
                child = new Node<>(literalBuilder.getLiteral(), builder.getRequirement());
                children.put(child.literal, child);
            } else {
                child.requirement = builder.getRequirement();
            }
            if (builder.getCommand() != null) {
                child.command = builder.getCommand();
            }
            for (ArgumentBuilder<S, ?> argument : builder.getArguments()) {
                child.add(argument);
            }
        }
    }
}
