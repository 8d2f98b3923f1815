// Stand-in for Fabric API's BiomeModifications: spawn entries added to the biomes a selector picks, applied when the server starts.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public final class BiomeModifications {
    private static final List<Addition> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize,
                                int maxGroupSize) {
        ADDITIONS.add(new Addition(selector, new SpawnEntry(group, type, weight, minGroupSize, maxGroupSize)));
    }

    /** Runs every selector over the biomes and gives each the spawn entries picked for it. */
    public static Map<class_2960, List<SpawnEntry>> apply(List<class_2960> biomes) {
        Map<class_2960, List<SpawnEntry>> out = new LinkedHashMap<>();
        for (class_2960 biome : biomes) {
            class_5321<class_1959> key = class_5321.of("worldgen/biome", biome);
            List<SpawnEntry> entries = new ArrayList<>();
            for (Addition addition : ADDITIONS) {
                if (addition.selector.test(() -> key)) {
                    entries.add(addition.entry);
                }
            }
            out.put(biome, entries);
        }
        return out;
    }

    public record SpawnEntry(class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }

    private record Addition(Predicate<BiomeSelectionContext> selector, SpawnEntry entry) {
    }
}
