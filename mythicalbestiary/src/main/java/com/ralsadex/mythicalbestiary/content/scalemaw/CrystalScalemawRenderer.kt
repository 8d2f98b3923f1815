/*
 * Renders the Crystal Scalemaw through GeckoLib with CrystalScalemawModel.
 */
package com.ralsadex.mythicalbestiary.content.scalemaw

import net.minecraft.class_5617

import software.bernie.geckolib.renderer.GeoEntityRenderer

class CrystalScalemawRenderer(context: class_5617.class_5618) :
    GeoEntityRenderer<CrystalScalemaw>(context, CrystalScalemawModel()) {

    /**
     * Zero keeps the body from rolling sideways while the death animation plays.
     */
    override fun getDeathMaxRotation(animatable: CrystalScalemaw?): Float {
        return 0F
    }

}
