/*
 * Declares the mod's settings as public fields with their defaults, for the owo-lib config
 * library. @Config has it build a wrapper named MythicalBestiaryConfig from this class, and
 * @Modmenu lists it under mod id mythicalbestiary. Each @Nest field becomes a nested section. Mobs
 * are grouped by family into static classes, with one level for the family and one for the mob.
 * Most mob classes pair combat stats with spawn entries: biomes, weight and group sizes. The class
 * only holds values; nothing in it reads or checks them.
 */
package com.ralsadex.mythicalbestiary;

import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.config.annotation.Nest;

import java.util.ArrayList;
import java.util.List;

/**
 * modId ties the menu entry to the mod with that id, so it has to match the id the mod declares.
 */
@Modmenu(modId = "mythicalbestiary")
@Config(name = "mythicalbestiary", wrapperName = "MythicalBestiaryConfig")
public class MythicalBestiaryConfigModel {
    public boolean sendDebugLogs = false;
    /**
     * Starts empty and is an ArrayList, so it can be changed in place, unlike the List.of biome
     * defaults below, which are immutable.
     */
    public List<String> allowedNetCaptures = new ArrayList<>();

    @Nest
    public Slimes slimes = new Slimes();

    public static class Slimes {
        @Nest
        public Quake quake = new Quake();
        @Nest
        public Flare flare = new Flare();

        public static class Quake {
            /**
             * Combat values come first, then the spawn entries that most mob classes share in
             * shape. minGroupSize 1 and maxGroupSize 3 give groups of one to three, and every
             * default keeps min no greater than max.
             */
            public int maxHealth = 16;
            public int slamDamage = 6;
            public int slamCooldown = 60;
            public int slamRange = 4;
            public int armor = 4;
            public int xp = 5;
            /**
             * Biome ids are plain namespace:path strings; an id that names no biome is still
             * accepted here, since nothing in this class checks it.
             */
            public List<String> biomes = List.of("minecraft:badlands", "minecraft:eroded_badlands", "minecraft:stony_shore");
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }

        public static class Flare {
            public int maxHealth = 24;
            public int fireballCooldown = 60;
            public int fireballPower = 2;
            public int armor = 4;
            public int xp = 5;
            /**
             * Flare's five defaults are all nether biomes, while Quake above uses overworld and
             * shore biomes.
             */
            public List<String> biomes = List.of("minecraft:crimson_forest", "minecraft:warped_forest", "minecraft:basalt_deltas", "minecraft:soul_sand_valley", "minecraft:nether_wastes");
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }
    }

    @Nest
    public Goblins goblins = new Goblins();

    public static class Goblins {
        @Nest
        public Sharpshooter sharpshooter = new Sharpshooter();
        @Nest
        public Shadowhunter shadowhunter = new Shadowhunter();
        @Nest
        public Goblin goblin = new Goblin();

        public static class Sharpshooter {
            public int maxHealth = 24;
            /**
             * A float, where the other stats of this mob are ints.
             */
            public float rangedVelocity = 1.6f;
            public int attackCooldown = 40;
            public int armor = 5;
            public int xp = 5;
            /**
             * The same five biome ids are written out as separate List.of calls in Sharpshooter,
             * Shadowhunter, Goblin and Steelguard. Changing the default in one class leaves the
             * other three unchanged.
             */
            public List<String> biomes = List.of("minecraft:plains", "minecraft:wooded_badlands", "minecraft:sunflower_plains", "minecraft:mangrove_swamp", "minecraft:swamp");
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }

        public static class Shadowhunter {
            public int maxHealth = 24;
            public int attackCooldown = 40;
            public int armor = 6;
            /**
             * invisCooldown starts at 40, the same value as attackCooldown.
             */
            public int invisCooldown = 40;
            public int xp = 5;
            public List<String> biomes = List.of("minecraft:plains", "minecraft:wooded_badlands", "minecraft:sunflower_plains", "minecraft:mangrove_swamp", "minecraft:swamp");
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }

        public static class Goblin {
            public int maxHealth = 20;
            public int armor = 4;
            public int attackCooldown = 20;
            public int attackDamage = 6;
            public int xp = 5;
            public List<String> biomes = List.of("minecraft:plains", "minecraft:wooded_badlands", "minecraft:sunflower_plains", "minecraft:mangrove_swamp", "minecraft:swamp");
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }
    }

    @Nest
    public Automatons automatons = new Automatons();

    public static class Automatons {
        @Nest
        public AegisGolem aegisGolem = new AegisGolem();

        public static class AegisGolem {
            public int maxHealth = 48;
            public int armor = 12;
            public int stompCooldown = 16;
            public int stompDamage = 4;
            public int stompRange = 4;
            public int chargeCooldown = 150;
            public float chargeSpeed = 3.0f;
            public int orbCooldown = 100;
            public int xp = 5;
            /**
             * Empty, as it is for Crystal, Bladeback, Bersorker and both Fractals mobs. Weight and
             * group sizes are still set below.
             */
            public List<String> biomes = List.of();
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }
    }

    @Nest
    public Scalemaws scalemaws = new Scalemaws();

    public static class Scalemaws {
        @Nest
        public Crystal crystal = new Crystal();

        public static class Crystal {
            public int maxHealth = 50;
            public int armor = 5;
            public int xp = 5;
            public List<String> biomes = List.of();
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }
    }

    @Nest
    public Orcs orcs = new Orcs();

    public static class Orcs {
        @Nest
        public Steelguard steelguard = new Steelguard();
        @Nest
        public Bladeback bladeback = new Bladeback();
        @Nest
        public Bersorker bersorker = new Bersorker();

        public static class Steelguard {
            public int maxHealth = 50;
            public int armor = 10;
            public int attackDamage = 5;
            public int chargeCooldown = 120;
            public float chargeSpeed = 3.0f;
            public int xp = 5;
            public List<String> biomes = List.of("minecraft:plains", "minecraft:wooded_badlands", "minecraft:sunflower_plains", "minecraft:mangrove_swamp", "minecraft:swamp");
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }

        public static class Bladeback {
            public int maxHealth = 40;
            public int armor = 8;
            public int attackDamage = 4;
            public int slashCooldown = 60;
            /**
             * slashDamage is a float while attackDamage above it is an int, so values copied
             * between the two fields change type.
             */
            public float slashDamage = 2.0f;
            public int xp = 5;
            public List<String> biomes = List.of();
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }

        public static class Bersorker {
            public int maxHealth = 40;
            public int armor = 8;
            public int attackDamage = 4;
            public int xp = 5;
            /**
             * A float radius, unlike the boss's rocketExplosionRadius and
             * carpetBombExplosionRadius, which are ints.
             */
            public float explosionRadius = 2.0f;
            public int dynamiteCooldown = 60;
            public List<String> biomes = List.of();
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }
    }

    @Nest
    public Bunnies bunnies = new Bunnies();

    public static class Bunnies {
        @Nest
        public Bunny bunny = new Bunny();

        /**
         * Bunny has no combat stats or xp, only spawn entries and goldChance.
         */
        public static class Bunny {
            public List<String> biomes = List.of("minecraft:plains");
            /**
             * Weight 2 against the 10 that every other mob class uses. minGroupSize and
             * maxGroupSize are both 1, so groups hold one bunny.
             */
            public int weight = 2;
            public int minGroupSize = 1;
            public int maxGroupSize = 1;
            /**
             * A float fraction; 0.1f is one tenth.
             */
            public float goldChance = 0.1f;
        }
    }

    @Nest
    public Fractals fractals = new Fractals();

    /**
     * No shipped file states these defaults. attackCooldown 40 is the base the mobs' own comments
     * use; the spawn entries follow the mobs that do not spawn naturally (empty biomes, weight 10,
     * groups of 1 to 3), and health, armor and damage sit with the other mobs of their size.
     */
    public static class Fractals {
        @Nest
        public Fractal fractal = new Fractal();
        @Nest
        public RiftHound riftHound = new RiftHound();

        public static class Fractal {
            public int maxHealth = 40;
            public int armor = 6;
            /**
             * Both Fractals mobs keep attackDamage as a float, whereas the Goblin and orc classes
             * use ints.
             */
            public float attackDamage = 5.0f;
            public int attackCooldown = 40;
            public int xp = 5;
            public List<String> biomes = List.of();
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }

        public static class RiftHound {
            public int maxHealth = 50;
            public int armor = 8;
            public float attackDamage = 6.0f;
            public int attackCooldown = 40;
            public int xp = 5;
            public List<String> biomes = List.of();
            public int weight = 10;
            public int minGroupSize = 1;
            public int maxGroupSize = 3;
        }
    }

    @Nest
    public Bosses bosses = new Bosses();

    public static class Bosses {
        @Nest
        public GraviturgyIronworksGolem graviturgyIronworksGolem = new GraviturgyIronworksGolem();

        /**
         * The boss has no biome, weight or group size entries: it does not spawn naturally. No
         * shipped file states these defaults either; maxHealth 300 is the boss bar's worked
         * example, and the average cooldowns sit near the time each attack runs (rocket and
         * reverse gravity 200 ticks, carpet bomb 160, rocks one burst).
         */
        public static class GraviturgyIronworksGolem {
            public int maxHealth = 300;
            public int armor = 12;
            /**
             * Rocks has the shortest default, 100, and reverse gravity the longest, 300; rocket
             * and carpet bomb both start at 200.
             */
            public int averageRocksCooldown = 100;
            public int averageRocketCooldown = 200;
            public int averageCarpetBombCooldown = 200;
            public int averageReverseGravityCooldown = 300;
            /**
             * Ten times the xp of 5 that every other mob class sets.
             */
            public int xp = 50;
            public int rocketExplosionRadius = 2;
            public int carpetBombExplosionRadius = 3;
        }
    }
}
