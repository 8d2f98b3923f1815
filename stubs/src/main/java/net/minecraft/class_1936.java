// Stand-in for Minecraft's WorldAccess: blocks and light of a world.
package net.minecraft;

public interface class_1936 extends class_1922 {
    /** Sky light at pos: 15 in the open air above the ground, 0 inside it. */
    int method_22335(class_2338 pos, int ambientDarkness);
}
