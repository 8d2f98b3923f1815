// Stand-in for Minecraft's DamageSources: the world's factory of damage sources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker, attacker, true);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker, attacker, true);
    }

    public class_1282 method_48811(class_1297 projectile, class_1297 shooter) {
        return new class_1282("arrow", projectile, shooter, true);
    }

    public class_1282 method_48818(class_1297 attacker) {
        return new class_1282("thorns", attacker, attacker, false);
    }

    public class_1282 method_48807(class_1297 source, class_1297 attacker) {
        return new class_1282("explosion", source, attacker, true);
    }

    public class_1282 method_48830() {
        // A new source each call; Minecraft reuses one cached instance.
        return new class_1282("generic", null, null, false);
    }

    public class_1282 method_48827() {
        return new class_1282("fall", null, null, false);
    }

    public class_1282 method_48817() {
        return new class_1282("on_fire", null, null, false);
    }
}
