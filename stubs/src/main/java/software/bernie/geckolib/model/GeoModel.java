// Stand-in for GeckoLib's GeoModel: names an animatable's geometry, texture and animation files, its render layer and Molang values.
package software.bernie.geckolib.model;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.molang.MolangParser;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /** The layer the model is drawn on; by default entity cutout without culling, on the texture. */
    public class_1921 getRenderType(T animatable, class_2960 texture) {
        return class_1921.method_23578(texture);
    }

    /** Sets the built-in Molang values before the animations run: query.anim_time (ticks). */
    public void applyMolangQueries(T animatable, double animTime) {
        MolangParser.INSTANCE.setValue("query.anim_time", () -> animTime);
    }
}
