/*
 * Implements a fused explosive built on a persistent projectile. It runs its own fall, drag and
 * bounce physics, or follows an entity it is stuck to, counts down a synced fuse and explodes on
 * the server when the fuse runs out. A player blocking close to it can knock it along their look
 * direction, and any damage with an attacker bats it away; each deflector becomes its owner. Scale
 * and fuse are synced data, so the renderer can size and flash it, and scale and explosion radius
 * are saved with the entity.
 */
package com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite

import com.ralsadex.mythicalbestiary.MythicalBestiary
import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1313
import net.minecraft.class_1657
import net.minecraft.class_1667
import net.minecraft.class_1937
import net.minecraft.class_238
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3417
import net.minecraft.class_3966
import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * Entidade Dynamite orc.
 * The type argument is not used; the entity type always comes from Bestiary.DYNAMITE, which must
 * be registered before any Dynamite is built or the !! throws.
 */
class Dynamite(type: class_1299<out class_1667>, level: class_1937) : class_1667(Bestiary.DYNAMITE!!, level), GeoEntity {
   /**
    * Returned to GeckoLib; registerControllers adds no controllers, so this cache holds no
    * animation.
    */
   val geoCache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

   /**
    * Entidade a qual a dinamite esta cravada.
    */
   var stuckEntity: class_1309? = null

   /**
    * Raio da explosão da dinamite. Starts from the config's bersorker radius; the carpet bomb sets
    * its own.
    */
   var explosionRadius: Float = MythicalBestiary.CONFIG.orcs.bersorker.explosionRadius()

   /**
    * Offset da dinamite em relação à posição da entidade em que está cravada.
    */
   var stuckOffset: class_243? = null

   /**
    * Flag que checa se a dinamite foi rebatida por um player.
    */
   var hasBeenRedirected = false

   /**
    * Goes through the primary constructor, so Bestiary.DYNAMITE must already be registered; the
    * position is set afterwards.
    */
   constructor(x: Double, y: Double, z: Double, level: class_1937) : this(Bestiary.DYNAMITE!!, level) {
      method_5814(x, y, z)
   }

   /**
    * Grows the box by 0.1 × scale on each side. At scale 1, the 0.65 width from Bestiary becomes
    * 0.85.
    */
   override fun method_33332(): class_238 = super.method_33332().method_1014(0.1 * scale)

   /**
    * A blocking player within 1.2 blocks of airborne dynamite sets its velocity to the player's
    * look vector and becomes its owner. Unlike method_7454, this path leaves hasBeenRedirected
    * false.
    */
   override fun method_5694(player: class_1657) {
      if (!method_24828() && method_5739(player) < 1.2 && player.method_6039()) {
         val target = player.method_5720().method_1021(1.0)
         method_18799(target)

         this.method_7432(player)

         player.method_43077(class_3417.field_15150)
      }
      super.method_5694(player)
   }

   var scale: Float
      get() = field_6011.method_12789(SCALE)
      set(value) {
         field_6011.method_12778(SCALE, value)
      }

   /**
    * The fuse starts at 80 ticks and the scale at 1.
    */
   override fun method_5693() {
      super.method_5693()
      field_6011.method_12784(FUSE_TIME, 80)
      field_6011.method_12784(SCALE, 1f)
   }

   override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar?) {

   }

   override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
      return geoCache
   }

   /**
    * Invulnerable sources leave it untouched. Otherwise it is marked for a velocity resync, and
    * with an attacker the server sets its velocity to the look vector and then adds a tenth of it;
    * look (0, 0, 1) gives (0, 0, 1.1). It returns true only when there is an attacker.
    */
   override fun method_5643(source: class_1282, amount: Float): Boolean {
      if (method_5679(source)) {
         return false
      } else {
         method_5785()
         val entity = source.method_5529()
         if (entity != null) {
            if (!this.method_37908().field_9236) {
               var vec3 = entity.method_5720()
               this.method_18799(vec3)
               this.method_18799(method_18798().method_1031(vec3.field_1352 * 0.1, vec3.field_1351 * 0.1, vec3.field_1350 * 0.1))
               this.method_7432(entity)
            }
            return true
         }
         return false
      }
   }

   /**
    * The inherited tick is not called, so all motion, sticking and fuse logic happens here.
    */
   override fun method_5773() {
      val level = this.method_37908()
      val box = this.method_5829().method_1014(0.5)
      // Looks for living non-player entities other than the owner inside the hitbox grown by 0.5.
      val entities = level.method_8333(null, box) { it is class_1309 && it != this.method_24921() && it !is class_1657 }
      // Only redirected dynamite detonates by proximity: a fuse of 0 becomes -1 below and explodes
      // this tick.
      if (entities.isNotEmpty() && hasBeenRedirected) {
         fuse = 0
      }


      // stuckOffset must be set whenever stuckEntity is, or the !! throws. Gravity is switched off
      // while stuck.
      if (this.stuckEntity != null) {
         val stuckPos = stuckEntity!!.method_19538()

         this.method_33574(stuckPos.method_1019(stuckOffset!!))
         this.method_5875(true)
      } else {
         // Fizica básica da dinamite.
         if (!this.method_5740()) {
            // Each tick subtracts 0.04 from vertical speed, moves, then keeps 98% of the velocity.
            this.method_18799(method_18798().method_1031(0.0, -0.04, 0.0))
         }
         this.method_5784(class_1313.field_6308, method_18798())
         this.method_18799(this.method_18798().method_1021(0.98))
         if (this.method_24828()) {
            // On the ground, horizontal speed keeps 70% and vertical speed reverses at half; vy
            // -0.4 becomes 0.2.
            this.method_18799(this.method_18798().method_18805(0.7, -0.5, 0.7))
         }
      }

      // Timer de explosão a cada tick. Starting from 80, this explodes on the 80th tick.
      var i = this.fuse - 1
      this.fuse = i

      if (i <= 0) {
         // Removed on both sides; only the server creates the explosion.
         this.method_31472()
         if (!this.method_37908().field_9236) {
            this.explode()
         }
      } else {
         this.method_5876()
         // Client only: two particle kinds at its position on every tick while the fuse burns.
         if (this.method_37908().field_9236) {
            this.method_37908().method_8406(class_2398.field_11251, this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0)
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0)
         }
      }
   }

   /**
    * A blocking player within 0.8 blocks of airborne dynamite sends it along the look vector ×
    * 1.2, sets hasBeenRedirected, which arms the proximity detonation in method_5773, and becomes
    * the owner. super still handles the hit afterwards.
    */
   override fun method_7454(result: class_3966) {
      if (result.method_17782() is class_1657) {
         val player = result.method_17782() as class_1657
         if (!method_24828() && method_5739(player) < 0.8 && player.method_6039()) {
            val target = player.method_5720().method_1021(1.2)
            method_18799(target)

            hasBeenRedirected = true

            this.method_7432(player)
         }
      }

      super.method_7454(result)
   }

   /**
    * The explosion is centred 0.0625 of the body height above the feet, with this entity as the
    * source and the current explosionRadius.
    */
   private fun explode() {
      this.method_37908().method_8437(this, this.method_23317(), this.method_23323(0.0625), this.method_23321(), this.explosionRadius, class_1937.class_7867.field_40888)
   }

   companion object {
      /**
       * FUSE_TIME drives the renderer's flashing; SCALE drives the rendered size and the hitbox.
       */
      val FUSE_TIME: class_2940<Int> = class_2945.method_12791(Dynamite::class.java, class_2943.field_13327)
      val SCALE: class_2940<Float> = class_2945.method_12791(Dynamite::class.java, class_2943.field_13320)
   }


   var fuse: Int
      get() = field_6011.method_12789(FUSE_TIME)
      set(life) = field_6011.method_12778(FUSE_TIME, life)

   fun setExplodeRadius(radius: Float) {
      this.explosionRadius = radius
   }

   fun getExplodeRadius(): Float {
      return this.explosionRadius
   }

   /**
    * Only scale and explosionRadius are written; fuse, stuckEntity, stuckOffset and
    * hasBeenRedirected are not.
    */
   override fun method_5652(compound: class_2487) {
      compound.method_10548("scale", scale)
      compound.method_10548("explosionRadius", getExplodeRadius())
      super.method_5652(compound)
   }

   /**
    * Read after super; a key missing from the compound reads as 0.
    */
   override fun method_5749(compound: class_2487) {
      super.method_5749(compound)
      this.scale = compound.method_10583("scale")
      this.setExplodeRadius(compound.method_10583("explosionRadius"))
   }
}
