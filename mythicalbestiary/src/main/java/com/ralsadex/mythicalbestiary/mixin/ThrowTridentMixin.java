/*
 * Applies the same deflection as AbstractArrowMixin to class_1685 projectiles that hit a
 * SteelguardOrc or AegisGolem. The HEAD inject on method_7454 filters the hit, plays a sound and
 * cancels the usual handling. replaceProjectile then builds a copy of the same type, which is
 * aimed back along one axis at the speed from calculateBounceVelocity and added to the level.
 */
package com.ralsadex.mythicalbestiary.mixin;

import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolem;
import com.ralsadex.mythicalbestiary.content.orc.steelguard.SteelguardOrc;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1685;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1685.class)
public class ThrowTridentMixin {
    @Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
    private void onHitEntityMixin(class_3966 result, CallbackInfo ci) {
        class_1676 projectile = (class_1676) (Object) this;
        class_1297 entity = result.method_17782();

        // Stops on a level with field_9236 set; the cast of the level to class_3218 further down
        // comes after this check.
        if (projectile.method_37908().field_9236)
            return;

        if (!((Object) entity instanceof class_1309 le))
            return;

        // When method_24828 is true for the projectile, the usual hit runs.
        if (projectile.method_24828())
            return;

        if (!((Object) le instanceof SteelguardOrc || (Object) le instanceof AegisGolem))
            return;

        class_243 vec3 = projectile.method_18798();
        float velocity = (float)vec3.method_1033();
        class_3218 level = (class_3218) projectile.method_37908();

        // The sound plays at the projectile's position with volume 1.0 and a pitch from 0.9 up to
        // 1.0; a random draw of 0.2 gives 0.92.
        level.method_8396(null, projectile.method_24515(), class_3417.field_14927, le.method_5634(), 1.0f, level.field_9229.method_43057() * 0.1f + 0.9f);
        // Cancelled before the copy is made, so if creation fails the hit is still skipped and the
        // original is left as it was.
        ci.cancel();

        // The hit is deflected: the original projectile is replaced by a copy bounced back along its travel axis
        class_2350 direction = projectile.method_5735();
        // The axis used below came from the original, read before it is discarded here.
        projectile = replaceProjectile(projectile, level);
        if (projectile == null)
            return;

        // Only the flipped component changes; in the second case it is also raised by 1.0. For
        // example, motion (1.0, 0.0, 0.5) under field_11048 aims the copy along (-1.0, 0.0, 0.5).
        // The default case spawns the copy without aiming it.
        switch (direction.method_10166()) {
            case field_11048: projectile.method_7485(vec3.method_22882().field_1352, vec3.field_1351, vec3.field_1350, calculateBounceVelocity(velocity), 0.0f); break;
            case field_11052: projectile.method_7485(vec3.field_1352, vec3.method_22882().field_1351 + 1.0, vec3.field_1350, calculateBounceVelocity(velocity), 0.0f); break;
            case field_11051: projectile.method_7485(vec3.field_1352, vec3.field_1351, vec3.method_22882().field_1350, calculateBounceVelocity(velocity), 0.0f); break;
            default: break;
        }

        level.method_8649(projectile);
    }

    @Unique
    private static float calculateBounceVelocity(float velocity) {
        // 80% of the incoming speed, but never below 0.5: 2.0 becomes 1.6, and 0.4 becomes 0.32,
        // which is raised to 0.5.
        return Math.max(velocity * 0.8f, 0.5f);
    }

    @Unique
    private static class_1676 replaceProjectile(class_1676 projectile, class_1937 level) {
        class_1676 oldProjectile = projectile;

        // A null create returns before the original is discarded.
        if ((projectile = (class_1676)projectile.method_5864().method_5883(level)) == null)
            return null;

        oldProjectile.method_31745(class_1297.class_5529.field_26999);
        class_2487 compoundtag = oldProjectile.method_5647(new class_2487());
        // The old motion is removed from the tag so that only the motion set by the caller's
        // firing applies.
        compoundtag.method_10551("Motion");

        projectile.method_5651(compoundtag);
        return projectile;
    }
}
