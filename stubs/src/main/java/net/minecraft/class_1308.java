// Stand-in for Minecraft's MobEntity: target, navigation, move/look/jump controls, ambient sounds, melee attack and interaction.
package net.minecraft;

/**
 * Adds a target, a navigation and move, look and jump controls to a living entity. Each server
 * tick, method_6023 runs them in a fixed order after the mob's own method_5958 step. Unlike
 * Minecraft's MobEntity, no goal or target selectors are ticked.
 */
public abstract class class_1308 extends class_1309 {
    private class_1309 target;
    private int ambientSoundChance;

    protected class_1335 field_6207;
    protected class_1330 field_6206;
    public class_1334 field_6204;
    protected class_1408 field_6189;
    protected final class_1400 field_6190;
    protected int field_6194;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6206 = new class_1330(this);
        this.field_6204 = new class_1334(this);
        this.field_6189 = method_5965(world);
        this.field_6190 = new class_1400(this);
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1409(this, world);
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_1335 method_5962() {
        return field_6207;
    }

    public class_1330 method_5988() {
        return field_6206;
    }

    public class_1400 method_5985() {
        return field_6190;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    /** The mob's own AI step, run each server tick before navigation and the controls. */
    protected void method_5958() {
    }

    @Override
    protected final void method_6023() {
        field_6190.method_6370();
        method_5958();
        field_6189.method_6360();
        field_6207.method_6240();
        field_6206.method_6231();
        field_6204.method_6234();
    }

    @Override
    public void method_6125(float speed) {
        super.method_6125(speed);
        field_6250 = speed;
    }

    public void method_5930(float forwardSpeed) {
        field_6250 = forwardSpeed;
    }

    @Override
    public void method_5670() {
        super.method_5670();
        if (method_5805() && !method_37908().field_9236 && field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -80;
            method_5966();
        }
    }

    protected class_3414 method_5994() {
        return null;
    }

    public void method_5966() {
        class_3414 sound = method_5994();
        if (sound != null) {
            method_5783(sound, method_6107(), method_6017());
        }
    }

    @Override
    protected int method_6110() {
        return field_6194;
    }

    /** Hits the target with the mob's attack damage and knocks it back by its attack knockback. */
    public boolean method_6121(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        float knockback = (float) method_26825(class_5134.field_23722);
        boolean hit = target.method_5643(method_48923().method_48812(this), damage);
        if (hit) {
            if (knockback > 0 && target instanceof class_1309 living) {
                double yaw = Math.toRadians(method_36454());
                living.method_6005(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
                method_18799(method_18798().method_18805(0.6, 1.0, 0.6));
            }
            method_5723(this, target);
            method_6114(target);
        }
        return hit;
    }

    /** The squared reach of a melee attack on target. */
    public double method_33191(class_1309 target) {
        return method_17681() * 2.0f * method_17681() * 2.0f + target.method_17681();
    }

    /** The squared distance that counts for a melee attack on target. */
    public double method_47922(class_1309 target) {
        return method_5858(target);
    }

    public boolean method_42150(class_1309 target) {
        return method_47922(target) <= method_33191(target);
    }

    /** Turns at most maxYaw and maxPitch degrees toward the entity's eyes. */
    public void method_5951(class_1297 entity, float maxYaw, float maxPitch) {
        double dx = entity.method_23317() - method_23317();
        double dz = entity.method_23321() - method_23321();
        double dy = entity.method_23320() - method_23320();
        double h = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, h));
        method_36457(turn(method_36455(), pitch, maxPitch));
        method_36456(turn(method_36454(), yaw, maxYaw));
        field_6283 = method_36454();
        field_6241 = method_36454();
    }

    private static float turn(float from, float to, float max) {
        float change = class_3532.method_15363(class_3532.method_15393(to - from), -max, max);
        return from + change;
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData, class_2487 nbt) {
        return entityData;
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!method_5805()) {
            return class_1269.field_5811;
        }
        return method_5992(player, hand);
    }
}
