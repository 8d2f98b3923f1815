// Stand-in for Veil's VeilRenderSystem: the entry to Veil's one renderer.
package foundry.veil.api.client.render;

public final class VeilRenderSystem {
    private static final VeilRenderer RENDERER = new VeilRenderer();

    private VeilRenderSystem() {
    }

    public static VeilRenderer renderer() {
        return RENDERER;
    }
}
