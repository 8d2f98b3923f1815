// Stand-in for Minecraft's LivingEntity: health, attributes, damage and death, knockback, hands, effects, brain, and walking physics.
package net.minecraft;

import gravity_changer.api.GravityChangerAPI;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gives an entity health, attributes, hands, status effects and damage handling, and moves it each
 * tick through method_6007: server-side AI via method_6023, then method_6091, then pushing. The
 * model is much smaller than Minecraft's LivingEntity. There is no fall damage, no loot or
 * experience drop, and line of sight ignores blocks.
 */
public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private float health;
    private boolean dead;
    private float lastDamageTaken;
    private class_1309 attacker;
    private class_1282 recentDamageSource;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private class_1268 activeHand;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private float movementSpeed;

    protected class_4095<?> field_6274;
    public int field_6213;
    public int field_6235;
    public boolean field_6252;
    public int field_6279;
    public class_1268 field_6266 = class_1268.field_5808;
    public float field_6283;
    public float field_6241;
    public float field_6250;
    public float field_6212;
    public float field_6227;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(class_5135.method_26873(type));
        this.health = method_6063();
        this.field_6274 = method_18867(null);
    }

    @Override
    protected void method_5693() {
    }

    // ---- brain ----

    protected class_4095.class_5303<?> method_28306() {
        return new class_4095.class_5303<>();
    }

    protected class_4095<?> method_18867(Object dynamic) {
        return method_28306().method_28335(dynamic);
    }

    public class_4095<?> method_18868() {
        return field_6274;
    }

    // ---- attributes and health ----

    public class_5131 method_6127() {
        return attributes;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.method_26842(attribute);
    }

    public double method_26825(class_1320 attribute) {
        return attributes.method_26852(attribute);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public int method_6096() {
        return (int) Math.floor(method_26825(class_5134.field_23724));
    }

    public class_5819 method_6051() {
        return field_5974;
    }

    public class_1310 method_6046() {
        return class_1310.field_6290;
    }

    // ---- damage and death ----

    public boolean method_29504() {
        return health <= 0.0f;
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && health > 0.0f;
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
    }

    public class_1282 method_6081() {
        return recentDamageSource;
    }

    public void method_6114(class_1297 target) {
    }

    /**
     * Hurts this entity. Within the 10 ticks after a hit only a bigger hit counts, and only by the
     * difference. A raised shield facing the attacker stops blockable damage. The attacker's
     * position knocks the entity back by 0.4.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_37908().field_9236 || method_29504()) {
            return false;
        }
        if (amount > 0 && source.isBlockable() && method_6039() && facing(source)) {
            method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_15150, method_5634(), 1.0f, 1.0f);
            return false;
        }
        boolean fresh = true;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) {
                return false;
            }
            method_6074(source, amount - lastDamageTaken);
            lastDamageTaken = amount;
            fresh = false;
        } else {
            lastDamageTaken = amount;
            field_6008 = 20;
            method_6074(source, amount);
            field_6235 = 10;
        }
        recentDamageSource = source;
        class_1297 by = source.method_5529();
        if (by instanceof class_1309 living) {
            method_6015(living);
        }
        if (fresh && by != null) {
            double dx = by.method_23317() - method_23317();
            double dz = by.method_23321() - method_23321();
            method_6005(0.4, dx, dz);
        }
        if (method_29504()) {
            method_6078(source);
        }
        return true;
    }

    private boolean facing(class_1282 source) {
        class_1297 from = source.method_5526() != null ? source.method_5526() : source.method_5529();
        if (from == null) {
            return false;
        }
        class_243 look = method_5720();
        class_243 to = from.method_19538().method_1020(method_19538());
        return look.field_1352 * to.field_1352 + look.field_1350 * to.field_1350 > 0;
    }

    /** Armor takes its share, then the rest comes off health. */
    protected void method_6074(class_1282 source, float amount) {
        float armor = method_6096();
        float toughness = (float) method_26825(class_5134.field_23725);
        float reduction = Math.min(20.0f, Math.max(armor / 5.0f, armor - amount / (2.0f + toughness / 4.0f)));
        float dealt = amount * (1.0f - reduction / 25.0f);
        float before = health;
        method_6033(health - dealt);
        standin.Events.record("damage", method_5864() + "#" + method_5628() + " " + String.format(java.util.Locale.ROOT, "%.2f", before - health)
                + " (" + source + "), health " + String.format(java.util.Locale.ROOT, "%.2f", health));
    }

    /**
     * Only marks the entity dead and records the event. Nothing is dropped, and the experience
     * value is only logged, whereas Minecraft drops loot on death.
     */
    public void method_6078(class_1282 source) {
        if (method_31481() || dead) {
            return;
        }
        dead = true;
        standin.Events.record("death", method_5864() + "#" + method_5628() + " (" + source + "), xp " + method_6110());
    }

    protected void method_6108() {
        ++field_6213;
        if (field_6213 >= 20 && !method_31481()) {
            method_31745(class_5529.field_26998);
        }
    }

    protected int method_6110() {
        return 0;
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_26825(class_5134.field_23718);
        if (strength <= 0) {
            return;
        }
        class_243 v = method_18798();
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2.0 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - push.field_1350);
        field_6037 = true;
    }

    // ---- hands and items ----

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public boolean method_6115() {
        return activeHand != null && !method_5998(activeHand).method_7960();
    }

    public class_1799 method_6030() {
        return method_6115() ? method_5998(activeHand) : class_1799.field_8037;
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public void method_6021() {
        activeHand = null;
    }

    /** Raising a shield: using an item that is a shield. */
    public boolean method_6039() {
        return method_6115() && method_6030().method_31574(class_1802.field_8255);
    }

    public void method_6104(class_1268 hand) {
        if (!field_6252 || field_6279 >= 3 || field_6279 < 0) {
            field_6279 = -1;
            field_6252 = true;
            field_6266 = hand;
        }
    }

    // ---- effects ----

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        updateEffectModifiers();
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        boolean removed = effects.remove(effect) != null;
        updateEffectModifiers();
        return removed;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    /**
     * Slowness is the only effect that changes an attribute here: each level takes 0.15 off the
     * speed multiplier, floored at 0. Other effects are stored and ticked but change nothing.
     */
    private void updateEffectModifiers() {
        class_1324 speed = method_5996(class_5134.field_23719);
        if (speed != null) {
            class_1293 slowness = effects.get(class_1294.field_5909);
            speed.setMultiplier(slowness == null ? 1.0 : Math.max(0.0, 1.0 - 0.15 * (slowness.method_5578() + 1)));
        }
    }

    // ---- sounds ----

    protected float method_6107() {
        return 1.0f;
    }

    protected float method_6017() {
        return 1.0f;
    }

    // ---- looking ----

    public boolean method_6057(class_1297 entity) {
        // No raycast and no range limit, unlike Minecraft. Any entity in the same world that, like
        // this one, is no more than one block below the ground plane counts as seen.
        return entity.method_37908() == method_37908() && entity.method_23318() >= class_1937.GROUND - 1 && method_23318() >= class_1937.GROUND - 1;
    }

    // ---- movement ----

    public void method_6125(float speed) {
        this.movementSpeed = speed;
    }

    // ---- tick ----

    @Override
    public void method_5670() {
        super.method_5670();
        if (field_6008 > 0) {
            --field_6008;
        }
        if (field_6235 > 0) {
            --field_6235;
        }
        if (method_29504() && !method_37908().field_9236) {
            method_6108();
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        tickEffects();
        tickSwing();
        method_6007();
    }

    private void tickEffects() {
        if (effects.values().removeIf(effect -> !effect.tick())) {
            updateEffectModifiers();
        }
    }

    private void tickSwing() {
        if (field_6252) {
            ++field_6279;
            if (field_6279 >= 6) {
                field_6279 = 0;
                field_6252 = false;
            }
        } else {
            field_6279 = 0;
        }
    }

    /** The AI (server side), then walking and falling, then pushing. */
    public void method_6007() {
        if (!method_29504() && !method_37908().field_9236) {
            method_6023();
        }
        method_6091(new class_243(field_6212, field_6227, field_6250));
        if (!method_37908().field_9236) {
            for (class_1297 other : method_37908().method_8335(this, method_5829())) {
                if (other.method_5810() || other instanceof class_1309) {
                    other.method_5697(this);
                }
            }
        }
    }

    protected void method_6023() {
    }

    /**
     * Moves by velocity, then falls and slows down. Gravity pulls 0.08 a tick along the direction
     * and strength the gravity API holds for this entity (down, 1 by default).
     */
    public void method_6091(class_243 input) {
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        double gx = 0, gy = 0, gz = 0;
        if (!method_5740()) {
            class_2350 down = GravityChangerAPI.getGravityDirection(this);
            double g = 0.08 * GravityChangerAPI.getGravityStrength(this);
            gx = down.method_10148() * g;
            gy = down.method_10164() * g;
            gz = down.method_10165() * g;
        }
        double friction = method_24828() ? 0.546 : 0.91;
        method_18800((v.field_1352 + gx) * friction, method_24828() && gy < 0 ? 0 : (v.field_1351 + gy) * 0.98, (v.field_1350 + gz) * friction);
    }

    // ---- NBT ----

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10548("Health", health);
        nbt.method_10569("DeathTime", field_6213);
        return super.method_5647(nbt);
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        if (nbt.method_10545("Health")) {
            health = nbt.method_10583("Health");
        }
        field_6213 = nbt.method_10550("DeathTime");
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
