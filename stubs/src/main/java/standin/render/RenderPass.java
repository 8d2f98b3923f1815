// Stand-in host's client render of one entity: a fresh pose stack and recording buffers, then the renderer's render call.
package standin.render;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_897;

public final class RenderPass {
    /** Full block and sky light. */
    public static final int FULL_LIGHT = 0xF000F0;

    private static int clientDepth;

    private RenderPass() {
    }

    /**
     * True while the client renders. The client draws the server's own entity objects, so what the
     * renderers and keyframe handlers ask of an entity's world then happens on the client.
     */
    public static boolean onClient() {
        return clientDepth > 0;
    }

    /** Runs the action as client-side work (see onClient). */
    public static void onClient(Runnable action) {
        clientDepth++;
        try {
            action.run();
        } finally {
            clientDepth--;
        }
    }

    /**
     * Calls renderer.method_3936(entity, entity yaw, tickDelta, new pose stack, new recording buffers, full light)
     * and returns the buffers, which hold what was asked of them. For GeckoLib renderers this also runs the
     * entity's animation controllers once. Throws if the renderer leaves the pose stack unbalanced.
     */
    @SuppressWarnings("unchecked")
    public static RecordingBuffers render(class_897<?> renderer, class_1297 entity, float tickDelta) {
        class_4587 poseStack = new class_4587();
        RecordingBuffers buffers = new RecordingBuffers();
        onClient(() -> ((class_897<class_1297>) renderer).method_3936(entity, entity.method_36454(), tickDelta, poseStack, buffers, FULL_LIGHT));
        if (!poseStack.method_22911()) {
            throw new IllegalStateException(renderer.getClass().getName() + " left the pose stack pushed");
        }
        return buffers;
    }
}
