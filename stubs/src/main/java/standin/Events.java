// Stand-in host's record of what the game would show or send: sounds, particles, explosions, messages, packets.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Events {
    private static final List<String> EVENTS = new ArrayList<>();

    private Events() {
    }

    /** Records one event, e.g. record("sound", "minecraft:entity.arrow.shoot at 1.0 2.0 3.0"). */
    public static synchronized void record(String kind, String detail) {
        EVENTS.add(kind + " " + detail);
    }

    /** The events since the last call, oldest first; the record is emptied. */
    public static synchronized List<String> drain() {
        List<String> out = new ArrayList<>(EVENTS);
        EVENTS.clear();
        return out;
    }

    /** The events recorded so far, without emptying the record. */
    public static synchronized List<String> peek() {
        return new ArrayList<>(EVENTS);
    }
}
