package com.ralsadex.mythicalbestiary.mixin;

import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeManager;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Shakes the camera once its frame setup has placed it, by the intensity ScreenshakeManager keeps.
 */
@Mixin(class_4184.class)
public class CameraMixin {
    @Inject(method = "method_19321", at = @At("TAIL"))
    private void shakeCamera(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        // No world, no random to shake with.
        class_638 world = class_310.method_1551().field_1687;
        if (world != null)
            ScreenshakeManager.INSTANCE.cameraTick((class_4184) (Object) this, world.field_9229);
    }
}
