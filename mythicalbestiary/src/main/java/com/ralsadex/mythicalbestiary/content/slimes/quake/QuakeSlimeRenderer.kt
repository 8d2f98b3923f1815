/*
 * Renders QuakeSlime through GeckoLib's GeoEntityRenderer, giving each renderer its own
 * QuakeSlimeModel.
 */
package com.ralsadex.mythicalbestiary.content.slimes.quake

import net.minecraft.class_5617

import software.bernie.geckolib.renderer.GeoEntityRenderer

class QuakeSlimeRenderer(context: class_5617.class_5618) : GeoEntityRenderer<QuakeSlime>(context, QuakeSlimeModel())
