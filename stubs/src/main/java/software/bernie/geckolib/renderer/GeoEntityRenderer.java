// Stand-in for GeckoLib's GeoEntityRenderer: runs the entity's animation controllers, then calls the render hooks; nothing is drawn.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import standin.render.RecordingBuffers;

/**
 * One render (method_3936), in order: push the pose; the model's getAnimationResource and applyMolangQueries
 * (query.anim_time = age + partial tick); one pass over the animation controllers (see AnimationController);
 * the model's getTextureResource and getRenderType, and bufferSource.getBuffer(layer); the model's
 * getModelResource (the baked model is empty); getPackedOverlay(entity, 0, partialTick); preRender;
 * actuallyRender (which pushes, turns the pose by the body yaw and by the death tilt from getDeathMaxRotation,
 * records the draw and pops); pop the pose. Each hook runs once, with colour 1,1,1,1 and isReRender false.
 */
public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    /**
     * Horizontal distance (blocks) between the position and the previous tick's position above which the
     * entity counts as moving. GeckoLib reads the limb swing amount (moving beyond +-0.15); the stand-in
     * reads the motion itself.
     */
    public static final double MOVING_THRESHOLD = 0.015;

    protected final GeoModel<T> model;
    private final BakedGeoModel bakedModel = new BakedGeoModel();

    public GeoEntityRenderer(class_5617.class_5618 renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public void method_3936(T entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        poseStack.method_22903();

        model.getAnimationResource(entity);
        model.applyMolangQueries(entity, entity.field_6012 + partialTick);
        entity.getAnimatableInstanceCache().getManagerForId(0).processControllers(isMoving(entity));

        class_2960 texture = model.getTextureResource(entity);
        class_1921 renderType = model.getRenderType(entity, texture);
        class_4588 buffer = bufferSource.getBuffer(renderType);
        model.getModelResource(entity);
        int packedOverlay = getPackedOverlay(entity, 0, partialTick);

        preRender(poseStack, entity, bakedModel, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, 1, 1, 1, 1);
        actuallyRender(poseStack, entity, bakedModel, renderType, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, 1, 1, 1, 1);

        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /** Called before actuallyRender; changes to the pose stack here carry into it. Records its arguments. */
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (bufferSource instanceof RecordingBuffers recording) {
            recording.record("preRender", null, poseStack, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /** Turns the pose by the body yaw and the death tilt, then records the draw it would make. */
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
            class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green,
            float blue, float alpha) {
        poseStack.method_22903();
        float yaw = animatable instanceof class_1309 living ? living.field_6283 : animatable.method_36454();
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180f - yaw));
        float deathMaxRotation = getDeathMaxRotation(animatable);
        if (animatable instanceof class_1309 living && living.field_6213 > 0) {
            float progress = Math.min(1f, (living.field_6213 + partialTick) / 20f);
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(progress * deathMaxRotation));
        }
        if (bufferSource instanceof RecordingBuffers recording) {
            recording.record("actuallyRender", renderType, poseStack, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.method_22909();
    }

    /** How far (degrees) the body tips over while dying. */
    public float getDeathMaxRotation(T animatable) {
        return 90f;
    }

    /** The overlay: u from the argument (white flash), v red while the entity is dying (death time above 0). */
    public int getPackedOverlay(T animatable, float u, float partialTick) {
        boolean dying = animatable instanceof class_1309 living && living.field_6213 > 0;
        return class_4608.method_23625(class_4608.method_23210(u), class_4608.method_23212(dying));
    }

    /** Moving when the horizontal distance from the previous tick's position exceeds MOVING_THRESHOLD. */
    protected boolean isMoving(T entity) {
        class_243 position = entity.method_19538();
        double dx = position.field_1352 - entity.field_6014;
        double dz = position.field_1350 - entity.field_5969;
        return Math.sqrt(dx * dx + dz * dz) > MOVING_THRESHOLD;
    }
}
