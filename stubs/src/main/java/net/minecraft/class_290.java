// Stand-in for Minecraft's VertexFormats: the vertex formats the mod names.
package net.minecraft;

public final class class_290 {
    /** POSITION_COLOR. */
    public static final class_293 field_1576 = new class_293("position_color");

    private class_290() {
    }
}
