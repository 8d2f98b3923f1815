// Stand-in for Veil Quasar's PointForceData: the data of a force module that pulls particles toward a point.
package foundry.veil.api.quasar.data.module.force;

import foundry.veil.api.quasar.data.module.ParticleModuleData;

public final class PointForceData implements ParticleModuleData {
    private PointForceData() {
    }
}
