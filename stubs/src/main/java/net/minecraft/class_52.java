// Stand-in for Minecraft's LootTable: pools of weighted item entries, rolled with the world's random.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game, conditions, bonus rolls, quality, luck and every function except set_count are
 * ignored, and each entry is read as a single item whatever its type.
 */
public class class_52 {
    public static final class_52 field_948 = new class_52(List.of());

    private final List<Pool> pools;

    private class_52(List<Pool> pools) {
        this.pools = pools;
    }

    /**
     * Reads {"pools": [{"rolls": n or {"min", "max"}, "entries": [{"type": "minecraft:item",
     * "name": id, "weight": w, "functions": [{"function": "minecraft:set_count", "count": n or
     * {"min", "max"}}]}]}]}.
     */
    static class_52 parse(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        if (json.has("pools")) {
            for (JsonElement p : json.getAsJsonArray("pools")) {
                JsonObject pool = p.getAsJsonObject();
                List<Entry> entries = new ArrayList<>();
                for (JsonElement e : pool.getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    class_1792 item = class_7923.field_41178.method_10223(new class_2960(entry.get("name").getAsString()));
                    if (item == null) {
                        throw new IllegalArgumentException("Unknown item " + entry.get("name"));
                    }
                    JsonElement count = null;
                    if (entry.has("functions")) {
                        for (JsonElement f : entry.getAsJsonArray("functions")) {
                            if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count")) {
                                count = f.getAsJsonObject().get("count");
                            }
                        }
                    }
                    entries.add(new Entry(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, count));
                }
                // A pool without rolls rolls once here; the game requires the field.
                pools.add(new Pool(pool.get("rolls"), entries));
            }
        }
        return new class_52(pools);
    }

    public ObjectArrayList<class_1799> method_51878(class_8567 parameters) {
        class_5819 random = parameters.method_51863().field_9229;
        ObjectArrayList<class_1799> out = new ObjectArrayList<>();
        for (Pool pool : pools) {
            int rolls = number(pool.rolls, random);
            int total = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int i = 0; i < rolls && total > 0; i++) {
                int pick = random.method_43048(total);
                for (Entry entry : pool.entries) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        // The game splits stacks above an item's max count into several; here they
                        // stay whole.
                        out.add(new class_1799(entry.item, entry.count == null ? 1 : number(entry.count, random)));
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static int number(JsonElement value, class_5819 random) {
        if (value == null) {
            return 1;
        }
        if (value.isJsonPrimitive()) {
            return value.getAsInt();
        }
        JsonObject range = value.getAsJsonObject();
        return random.method_39332(range.get("min").getAsInt(), range.get("max").getAsInt());
    }

    private record Pool(JsonElement rolls, List<Entry> entries) {
    }

    private record Entry(class_1792 item, int weight, JsonElement count) {
    }
}
