/*
 * Gives GeckoLib fixed model, texture and animation locations for Dynamite, so every instance
 * renders with the same assets.
 */
package com.ralsadex.mythicalbestiary.content.orc.bersorcker.dynamite

import net.minecraft.class_2960
import software.bernie.geckolib.model.GeoModel

class DynamiteModel : GeoModel<Dynamite>() {
   /**
    * The animatable is never read, so a null argument still returns this path.
    */
   override fun getModelResource(animatable: Dynamite?): class_2960 {
      return class_2960("mythicalbestiary:geo/tnt.geo.json")
   }

   override fun getTextureResource(animatable: Dynamite): class_2960 {
      return class_2960("mythicalbestiary:textures/item/tnt.png")
   }

   override fun getAnimationResource(animatable: Dynamite?): class_2960 {
      return class_2960("mythicalbestiary:animations/tnt.animation.json")
   }
}
