/*
 * Holds the mod's editable settings as a tree of plain objects: a debug-log flag plus one nested
 * section per creature family, each holding one section per creature with its health, armor and
 * attack values. @Nest marks each object field as a grouped sub-section rather than a single
 * value. @JvmField exposes every property as a public Java field instead of a getter and setter
 * pair. Every field is a mutable var with an initializer, so a fresh instance carries all the
 * defaults.
 */
package com.ralsadex.mythicalbestiary

import io.wispforest.owo.config.annotation.Nest

import kotlin.jvm.JvmField

/**
 * Each nested section is created eagerly through its no-argument constructor, so no section field
 * starts out null.
 */
class MythicalBestiaryConfigModelKt {
    @JvmField
    var sendDebugLogs: Boolean = false

    @Nest
    @JvmField
    var slimes: Slimes = Slimes()

    @Nest
    @JvmField
    var goblins: Goblins = Goblins()

    @Nest
    @JvmField
    var automatons: Automatons = Automatons()

    @Nest
    @JvmField
    var scalemaws: Scalemaws = Scalemaws()

    @Nest
    @JvmField
    var orcs: Orcs = Orcs()

    /**
     * Slimes, like every family class here, only groups per-creature sections and holds no values
     * of its own.
     */
    class Slimes {
        @Nest
        @JvmField
        var quake: Quake = Quake()

        @Nest
        @JvmField
        var flare: Flare = Flare()

        class Quake {
            @JvmField
            var maxHealth: Int = 16

            @JvmField
            var slamDamage: Int = 6

            @JvmField
            var slamCooldown: Int = 60

            @JvmField
            var slamRange: Int = 4

            @JvmField
            var armor: Int = 4
        }

        class Flare {
            @JvmField
            var maxHealth: Int = 24

            @JvmField
            var fireballCooldown: Int = 60

            @JvmField
            var armor: Int = 4
        }
    }

    class Goblins {
        @Nest
        @JvmField
        var sharpshooter: Sharpshooter = Sharpshooter()

        @Nest
        @JvmField
        var shadowhunter: Shadowhunter = Shadowhunter()

        @Nest
        @JvmField
        var goblin: Goblin = Goblin()

        class Sharpshooter {
            @JvmField
            var maxHealth: Int = 0

            // This is the only Float in the goblin sections; all the other goblin values are whole
            // numbers.
            @JvmField
            var rangedVelocity: Float = 1.6F

            @JvmField
            var attackCooldown: Int = 0

            @JvmField
            var armor: Int = 0
        }

        class Shadowhunter {
            @JvmField
            var maxHealth: Int = 0

            @JvmField
            var attackCooldown: Int = 0

            @JvmField
            var armor: Int = 0

            @JvmField
            var invisCooldown: Int = 0
        }

        class Goblin {
            @JvmField
            var maxHealth: Int = 0

            @JvmField
            var armor: Int = 0

            @JvmField
            var attackCooldown: Int = 0

            @JvmField
            var attackDamage: Int = 0
        }
    }

    class Automatons {
        @Nest
        @JvmField
        var aegisGolem: AegisGolem = AegisGolem()

        class AegisGolem {
            @JvmField
            var maxHealth: Int = 48

            @JvmField
            var armor: Int = 12

            @JvmField
            var stompCooldown: Int = 16

            @JvmField
            var stompDamage: Int = 4

            @JvmField
            var stompRange: Int = 4

            @JvmField
            var chargeCooldown: Int = 150

            // Speeds are Float while cooldowns, damage and ranges are Int, so only speeds accept
            // fractional values.
            @JvmField
            var chargeSpeed: Float = 3.0F

            @JvmField
            var orbCooldown: Int = 100
        }
    }

    class Scalemaws {
        @Nest
        @JvmField
        var crystal: Crystal = Crystal()

        class Crystal {
            @JvmField
            var maxHealth: Int = 0

            @JvmField
            var armor: Int = 0

            @JvmField
            var rangedCooldown: Int = 0

            @JvmField
            var meleeCooldown: Int = 0
        }
    }

    class Orcs {
        @Nest
        @JvmField
        var steelguard: Steelguard = Steelguard()

        /**
         * Steelguard shares the charge pair of cooldown and speed with AegisGolem, with defaults
         * of 120 and 3.0 against 150 and 3.0.
         */
        class Steelguard {
            @JvmField
            var maxHealth: Int = 50

            @JvmField
            var armor: Int = 10

            @JvmField
            var attackDamage: Int = 5

            @JvmField
            var chargeCooldown: Int = 120

            @JvmField
            var chargeSpeed: Float = 3.0F
        }
    }
}
