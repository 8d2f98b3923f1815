// Stand-in for Minecraft's EntityLookTarget: a look or walk target that follows an entity.
package net.minecraft;

public class class_4102 implements class_4115 {
    private final class_1297 entity;
    private final boolean useEyeHeight;

    public class_4102(class_1297 entity, boolean useEyeHeight) {
        this.entity = entity;
        this.useEyeHeight = useEyeHeight;
    }

    @Override
    public class_243 method_18991() {
        return useEyeHeight ? entity.method_33571() : entity.method_19538();
    }

    @Override
    public class_2338 method_18989() {
        return entity.method_24515();
    }

    @Override
    public boolean method_18990(class_1309 viewer) {
        // The game checks the viewer's visible-mobs memory rather than line of sight, and always
        // counts non-living targets as seen.
        if (entity instanceof class_1309 living) {
            return living.method_5805() && viewer.method_6057(living);
        }
        return !entity.method_31481();
    }

    public class_1297 method_35066() {
        return entity;
    }

    @Override
    public String toString() {
        return "entity " + entity.method_5864() + "#" + entity.method_5628();
    }
}
