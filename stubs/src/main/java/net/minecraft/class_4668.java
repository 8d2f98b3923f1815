// Stand-in for Minecraft's RenderPhase: a named piece of render state; only its name is kept.
package net.minecraft;

public class class_4668 {
    /** LIGHTNING_PROGRAM. */
    public static final class_4668 field_29429 = new class_4668("lightning_program");
    /** ALL_MASK (colour and depth writes). */
    public static final class_4668 field_21349 = new class_4668("all_mask");
    /** LIGHTNING_TRANSPARENCY. */
    public static final class_4668 field_21367 = new class_4668("lightning_transparency");
    /** WEATHER_TARGET. */
    public static final class_4668 field_25282 = new class_4668("weather_target");

    protected final String name;

    public class_4668(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for RenderPhase.Texture: a texture phase (id, blur, mipmap). */
    public static class class_4683 extends class_4668 {
        private final class_2960 id;

        public class_4683(class_2960 id, boolean blur, boolean mipmap) {
            super("texture[" + id + (blur ? ",blur" : "") + (mipmap ? ",mipmap" : "") + "]");
            this.id = id;
        }

        public class_2960 texture() {
            return id;
        }
    }
}
