// Stand-in for Minecraft's DamageSource: what dealt the damage, directly and ultimately.
package net.minecraft;

public class class_1282 {
    private final String name;
    private final class_1297 source;
    private final class_1297 attacker;
    private final boolean blockable;

    public class_1282(String name, class_1297 source, class_1297 attacker, boolean blockable) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
        this.blockable = blockable;
    }

    /** The entity responsible: the shooter of a projectile, or the attacker itself. */
    public class_1297 method_5529() {
        return attacker;
    }

    /** The entity that hit directly: the projectile, or the attacker itself. */
    public class_1297 method_5526() {
        return source;
    }

    public String method_5525() {
        return name;
    }

    /** Whether a raised shield can stop it. */
    public boolean isBlockable() {
        return blockable;
    }

    @Override
    public String toString() {
        return name + (attacker != null ? " by " + attacker.method_5864() + "#" + attacker.method_5628() : "");
    }
}
