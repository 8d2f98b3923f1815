// Stand-in for GeckoLib's BakedGeoModel: geometry files are art and not shipped, so the model is empty and has no bones.
package software.bernie.geckolib.cache.object;

import java.util.Optional;

public class BakedGeoModel {
    /** The bone of that name; always empty here. */
    public Optional<GeoBone> getBone(String name) {
        return Optional.empty();
    }
}
