package com.ralsadex.mythicalbestiary.content.slimes.quake

import net.minecraft.class_5617

import software.bernie.geckolib.renderer.GeoEntityRenderer

/**
 * This renders FlareSlime through GeckoLib, using the geometry, texture and animations named in
 * FlareSlimeModel.
 */
class FlareSlimeRenderer(context: class_5617.class_5618) : GeoEntityRenderer<FlareSlime>(context, FlareSlimeModel())
