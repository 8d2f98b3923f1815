// Stand-in for Veil Quasar's QuasarParticleData: a particle definition, here only its force modules.
package foundry.veil.api.quasar.data;

import foundry.veil.api.quasar.data.module.ParticleModuleData;

import java.util.List;

public record QuasarParticleData(List<Holder<ParticleModuleData>> forceModules) {

    /** Stands in for Minecraft's Holder (class_6880) of a module, whose value() is comp_349(). */
    public record Holder<T>(T comp_349) {
    }
}
