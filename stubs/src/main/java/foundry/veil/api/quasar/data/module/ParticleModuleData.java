// Stand-in for Veil Quasar's ParticleModuleData: the data of one particle module.
package foundry.veil.api.quasar.data.module;

public interface ParticleModuleData {
}
