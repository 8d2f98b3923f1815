package com.ralsadex.mythicalbestiary.content.scalemaw.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.content.registry.ActivityRegistry
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw

import it.unimi.dsi.fastutil.objects.ObjectArrayList

import net.minecraft.class_3218
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour

/**
 * Its only job is to switch the brain to SCALEMAW_RANGED_ACTIVITY. It can start only when both
 * listed memory conditions hold.
 */
class CrystalScalemawStartRapidFire : ExtendedBehaviour<CrystalScalemaw>() {

    override fun getMemoryRequirements(): MutableList<Pair<class_4140<*>, class_4141>> = MEMORY_REQUIREMENTS

    override fun method_18920(level: class_3218, entity: CrystalScalemaw, gameTime: Long) {
        super.method_18920(level, entity, gameTime)
    }

    override fun start(entity: CrystalScalemaw) {
        entity.method_18868().method_24526(ActivityRegistry.SCALEMAW_RANGED_ACTIVITY)
    }

    companion object {
        /**
         * Every instance returns this one shared list, so changing it would change the
         * requirements of all of them.
         */
        private val MEMORY_REQUIREMENTS: MutableList<Pair<class_4140<*>, class_4141>> = ObjectArrayList.of(
            Pair.of(class_4140.field_22355, class_4141.field_18456),
            Pair.of(class_4140.field_22475, class_4141.field_18457)
        )
    }

}
