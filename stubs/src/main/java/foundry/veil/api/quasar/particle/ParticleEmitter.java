// Stand-in for Veil Quasar's ParticleEmitter: an emitter made from an emitter definition, placed at a position.
package foundry.veil.api.quasar.particle;

import foundry.veil.api.quasar.data.ParticleEmitterData;
import foundry.veil.api.quasar.data.QuasarParticleData;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import org.joml.Vector3d;
import org.joml.Vector3dc;

import java.util.List;

public class ParticleEmitter {
    final class_2960 id;
    final Vector3d position = new Vector3d();
    private final ParticleEmitterData data = new ParticleEmitterData(new QuasarParticleData(List.of()));

    ParticleEmitter(class_2960 id) {
        this.id = id;
    }

    public void setPosition(Vector3dc position) {
        this.position.set(position);
    }

    /** The entity the emitter follows; emitters made here follow none, so this is null. */
    public class_1297 getAttachedEntity() {
        return null;
    }

    public ParticleEmitterData getData() {
        return data;
    }
}
