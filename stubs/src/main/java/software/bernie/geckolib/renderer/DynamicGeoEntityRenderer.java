// Stand-in for GeckoLib's DynamicGeoEntityRenderer: a GeoEntityRenderer whose per-bone texture and layer changes are not drawn here.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_5617;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class DynamicGeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends GeoEntityRenderer<T> {
    public DynamicGeoEntityRenderer(class_5617.class_5618 renderManager, GeoModel<T> model) {
        super(renderManager, model);
    }
}
