// Stand-in for Minecraft's LootManager: loot tables read from data/<namespace>/loot_tables/<path>.json on the classpath.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    /** The table with that id; an empty table when no such file exists. */
    public class_52 getLootTable(class_2960 id) {
        return tables.computeIfAbsent(id, class_60::read);
    }

    private static class_52 read(class_2960 id) {
        String path = "data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json";
        InputStream in = ClassLoader.getSystemResourceAsStream(path);
        if (in == null) {
            return class_52.field_948;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return class_52.parse(new com.google.gson.JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Couldn't parse loot table " + id, e);
        }
    }
}
