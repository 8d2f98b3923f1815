// Stand-in for Veil Quasar's ParticleEmitterData: an emitter definition, here only its particle settings.
package foundry.veil.api.quasar.data;

public record ParticleEmitterData(QuasarParticleData particleData) {
}
