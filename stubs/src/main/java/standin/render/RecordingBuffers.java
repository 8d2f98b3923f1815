// Stand-in host's VertexConsumerProvider for a render pass: records the layers asked for and what the renderer hooks were given.
package standin.render;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public class RecordingBuffers implements class_4597 {
    private static final class_4588 NO_VERTICES = new class_4588() {
    };

    private final List<class_1921> layers = new ArrayList<>();
    private final List<Draw> draws = new ArrayList<>();

    /**
     * What a GeckoLib render hook received: hook is "preRender" or "actuallyRender"; layer is null for
     * preRender; pose is a copy of the pose stack's matrix at that point.
     */
    public record Draw(String hook, class_1921 layer, Matrix4f pose, int light, int overlay, float red, float green, float blue, float alpha) {
    }

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        layers.add(layer);
        return NO_VERTICES;
    }

    /** Called by the GeckoLib renderer stand-in's base hooks. */
    public void record(String hook, class_1921 layer, class_4587 poseStack, int light, int overlay, float red, float green, float blue, float alpha) {
        draws.add(new Draw(hook, layer, new Matrix4f(poseStack.method_23760().method_23761()), light, overlay, red, green, blue, alpha));
    }

    /** The layers asked for with getBuffer, in order. */
    public List<class_1921> layers() {
        return layers;
    }

    /** The hooks' records, in order. */
    public List<Draw> draws() {
        return draws;
    }
}
