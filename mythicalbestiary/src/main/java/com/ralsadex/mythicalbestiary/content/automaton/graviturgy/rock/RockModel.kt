/*
 * Picks the GeckoLib resources for drawing a Rock. The geometry depends on the ROCK_TYPE value the
 * entity holds in field_6011, while the texture and animation are the same for every rock.
 */
package com.ralsadex.mythicalbestiary.content.automaton.graviturgy.rock

import net.minecraft.class_2960

import software.bernie.geckolib.model.GeoModel

class RockModel : GeoModel<Rock>(){
    override fun getModelResource(animatable: Rock): class_2960 {
        val rockType = animatable.method_5841().method_12789(Rock.ROCK_TYPE)

        // Types 0, 1 and 2 map to rock1, rock2 and rock3; type 3, and any other value, falls back
        // to rock1.
        return when (rockType) {
            0 -> class_2960("mythicalbestiary:geo/rock1.geo.json");
            1 -> class_2960("mythicalbestiary:geo/rock2.geo.json");
            2 -> class_2960("mythicalbestiary:geo/rock3.geo.json");
            else -> class_2960("mythicalbestiary:geo/rock1.geo.json");
        }
    }

    override fun getTextureResource(animatable: Rock): class_2960 {
        return class_2960("mythicalbestiary:textures/mob/rock.png")
    }

    override fun getAnimationResource(animatable: Rock?): class_2960 {
        return class_2960("mythicalbestiary:animations/rock.animation.json")
    }
}
