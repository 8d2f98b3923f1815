// Stand-in for Minecraft's Text (chat component): literal and translatable text, joined by append.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    /** No language files are loaded, so a translatable text reads as its key. */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
