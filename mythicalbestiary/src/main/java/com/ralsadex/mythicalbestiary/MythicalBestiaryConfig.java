/*
 * Gives typed access to creature settings held by the owo config library. Each setting is looked
 * up once by a dotted key string and kept as an Option, and every getter and setter reads or
 * writes through that Option when it is called. Construction runs in a fixed order: the Keys
 * object first, then the Option fields that look up each key, then the group objects that expose
 * the settings per creature. createAndLoad builds a wrapper and then loads it, so callers only
 * ever receive loaded instances. The nested interfaces set the exact method list each per-creature
 * object must implement.
 */
package com.ralsadex.mythicalbestiary;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

/**
 * Extends the library's ConfigWrapper, typed with the model class, so the parent holds the options
 * built from MythicalBestiaryConfigModel and this subclass only adds named, typed shortcuts to
 * them. Both constructors are private, so new instances come only from the two static
 * createAndLoad factories.
 */
public class MythicalBestiaryConfig extends ConfigWrapper<MythicalBestiaryConfigModel> {

    /**
     * Declared ahead of every Option field because instance fields are initialized in textual
     * order after super() returns, and each option initializer below dereferences this.keys. If it
     * were moved below them, keys would still be null when those initializers ran, and
     * construction would fail with a NullPointerException.
     */
    public final Keys keys = new Keys();

    /**
     * Each option is fetched once, during construction, by the string held in the matching Keys
     * entry. The fields are final, so the handle never changes afterwards. Anything that changes a
     * value, loading included, has to go through this same Option object, and every accessor below
     * reads from it.
     * These initializers run after the ConfigWrapper constructor returns, so
     * whatever the base class set up from the model class is already in place when each
     * optionForKey call runs.
     */
    private final Option<Boolean> sendDebugLogs = optionForKey(this.keys.sendDebugLogs);
    /**
     * The only list option outside the creature groups. Its type argument is set by this
     * declaration alone, and Java erases generics at run time, so nothing checks it during
     * construction; a mismatch with what the option really holds would show up only where an
     * element is later used as a String.
     */
    private final Option<java.util.List<String>> allowedNetCaptures = optionForKey(this.keys.allowedNetCaptures);
    /**
     * First of ten slimes.quake options. Each creature's fields sit together in one run, in the
     * same order as that creature's Keys entries and interface methods, which makes the three
     * lists easy to check against each other when a setting is added.
     */
    private final Option<Integer> slimes_quake_maxHealth = optionForKey(this.keys.slimes_quake_maxHealth);
    /**
     * slamDamage is an Integer option, unlike the Float slashDamage of orcs.bladeback. A float
     * read from slashDamage needs an explicit cast before it can go into slamDamage(int), while an
     * int passed the other way widens to float on its own.
     */
    private final Option<Integer> slimes_quake_slamDamage = optionForKey(this.keys.slimes_quake_slamDamage);
    private final Option<Integer> slimes_quake_slamCooldown = optionForKey(this.keys.slimes_quake_slamCooldown);
    private final Option<Integer> slimes_quake_slamRange = optionForKey(this.keys.slimes_quake_slamRange);
    private final Option<Integer> slimes_quake_armor = optionForKey(this.keys.slimes_quake_armor);
    private final Option<Integer> slimes_quake_xp = optionForKey(this.keys.slimes_quake_xp);
    /**
     * Each creature with spawn settings has its own biomes list option. Setting one replaces only
     * that creature's value, so two creatures can be given different lists even when they sit in
     * the same group.
     */
    private final Option<java.util.List<String>> slimes_quake_biomes = optionForKey(this.keys.slimes_quake_biomes);
    private final Option<Integer> slimes_quake_weight = optionForKey(this.keys.slimes_quake_weight);
    /**
     * minGroupSize and maxGroupSize are two separate options. This class reads each on its own and
     * never compares them, so a stored minimum of 5 with a maximum of 2 would be returned exactly
     * as stored; any ordering between them is left to the code that reads them.
     */
    private final Option<Integer> slimes_quake_minGroupSize = optionForKey(this.keys.slimes_quake_minGroupSize);
    private final Option<Integer> slimes_quake_maxGroupSize = optionForKey(this.keys.slimes_quake_maxGroupSize);
    /**
     * Nine options for slimes.flare. It has no slam settings and instead adds fireballCooldown and
     * fireballPower, both held as Integer.
     */
    private final Option<Integer> slimes_flare_maxHealth = optionForKey(this.keys.slimes_flare_maxHealth);
    private final Option<Integer> slimes_flare_fireballCooldown = optionForKey(this.keys.slimes_flare_fireballCooldown);
    private final Option<Integer> slimes_flare_fireballPower = optionForKey(this.keys.slimes_flare_fireballPower);
    private final Option<Integer> slimes_flare_armor = optionForKey(this.keys.slimes_flare_armor);
    private final Option<Integer> slimes_flare_xp = optionForKey(this.keys.slimes_flare_xp);
    private final Option<java.util.List<String>> slimes_flare_biomes = optionForKey(this.keys.slimes_flare_biomes);
    private final Option<Integer> slimes_flare_weight = optionForKey(this.keys.slimes_flare_weight);
    private final Option<Integer> slimes_flare_minGroupSize = optionForKey(this.keys.slimes_flare_minGroupSize);
    private final Option<Integer> slimes_flare_maxGroupSize = optionForKey(this.keys.slimes_flare_maxGroupSize);
    /**
     * goblins.sharpshooter mixes types. rangedVelocity is a Float option while every other numeric
     * entry of this creature is an Integer, so only that one getter and setter pair deals in
     * float.
     */
    private final Option<Integer> goblins_sharpshooter_maxHealth = optionForKey(this.keys.goblins_sharpshooter_maxHealth);
    private final Option<Float> goblins_sharpshooter_rangedVelocity = optionForKey(this.keys.goblins_sharpshooter_rangedVelocity);
    private final Option<Integer> goblins_sharpshooter_attackCooldown = optionForKey(this.keys.goblins_sharpshooter_attackCooldown);
    private final Option<Integer> goblins_sharpshooter_armor = optionForKey(this.keys.goblins_sharpshooter_armor);
    private final Option<Integer> goblins_sharpshooter_xp = optionForKey(this.keys.goblins_sharpshooter_xp);
    private final Option<java.util.List<String>> goblins_sharpshooter_biomes = optionForKey(this.keys.goblins_sharpshooter_biomes);
    private final Option<Integer> goblins_sharpshooter_weight = optionForKey(this.keys.goblins_sharpshooter_weight);
    private final Option<Integer> goblins_sharpshooter_minGroupSize = optionForKey(this.keys.goblins_sharpshooter_minGroupSize);
    private final Option<Integer> goblins_sharpshooter_maxGroupSize = optionForKey(this.keys.goblins_sharpshooter_maxGroupSize);
    /**
     * Nine goblins.shadowhunter options, with armor placed before invisCooldown, the same order
     * its interface uses.
     */
    private final Option<Integer> goblins_shadowhunter_maxHealth = optionForKey(this.keys.goblins_shadowhunter_maxHealth);
    private final Option<Integer> goblins_shadowhunter_attackCooldown = optionForKey(this.keys.goblins_shadowhunter_attackCooldown);
    private final Option<Integer> goblins_shadowhunter_armor = optionForKey(this.keys.goblins_shadowhunter_armor);
    private final Option<Integer> goblins_shadowhunter_invisCooldown = optionForKey(this.keys.goblins_shadowhunter_invisCooldown);
    private final Option<Integer> goblins_shadowhunter_xp = optionForKey(this.keys.goblins_shadowhunter_xp);
    private final Option<java.util.List<String>> goblins_shadowhunter_biomes = optionForKey(this.keys.goblins_shadowhunter_biomes);
    private final Option<Integer> goblins_shadowhunter_weight = optionForKey(this.keys.goblins_shadowhunter_weight);
    private final Option<Integer> goblins_shadowhunter_minGroupSize = optionForKey(this.keys.goblins_shadowhunter_minGroupSize);
    private final Option<Integer> goblins_shadowhunter_maxGroupSize = optionForKey(this.keys.goblins_shadowhunter_maxGroupSize);
    /**
     * goblins.goblin lists armor before attackCooldown, while the other two goblins list
     * attackCooldown first. Only the placement differs; every numeric option of this creature is
     * an Integer.
     */
    private final Option<Integer> goblins_goblin_maxHealth = optionForKey(this.keys.goblins_goblin_maxHealth);
    private final Option<Integer> goblins_goblin_armor = optionForKey(this.keys.goblins_goblin_armor);
    private final Option<Integer> goblins_goblin_attackCooldown = optionForKey(this.keys.goblins_goblin_attackCooldown);
    private final Option<Integer> goblins_goblin_attackDamage = optionForKey(this.keys.goblins_goblin_attackDamage);
    private final Option<Integer> goblins_goblin_xp = optionForKey(this.keys.goblins_goblin_xp);
    private final Option<java.util.List<String>> goblins_goblin_biomes = optionForKey(this.keys.goblins_goblin_biomes);
    private final Option<Integer> goblins_goblin_weight = optionForKey(this.keys.goblins_goblin_weight);
    private final Option<Integer> goblins_goblin_minGroupSize = optionForKey(this.keys.goblins_goblin_minGroupSize);
    private final Option<Integer> goblins_goblin_maxGroupSize = optionForKey(this.keys.goblins_goblin_maxGroupSize);
    /**
     * Thirteen options for automatons.aegisGolem. The stomp settings of cooldown, damage and range
     * are three independent Integer options, read one at a time with nothing tying them together.
     */
    private final Option<Integer> automatons_aegisGolem_maxHealth = optionForKey(this.keys.automatons_aegisGolem_maxHealth);
    private final Option<Integer> automatons_aegisGolem_armor = optionForKey(this.keys.automatons_aegisGolem_armor);
    private final Option<Integer> automatons_aegisGolem_stompCooldown = optionForKey(this.keys.automatons_aegisGolem_stompCooldown);
    private final Option<Integer> automatons_aegisGolem_stompDamage = optionForKey(this.keys.automatons_aegisGolem_stompDamage);
    private final Option<Integer> automatons_aegisGolem_stompRange = optionForKey(this.keys.automatons_aegisGolem_stompRange);
    private final Option<Integer> automatons_aegisGolem_chargeCooldown = optionForKey(this.keys.automatons_aegisGolem_chargeCooldown);
    private final Option<Float> automatons_aegisGolem_chargeSpeed = optionForKey(this.keys.automatons_aegisGolem_chargeSpeed);
    private final Option<Integer> automatons_aegisGolem_orbCooldown = optionForKey(this.keys.automatons_aegisGolem_orbCooldown);
    private final Option<Integer> automatons_aegisGolem_xp = optionForKey(this.keys.automatons_aegisGolem_xp);
    private final Option<java.util.List<String>> automatons_aegisGolem_biomes = optionForKey(this.keys.automatons_aegisGolem_biomes);
    private final Option<Integer> automatons_aegisGolem_weight = optionForKey(this.keys.automatons_aegisGolem_weight);
    private final Option<Integer> automatons_aegisGolem_minGroupSize = optionForKey(this.keys.automatons_aegisGolem_minGroupSize);
    private final Option<Integer> automatons_aegisGolem_maxGroupSize = optionForKey(this.keys.automatons_aegisGolem_maxGroupSize);
    /**
     * scalemaws.crystal has the smallest stat set of the creatures that have stats: only
     * maxHealth, armor and xp, followed by the four spawn options. That makes seven in all, with
     * no attack or cooldown settings.
     */
    private final Option<Integer> scalemaws_crystal_maxHealth = optionForKey(this.keys.scalemaws_crystal_maxHealth);
    private final Option<Integer> scalemaws_crystal_armor = optionForKey(this.keys.scalemaws_crystal_armor);
    private final Option<Integer> scalemaws_crystal_xp = optionForKey(this.keys.scalemaws_crystal_xp);
    private final Option<java.util.List<String>> scalemaws_crystal_biomes = optionForKey(this.keys.scalemaws_crystal_biomes);
    private final Option<Integer> scalemaws_crystal_weight = optionForKey(this.keys.scalemaws_crystal_weight);
    private final Option<Integer> scalemaws_crystal_minGroupSize = optionForKey(this.keys.scalemaws_crystal_minGroupSize);
    private final Option<Integer> scalemaws_crystal_maxGroupSize = optionForKey(this.keys.scalemaws_crystal_maxGroupSize);
    /**
     * orcs.steelguard pairs an Integer attackDamage with a Float chargeSpeed, so these
     * neighbouring fields are read as different primitive types by their getters.
     */
    private final Option<Integer> orcs_steelguard_maxHealth = optionForKey(this.keys.orcs_steelguard_maxHealth);
    private final Option<Integer> orcs_steelguard_armor = optionForKey(this.keys.orcs_steelguard_armor);
    private final Option<Integer> orcs_steelguard_attackDamage = optionForKey(this.keys.orcs_steelguard_attackDamage);
    private final Option<Integer> orcs_steelguard_chargeCooldown = optionForKey(this.keys.orcs_steelguard_chargeCooldown);
    private final Option<Float> orcs_steelguard_chargeSpeed = optionForKey(this.keys.orcs_steelguard_chargeSpeed);
    private final Option<Integer> orcs_steelguard_xp = optionForKey(this.keys.orcs_steelguard_xp);
    private final Option<java.util.List<String>> orcs_steelguard_biomes = optionForKey(this.keys.orcs_steelguard_biomes);
    private final Option<Integer> orcs_steelguard_weight = optionForKey(this.keys.orcs_steelguard_weight);
    private final Option<Integer> orcs_steelguard_minGroupSize = optionForKey(this.keys.orcs_steelguard_minGroupSize);
    private final Option<Integer> orcs_steelguard_maxGroupSize = optionForKey(this.keys.orcs_steelguard_maxGroupSize);
    /**
     * orcs.bladeback stores two damage values of different types, attackDamage as Integer and
     * slashDamage as Float. They are separate options, so setting one leaves the other as it was.
     */
    private final Option<Integer> orcs_bladeback_maxHealth = optionForKey(this.keys.orcs_bladeback_maxHealth);
    private final Option<Integer> orcs_bladeback_armor = optionForKey(this.keys.orcs_bladeback_armor);
    private final Option<Integer> orcs_bladeback_attackDamage = optionForKey(this.keys.orcs_bladeback_attackDamage);
    private final Option<Integer> orcs_bladeback_slashCooldown = optionForKey(this.keys.orcs_bladeback_slashCooldown);
    private final Option<Float> orcs_bladeback_slashDamage = optionForKey(this.keys.orcs_bladeback_slashDamage);
    private final Option<Integer> orcs_bladeback_xp = optionForKey(this.keys.orcs_bladeback_xp);
    private final Option<java.util.List<String>> orcs_bladeback_biomes = optionForKey(this.keys.orcs_bladeback_biomes);
    private final Option<Integer> orcs_bladeback_weight = optionForKey(this.keys.orcs_bladeback_weight);
    private final Option<Integer> orcs_bladeback_minGroupSize = optionForKey(this.keys.orcs_bladeback_minGroupSize);
    private final Option<Integer> orcs_bladeback_maxGroupSize = optionForKey(this.keys.orcs_bladeback_maxGroupSize);
    /**
     * orcs.bersorker keeps xp ahead of its Float explosionRadius and Integer dynamiteCooldown, and
     * it has no charge or slash options.
     */
    private final Option<Integer> orcs_bersorker_maxHealth = optionForKey(this.keys.orcs_bersorker_maxHealth);
    private final Option<Integer> orcs_bersorker_armor = optionForKey(this.keys.orcs_bersorker_armor);
    private final Option<Integer> orcs_bersorker_attackDamage = optionForKey(this.keys.orcs_bersorker_attackDamage);
    private final Option<Integer> orcs_bersorker_xp = optionForKey(this.keys.orcs_bersorker_xp);
    private final Option<Float> orcs_bersorker_explosionRadius = optionForKey(this.keys.orcs_bersorker_explosionRadius);
    private final Option<Integer> orcs_bersorker_dynamiteCooldown = optionForKey(this.keys.orcs_bersorker_dynamiteCooldown);
    private final Option<java.util.List<String>> orcs_bersorker_biomes = optionForKey(this.keys.orcs_bersorker_biomes);
    private final Option<Integer> orcs_bersorker_weight = optionForKey(this.keys.orcs_bersorker_weight);
    private final Option<Integer> orcs_bersorker_minGroupSize = optionForKey(this.keys.orcs_bersorker_minGroupSize);
    private final Option<Integer> orcs_bersorker_maxGroupSize = optionForKey(this.keys.orcs_bersorker_maxGroupSize);
    /**
     * The bunny block opens with its list option because it has no stat options to go before it.
     * Its five fields match the five accessor pairs of Bunny_ one for one.
     */
    private final Option<java.util.List<String>> bunnies_bunny_biomes = optionForKey(this.keys.bunnies_bunny_biomes);
    private final Option<Integer> bunnies_bunny_weight = optionForKey(this.keys.bunnies_bunny_weight);
    private final Option<Integer> bunnies_bunny_minGroupSize = optionForKey(this.keys.bunnies_bunny_minGroupSize);
    private final Option<Integer> bunnies_bunny_maxGroupSize = optionForKey(this.keys.bunnies_bunny_maxGroupSize);
    /**
     * A Float option with no range check anywhere in this class. Whatever value is loaded or set,
     * for example 1.5f, is returned as is by goldChance().
     */
    private final Option<Float> bunnies_bunny_goldChance = optionForKey(this.keys.bunnies_bunny_goldChance);
    /**
     * The two fractals entries have identical option sets, nine each with a Float attackDamage.
     * Fractal_ and RiftHound_ differ only in which of these fields they read.
     */
    private final Option<Integer> fractals_fractal_maxHealth = optionForKey(this.keys.fractals_fractal_maxHealth);
    private final Option<Integer> fractals_fractal_armor = optionForKey(this.keys.fractals_fractal_armor);
    private final Option<Float> fractals_fractal_attackDamage = optionForKey(this.keys.fractals_fractal_attackDamage);
    private final Option<Integer> fractals_fractal_attackCooldown = optionForKey(this.keys.fractals_fractal_attackCooldown);
    private final Option<Integer> fractals_fractal_xp = optionForKey(this.keys.fractals_fractal_xp);
    private final Option<java.util.List<String>> fractals_fractal_biomes = optionForKey(this.keys.fractals_fractal_biomes);
    private final Option<Integer> fractals_fractal_weight = optionForKey(this.keys.fractals_fractal_weight);
    private final Option<Integer> fractals_fractal_minGroupSize = optionForKey(this.keys.fractals_fractal_minGroupSize);
    private final Option<Integer> fractals_fractal_maxGroupSize = optionForKey(this.keys.fractals_fractal_maxGroupSize);
    /**
     * Same nine-option shape as fractals.fractal, in the same order, but under the riftHound key
     * prefix. If a block like this is copied to add a creature, every key string in Keys has to be
     * renamed as well, or the new fields will look up the old creature's options.
     */
    private final Option<Integer> fractals_riftHound_maxHealth = optionForKey(this.keys.fractals_riftHound_maxHealth);
    private final Option<Integer> fractals_riftHound_armor = optionForKey(this.keys.fractals_riftHound_armor);
    private final Option<Float> fractals_riftHound_attackDamage = optionForKey(this.keys.fractals_riftHound_attackDamage);
    private final Option<Integer> fractals_riftHound_attackCooldown = optionForKey(this.keys.fractals_riftHound_attackCooldown);
    private final Option<Integer> fractals_riftHound_xp = optionForKey(this.keys.fractals_riftHound_xp);
    private final Option<java.util.List<String>> fractals_riftHound_biomes = optionForKey(this.keys.fractals_riftHound_biomes);
    private final Option<Integer> fractals_riftHound_weight = optionForKey(this.keys.fractals_riftHound_weight);
    private final Option<Integer> fractals_riftHound_minGroupSize = optionForKey(this.keys.fractals_riftHound_minGroupSize);
    private final Option<Integer> fractals_riftHound_maxGroupSize = optionForKey(this.keys.fractals_riftHound_maxGroupSize);
    /**
     * Nine options for bosses.graviturgyIronworksGolem, all Integer: four cooldowns, xp and two
     * explosion radii. Unlike every other creature it has no biomes, weight or group size options,
     * so this class provides no spawn settings for it.
     */
    private final Option<Integer> bosses_graviturgyIronworksGolem_maxHealth = optionForKey(this.keys.bosses_graviturgyIronworksGolem_maxHealth);
    private final Option<Integer> bosses_graviturgyIronworksGolem_armor = optionForKey(this.keys.bosses_graviturgyIronworksGolem_armor);
    private final Option<Integer> bosses_graviturgyIronworksGolem_averageRocksCooldown = optionForKey(this.keys.bosses_graviturgyIronworksGolem_averageRocksCooldown);
    private final Option<Integer> bosses_graviturgyIronworksGolem_averageRocketCooldown = optionForKey(this.keys.bosses_graviturgyIronworksGolem_averageRocketCooldown);
    private final Option<Integer> bosses_graviturgyIronworksGolem_averageCarpetBombCooldown = optionForKey(this.keys.bosses_graviturgyIronworksGolem_averageCarpetBombCooldown);
    private final Option<Integer> bosses_graviturgyIronworksGolem_averageReverseGravityCooldown = optionForKey(this.keys.bosses_graviturgyIronworksGolem_averageReverseGravityCooldown);
    private final Option<Integer> bosses_graviturgyIronworksGolem_xp = optionForKey(this.keys.bosses_graviturgyIronworksGolem_xp);
    private final Option<Integer> bosses_graviturgyIronworksGolem_rocketExplosionRadius = optionForKey(this.keys.bosses_graviturgyIronworksGolem_rocketExplosionRadius);
    private final Option<Integer> bosses_graviturgyIronworksGolem_carpetBombExplosionRadius = optionForKey(this.keys.bosses_graviturgyIronworksGolem_carpetBombExplosionRadius);

    /**
     * The no-argument constructor is private, so outside code cannot get a wrapper without going
     * through createAndLoad, which calls load() before returning. The model class passed to super
     * decides which options exist for the field initializers to look up by key.
     */
    private MythicalBestiaryConfig() {
        super(MythicalBestiaryConfigModel.class);
    }
    /**
     * Passes the builder consumer to the parent constructor together with the model class. It is
     * reached only from the matching createAndLoad overload.
     * The caller's consumer gets to adjust
     * the Jankson.Builder used for this wrapper's serialization.
     */
    private MythicalBestiaryConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(MythicalBestiaryConfigModel.class, janksonBuilder);
    }

    /**
     * Builds the wrapper with the parent's default Jankson setup, then loads it. If load() throws,
     * the exception leaves this method and no wrapper is returned, so a failed load can never
     * leave a half-made instance in the caller's hands.
     * load() runs only after construction has
     * finished, so every Option field above is already assigned when loading happens. Each call
     * makes a new, separate wrapper with its own Keys and Option fields.
     */
    public static MythicalBestiaryConfig createAndLoad() {
        var wrapper = new MythicalBestiaryConfig();
        wrapper.load();
        return wrapper;
    }
    /**
     * Same two steps as the no-argument factory, but routed through the private constructor that
     * hands the builder consumer to the parent. The consumer therefore reaches the parent during
     * construction, before load() runs on the next line, and a load failure propagates to the
     * caller just as in the other overload.
     */
    public static MythicalBestiaryConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new MythicalBestiaryConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * The primitive boolean return unboxes the option's Boolean on each call, so a null stored
     * value would throw NullPointerException instead of reading as false.
     * The same applies to
     * every int and float getter in this class.
     */
    public boolean sendDebugLogs() { return sendDebugLogs.value(); }
    /**
     * The boolean is autoboxed to Boolean for set(). Nothing in this class reads the sendDebugLogs
     * field except the getter above, so that getter is the only way this class reads the value
     * back.
     */
    public void sendDebugLogs(boolean value) { sendDebugLogs.set(value); }

    /**
     * Nothing here checks the list for null, duplicates or entry format. The strings go through
     * exactly as the option holds them.
     * This method makes no copy of its own.
     */
    public java.util.List<String> allowedNetCaptures() { return allowedNetCaptures.value(); }
    /**
     * Sets the whole list in one call. There is no per-entry add or remove here, so changing one
     * entry means reading the list, building the new list and passing it in.
     */
    public void allowedNetCaptures(java.util.List<String> value) { allowedNetCaptures.set(value); }

    /**
     * A non-static inner class. It reaches the enclosing wrapper's options through
     * MythicalBestiaryConfig.this and holds no values of its own, so each instance belongs to
     * exactly one wrapper. The grouping follows the "slimes." prefix of the keys.
     * It holds one
     * final field per creature, and its Slimes interface declares nothing.
     */
    public class Slimes_ implements Slimes {
        /**
         * Every accessor reads its option at call time and caches nothing. A value changed through
         * the setter, or through anything else acting on the same option, is seen at once by all
         * holders of this object.
         * Every method maps directly onto one Option field of the
         * enclosing wrapper.
         */
        public class Quake_ implements Quake {
            /**
             * Getter and setter share a name and differ only by their parameter, the pattern every
             * entry below follows. The getter unboxes the Integer returned by value(), and the
             * setter autoboxes the int before calling set().
             */
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.slimes_quake_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.slimes_quake_maxHealth.set(value); }

            /**
             * Reads slimes.quake.slamDamage with no scaling or conversion, so a stored 6 comes
             * back as 6.
             */
            @Override
            public int slamDamage() { return MythicalBestiaryConfig.this.slimes_quake_slamDamage.value(); }
            @Override
            public void slamDamage(int value) { MythicalBestiaryConfig.this.slimes_quake_slamDamage.set(value); }

            /**
             * Returned as the raw stored int. The unit it counts in is decided by the code that
             * consumes it, not here.
             */
            @Override
            public int slamCooldown() { return MythicalBestiaryConfig.this.slimes_quake_slamCooldown.value(); }
            @Override
            public void slamCooldown(int value) { MythicalBestiaryConfig.this.slimes_quake_slamCooldown.set(value); }

            /**
             * slamRange is its own Integer option. Changing it does not touch slamDamage or
             * slamCooldown, even though all three describe the same attack by name.
             */
            @Override
            public int slamRange() { return MythicalBestiaryConfig.this.slimes_quake_slamRange.value(); }
            @Override
            public void slamRange(int value) { MythicalBestiaryConfig.this.slimes_quake_slamRange.set(value); }

            /**
             * Quake_ armor and Flare_ armor read different options, slimes.quake.armor and
             * slimes.flare.armor, although the method names are identical.
             */
            @Override
            public int armor() { return MythicalBestiaryConfig.this.slimes_quake_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.slimes_quake_armor.set(value); }

            /**
             * xp for the quake is stored apart from every other creature's xp, so each creature's
             * value can be changed on its own.
             */
            @Override
            public int xp() { return MythicalBestiaryConfig.this.slimes_quake_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.slimes_quake_xp.set(value); }

            /**
             * The list is passed through as stored. Nothing here rejects null, an empty list or
             * duplicate entries, or checks the format of the strings.
             * The getter returns the
             * option's list directly, with no copy or filtering here.
             */
            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.slimes_quake_biomes.value(); }
            /**
             * Writes only the quake's spawn list. The flare has its own biomes option, so the two
             * slimes can hold different lists, for example one entry for the quake and three for
             * the flare.
             */
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.slimes_quake_biomes.set(value); }

            /**
             * An int returned unchanged. Nothing here normalizes or sums weights across creatures,
             * so how one weight compares with another is left to the code that reads them.
             */
            @Override
            public int weight() { return MythicalBestiaryConfig.this.slimes_quake_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.slimes_quake_weight.set(value); }

            /**
             * Reads only the minimum. The matching maximum has its own getter, and the two can be
             * set in either order because neither setter looks at the other value.
             */
            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.slimes_quake_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.slimes_quake_minGroupSize.set(value); }

            /**
             * Returns the stored maximum unchanged. Setting a value below the current minimum is
             * accepted here like any other int.
             */
            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.slimes_quake_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.slimes_quake_maxGroupSize.set(value); }
        }

        /**
         * Follows the same accessor pattern as Quake_, but over the nine slimes.flare options. It
         * has no slam methods and adds fireballCooldown and fireballPower, which Quake_ lacks.
         */
        public class Flare_ implements Flare {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.slimes_flare_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.slimes_flare_maxHealth.set(value); }

            /**
             * Cooldown for the flare's fireball, read as a plain int from its own option with
             * nothing derived from it here.
             */
            @Override
            public int fireballCooldown() { return MythicalBestiaryConfig.this.slimes_flare_fireballCooldown.value(); }
            @Override
            public void fireballCooldown(int value) { MythicalBestiaryConfig.this.slimes_flare_fireballCooldown.set(value); }

            /**
             * fireballPower is an int here. A fractional power such as 1.5 cannot be held by this
             * option, because the Integer type is fixed by the field declaration.
             */
            @Override
            public int fireballPower() { return MythicalBestiaryConfig.this.slimes_flare_fireballPower.value(); }
            @Override
            public void fireballPower(int value) { MythicalBestiaryConfig.this.slimes_flare_fireballPower.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.slimes_flare_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.slimes_flare_armor.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.slimes_flare_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.slimes_flare_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.slimes_flare_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.slimes_flare_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.slimes_flare_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.slimes_flare_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.slimes_flare_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.slimes_flare_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.slimes_flare_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.slimes_flare_maxGroupSize.set(value); }
        }

        /**
         * Both entry objects are built while Slimes_ itself is constructed, that is, while the
         * slimes field of the wrapper is initialized. Being inner classes, they need an enclosing
         * Slimes_, which is why they are created here.
         * It touches no option until one of its
         * methods is called, so its place among the fields does not matter.
         */
        public final Quake_ quake = new Quake_();
        /**
         * Final, so wrapper.slimes.flare always names the same object. Code may keep a reference
         * to it and keep reading current values through it, because no value is copied into the
         * object.
         */
        public final Flare_ flare = new Flare_();
    }

    /**
     * Declared after all the Option fields, but its position does not matter. The group object
     * only captures this wrapper and reads options when an accessor is called, not while the field
     * is being initialized.
     * There is one instance per wrapper. Being an inner class, it reads this
     * wrapper's Option fields, so values from two wrappers never mix.
     */
    public final Slimes_ slimes = new Slimes_();

    /**
     * Groups the three goblins.* entities. Their interfaces differ: only Sharpshooter has
     * rangedVelocity, only Shadowhunter has invisCooldown, and only Goblin has attackDamage. Code
     * cannot treat the three through one shared type.
     * Its Goblins interface declares no methods.
     */
    public class Goblins_ implements Goblins {
        /**
         * Reads the nine goblins.sharpshooter options through the wrapper that owns the enclosing
         * Goblins_. Holding a reference to this object keeps that Goblins_ and its wrapper
         * reachable, because inner-class instances keep a reference to their outer instance.
         */
        public class Sharpshooter_ implements Sharpshooter {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.goblins_sharpshooter_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.goblins_sharpshooter_maxHealth.set(value); }

            /**
             * The Float option is unboxed to float, so a stored 1.5 comes back as 1.5f with no
             * rounding.
             */
            @Override
            public float rangedVelocity() { return MythicalBestiaryConfig.this.goblins_sharpshooter_rangedVelocity.value(); }
            @Override
            public void rangedVelocity(float value) { MythicalBestiaryConfig.this.goblins_sharpshooter_rangedVelocity.set(value); }

            /**
             * An int cooldown, separate from the shadowhunter's and the goblin's attackCooldown
             * options, even though all three use the same method name.
             */
            @Override
            public int attackCooldown() { return MythicalBestiaryConfig.this.goblins_sharpshooter_attackCooldown.value(); }
            @Override
            public void attackCooldown(int value) { MythicalBestiaryConfig.this.goblins_sharpshooter_attackCooldown.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.goblins_sharpshooter_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.goblins_sharpshooter_armor.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.goblins_sharpshooter_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.goblins_sharpshooter_xp.set(value); }

            /**
             * Returns the sharpshooter's own list. Another goblin's biomes setter never writes
             * this option.
             */
            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.goblins_sharpshooter_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.goblins_sharpshooter_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.goblins_sharpshooter_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.goblins_sharpshooter_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.goblins_sharpshooter_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.goblins_sharpshooter_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.goblins_sharpshooter_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.goblins_sharpshooter_maxGroupSize.set(value); }
        }

        /**
         * Reads the goblins.shadowhunter.* options. It has two cooldowns, attackCooldown and
         * invisCooldown, stored as separate options. Setting one never changes the other.
         * invisCooldown is unique to this creature.
         */
        public class Shadowhunter_ implements Shadowhunter {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.goblins_shadowhunter_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_maxHealth.set(value); }

            /**
             * The general attack cooldown. invisCooldown further down is read from a different
             * option, so changing one never changes the other.
             */
            @Override
            public int attackCooldown() { return MythicalBestiaryConfig.this.goblins_shadowhunter_attackCooldown.value(); }
            @Override
            public void attackCooldown(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_attackCooldown.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.goblins_shadowhunter_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_armor.set(value); }

            /**
             * Whole-number cooldown read as int. Of the three goblins, only Shadowhunter_ has this
             * method.
             */
            @Override
            public int invisCooldown() { return MythicalBestiaryConfig.this.goblins_shadowhunter_invisCooldown.value(); }
            @Override
            public void invisCooldown(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_invisCooldown.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.goblins_shadowhunter_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.goblins_shadowhunter_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.goblins_shadowhunter_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.goblins_shadowhunter_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.goblins_shadowhunter_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.goblins_shadowhunter_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.goblins_shadowhunter_maxGroupSize.set(value); }
        }

        /**
         * attackDamage is an int here, while Fractal and RiftHound expose a float under the same
         * name. Code that reads attackDamage from several entities has to handle both types.
         * Unlike the two other goblins, this one has an int attackDamage.
         */
        public class Goblin_ implements Goblin {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.goblins_goblin_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.goblins_goblin_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.goblins_goblin_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.goblins_goblin_armor.set(value); }

            @Override
            public int attackCooldown() { return MythicalBestiaryConfig.this.goblins_goblin_attackCooldown.value(); }
            @Override
            public void attackCooldown(int value) { MythicalBestiaryConfig.this.goblins_goblin_attackCooldown.set(value); }

            /**
             * Returns the int as stored, so a stored 4 reads as 4 with no float step in between,
             * unlike the fractal entries.
             */
            @Override
            public int attackDamage() { return MythicalBestiaryConfig.this.goblins_goblin_attackDamage.value(); }
            @Override
            public void attackDamage(int value) { MythicalBestiaryConfig.this.goblins_goblin_attackDamage.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.goblins_goblin_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.goblins_goblin_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.goblins_goblin_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.goblins_goblin_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.goblins_goblin_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.goblins_goblin_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.goblins_goblin_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.goblins_goblin_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.goblins_goblin_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.goblins_goblin_maxGroupSize.set(value); }
        }

        /**
         * The three goblin entry objects are created in this order while the Goblins_ group is
         * constructed. None of them reads an option while it is being created.
         */
        public final Sharpshooter_ sharpshooter = new Sharpshooter_();
        public final Shadowhunter_ shadowhunter = new Shadowhunter_();
        public final Goblin_ goblin = new Goblin_();
    }

    /**
     * Initialized after slimes because fields initialize in declaration order. Neither group reads
     * an option while it is being built, so swapping the two declarations would change nothing.
     */
    public final Goblins_ goblins = new Goblins_();

    /**
     * A group with a single entry, aegisGolem. Like the other groups, its Automatons interface
     * declares nothing, so callers reach the entry through this class type, not through the
     * interface.
     */
    public class Automatons_ implements Automatons {
        /**
         * This entity carries three cooldowns: stomp, charge and orb. Each is its own int option
         * and is read on its own. chargeSpeed is the only float among its entries.
         * Its accessors
         * for the "automatons.aegisGolem." keys are the largest set in this class.
         */
        public class AegisGolem_ implements AegisGolem {
            /**
             * Same int passthrough as the other maxHealth getters, but backed by
             * automatons.aegisGolem.maxHealth.
             */
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.automatons_aegisGolem_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.automatons_aegisGolem_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_armor.set(value); }

            /**
             * First of the three stomp settings. Each is a separate Integer option read on its own
             * call, so the three can change independently between reads.
             */
            @Override
            public int stompCooldown() { return MythicalBestiaryConfig.this.automatons_aegisGolem_stompCooldown.value(); }
            @Override
            public void stompCooldown(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_stompCooldown.set(value); }

            @Override
            public int stompDamage() { return MythicalBestiaryConfig.this.automatons_aegisGolem_stompDamage.value(); }
            @Override
            public void stompDamage(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_stompDamage.set(value); }

            /**
             * Range for the stomp, stored as int, so a value such as 3 comes back as 3 with no
             * conversion to a float distance here.
             */
            @Override
            public int stompRange() { return MythicalBestiaryConfig.this.automatons_aegisGolem_stompRange.value(); }
            @Override
            public void stompRange(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_stompRange.set(value); }

            @Override
            public int chargeCooldown() { return MythicalBestiaryConfig.this.automatons_aegisGolem_chargeCooldown.value(); }
            @Override
            public void chargeCooldown(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_chargeCooldown.set(value); }

            /**
             * A float option like the Steelguard chargeSpeed. Both entities use the same
             * chargeCooldown and chargeSpeed pairing of an int and a float.
             * The two charge speeds
             * are separate options and do not share a value.
             */
            @Override
            public float chargeSpeed() { return MythicalBestiaryConfig.this.automatons_aegisGolem_chargeSpeed.value(); }
            @Override
            public void chargeSpeed(float value) { MythicalBestiaryConfig.this.automatons_aegisGolem_chargeSpeed.set(value); }

            /**
             * orbCooldown is specific to this creature. No other entry class in this file has an
             * orb setting.
             */
            @Override
            public int orbCooldown() { return MythicalBestiaryConfig.this.automatons_aegisGolem_orbCooldown.value(); }
            @Override
            public void orbCooldown(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_orbCooldown.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.automatons_aegisGolem_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.automatons_aegisGolem_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.automatons_aegisGolem_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.automatons_aegisGolem_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.automatons_aegisGolem_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.automatons_aegisGolem_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.automatons_aegisGolem_maxGroupSize.set(value); }
        }

        /**
         * The single entry of the automatons group, created while Automatons_ is constructed.
         */
        public final AegisGolem_ aegisGolem = new AegisGolem_();
    }

    /**
     * Initialized after goblins and before scalemaws, following declaration order.
     */
    public final Automatons_ automatons = new Automatons_();

    /**
     * Another single-entry group, holding only crystal. Its marker interface Scalemaws declares
     * nothing.
     */
    public class Scalemaws_ implements Scalemaws {
        /**
         * Seven accessor pairs: maxHealth, armor and xp, then the four spawn settings. It is the
         * smallest entry among creatures that have maxHealth.
         */
        public class Crystal_ implements Crystal {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.scalemaws_crystal_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.scalemaws_crystal_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.scalemaws_crystal_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.scalemaws_crystal_armor.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.scalemaws_crystal_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.scalemaws_crystal_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.scalemaws_crystal_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.scalemaws_crystal_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.scalemaws_crystal_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.scalemaws_crystal_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.scalemaws_crystal_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.scalemaws_crystal_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.scalemaws_crystal_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.scalemaws_crystal_maxGroupSize.set(value); }
        }

        /**
         * Final and created once per Scalemaws_, so one crystal object exists per wrapper.
         */
        public final Crystal_ crystal = new Crystal_();
    }

    /**
     * There is one Scalemaws_ per wrapper, so crystal values read through it always come from this
     * wrapper's options.
     */
    public final Scalemaws_ scalemaws = new Scalemaws_();

    /**
     * Groups the three orcs.* entities. All three have an int attackDamage, unlike the fractals,
     * whose attackDamage is a float.
     * It holds steelguard, bladeback and bersorker, each reached
     * through its own final field.
     */
    public class Orcs_ implements Orcs {
        /**
         * Exposes the ten orcs.steelguard options. Its chargeCooldown and chargeSpeed read
         * separate options from the aegisGolem ones with the same method names.
         */
        public class Steelguard_ implements Steelguard {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.orcs_steelguard_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.orcs_steelguard_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.orcs_steelguard_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.orcs_steelguard_armor.set(value); }

            /**
             * An int attackDamage. Code reading damage from both orcs and fractals has to deal
             * with int here and float there.
             */
            @Override
            public int attackDamage() { return MythicalBestiaryConfig.this.orcs_steelguard_attackDamage.value(); }
            @Override
            public void attackDamage(int value) { MythicalBestiaryConfig.this.orcs_steelguard_attackDamage.set(value); }

            @Override
            public int chargeCooldown() { return MythicalBestiaryConfig.this.orcs_steelguard_chargeCooldown.value(); }
            @Override
            public void chargeCooldown(int value) { MythicalBestiaryConfig.this.orcs_steelguard_chargeCooldown.set(value); }

            /**
             * Unboxes the steelguard's Float option. A stored 0.5 reads as 0.5f.
             */
            @Override
            public float chargeSpeed() { return MythicalBestiaryConfig.this.orcs_steelguard_chargeSpeed.value(); }
            @Override
            public void chargeSpeed(float value) { MythicalBestiaryConfig.this.orcs_steelguard_chargeSpeed.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.orcs_steelguard_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.orcs_steelguard_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.orcs_steelguard_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.orcs_steelguard_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.orcs_steelguard_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.orcs_steelguard_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.orcs_steelguard_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.orcs_steelguard_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.orcs_steelguard_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.orcs_steelguard_maxGroupSize.set(value); }
        }

        /**
         * Ten accessor pairs over orcs.bladeback, the only entry with slash settings.
         */
        public class Bladeback_ implements Bladeback {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.orcs_bladeback_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.orcs_bladeback_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.orcs_bladeback_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.orcs_bladeback_armor.set(value); }

            @Override
            public int attackDamage() { return MythicalBestiaryConfig.this.orcs_bladeback_attackDamage.value(); }
            @Override
            public void attackDamage(int value) { MythicalBestiaryConfig.this.orcs_bladeback_attackDamage.set(value); }

            /**
             * The slash cooldown as a whole-number int, read separately from slashDamage.
             */
            @Override
            public int slashCooldown() { return MythicalBestiaryConfig.this.orcs_bladeback_slashCooldown.value(); }
            @Override
            public void slashCooldown(int value) { MythicalBestiaryConfig.this.orcs_bladeback_slashCooldown.set(value); }

            /**
             * slashDamage returns float while attackDamage of the same creature returns int, so
             * the two damage values cannot be added without a widening or a cast.
             */
            @Override
            public float slashDamage() { return MythicalBestiaryConfig.this.orcs_bladeback_slashDamage.value(); }
            @Override
            public void slashDamage(float value) { MythicalBestiaryConfig.this.orcs_bladeback_slashDamage.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.orcs_bladeback_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.orcs_bladeback_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.orcs_bladeback_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.orcs_bladeback_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.orcs_bladeback_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.orcs_bladeback_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.orcs_bladeback_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.orcs_bladeback_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.orcs_bladeback_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.orcs_bladeback_maxGroupSize.set(value); }
        }

        /**
         * Reads the ten orcs.bersorker options. It is the only orc with explosion and dynamite
         * settings.
         */
        public class Bersorker_ implements Bersorker {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.orcs_bersorker_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.orcs_bersorker_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.orcs_bersorker_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.orcs_bersorker_armor.set(value); }

            @Override
            public int attackDamage() { return MythicalBestiaryConfig.this.orcs_bersorker_attackDamage.value(); }
            @Override
            public void attackDamage(int value) { MythicalBestiaryConfig.this.orcs_bersorker_attackDamage.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.orcs_bersorker_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.orcs_bersorker_xp.set(value); }

            /**
             * explosionRadius is a float here, while the boss's rocket and carpet-bomb radii are
             * ints. The two kinds of radius are not interchangeable.
             * No lower bound is applied
             * here, so zero or negative values pass through.
             */
            @Override
            public float explosionRadius() { return MythicalBestiaryConfig.this.orcs_bersorker_explosionRadius.value(); }
            @Override
            public void explosionRadius(float value) { MythicalBestiaryConfig.this.orcs_bersorker_explosionRadius.set(value); }

            /**
             * Dynamite cooldown read as int from its own option, independent of explosionRadius.
             */
            @Override
            public int dynamiteCooldown() { return MythicalBestiaryConfig.this.orcs_bersorker_dynamiteCooldown.value(); }
            @Override
            public void dynamiteCooldown(int value) { MythicalBestiaryConfig.this.orcs_bersorker_dynamiteCooldown.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.orcs_bersorker_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.orcs_bersorker_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.orcs_bersorker_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.orcs_bersorker_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.orcs_bersorker_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.orcs_bersorker_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.orcs_bersorker_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.orcs_bersorker_maxGroupSize.set(value); }
        }

        /**
         * The three orc entries are built in this order during Orcs_ construction. None of them
         * reads an option while it is being created.
         */
        public final Steelguard_ steelguard = new Steelguard_();
        public final Bladeback_ bladeback = new Bladeback_();
        public final Bersorker_ bersorker = new Bersorker_();
    }

    /**
     * Initialized after scalemaws. Like every group field, it is final and created once per
     * wrapper.
     */
    public final Orcs_ orcs = new Orcs_();

    /**
     * A group holding only bunny. The marker interface Bunnies declares no methods.
     */
    public class Bunnies_ implements Bunnies {
        /**
         * Five accessor pairs with no stats. Code that reads maxHealth or armor generically across
         * creatures cannot include this entry.
         */
        public class Bunny_ implements Bunny {
            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.bunnies_bunny_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.bunnies_bunny_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.bunnies_bunny_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.bunnies_bunny_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.bunnies_bunny_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.bunnies_bunny_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.bunnies_bunny_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.bunnies_bunny_maxGroupSize.set(value); }

            /**
             * Unboxes the Float option. A stored 0.25 comes back as 0.25f, and no bound is
             * enforced in this getter.
             */
            @Override
            public float goldChance() { return MythicalBestiaryConfig.this.bunnies_bunny_goldChance.value(); }
            @Override
            public void goldChance(float value) { MythicalBestiaryConfig.this.bunnies_bunny_goldChance.set(value); }
        }

        /**
         * The one bunny entry, created during Bunnies_ construction.
         */
        public final Bunny_ bunny = new Bunny_();
    }

    public final Bunnies_ bunnies = new Bunnies_();

    /**
     * Groups fractal and riftHound, whose interfaces share the same method names and types while
     * staying separate types.
     */
    public class Fractals_ implements Fractals {
        /**
         * Nine accessor pairs over fractals.fractal, matching RiftHound_ pair for pair apart from
         * the options they read.
         */
        public class Fractal_ implements Fractal {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.fractals_fractal_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.fractals_fractal_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.fractals_fractal_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.fractals_fractal_armor.set(value); }

            /**
             * attackDamage here is a float read from a Float option, so a stored 2.5 comes back as
             * 2.5f, where the orc and goblins.goblin versions hold whole numbers only.
             */
            @Override
            public float attackDamage() { return MythicalBestiaryConfig.this.fractals_fractal_attackDamage.value(); }
            @Override
            public void attackDamage(float value) { MythicalBestiaryConfig.this.fractals_fractal_attackDamage.set(value); }

            @Override
            public int attackCooldown() { return MythicalBestiaryConfig.this.fractals_fractal_attackCooldown.value(); }
            @Override
            public void attackCooldown(int value) { MythicalBestiaryConfig.this.fractals_fractal_attackCooldown.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.fractals_fractal_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.fractals_fractal_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.fractals_fractal_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.fractals_fractal_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.fractals_fractal_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.fractals_fractal_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.fractals_fractal_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.fractals_fractal_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.fractals_fractal_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.fractals_fractal_maxGroupSize.set(value); }
        }

        /**
         * Mirrors Fractal_, but every method reads a fractals.riftHound option instead.
         */
        public class RiftHound_ implements RiftHound {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.fractals_riftHound_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.fractals_riftHound_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.fractals_riftHound_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.fractals_riftHound_armor.set(value); }

            /**
             * Float attackDamage, separate from the fractal's, so the two can differ, for example
             * 3.0f and 4.5f.
             */
            @Override
            public float attackDamage() { return MythicalBestiaryConfig.this.fractals_riftHound_attackDamage.value(); }
            @Override
            public void attackDamage(float value) { MythicalBestiaryConfig.this.fractals_riftHound_attackDamage.set(value); }

            @Override
            public int attackCooldown() { return MythicalBestiaryConfig.this.fractals_riftHound_attackCooldown.value(); }
            @Override
            public void attackCooldown(int value) { MythicalBestiaryConfig.this.fractals_riftHound_attackCooldown.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.fractals_riftHound_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.fractals_riftHound_xp.set(value); }

            @Override
            public java.util.List<String> biomes() { return MythicalBestiaryConfig.this.fractals_riftHound_biomes.value(); }
            @Override
            public void biomes(java.util.List<String> value) { MythicalBestiaryConfig.this.fractals_riftHound_biomes.set(value); }

            @Override
            public int weight() { return MythicalBestiaryConfig.this.fractals_riftHound_weight.value(); }
            @Override
            public void weight(int value) { MythicalBestiaryConfig.this.fractals_riftHound_weight.set(value); }

            @Override
            public int minGroupSize() { return MythicalBestiaryConfig.this.fractals_riftHound_minGroupSize.value(); }
            @Override
            public void minGroupSize(int value) { MythicalBestiaryConfig.this.fractals_riftHound_minGroupSize.set(value); }

            @Override
            public int maxGroupSize() { return MythicalBestiaryConfig.this.fractals_riftHound_maxGroupSize.value(); }
            @Override
            public void maxGroupSize(int value) { MythicalBestiaryConfig.this.fractals_riftHound_maxGroupSize.set(value); }
        }

        /**
         * Both fractal entries are built in this order while Fractals_ is constructed.
         */
        public final Fractal_ fractal = new Fractal_();
        public final RiftHound_ riftHound = new RiftHound_();
    }

    /**
     * Initialized after bunnies and before bosses, in declaration order.
     */
    public final Fractals_ fractals = new Fractals_();

    /**
     * A group with one entry, the boss, whose options have no spawn settings.
     */
    public class Bosses_ implements Bosses {
        /**
         * Nine accessor pairs, all int, covering health, armor, four cooldowns, xp and two
         * explosion radii.
         */
        public class GraviturgyIronworksGolem_ implements GraviturgyIronworksGolem {
            @Override
            public int maxHealth() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_maxHealth.value(); }
            @Override
            public void maxHealth(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_maxHealth.set(value); }

            @Override
            public int armor() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_armor.value(); }
            @Override
            public void armor(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_armor.set(value); }

            /**
             * The four boss cooldown getters read four separate options. Each returns its stored
             * int unchanged, with no computation in this class.
             */
            @Override
            public int averageRocksCooldown() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageRocksCooldown.value(); }
            @Override
            public void averageRocksCooldown(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageRocksCooldown.set(value); }

            @Override
            public int averageRocketCooldown() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageRocketCooldown.value(); }
            @Override
            public void averageRocketCooldown(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageRocketCooldown.set(value); }

            @Override
            public int averageCarpetBombCooldown() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageCarpetBombCooldown.value(); }
            @Override
            public void averageCarpetBombCooldown(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageCarpetBombCooldown.set(value); }

            /**
             * Last of the four cooldowns, independent of the other three.
             */
            @Override
            public int averageReverseGravityCooldown() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageReverseGravityCooldown.value(); }
            @Override
            public void averageReverseGravityCooldown(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_averageReverseGravityCooldown.set(value); }

            @Override
            public int xp() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_xp.value(); }
            @Override
            public void xp(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_xp.set(value); }

            /**
             * A whole-number radius stored as Integer, so a fractional radius such as 2.5 cannot
             * be held by this option.
             */
            @Override
            public int rocketExplosionRadius() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_rocketExplosionRadius.value(); }
            @Override
            public void rocketExplosionRadius(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_rocketExplosionRadius.set(value); }

            @Override
            public int carpetBombExplosionRadius() { return MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_carpetBombExplosionRadius.value(); }
            @Override
            public void carpetBombExplosionRadius(int value) { MythicalBestiaryConfig.this.bosses_graviturgyIronworksGolem_carpetBombExplosionRadius.set(value); }
        }

        /**
         * The only boss entry, created during Bosses_ construction.
         */
        public final GraviturgyIronworksGolem_ graviturgyIronworksGolem = new GraviturgyIronworksGolem_();
    }

    /**
     * The last field initializer, and so the last step of construction before createAndLoad calls
     * load().
     */
    public final Bosses_ bosses = new Bosses_();

    /**
     * Declares no members, so a variable typed as Slimes gives no way to reach quake or flare.
     * Those fields exist only on Slimes_, so code has to use that class type or wrapper.slimes
     * directly.
     */
    public interface Slimes {}

    public interface Quake {
        int maxHealth();
        void maxHealth(int value);
        int slamDamage();
        void slamDamage(int value);
        int slamCooldown();
        void slamCooldown(int value);
        int slamRange();
        void slamRange(int value);
        int armor();
        void armor(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * Must stay in step with Flare_ and the slimes.flare.* Option fields. A method added here
     * without an override there stops Flare_ from compiling.
     * It matches Flare_ method for method,
     * with int for all numbers.
     */
    public interface Flare {
        int maxHealth();
        void maxHealth(int value);
        int fireballCooldown();
        void fireballCooldown(int value);
        int fireballPower();
        void fireballPower(int value);
        int armor();
        void armor(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * A marker with no methods. Goblins_ implements it, but the interface exposes none of its
     * entries.
     */
    public interface Goblins {}

    /**
     * The only goblin interface with a float method, rangedVelocity. Every other pair here uses
     * int or the biome list.
     */
    public interface Sharpshooter {
        int maxHealth();
        void maxHealth(int value);
        float rangedVelocity();
        void rangedVelocity(float value);
        int attackCooldown();
        void attackCooldown(int value);
        int armor();
        void armor(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * Nine pairs, with invisCooldown placed between armor and xp, the same position as in
     * Shadowhunter_.
     */
    public interface Shadowhunter {
        int maxHealth();
        void maxHealth(int value);
        int attackCooldown();
        void attackCooldown(int value);
        int armor();
        void armor(int value);
        int invisCooldown();
        void invisCooldown(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * Orders armor before attackCooldown, the reverse of Sharpshooter and Shadowhunter. Calls go
     * by name, so the order affects only how the code reads.
     */
    public interface Goblin {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        int attackCooldown();
        void attackCooldown(int value);
        int attackDamage();
        void attackDamage(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * A marker interface with no methods, implemented by Automatons_.
     */
    public interface Automatons {}

    /**
     * Lists the most entries of any entity. Its order matches the Option fields and Keys entries
     * for automatons.aegisGolem, though nothing depends on that order.
     * chargeSpeed is the only
     * float.
     */
    public interface AegisGolem {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        int stompCooldown();
        void stompCooldown(int value);
        int stompDamage();
        void stompDamage(int value);
        int stompRange();
        void stompRange(int value);
        int chargeCooldown();
        void chargeCooldown(int value);
        float chargeSpeed();
        void chargeSpeed(float value);
        int orbCooldown();
        void orbCooldown(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    public interface Scalemaws {}

    /**
     * Seven pairs, the fewest of any interface that includes maxHealth.
     */
    public interface Crystal {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * A marker interface with no methods, implemented by Orcs_.
     */
    public interface Orcs {}

    /**
     * Pairs an int attackDamage with a float chargeSpeed. Steelguard_ overrides each of the ten
     * pairs.
     */
    public interface Steelguard {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        int attackDamage();
        void attackDamage(int value);
        int chargeCooldown();
        void chargeCooldown(int value);
        float chargeSpeed();
        void chargeSpeed(float value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * Two damage methods with different types: int attackDamage and float slashDamage.
     */
    public interface Bladeback {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        int attackDamage();
        void attackDamage(int value);
        int slashCooldown();
        void slashCooldown(int value);
        float slashDamage();
        void slashDamage(float value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * Ten pairs, with the float explosionRadius and the int dynamiteCooldown after xp.
     */
    public interface Bersorker {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        int attackDamage();
        void attackDamage(int value);
        int xp();
        void xp(int value);
        float explosionRadius();
        void explosionRadius(float value);
        int dynamiteCooldown();
        void dynamiteCooldown(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * A marker interface with no methods, implemented by Bunnies_.
     */
    public interface Bunnies {}

    /**
     * The only entity interface without maxHealth, armor or xp.
     * It has only spawn settings and
     * goldChance, with no stats.
     */
    public interface Bunny {
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
        float goldChance();
        void goldChance(float value);
    }

    public interface Fractals {}

    /**
     * Same methods and types as RiftHound, yet a distinct type, so one cannot be passed where the
     * other is expected.
     */
    public interface Fractal {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        float attackDamage();
        void attackDamage(float value);
        int attackCooldown();
        void attackCooldown(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * Identical in shape to Fractal, implemented only by RiftHound_.
     */
    public interface RiftHound {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        float attackDamage();
        void attackDamage(float value);
        int attackCooldown();
        void attackCooldown(int value);
        int xp();
        void xp(int value);
        java.util.List<String> biomes();
        void biomes(java.util.List<String> value);
        int weight();
        void weight(int value);
        int minGroupSize();
        void minGroupSize(int value);
        int maxGroupSize();
        void maxGroupSize(int value);
    }

    /**
     * A marker interface with no methods, implemented by Bosses_.
     */
    public interface Bosses {}

    /**
     * No biomes, weight or group size methods, so code that handles spawn settings through a
     * shared shape cannot include this entity. All nine pairs use int.
     */
    public interface GraviturgyIronworksGolem {
        int maxHealth();
        void maxHealth(int value);
        int armor();
        void armor(int value);
        int averageRocksCooldown();
        void averageRocksCooldown(int value);
        int averageRocketCooldown();
        void averageRocketCooldown(int value);
        int averageCarpetBombCooldown();
        void averageCarpetBombCooldown(int value);
        int averageReverseGravityCooldown();
        void averageReverseGravityCooldown(int value);
        int xp();
        void xp(int value);
        int rocketExplosionRadius();
        void rocketExplosionRadius(int value);
        int carpetBombExplosionRadius();
        void carpetBombExplosionRadius(int value);
    }

    /**
     * The dotted strings, not the Java field names, tie each option to a path in
     * MythicalBestiaryConfigModel. For example, "slimes.quake.maxHealth" names maxHealth inside
     * quake inside slimes. The underscore field names only mirror that path for use in Java.
     * Renaming a model field means changing the string here; renaming only the Java field leaves
     * the lookup as it was.
     * There is one Key per option, built fresh for each wrapper through the
     * keys field.
     */
    public static class Keys {
        /**
         * Keys without a dot, so these two options sit at the top level of the model rather than
         * inside a creature group.
         */
        public final Option.Key sendDebugLogs = new Option.Key("sendDebugLogs");
        public final Option.Key allowedNetCaptures = new Option.Key("allowedNetCaptures");
        /**
         * Three parts each: group, then creature, then setting. The group and creature parts match
         * the Java group and entry field names, such as slimes and quake, by convention only,
         * since nothing in the code ties them together.
         */
        public final Option.Key slimes_quake_maxHealth = new Option.Key("slimes.quake.maxHealth");
        public final Option.Key slimes_quake_slamDamage = new Option.Key("slimes.quake.slamDamage");
        public final Option.Key slimes_quake_slamCooldown = new Option.Key("slimes.quake.slamCooldown");
        public final Option.Key slimes_quake_slamRange = new Option.Key("slimes.quake.slamRange");
        public final Option.Key slimes_quake_armor = new Option.Key("slimes.quake.armor");
        public final Option.Key slimes_quake_xp = new Option.Key("slimes.quake.xp");
        public final Option.Key slimes_quake_biomes = new Option.Key("slimes.quake.biomes");
        public final Option.Key slimes_quake_weight = new Option.Key("slimes.quake.weight");
        public final Option.Key slimes_quake_minGroupSize = new Option.Key("slimes.quake.minGroupSize");
        public final Option.Key slimes_quake_maxGroupSize = new Option.Key("slimes.quake.maxGroupSize");
        public final Option.Key slimes_flare_maxHealth = new Option.Key("slimes.flare.maxHealth");
        public final Option.Key slimes_flare_fireballCooldown = new Option.Key("slimes.flare.fireballCooldown");
        public final Option.Key slimes_flare_fireballPower = new Option.Key("slimes.flare.fireballPower");
        public final Option.Key slimes_flare_armor = new Option.Key("slimes.flare.armor");
        public final Option.Key slimes_flare_xp = new Option.Key("slimes.flare.xp");
        public final Option.Key slimes_flare_biomes = new Option.Key("slimes.flare.biomes");
        public final Option.Key slimes_flare_weight = new Option.Key("slimes.flare.weight");
        public final Option.Key slimes_flare_minGroupSize = new Option.Key("slimes.flare.minGroupSize");
        public final Option.Key slimes_flare_maxGroupSize = new Option.Key("slimes.flare.maxGroupSize");
        /**
         * Every goblin key starts with goblins, followed by one of sharpshooter, shadowhunter or
         * goblin.
         */
        public final Option.Key goblins_sharpshooter_maxHealth = new Option.Key("goblins.sharpshooter.maxHealth");
        public final Option.Key goblins_sharpshooter_rangedVelocity = new Option.Key("goblins.sharpshooter.rangedVelocity");
        public final Option.Key goblins_sharpshooter_attackCooldown = new Option.Key("goblins.sharpshooter.attackCooldown");
        public final Option.Key goblins_sharpshooter_armor = new Option.Key("goblins.sharpshooter.armor");
        public final Option.Key goblins_sharpshooter_xp = new Option.Key("goblins.sharpshooter.xp");
        public final Option.Key goblins_sharpshooter_biomes = new Option.Key("goblins.sharpshooter.biomes");
        public final Option.Key goblins_sharpshooter_weight = new Option.Key("goblins.sharpshooter.weight");
        public final Option.Key goblins_sharpshooter_minGroupSize = new Option.Key("goblins.sharpshooter.minGroupSize");
        public final Option.Key goblins_sharpshooter_maxGroupSize = new Option.Key("goblins.sharpshooter.maxGroupSize");
        public final Option.Key goblins_shadowhunter_maxHealth = new Option.Key("goblins.shadowhunter.maxHealth");
        public final Option.Key goblins_shadowhunter_attackCooldown = new Option.Key("goblins.shadowhunter.attackCooldown");
        public final Option.Key goblins_shadowhunter_armor = new Option.Key("goblins.shadowhunter.armor");
        public final Option.Key goblins_shadowhunter_invisCooldown = new Option.Key("goblins.shadowhunter.invisCooldown");
        public final Option.Key goblins_shadowhunter_xp = new Option.Key("goblins.shadowhunter.xp");
        public final Option.Key goblins_shadowhunter_biomes = new Option.Key("goblins.shadowhunter.biomes");
        public final Option.Key goblins_shadowhunter_weight = new Option.Key("goblins.shadowhunter.weight");
        public final Option.Key goblins_shadowhunter_minGroupSize = new Option.Key("goblins.shadowhunter.minGroupSize");
        public final Option.Key goblins_shadowhunter_maxGroupSize = new Option.Key("goblins.shadowhunter.maxGroupSize");
        public final Option.Key goblins_goblin_maxHealth = new Option.Key("goblins.goblin.maxHealth");
        public final Option.Key goblins_goblin_armor = new Option.Key("goblins.goblin.armor");
        public final Option.Key goblins_goblin_attackCooldown = new Option.Key("goblins.goblin.attackCooldown");
        public final Option.Key goblins_goblin_attackDamage = new Option.Key("goblins.goblin.attackDamage");
        public final Option.Key goblins_goblin_xp = new Option.Key("goblins.goblin.xp");
        public final Option.Key goblins_goblin_biomes = new Option.Key("goblins.goblin.biomes");
        public final Option.Key goblins_goblin_weight = new Option.Key("goblins.goblin.weight");
        public final Option.Key goblins_goblin_minGroupSize = new Option.Key("goblins.goblin.minGroupSize");
        public final Option.Key goblins_goblin_maxGroupSize = new Option.Key("goblins.goblin.maxGroupSize");
        /**
         * Thirteen keys under automatons.aegisGolem, one for each Option field of that creature.
         */
        public final Option.Key automatons_aegisGolem_maxHealth = new Option.Key("automatons.aegisGolem.maxHealth");
        public final Option.Key automatons_aegisGolem_armor = new Option.Key("automatons.aegisGolem.armor");
        public final Option.Key automatons_aegisGolem_stompCooldown = new Option.Key("automatons.aegisGolem.stompCooldown");
        public final Option.Key automatons_aegisGolem_stompDamage = new Option.Key("automatons.aegisGolem.stompDamage");
        public final Option.Key automatons_aegisGolem_stompRange = new Option.Key("automatons.aegisGolem.stompRange");
        public final Option.Key automatons_aegisGolem_chargeCooldown = new Option.Key("automatons.aegisGolem.chargeCooldown");
        public final Option.Key automatons_aegisGolem_chargeSpeed = new Option.Key("automatons.aegisGolem.chargeSpeed");
        public final Option.Key automatons_aegisGolem_orbCooldown = new Option.Key("automatons.aegisGolem.orbCooldown");
        public final Option.Key automatons_aegisGolem_xp = new Option.Key("automatons.aegisGolem.xp");
        public final Option.Key automatons_aegisGolem_biomes = new Option.Key("automatons.aegisGolem.biomes");
        public final Option.Key automatons_aegisGolem_weight = new Option.Key("automatons.aegisGolem.weight");
        public final Option.Key automatons_aegisGolem_minGroupSize = new Option.Key("automatons.aegisGolem.minGroupSize");
        public final Option.Key automatons_aegisGolem_maxGroupSize = new Option.Key("automatons.aegisGolem.maxGroupSize");
        public final Option.Key scalemaws_crystal_maxHealth = new Option.Key("scalemaws.crystal.maxHealth");
        public final Option.Key scalemaws_crystal_armor = new Option.Key("scalemaws.crystal.armor");
        public final Option.Key scalemaws_crystal_xp = new Option.Key("scalemaws.crystal.xp");
        public final Option.Key scalemaws_crystal_biomes = new Option.Key("scalemaws.crystal.biomes");
        public final Option.Key scalemaws_crystal_weight = new Option.Key("scalemaws.crystal.weight");
        public final Option.Key scalemaws_crystal_minGroupSize = new Option.Key("scalemaws.crystal.minGroupSize");
        public final Option.Key scalemaws_crystal_maxGroupSize = new Option.Key("scalemaws.crystal.maxGroupSize");
        public final Option.Key orcs_steelguard_maxHealth = new Option.Key("orcs.steelguard.maxHealth");
        public final Option.Key orcs_steelguard_armor = new Option.Key("orcs.steelguard.armor");
        public final Option.Key orcs_steelguard_attackDamage = new Option.Key("orcs.steelguard.attackDamage");
        public final Option.Key orcs_steelguard_chargeCooldown = new Option.Key("orcs.steelguard.chargeCooldown");
        public final Option.Key orcs_steelguard_chargeSpeed = new Option.Key("orcs.steelguard.chargeSpeed");
        public final Option.Key orcs_steelguard_xp = new Option.Key("orcs.steelguard.xp");
        public final Option.Key orcs_steelguard_biomes = new Option.Key("orcs.steelguard.biomes");
        public final Option.Key orcs_steelguard_weight = new Option.Key("orcs.steelguard.weight");
        public final Option.Key orcs_steelguard_minGroupSize = new Option.Key("orcs.steelguard.minGroupSize");
        public final Option.Key orcs_steelguard_maxGroupSize = new Option.Key("orcs.steelguard.maxGroupSize");
        public final Option.Key orcs_bladeback_maxHealth = new Option.Key("orcs.bladeback.maxHealth");
        public final Option.Key orcs_bladeback_armor = new Option.Key("orcs.bladeback.armor");
        public final Option.Key orcs_bladeback_attackDamage = new Option.Key("orcs.bladeback.attackDamage");
        public final Option.Key orcs_bladeback_slashCooldown = new Option.Key("orcs.bladeback.slashCooldown");
        public final Option.Key orcs_bladeback_slashDamage = new Option.Key("orcs.bladeback.slashDamage");
        public final Option.Key orcs_bladeback_xp = new Option.Key("orcs.bladeback.xp");
        public final Option.Key orcs_bladeback_biomes = new Option.Key("orcs.bladeback.biomes");
        public final Option.Key orcs_bladeback_weight = new Option.Key("orcs.bladeback.weight");
        public final Option.Key orcs_bladeback_minGroupSize = new Option.Key("orcs.bladeback.minGroupSize");
        public final Option.Key orcs_bladeback_maxGroupSize = new Option.Key("orcs.bladeback.maxGroupSize");
        public final Option.Key orcs_bersorker_maxHealth = new Option.Key("orcs.bersorker.maxHealth");
        public final Option.Key orcs_bersorker_armor = new Option.Key("orcs.bersorker.armor");
        public final Option.Key orcs_bersorker_attackDamage = new Option.Key("orcs.bersorker.attackDamage");
        public final Option.Key orcs_bersorker_xp = new Option.Key("orcs.bersorker.xp");
        public final Option.Key orcs_bersorker_explosionRadius = new Option.Key("orcs.bersorker.explosionRadius");
        public final Option.Key orcs_bersorker_dynamiteCooldown = new Option.Key("orcs.bersorker.dynamiteCooldown");
        public final Option.Key orcs_bersorker_biomes = new Option.Key("orcs.bersorker.biomes");
        public final Option.Key orcs_bersorker_weight = new Option.Key("orcs.bersorker.weight");
        public final Option.Key orcs_bersorker_minGroupSize = new Option.Key("orcs.bersorker.minGroupSize");
        public final Option.Key orcs_bersorker_maxGroupSize = new Option.Key("orcs.bersorker.maxGroupSize");
        /**
         * Only five bunny keys. The last, goldChance, is the bunny's only setting outside the
         * spawn group.
         */
        public final Option.Key bunnies_bunny_biomes = new Option.Key("bunnies.bunny.biomes");
        public final Option.Key bunnies_bunny_weight = new Option.Key("bunnies.bunny.weight");
        public final Option.Key bunnies_bunny_minGroupSize = new Option.Key("bunnies.bunny.minGroupSize");
        public final Option.Key bunnies_bunny_maxGroupSize = new Option.Key("bunnies.bunny.maxGroupSize");
        public final Option.Key bunnies_bunny_goldChance = new Option.Key("bunnies.bunny.goldChance");
        public final Option.Key fractals_fractal_maxHealth = new Option.Key("fractals.fractal.maxHealth");
        public final Option.Key fractals_fractal_armor = new Option.Key("fractals.fractal.armor");
        public final Option.Key fractals_fractal_attackDamage = new Option.Key("fractals.fractal.attackDamage");
        public final Option.Key fractals_fractal_attackCooldown = new Option.Key("fractals.fractal.attackCooldown");
        public final Option.Key fractals_fractal_xp = new Option.Key("fractals.fractal.xp");
        public final Option.Key fractals_fractal_biomes = new Option.Key("fractals.fractal.biomes");
        public final Option.Key fractals_fractal_weight = new Option.Key("fractals.fractal.weight");
        public final Option.Key fractals_fractal_minGroupSize = new Option.Key("fractals.fractal.minGroupSize");
        public final Option.Key fractals_fractal_maxGroupSize = new Option.Key("fractals.fractal.maxGroupSize");
        public final Option.Key fractals_riftHound_maxHealth = new Option.Key("fractals.riftHound.maxHealth");
        public final Option.Key fractals_riftHound_armor = new Option.Key("fractals.riftHound.armor");
        public final Option.Key fractals_riftHound_attackDamage = new Option.Key("fractals.riftHound.attackDamage");
        public final Option.Key fractals_riftHound_attackCooldown = new Option.Key("fractals.riftHound.attackCooldown");
        public final Option.Key fractals_riftHound_xp = new Option.Key("fractals.riftHound.xp");
        public final Option.Key fractals_riftHound_biomes = new Option.Key("fractals.riftHound.biomes");
        public final Option.Key fractals_riftHound_weight = new Option.Key("fractals.riftHound.weight");
        public final Option.Key fractals_riftHound_minGroupSize = new Option.Key("fractals.riftHound.minGroupSize");
        public final Option.Key fractals_riftHound_maxGroupSize = new Option.Key("fractals.riftHound.maxGroupSize");
        /**
         * Boss keys live under bosses rather than under a family group such as orcs. Each of the
         * four cooldown keys carries the average prefix in both the key string and the accessor
         * name.
         */
        public final Option.Key bosses_graviturgyIronworksGolem_maxHealth = new Option.Key("bosses.graviturgyIronworksGolem.maxHealth");
        public final Option.Key bosses_graviturgyIronworksGolem_armor = new Option.Key("bosses.graviturgyIronworksGolem.armor");
        public final Option.Key bosses_graviturgyIronworksGolem_averageRocksCooldown = new Option.Key("bosses.graviturgyIronworksGolem.averageRocksCooldown");
        public final Option.Key bosses_graviturgyIronworksGolem_averageRocketCooldown = new Option.Key("bosses.graviturgyIronworksGolem.averageRocketCooldown");
        public final Option.Key bosses_graviturgyIronworksGolem_averageCarpetBombCooldown = new Option.Key("bosses.graviturgyIronworksGolem.averageCarpetBombCooldown");
        public final Option.Key bosses_graviturgyIronworksGolem_averageReverseGravityCooldown = new Option.Key("bosses.graviturgyIronworksGolem.averageReverseGravityCooldown");
        public final Option.Key bosses_graviturgyIronworksGolem_xp = new Option.Key("bosses.graviturgyIronworksGolem.xp");
        public final Option.Key bosses_graviturgyIronworksGolem_rocketExplosionRadius = new Option.Key("bosses.graviturgyIronworksGolem.rocketExplosionRadius");
        /**
         * Last of 130 keys, matching the 130 Option fields one for one. Exposing a new model
         * setting through this class takes a key here, an Option field, and an accessor pair in
         * both the interface and the entry class.
         */
        public final Option.Key bosses_graviturgyIronworksGolem_carpetBombExplosionRadius = new Option.Key("bosses.graviturgyIronworksGolem.carpetBombExplosionRadius");
    }
}
