/*
 * Client entry setup for the mod. When the client initializes, it binds a renderer factory to each
 * entity type in Bestiary, runs MythicalAnimation.init, and adds a "captured" model predicate to
 * the NET item. It then registers the screenshake packet receiver and hooks the end of every
 * client tick to advance ScreenshakeManager with the current camera and world random. Two helpers
 * spawn Veil particle emitters at a CrystalScalemaw's position through the shared particle system
 * manager, the same manager for both.
 */
package com.ralsadex.mythicalbestiary.client

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.animation.MythicalAnimation
import com.ralsadex.mythicalbestiary.client.fx.screenshake.ScreenshakeManager
import com.ralsadex.mythicalbestiary.content.automaton.aegis.AegisGolemRenderer
import com.ralsadex.mythicalbestiary.content.automaton.aegis.laser.LaserRenderer
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.GraviturgyIronworksGolemRenderer
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock.RockRenderer
import com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rocket.RocketRenderer
import com.ralsadex.mythicalbestiary.content.event.bunny.BunnyRenderer
import com.ralsadex.mythicalbestiary.content.fractals.fractal.FractalRenderer
import com.ralsadex.mythicalbestiary.content.fractals.rifthound.RiftHoundRenderer
import com.ralsadex.mythicalbestiary.content.goblin.base.GoblinRenderer
import com.ralsadex.mythicalbestiary.content.goblin.shadowhunter.GoblinShadowhunterRenderer
import com.ralsadex.mythicalbestiary.content.goblin.sharpshooter.GoblinSharpshooterRenderer
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.BersorkerRenderer
import com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite.DynamiteRenderer
import com.ralsadex.mythicalbestiary.content.orc.bladeback.BladebackOrcRenderer
import com.ralsadex.mythicalbestiary.content.orc.steelguard.SteelguardOrcRenderer
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemawRenderer
import com.ralsadex.mythicalbestiary.content.slimes.quake.FlareSlimeRenderer
import com.ralsadex.mythicalbestiary.content.slimes.quake.QuakeSlimeRenderer
import com.ralsadex.mythicalbestiary.content.util.item.ItemRegistry
import com.ralsadex.mythicalbestiary.util.AbstractPacket

import foundry.veil.api.client.render.VeilRenderSystem
import foundry.veil.api.quasar.data.module.force.PointForceData
import foundry.veil.api.quasar.particle.ParticleEmitter
import foundry.veil.api.quasar.particle.ParticleSystemManager

import io.redspace.ironsspellbooks.entity.VisualFallingBlockRenderer

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_5272

import org.joml.Vector3d

/**
 * Fabric calls onInitializeClient when the client starts, because this object implements
 * ClientModInitializer. Every registration below happens inside that single call.
 */
object MythicalBestiaryClient : ClientModInitializer {
    override fun onInitializeClient() {
        // Each lambda is a factory: the renderer is built later from the context the registry
        // supplies, not during this call.
        EntityRendererRegistry.register(Bestiary.CRYSTAL_SCALEMAW) {
            context -> CrystalScalemawRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.AEGIS_GOLEM) {
            context -> AegisGolemRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.GOBLIN) {
            context -> GoblinRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.GOBLIN_SHADOWHUNTER) {
            context -> GoblinShadowhunterRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.GOBLIN_SHARPSHOOTER) {
            context -> GoblinSharpshooterRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.QUAKE_SLIME) {
            context -> QuakeSlimeRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.FLARE_SLIME) {
            context -> FlareSlimeRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.STEELGUARD_ORC) {
            context -> SteelguardOrcRenderer(context)
        }

        // Unlike the others, the falling-block type reuses Iron's Spellbooks'
        // VisualFallingBlockRenderer instead of a renderer from this mod.
        EntityRendererRegistry.register(Bestiary.FALLING_BLOCK) {
            context -> VisualFallingBlockRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.BLADEBACK_ORC) {
            context -> BladebackOrcRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.LASER) {
            context -> LaserRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.DYNAMITE) {
            context -> DynamiteRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.BERSORKER) {
            context -> BersorkerRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.BUNNY) {
            context -> BunnyRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.GRAVITURGY_IRONWORKS_GOLEM) {
            context -> GraviturgyIronworksGolemRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.FRACTAL) {
            context -> FractalRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.RIFT_HOUND) {
            context -> RiftHoundRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.ROCK) {
            context -> RockRenderer(context)
        }

        EntityRendererRegistry.register(Bestiary.ROCKET) {
            context -> RocketRenderer(context)
        }

        MythicalAnimation.init()

        // Registers the predicate mythicalbestiary:captured on the NET item. It returns 1.0 when
        // the stack's method_7969 result exists and its method_10545 check for "EntityData"
        // passes, and 0.0 in every other case, so item models can pick a variant by that value.
        class_5272.method_27879(ItemRegistry.NET, class_2960("mythicalbestiary:captured")) { itemStack, _, _, _ ->
            if (itemStack.method_7969() != null) {
                // The !! is reached only after the null check on the line above. It depends on
                // method_7969 returning non-null again on this second call.
                if (itemStack.method_7969()!!.method_10545("EntityData")) {
                    1.0f
                } else 0.0f
            } else 0.0f
        }

        AbstractPacket.registerClientReceiver(MythicalBestiary.SCREENSHAKE_PACKET)

        // Runs after every client tick. The camera is looked up fresh each time, so the shake
        // always uses whichever camera is current.
        ClientTickEvents.END_CLIENT_TICK.register {
            val camera = class_310.method_1551().field_1773.method_19418()
            // With field_1687 null the lambda returns before ScreenshakeManager.clientTick, so
            // that tick's screenshake update is skipped entirely.
            val random = it.field_1687?.field_9229 ?: return@register
            ScreenshakeManager.clientTick(camera, random)
        }

    }

    /**
     * Spawns the scalemaw/basic_shot_ambient effect once, at the entity's position at call time.
     * The emitter is only given a position and is not attached to the entity. If createEmitter
     * returns null, nothing is spawned and nothing is reported.
     */
    fun createScalemawRangedParticle(entity: CrystalScalemaw) {
        val particleSystemManager: ParticleSystemManager = VeilRenderSystem.renderer().particleManager
        val particleEmitter: ParticleEmitter? = particleSystemManager.createEmitter(
            class_2960("mythicalbestiary", "scalemaw/basic_shot_ambient")
        )
        if (particleEmitter != null) {
            // The emitter takes a JOML vector, so the entity's position is copied into one.
            particleEmitter.setPosition(Vector3d(entity.method_23317(), entity.method_23318(), entity.method_23321()))
            // The position is set before the emitter is added to the manager, so it starts at the
            // entity's position.
            particleSystemManager.addParticleSystem(particleEmitter)
        }
    }

    /**
     * Follows the same flow as createScalemawRangedParticle but uses the scalemaw/swipe_ring
     * emitter. The emitter is positioned and added only when createEmitter returns non-null.
     */
    fun createScalemawMeleeParticle(entity: CrystalScalemaw) {
        val particleSystemManager: ParticleSystemManager = VeilRenderSystem.renderer().particleManager
        val particleEmitter: ParticleEmitter? = particleSystemManager.createEmitter(
            class_2960("mythicalbestiary", "scalemaw/swipe_ring")
        )

        if (particleEmitter != null) {
            particleEmitter.setPosition(Vector3d(entity.method_23317(), entity.method_23318(), entity.method_23321()))
            val attachedEntity = particleEmitter.attachedEntity
            val forceData = particleEmitter.data.particleData().forceModules()

            forceData.forEach { forceData ->
                if (forceData.comp_349() is PointForceData) {
                }
            }
            particleSystemManager.addParticleSystem(particleEmitter)
        }
    }
}
