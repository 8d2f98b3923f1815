package com.ralsadex.mythicalbestiary.content.orc.steelguard

import net.minecraft.class_5617

import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer

/**
 * Each renderer creates its own SteelguardOrcModel, which supplies the geometry, the texture of
 * the orc's variant and the animation paths.
 */
class SteelguardOrcRenderer(context: class_5617.class_5618) :
    DynamicGeoEntityRenderer<SteelguardOrc>(context, SteelguardOrcModel())
