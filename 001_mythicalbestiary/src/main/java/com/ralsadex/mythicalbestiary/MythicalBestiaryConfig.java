package com.ralsadex.mythicalbestiary;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.List;
import java.util.function.Consumer;

/**
 * Typed accessor over the options of MythicalBestiaryConfigModel. Each setting has three parts
 * that must stay in step: an Option field, a Keys entry and a getter/setter pair on a nested group
 * class. For example, the key "slimes.quake.maxHealth" is held in keys.slimes_quake_maxHealth,
 * backs the field slimes_quake_maxHealth, and callers reach it as config.slimes.quake.maxHealth().
 * No value in this class is range-checked or cross-checked; a setter stores whatever it is handed.
 */
public class MythicalBestiaryConfig extends ConfigWrapper<com.ralsadex.mythicalbestiary.MythicalBestiaryConfigModel> {

    /**
     * This must stay above every Option field. Java runs instance initializers in textual order,
     * so the optionForKey calls below read this.keys. If this line moved below them, keys would
     * still be null there and construction would throw NullPointerException.
     */
    public final Keys keys = new Keys();

    /**
     * These initializers run after the ConfigWrapper constructor returns. Whatever the base class
     * set up from the model class is already in place when each optionForKey call runs. Each call
     * looks up one option by its Keys entry, and the result is fixed for the life of this wrapper.
     */
    private final Option<java.lang.Boolean> sendDebugLogs = this.optionForKey(this.keys.sendDebugLogs);
    /**
     * The type argument is not checked at run time, because generics are erased. If it disagrees
     * with the model field's type, nothing fails here; the error shows up as a ClassCastException
     * in the matching getter.
     */
    private final Option<java.util.List<java.lang.String>> allowedNetCaptures = this.optionForKey(this.keys.allowedNetCaptures);
    private final Option<java.lang.Integer> slimes_quake_maxHealth = this.optionForKey(this.keys.slimes_quake_maxHealth);
    private final Option<java.lang.Integer> slimes_quake_slamDamage = this.optionForKey(this.keys.slimes_quake_slamDamage);
    private final Option<java.lang.Integer> slimes_quake_slamCooldown = this.optionForKey(this.keys.slimes_quake_slamCooldown);
    private final Option<java.lang.Integer> slimes_quake_slamRange = this.optionForKey(this.keys.slimes_quake_slamRange);
    private final Option<java.lang.Integer> slimes_quake_armor = this.optionForKey(this.keys.slimes_quake_armor);
    private final Option<java.lang.Integer> slimes_quake_xp = this.optionForKey(this.keys.slimes_quake_xp);
    private final Option<java.util.List<java.lang.String>> slimes_quake_biomes = this.optionForKey(this.keys.slimes_quake_biomes);
    private final Option<java.lang.Integer> slimes_quake_weight = this.optionForKey(this.keys.slimes_quake_weight);
    private final Option<java.lang.Integer> slimes_quake_minGroupSize = this.optionForKey(this.keys.slimes_quake_minGroupSize);
    private final Option<java.lang.Integer> slimes_quake_maxGroupSize = this.optionForKey(this.keys.slimes_quake_maxGroupSize);
    private final Option<java.lang.Integer> slimes_flare_maxHealth = this.optionForKey(this.keys.slimes_flare_maxHealth);
    private final Option<java.lang.Integer> slimes_flare_fireballCooldown = this.optionForKey(this.keys.slimes_flare_fireballCooldown);
    private final Option<java.lang.Integer> slimes_flare_fireballPower = this.optionForKey(this.keys.slimes_flare_fireballPower);
    private final Option<java.lang.Integer> slimes_flare_armor = this.optionForKey(this.keys.slimes_flare_armor);
    private final Option<java.lang.Integer> slimes_flare_xp = this.optionForKey(this.keys.slimes_flare_xp);
    private final Option<java.util.List<java.lang.String>> slimes_flare_biomes = this.optionForKey(this.keys.slimes_flare_biomes);
    private final Option<java.lang.Integer> slimes_flare_weight = this.optionForKey(this.keys.slimes_flare_weight);
    private final Option<java.lang.Integer> slimes_flare_minGroupSize = this.optionForKey(this.keys.slimes_flare_minGroupSize);
    private final Option<java.lang.Integer> slimes_flare_maxGroupSize = this.optionForKey(this.keys.slimes_flare_maxGroupSize);
    private final Option<java.lang.Integer> goblins_sharpshooter_maxHealth = this.optionForKey(this.keys.goblins_sharpshooter_maxHealth);
    /**
     * Float rather than Integer, so the matching getter and setter take and return float. Changing
     * the model field's type means changing this type argument and both accessor signatures
     * together.
     */
    private final Option<java.lang.Float> goblins_sharpshooter_rangedVelocity = this.optionForKey(this.keys.goblins_sharpshooter_rangedVelocity);
    private final Option<java.lang.Integer> goblins_sharpshooter_attackCooldown = this.optionForKey(this.keys.goblins_sharpshooter_attackCooldown);
    private final Option<java.lang.Integer> goblins_sharpshooter_armor = this.optionForKey(this.keys.goblins_sharpshooter_armor);
    private final Option<java.lang.Integer> goblins_sharpshooter_xp = this.optionForKey(this.keys.goblins_sharpshooter_xp);
    private final Option<java.util.List<java.lang.String>> goblins_sharpshooter_biomes = this.optionForKey(this.keys.goblins_sharpshooter_biomes);
    private final Option<java.lang.Integer> goblins_sharpshooter_weight = this.optionForKey(this.keys.goblins_sharpshooter_weight);
    private final Option<java.lang.Integer> goblins_sharpshooter_minGroupSize = this.optionForKey(this.keys.goblins_sharpshooter_minGroupSize);
    private final Option<java.lang.Integer> goblins_sharpshooter_maxGroupSize = this.optionForKey(this.keys.goblins_sharpshooter_maxGroupSize);
    private final Option<java.lang.Integer> goblins_shadowhunter_maxHealth = this.optionForKey(this.keys.goblins_shadowhunter_maxHealth);
    private final Option<java.lang.Integer> goblins_shadowhunter_attackCooldown = this.optionForKey(this.keys.goblins_shadowhunter_attackCooldown);
    private final Option<java.lang.Integer> goblins_shadowhunter_armor = this.optionForKey(this.keys.goblins_shadowhunter_armor);
    private final Option<java.lang.Integer> goblins_shadowhunter_invisCooldown = this.optionForKey(this.keys.goblins_shadowhunter_invisCooldown);
    private final Option<java.lang.Integer> goblins_shadowhunter_xp = this.optionForKey(this.keys.goblins_shadowhunter_xp);
    private final Option<java.util.List<java.lang.String>> goblins_shadowhunter_biomes = this.optionForKey(this.keys.goblins_shadowhunter_biomes);
    private final Option<java.lang.Integer> goblins_shadowhunter_weight = this.optionForKey(this.keys.goblins_shadowhunter_weight);
    private final Option<java.lang.Integer> goblins_shadowhunter_minGroupSize = this.optionForKey(this.keys.goblins_shadowhunter_minGroupSize);
    private final Option<java.lang.Integer> goblins_shadowhunter_maxGroupSize = this.optionForKey(this.keys.goblins_shadowhunter_maxGroupSize);
    private final Option<java.lang.Integer> goblins_goblin_maxHealth = this.optionForKey(this.keys.goblins_goblin_maxHealth);
    private final Option<java.lang.Integer> goblins_goblin_armor = this.optionForKey(this.keys.goblins_goblin_armor);
    private final Option<java.lang.Integer> goblins_goblin_attackCooldown = this.optionForKey(this.keys.goblins_goblin_attackCooldown);
    private final Option<java.lang.Integer> goblins_goblin_attackDamage = this.optionForKey(this.keys.goblins_goblin_attackDamage);
    private final Option<java.lang.Integer> goblins_goblin_xp = this.optionForKey(this.keys.goblins_goblin_xp);
    private final Option<java.util.List<java.lang.String>> goblins_goblin_biomes = this.optionForKey(this.keys.goblins_goblin_biomes);
    private final Option<java.lang.Integer> goblins_goblin_weight = this.optionForKey(this.keys.goblins_goblin_weight);
    private final Option<java.lang.Integer> goblins_goblin_minGroupSize = this.optionForKey(this.keys.goblins_goblin_minGroupSize);
    private final Option<java.lang.Integer> goblins_goblin_maxGroupSize = this.optionForKey(this.keys.goblins_goblin_maxGroupSize);
    private final Option<java.lang.Integer> automatons_aegisGolem_maxHealth = this.optionForKey(this.keys.automatons_aegisGolem_maxHealth);
    private final Option<java.lang.Integer> automatons_aegisGolem_armor = this.optionForKey(this.keys.automatons_aegisGolem_armor);
    private final Option<java.lang.Integer> automatons_aegisGolem_stompCooldown = this.optionForKey(this.keys.automatons_aegisGolem_stompCooldown);
    private final Option<java.lang.Integer> automatons_aegisGolem_stompDamage = this.optionForKey(this.keys.automatons_aegisGolem_stompDamage);
    private final Option<java.lang.Integer> automatons_aegisGolem_stompRange = this.optionForKey(this.keys.automatons_aegisGolem_stompRange);
    private final Option<java.lang.Integer> automatons_aegisGolem_chargeCooldown = this.optionForKey(this.keys.automatons_aegisGolem_chargeCooldown);
    private final Option<java.lang.Float> automatons_aegisGolem_chargeSpeed = this.optionForKey(this.keys.automatons_aegisGolem_chargeSpeed);
    private final Option<java.lang.Integer> automatons_aegisGolem_orbCooldown = this.optionForKey(this.keys.automatons_aegisGolem_orbCooldown);
    private final Option<java.lang.Integer> automatons_aegisGolem_xp = this.optionForKey(this.keys.automatons_aegisGolem_xp);
    private final Option<java.util.List<java.lang.String>> automatons_aegisGolem_biomes = this.optionForKey(this.keys.automatons_aegisGolem_biomes);
    private final Option<java.lang.Integer> automatons_aegisGolem_weight = this.optionForKey(this.keys.automatons_aegisGolem_weight);
    private final Option<java.lang.Integer> automatons_aegisGolem_minGroupSize = this.optionForKey(this.keys.automatons_aegisGolem_minGroupSize);
    private final Option<java.lang.Integer> automatons_aegisGolem_maxGroupSize = this.optionForKey(this.keys.automatons_aegisGolem_maxGroupSize);
    private final Option<java.lang.Integer> scalemaws_crystal_maxHealth = this.optionForKey(this.keys.scalemaws_crystal_maxHealth);
    private final Option<java.lang.Integer> scalemaws_crystal_armor = this.optionForKey(this.keys.scalemaws_crystal_armor);
    private final Option<java.lang.Integer> scalemaws_crystal_xp = this.optionForKey(this.keys.scalemaws_crystal_xp);
    private final Option<java.util.List<java.lang.String>> scalemaws_crystal_biomes = this.optionForKey(this.keys.scalemaws_crystal_biomes);
    private final Option<java.lang.Integer> scalemaws_crystal_weight = this.optionForKey(this.keys.scalemaws_crystal_weight);
    private final Option<java.lang.Integer> scalemaws_crystal_minGroupSize = this.optionForKey(this.keys.scalemaws_crystal_minGroupSize);
    private final Option<java.lang.Integer> scalemaws_crystal_maxGroupSize = this.optionForKey(this.keys.scalemaws_crystal_maxGroupSize);
    private final Option<java.lang.Integer> orcs_steelguard_maxHealth = this.optionForKey(this.keys.orcs_steelguard_maxHealth);
    private final Option<java.lang.Integer> orcs_steelguard_armor = this.optionForKey(this.keys.orcs_steelguard_armor);
    private final Option<java.lang.Integer> orcs_steelguard_attackDamage = this.optionForKey(this.keys.orcs_steelguard_attackDamage);
    private final Option<java.lang.Integer> orcs_steelguard_chargeCooldown = this.optionForKey(this.keys.orcs_steelguard_chargeCooldown);
    private final Option<java.lang.Float> orcs_steelguard_chargeSpeed = this.optionForKey(this.keys.orcs_steelguard_chargeSpeed);
    private final Option<java.lang.Integer> orcs_steelguard_xp = this.optionForKey(this.keys.orcs_steelguard_xp);
    private final Option<java.util.List<java.lang.String>> orcs_steelguard_biomes = this.optionForKey(this.keys.orcs_steelguard_biomes);
    private final Option<java.lang.Integer> orcs_steelguard_weight = this.optionForKey(this.keys.orcs_steelguard_weight);
    private final Option<java.lang.Integer> orcs_steelguard_minGroupSize = this.optionForKey(this.keys.orcs_steelguard_minGroupSize);
    private final Option<java.lang.Integer> orcs_steelguard_maxGroupSize = this.optionForKey(this.keys.orcs_steelguard_maxGroupSize);
    private final Option<java.lang.Integer> orcs_bladeback_maxHealth = this.optionForKey(this.keys.orcs_bladeback_maxHealth);
    private final Option<java.lang.Integer> orcs_bladeback_armor = this.optionForKey(this.keys.orcs_bladeback_armor);
    private final Option<java.lang.Integer> orcs_bladeback_attackDamage = this.optionForKey(this.keys.orcs_bladeback_attackDamage);
    private final Option<java.lang.Integer> orcs_bladeback_slashCooldown = this.optionForKey(this.keys.orcs_bladeback_slashCooldown);
    /**
     * This damage value is Float, while attackDamage and the other damage options in this class
     * are Integer. Keep slashDamage's accessors and its Bladeback interface methods as float to
     * match.
     */
    private final Option<java.lang.Float> orcs_bladeback_slashDamage = this.optionForKey(this.keys.orcs_bladeback_slashDamage);
    private final Option<java.lang.Integer> orcs_bladeback_xp = this.optionForKey(this.keys.orcs_bladeback_xp);
    private final Option<java.util.List<java.lang.String>> orcs_bladeback_biomes = this.optionForKey(this.keys.orcs_bladeback_biomes);
    private final Option<java.lang.Integer> orcs_bladeback_weight = this.optionForKey(this.keys.orcs_bladeback_weight);
    private final Option<java.lang.Integer> orcs_bladeback_minGroupSize = this.optionForKey(this.keys.orcs_bladeback_minGroupSize);
    private final Option<java.lang.Integer> orcs_bladeback_maxGroupSize = this.optionForKey(this.keys.orcs_bladeback_maxGroupSize);
    private final Option<java.lang.Integer> orcs_bersorker_maxHealth = this.optionForKey(this.keys.orcs_bersorker_maxHealth);
    private final Option<java.lang.Integer> orcs_bersorker_armor = this.optionForKey(this.keys.orcs_bersorker_armor);
    private final Option<java.lang.Integer> orcs_bersorker_attackDamage = this.optionForKey(this.keys.orcs_bersorker_attackDamage);
    private final Option<java.lang.Integer> orcs_bersorker_xp = this.optionForKey(this.keys.orcs_bersorker_xp);
    /**
     * The explosion radius is a Float, unlike the int ranges (slamRange, stompRange) used by other
     * creatures.
     */
    private final Option<java.lang.Float> orcs_bersorker_explosionRadius = this.optionForKey(this.keys.orcs_bersorker_explosionRadius);
    private final Option<java.lang.Integer> orcs_bersorker_dynamiteCooldown = this.optionForKey(this.keys.orcs_bersorker_dynamiteCooldown);
    private final Option<java.util.List<java.lang.String>> orcs_bersorker_biomes = this.optionForKey(this.keys.orcs_bersorker_biomes);
    private final Option<java.lang.Integer> orcs_bersorker_weight = this.optionForKey(this.keys.orcs_bersorker_weight);
    private final Option<java.lang.Integer> orcs_bersorker_minGroupSize = this.optionForKey(this.keys.orcs_bersorker_minGroupSize);
    private final Option<java.lang.Integer> orcs_bersorker_maxGroupSize = this.optionForKey(this.keys.orcs_bersorker_maxGroupSize);
    private final Option<java.util.List<java.lang.String>> bunnies_bunny_biomes = this.optionForKey(this.keys.bunnies_bunny_biomes);
    private final Option<java.lang.Integer> bunnies_bunny_weight = this.optionForKey(this.keys.bunnies_bunny_weight);
    private final Option<java.lang.Integer> bunnies_bunny_minGroupSize = this.optionForKey(this.keys.bunnies_bunny_minGroupSize);
    private final Option<java.lang.Integer> bunnies_bunny_maxGroupSize = this.optionForKey(this.keys.bunnies_bunny_maxGroupSize);
    /**
     * goldChance is a float. No bound such as 0 to 1 is enforced in this class.
     */
    private final Option<java.lang.Float> bunnies_bunny_goldChance = this.optionForKey(this.keys.bunnies_bunny_goldChance);

    /**
     * Private, so createAndLoad is the only way to get an instance. That guarantees load() has
     * been called on every wrapper handed out.
     */
    private MythicalBestiaryConfig() {
        super(com.ralsadex.mythicalbestiary.MythicalBestiaryConfigModel.class);
    }

    /**
     * Same as the plain constructor, but the caller's consumer gets to adjust the Jankson.Builder
     * used for this wrapper's serialization.
     */
    private MythicalBestiaryConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(com.ralsadex.mythicalbestiary.MythicalBestiaryConfigModel.class, janksonBuilder);
    }

    /**
     * Builds the wrapper and then loads it. load() runs only after construction has finished, so
     * every Option field above is already assigned when loading happens. Each call makes a new,
     * separate wrapper with its own Keys and Option fields.
     */
    public static MythicalBestiaryConfig createAndLoad() {
        var wrapper = new MythicalBestiaryConfig();
        wrapper.load();
        return wrapper;
    }

    /**
     * Variant of createAndLoad that passes a Jankson builder customisation through to the
     * constructor. The same construct-then-load order applies.
     */
    public static MythicalBestiaryConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new MythicalBestiaryConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * The Boolean from value() is auto-unboxed. If the option ever held null, this line would
     * throw NullPointerException. The same applies to every int and float getter in this class.
     */
    public boolean sendDebugLogs() {
        return sendDebugLogs.value();
    }

    /**
     * The boolean is boxed and handed to the option unchanged.
     */
    public void sendDebugLogs(boolean value) {
        sendDebugLogs.set(value);
    }
    /**
     * Returns whatever list the option holds. This method makes no copy of its own.
     */
    public List<String> allowedNetCaptures() {
        return allowedNetCaptures.value();
    }

    /**
     * The given list goes to the option as is. This method makes no copy and does no null or empty
     * check.
     */
    public void allowedNetCaptures(List<String> value) {
        allowedNetCaptures.set(value);
    }


    /**
     * One instance per wrapper. Being an inner class, it reads this wrapper's Option fields, so
     * values from two wrappers never mix.
     */
    public final Slimes_ slimes = new Slimes_();

    /**
     * Group for the "slimes." keys. It is non-static so its nested classes can reach the outer
     * Option fields. It holds one final field per creature, and its Slimes interface declares
     * nothing.
     */
    public class Slimes_ implements Slimes {

        /**
         * Created when the wrapper's own fields are initialised. It touches no option until one of
         * its methods is called, so its place among the fields does not matter.
         */
        public final Quake_ quake = new Quake_();

        /**
         * Accessors for the "slimes.quake." keys. Every method maps directly onto one Option field
         * of the enclosing wrapper.
         */
        public class Quake_ implements Quake {

            /**
             * Unboxes the Integer option. A null or non-Integer value fails here rather than at
             * load time.
             */
            public int maxHealth() {
                return slimes_quake_maxHealth.value();
            }

            public void maxHealth(int value) {
                slimes_quake_maxHealth.set(value);
            }

            public int slamDamage() {
                return slimes_quake_slamDamage.value();
            }

            public void slamDamage(int value) {
                slimes_quake_slamDamage.set(value);
            }

            public int slamCooldown() {
                return slimes_quake_slamCooldown.value();
            }

            public void slamCooldown(int value) {
                slimes_quake_slamCooldown.set(value);
            }

            public int slamRange() {
                return slimes_quake_slamRange.value();
            }

            public void slamRange(int value) {
                slimes_quake_slamRange.set(value);
            }

            public int armor() {
                return slimes_quake_armor.value();
            }

            public void armor(int value) {
                slimes_quake_armor.set(value);
            }

            public int xp() {
                return slimes_quake_xp.value();
            }

            public void xp(int value) {
                slimes_quake_xp.set(value);
            }

            /**
             * Returns the option's list directly, with no copy or filtering here. An empty list is
             * passed on as is.
             */
            public List<String> biomes() {
                return slimes_quake_biomes.value();
            }

            public void biomes(List<String> value) {
                slimes_quake_biomes.set(value);
            }

            public int weight() {
                return slimes_quake_weight.value();
            }

            public void weight(int value) {
                slimes_quake_weight.set(value);
            }

            /**
             * Nothing in this class keeps minGroupSize at or below maxGroupSize. Each of the two
             * is read and written on its own.
             */
            public int minGroupSize() {
                return slimes_quake_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                slimes_quake_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return slimes_quake_maxGroupSize.value();
            }

            /**
             * This setter does not compare the new value with minGroupSize. The two can be set in
             * either order.
             */
            public void maxGroupSize(int value) {
                slimes_quake_maxGroupSize.set(value);
            }
        }

        /**
         * Same lifecycle as quake: it is created with the Slimes_ group and reads options only
         * when called.
         */
        public final Flare_ flare = new Flare_();

        /**
         * Accessors for the "slimes.flare." keys. It adds fireballCooldown and fireballPower to
         * the common set of stats and spawn fields.
         */
        public class Flare_ implements Flare {

            public int maxHealth() {
                return slimes_flare_maxHealth.value();
            }

            public void maxHealth(int value) {
                slimes_flare_maxHealth.set(value);
            }

            public int fireballCooldown() {
                return slimes_flare_fireballCooldown.value();
            }

            public void fireballCooldown(int value) {
                slimes_flare_fireballCooldown.set(value);
            }

            /**
             * An int option, read and written with no range check in this class.
             */
            public int fireballPower() {
                return slimes_flare_fireballPower.value();
            }

            public void fireballPower(int value) {
                slimes_flare_fireballPower.set(value);
            }

            public int armor() {
                return slimes_flare_armor.value();
            }

            public void armor(int value) {
                slimes_flare_armor.set(value);
            }

            public int xp() {
                return slimes_flare_xp.value();
            }

            public void xp(int value) {
                slimes_flare_xp.set(value);
            }

            public List<String> biomes() {
                return slimes_flare_biomes.value();
            }

            public void biomes(List<String> value) {
                slimes_flare_biomes.set(value);
            }

            public int weight() {
                return slimes_flare_weight.value();
            }

            public void weight(int value) {
                slimes_flare_weight.set(value);
            }

            public int minGroupSize() {
                return slimes_flare_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                slimes_flare_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return slimes_flare_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                slimes_flare_maxGroupSize.set(value);
            }
        }
    }

    /**
     * Same pattern as slimes: one group instance per wrapper, tied to this wrapper's options.
     */
    public final Goblins_ goblins = new Goblins_();

    /**
     * Group for the "goblins." keys. It holds three creatures, and its Goblins interface declares
     * no methods.
     */
    public class Goblins_ implements Goblins {

        public final Sharpshooter_ sharpshooter = new Sharpshooter_();

        /**
         * Accessors for the "goblins.sharpshooter." keys. rangedVelocity is the only float in this
         * group.
         */
        public class Sharpshooter_ implements Sharpshooter {

            public int maxHealth() {
                return goblins_sharpshooter_maxHealth.value();
            }

            public void maxHealth(int value) {
                goblins_sharpshooter_maxHealth.set(value);
            }

            /**
             * Unboxes a Float. The Option type argument, this return type and the Sharpshooter
             * interface must all agree on float.
             */
            public float rangedVelocity() {
                return goblins_sharpshooter_rangedVelocity.value();
            }

            public void rangedVelocity(float value) {
                goblins_sharpshooter_rangedVelocity.set(value);
            }

            public int attackCooldown() {
                return goblins_sharpshooter_attackCooldown.value();
            }

            public void attackCooldown(int value) {
                goblins_sharpshooter_attackCooldown.set(value);
            }

            public int armor() {
                return goblins_sharpshooter_armor.value();
            }

            public void armor(int value) {
                goblins_sharpshooter_armor.set(value);
            }

            public int xp() {
                return goblins_sharpshooter_xp.value();
            }

            public void xp(int value) {
                goblins_sharpshooter_xp.set(value);
            }

            public List<String> biomes() {
                return goblins_sharpshooter_biomes.value();
            }

            public void biomes(List<String> value) {
                goblins_sharpshooter_biomes.set(value);
            }

            public int weight() {
                return goblins_sharpshooter_weight.value();
            }

            public void weight(int value) {
                goblins_sharpshooter_weight.set(value);
            }

            public int minGroupSize() {
                return goblins_sharpshooter_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                goblins_sharpshooter_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return goblins_sharpshooter_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                goblins_sharpshooter_maxGroupSize.set(value);
            }
        }

        public final Shadowhunter_ shadowhunter = new Shadowhunter_();

        /**
         * Accessors for the "goblins.shadowhunter." keys. invisCooldown is unique to this
         * creature.
         */
        public class Shadowhunter_ implements Shadowhunter {

            public int maxHealth() {
                return goblins_shadowhunter_maxHealth.value();
            }

            public void maxHealth(int value) {
                goblins_shadowhunter_maxHealth.set(value);
            }

            public int attackCooldown() {
                return goblins_shadowhunter_attackCooldown.value();
            }

            public void attackCooldown(int value) {
                goblins_shadowhunter_attackCooldown.set(value);
            }

            public int armor() {
                return goblins_shadowhunter_armor.value();
            }

            public void armor(int value) {
                goblins_shadowhunter_armor.set(value);
            }

            public int invisCooldown() {
                return goblins_shadowhunter_invisCooldown.value();
            }

            public void invisCooldown(int value) {
                goblins_shadowhunter_invisCooldown.set(value);
            }

            public int xp() {
                return goblins_shadowhunter_xp.value();
            }

            public void xp(int value) {
                goblins_shadowhunter_xp.set(value);
            }

            public List<String> biomes() {
                return goblins_shadowhunter_biomes.value();
            }

            public void biomes(List<String> value) {
                goblins_shadowhunter_biomes.set(value);
            }

            public int weight() {
                return goblins_shadowhunter_weight.value();
            }

            public void weight(int value) {
                goblins_shadowhunter_weight.set(value);
            }

            public int minGroupSize() {
                return goblins_shadowhunter_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                goblins_shadowhunter_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return goblins_shadowhunter_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                goblins_shadowhunter_maxGroupSize.set(value);
            }
        }

        public final Goblin_ goblin = new Goblin_();

        /**
         * Accessors for the "goblins.goblin." keys. Unlike the two other goblins, this one has an
         * int attackDamage.
         */
        public class Goblin_ implements Goblin {

            public int maxHealth() {
                return goblins_goblin_maxHealth.value();
            }

            public void maxHealth(int value) {
                goblins_goblin_maxHealth.set(value);
            }

            public int armor() {
                return goblins_goblin_armor.value();
            }

            public void armor(int value) {
                goblins_goblin_armor.set(value);
            }

            public int attackCooldown() {
                return goblins_goblin_attackCooldown.value();
            }

            public void attackCooldown(int value) {
                goblins_goblin_attackCooldown.set(value);
            }

            public int attackDamage() {
                return goblins_goblin_attackDamage.value();
            }

            public void attackDamage(int value) {
                goblins_goblin_attackDamage.set(value);
            }

            public int xp() {
                return goblins_goblin_xp.value();
            }

            public void xp(int value) {
                goblins_goblin_xp.set(value);
            }

            public List<String> biomes() {
                return goblins_goblin_biomes.value();
            }

            public void biomes(List<String> value) {
                goblins_goblin_biomes.set(value);
            }

            public int weight() {
                return goblins_goblin_weight.value();
            }

            public void weight(int value) {
                goblins_goblin_weight.set(value);
            }

            public int minGroupSize() {
                return goblins_goblin_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                goblins_goblin_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return goblins_goblin_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                goblins_goblin_maxGroupSize.set(value);
            }
        }
    }

    public final Automatons_ automatons = new Automatons_();

    /**
     * Group for the "automatons." keys. It currently holds only aegisGolem.
     */
    public class Automatons_ implements Automatons {

        public final AegisGolem_ aegisGolem = new AegisGolem_();

        /**
         * Accessors for the "automatons.aegisGolem.", the largest set in this class. It has stomp,
         * charge and orb settings as well as the common stats and spawn fields.
         */
        public class AegisGolem_ implements AegisGolem {

            public int maxHealth() {
                return automatons_aegisGolem_maxHealth.value();
            }

            public void maxHealth(int value) {
                automatons_aegisGolem_maxHealth.set(value);
            }

            public int armor() {
                return automatons_aegisGolem_armor.value();
            }

            public void armor(int value) {
                automatons_aegisGolem_armor.set(value);
            }

            public int stompCooldown() {
                return automatons_aegisGolem_stompCooldown.value();
            }

            public void stompCooldown(int value) {
                automatons_aegisGolem_stompCooldown.set(value);
            }

            public int stompDamage() {
                return automatons_aegisGolem_stompDamage.value();
            }

            public void stompDamage(int value) {
                automatons_aegisGolem_stompDamage.set(value);
            }

            public int stompRange() {
                return automatons_aegisGolem_stompRange.value();
            }

            public void stompRange(int value) {
                automatons_aegisGolem_stompRange.set(value);
            }

            public int chargeCooldown() {
                return automatons_aegisGolem_chargeCooldown.value();
            }

            public void chargeCooldown(int value) {
                automatons_aegisGolem_chargeCooldown.set(value);
            }

            /**
             * A float, like orcs.steelguard.chargeSpeed. The two charge speeds are separate
             * options and do not share a value.
             */
            public float chargeSpeed() {
                return automatons_aegisGolem_chargeSpeed.value();
            }

            public void chargeSpeed(float value) {
                automatons_aegisGolem_chargeSpeed.set(value);
            }

            public int orbCooldown() {
                return automatons_aegisGolem_orbCooldown.value();
            }

            public void orbCooldown(int value) {
                automatons_aegisGolem_orbCooldown.set(value);
            }

            public int xp() {
                return automatons_aegisGolem_xp.value();
            }

            public void xp(int value) {
                automatons_aegisGolem_xp.set(value);
            }

            public List<String> biomes() {
                return automatons_aegisGolem_biomes.value();
            }

            public void biomes(List<String> value) {
                automatons_aegisGolem_biomes.set(value);
            }

            public int weight() {
                return automatons_aegisGolem_weight.value();
            }

            public void weight(int value) {
                automatons_aegisGolem_weight.set(value);
            }

            public int minGroupSize() {
                return automatons_aegisGolem_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                automatons_aegisGolem_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return automatons_aegisGolem_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                automatons_aegisGolem_maxGroupSize.set(value);
            }
        }
    }

    public final Scalemaws_ scalemaws = new Scalemaws_();

    /**
     * Group for the "scalemaws." keys. It holds only crystal.
     */
    public class Scalemaws_ implements Scalemaws {

        public final Crystal_ crystal = new Crystal_();

        /**
         * Accessors for the "scalemaws.crystal." keys. These are only the common stats (maxHealth,
         * armor, xp) and spawn fields; there are no ability settings.
         */
        public class Crystal_ implements Crystal {

            public int maxHealth() {
                return scalemaws_crystal_maxHealth.value();
            }

            public void maxHealth(int value) {
                scalemaws_crystal_maxHealth.set(value);
            }

            public int armor() {
                return scalemaws_crystal_armor.value();
            }

            public void armor(int value) {
                scalemaws_crystal_armor.set(value);
            }

            public int xp() {
                return scalemaws_crystal_xp.value();
            }

            public void xp(int value) {
                scalemaws_crystal_xp.set(value);
            }

            public List<String> biomes() {
                return scalemaws_crystal_biomes.value();
            }

            public void biomes(List<String> value) {
                scalemaws_crystal_biomes.set(value);
            }

            public int weight() {
                return scalemaws_crystal_weight.value();
            }

            public void weight(int value) {
                scalemaws_crystal_weight.set(value);
            }

            public int minGroupSize() {
                return scalemaws_crystal_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                scalemaws_crystal_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return scalemaws_crystal_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                scalemaws_crystal_maxGroupSize.set(value);
            }
        }
    }

    public final Orcs_ orcs = new Orcs_();

    /**
     * Group for the "orcs." keys. It holds steelguard, bladeback and bersorker, each reached
     * through its own final field.
     */
    public class Orcs_ implements Orcs {

        public final Steelguard_ steelguard = new Steelguard_();

        /**
         * Accessors for the "orcs.steelguard." keys. chargeSpeed is a float; every other number
         * here is an int.
         */
        public class Steelguard_ implements Steelguard {

            public int maxHealth() {
                return orcs_steelguard_maxHealth.value();
            }

            public void maxHealth(int value) {
                orcs_steelguard_maxHealth.set(value);
            }

            public int armor() {
                return orcs_steelguard_armor.value();
            }

            public void armor(int value) {
                orcs_steelguard_armor.set(value);
            }

            public int attackDamage() {
                return orcs_steelguard_attackDamage.value();
            }

            public void attackDamage(int value) {
                orcs_steelguard_attackDamage.set(value);
            }

            public int chargeCooldown() {
                return orcs_steelguard_chargeCooldown.value();
            }

            public void chargeCooldown(int value) {
                orcs_steelguard_chargeCooldown.set(value);
            }

            public float chargeSpeed() {
                return orcs_steelguard_chargeSpeed.value();
            }

            public void chargeSpeed(float value) {
                orcs_steelguard_chargeSpeed.set(value);
            }

            public int xp() {
                return orcs_steelguard_xp.value();
            }

            public void xp(int value) {
                orcs_steelguard_xp.set(value);
            }

            public List<String> biomes() {
                return orcs_steelguard_biomes.value();
            }

            public void biomes(List<String> value) {
                orcs_steelguard_biomes.set(value);
            }

            public int weight() {
                return orcs_steelguard_weight.value();
            }

            public void weight(int value) {
                orcs_steelguard_weight.set(value);
            }

            public int minGroupSize() {
                return orcs_steelguard_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                orcs_steelguard_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return orcs_steelguard_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                orcs_steelguard_maxGroupSize.set(value);
            }
        }

        public final Bladeback_ bladeback = new Bladeback_();

        /**
         * Accessors for the "orcs.bladeback." keys. attackDamage is an int, but slashDamage is a
         * float.
         */
        public class Bladeback_ implements Bladeback {

            public int maxHealth() {
                return orcs_bladeback_maxHealth.value();
            }

            public void maxHealth(int value) {
                orcs_bladeback_maxHealth.set(value);
            }

            public int armor() {
                return orcs_bladeback_armor.value();
            }

            public void armor(int value) {
                orcs_bladeback_armor.set(value);
            }

            public int attackDamage() {
                return orcs_bladeback_attackDamage.value();
            }

            public void attackDamage(int value) {
                orcs_bladeback_attackDamage.set(value);
            }

            public int slashCooldown() {
                return orcs_bladeback_slashCooldown.value();
            }

            public void slashCooldown(int value) {
                orcs_bladeback_slashCooldown.set(value);
            }

            /**
             * Returns float because the backing option is Float. Changing it to int would break
             * the Bladeback interface contract.
             */
            public float slashDamage() {
                return orcs_bladeback_slashDamage.value();
            }

            public void slashDamage(float value) {
                orcs_bladeback_slashDamage.set(value);
            }

            public int xp() {
                return orcs_bladeback_xp.value();
            }

            public void xp(int value) {
                orcs_bladeback_xp.set(value);
            }

            public List<String> biomes() {
                return orcs_bladeback_biomes.value();
            }

            public void biomes(List<String> value) {
                orcs_bladeback_biomes.set(value);
            }

            public int weight() {
                return orcs_bladeback_weight.value();
            }

            public void weight(int value) {
                orcs_bladeback_weight.set(value);
            }

            public int minGroupSize() {
                return orcs_bladeback_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                orcs_bladeback_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return orcs_bladeback_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                orcs_bladeback_maxGroupSize.set(value);
            }
        }

        public final Bersorker_ bersorker = new Bersorker_();

        /**
         * Accessors for the "orcs.bersorker." keys, spelled as in the key strings. explosionRadius
         * is a float.
         */
        public class Bersorker_ implements Bersorker {

            public int maxHealth() {
                return orcs_bersorker_maxHealth.value();
            }

            public void maxHealth(int value) {
                orcs_bersorker_maxHealth.set(value);
            }

            public int armor() {
                return orcs_bersorker_armor.value();
            }

            public void armor(int value) {
                orcs_bersorker_armor.set(value);
            }

            public int attackDamage() {
                return orcs_bersorker_attackDamage.value();
            }

            public void attackDamage(int value) {
                orcs_bersorker_attackDamage.set(value);
            }

            public int xp() {
                return orcs_bersorker_xp.value();
            }

            public void xp(int value) {
                orcs_bersorker_xp.set(value);
            }

            /**
             * The float unboxed from the Float option. No lower bound is applied here, so zero or
             * negative values pass through.
             */
            public float explosionRadius() {
                return orcs_bersorker_explosionRadius.value();
            }

            public void explosionRadius(float value) {
                orcs_bersorker_explosionRadius.set(value);
            }

            public int dynamiteCooldown() {
                return orcs_bersorker_dynamiteCooldown.value();
            }

            public void dynamiteCooldown(int value) {
                orcs_bersorker_dynamiteCooldown.set(value);
            }

            public List<String> biomes() {
                return orcs_bersorker_biomes.value();
            }

            public void biomes(List<String> value) {
                orcs_bersorker_biomes.set(value);
            }

            public int weight() {
                return orcs_bersorker_weight.value();
            }

            public void weight(int value) {
                orcs_bersorker_weight.set(value);
            }

            public int minGroupSize() {
                return orcs_bersorker_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                orcs_bersorker_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return orcs_bersorker_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                orcs_bersorker_maxGroupSize.set(value);
            }
        }
    }

    public final Bunnies_ bunnies = new Bunnies_();

    /**
     * Group for the "bunnies." keys. It holds only bunny.
     */
    public class Bunnies_ implements Bunnies {

        public final Bunny_ bunny = new Bunny_();

        /**
         * Accessors for the "bunnies.bunny." keys. This creature has no health, armor, xp or
         * combat settings, only spawn fields and goldChance.
         */
        public class Bunny_ implements Bunny {

            public List<String> biomes() {
                return bunnies_bunny_biomes.value();
            }

            public void biomes(List<String> value) {
                bunnies_bunny_biomes.set(value);
            }

            public int weight() {
                return bunnies_bunny_weight.value();
            }

            public void weight(int value) {
                bunnies_bunny_weight.set(value);
            }

            public int minGroupSize() {
                return bunnies_bunny_minGroupSize.value();
            }

            public void minGroupSize(int value) {
                bunnies_bunny_minGroupSize.set(value);
            }

            public int maxGroupSize() {
                return bunnies_bunny_maxGroupSize.value();
            }

            public void maxGroupSize(int value) {
                bunnies_bunny_maxGroupSize.set(value);
            }

            /**
             * Returned as stored. Any use of it as a probability relies on the stored value, since
             * this class does not clamp it.
             */
            public float goldChance() {
                return bunnies_bunny_goldChance.value();
            }

            public void goldChance(float value) {
                bunnies_bunny_goldChance.set(value);
            }
        }
    }


    /**
     * The group interfaces (Slimes, Goblins, Automatons, Scalemaws, Orcs, Bunnies) declare no
     * methods. Callers reach each creature through the group's public final field, not through the
     * interface.
     */
    public interface Slimes {}

    /**
     * Contract for the quake accessors. Every getter has a same-named setter that takes the
     * getter's return type, and Quake_ must implement both forms.
     */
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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

    /**
     * Contract for the flare accessors. It matches Flare_ method for method, with int for all
     * numbers.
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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

    public interface Goblins {}

    /**
     * Contract for the sharpshooter accessors. rangedVelocity is declared float here and must
     * match the Float option.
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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

    public interface Automatons {}

    /**
     * Contract for the aegisGolem accessors. chargeSpeed is the only float.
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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

    public interface Scalemaws {}

    public interface Crystal {
        int maxHealth();

        void maxHealth(int value);

        int armor();

        void armor(int value);

        int xp();

        void xp(int value);

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

    public interface Orcs {}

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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

    /**
     * Contract for the bladeback accessors. slashDamage is float here, while attackDamage is int.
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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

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

        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);
    }

    public interface Bunnies {}

    /**
     * Contract for the bunny accessors. It has only spawn settings and goldChance, with no stats.
     */
    public interface Bunny {
        List<String> biomes();

        void biomes(List<String> value);

        int weight();

        void weight(int value);

        int minGroupSize();

        void minGroupSize(int value);

        int maxGroupSize();

        void maxGroupSize(int value);

        float goldChance();

        void goldChance(float value);
    }


    /**
     * One Key per option, built fresh for each wrapper through the keys field. Each dotted string
     * names the option's path in the model. Segments before the last name the group and creature,
     * and the last one names the setting, so "orcs.bladeback.slashDamage" belongs to orcs →
     * bladeback. The Java field names replace dots with underscores only for readability. The
     * string is what the lookup uses.
     */
    public static class Keys {
        /**
         * Top-level settings have no group prefix, so their key is just the setting name.
         */
        public final Option.Key sendDebugLogs = new Option.Key("sendDebugLogs");
        public final Option.Key allowedNetCaptures = new Option.Key("allowedNetCaptures");
        /**
         * Renaming a Java field here only moves the reference. Changing the string changes which
         * option optionForKey finds, so it must stay in step with the model's nesting and field
         * names.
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
        public final Option.Key bunnies_bunny_biomes = new Option.Key("bunnies.bunny.biomes");
        public final Option.Key bunnies_bunny_weight = new Option.Key("bunnies.bunny.weight");
        public final Option.Key bunnies_bunny_minGroupSize = new Option.Key("bunnies.bunny.minGroupSize");
        public final Option.Key bunnies_bunny_maxGroupSize = new Option.Key("bunnies.bunny.maxGroupSize");
        public final Option.Key bunnies_bunny_goldChance = new Option.Key("bunnies.bunny.goldChance");
    }
}
