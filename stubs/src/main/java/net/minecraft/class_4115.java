// Stand-in for Minecraft's LookTarget: a point a brain looks or walks at, fixed or following an entity.
package net.minecraft;

public interface class_4115 {
    /** Where the target is now. */
    class_243 method_18991();

    class_2338 method_18989();

    /** Whether the entity can see the target. */
    boolean method_18990(class_1309 entity);
}
