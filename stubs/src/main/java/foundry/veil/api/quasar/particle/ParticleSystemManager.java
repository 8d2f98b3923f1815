// Stand-in for Veil Quasar's ParticleSystemManager: makes emitters and records each one added to the world.
package foundry.veil.api.quasar.particle;

import net.minecraft.class_2960;
import org.joml.Vector3dc;
import standin.Events;

public class ParticleSystemManager {
    public ParticleSystemManager() {
    }

    /** A new emitter for the emitter definition with that id; no definitions are loaded, so its force modules are empty. */
    public ParticleEmitter createEmitter(class_2960 id) {
        return new ParticleEmitter(id);
    }

    /** Records "particle_emitter <id> at <x> <y> <z>"; nothing is drawn. */
    public void addParticleSystem(ParticleEmitter emitter) {
        Vector3dc position = emitter.position;
        Events.record("particle_emitter", emitter.id + " at " + position.x() + " " + position.y() + " " + position.z());
    }
}
