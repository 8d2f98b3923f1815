// Stand-in for Minecraft's RenderLayer: a named render layer, with its texture when it has one; equal by name and texture.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class class_1921 extends class_4668 {
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        super(name);
        this.texture = texture;
    }

    /** getEntityCutoutNoCull(texture). */
    public static class_1921 method_23578(class_2960 texture) {
        // A new layer comes back on each call, while Minecraft caches one per texture; equals by
        // name and texture takes the place of that identity.
        return new class_1921("entity_cutout_no_cull", texture);
    }

    /** getEntityTranslucent(texture). */
    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    /** getLightning(). */
    public static class_1921 method_23593() {
        return new class_1921("lightning", null);
    }

    /** of(name, format, drawMode, bufferSize, hasCrumbling, translucent, parameters). */
    public static class_1921 method_24049(String name, class_293 format, class_293.class_5596 drawMode, int bufferSize,
            boolean hasCrumbling, boolean translucent, class_4688 parameters) {
        // Only the name and the texture of the parameters are kept; format, draw mode, buffer
        // size, crumbling and translucency are ignored, whereas Minecraft's layer holds them all.
        return new class_1921(name, parameters.texture);
    }

    /** The layer's texture, or null. */
    public class_2960 texture() {
        return texture;
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    /** Stand-in for RenderLayer.MultiPhaseParameters: the phases a layer is built from. */
    public static final class class_4688 {
        private final List<class_4668> phases;
        private final class_2960 texture;
        private final boolean outline;

        private class_4688(List<class_4668> phases, class_2960 texture, boolean outline) {
            this.phases = List.copyOf(phases);
            this.texture = texture;
            this.outline = outline;
        }

        /** builder(). */
        public static class_4689 method_23598() {
            return new class_4689();
        }

        @Override
        public String toString() {
            return phases + (outline ? " outline" : "");
        }

        /** Stand-in for MultiPhaseParameters.Builder. */
        public static final class class_4689 {
            private final List<class_4668> phases = new ArrayList<>();
            private class_2960 texture;

            private class_4689() {
            }

            /** program (shader). */
            public class_4689 method_34578(class_4668 program) {
                // Each setter appends, so a phase set twice is listed twice; Minecraft's builder
                // keeps one slot per kind and the last call wins.
                phases.add(program);
                return this;
            }

            /** texture. */
            public class_4689 method_34577(class_4668 texture) {
                phases.add(texture);
                if (texture instanceof class_4668.class_4683 t) {
                    this.texture = t.texture();
                }
                return this;
            }

            /** writeMaskState. */
            public class_4689 method_23616(class_4668 writeMask) {
                phases.add(writeMask);
                return this;
            }

            /** transparency. */
            public class_4689 method_23615(class_4668 transparency) {
                phases.add(transparency);
                return this;
            }

            /** target. */
            public class_4689 method_23610(class_4668 target) {
                phases.add(target);
                return this;
            }

            /** build(affectsOutline). */
            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688(phases, texture, affectsOutline);
            }
        }
    }
}
