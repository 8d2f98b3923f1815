// Stand-in for Veil's VeilRenderer: holds the particle system manager.
package foundry.veil.api.client.render;

import foundry.veil.api.quasar.particle.ParticleSystemManager;

public class VeilRenderer {
    private final ParticleSystemManager particleManager = new ParticleSystemManager();

    VeilRenderer() {
    }

    public ParticleSystemManager getParticleManager() {
        return particleManager;
    }
}
