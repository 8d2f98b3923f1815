/*
 * Switches a Crystal Scalemaw's brain to ActivityRegistry's scalemaw ranged activity when started.
 * Whether it may start depends only on the two memory requirements below.
 */
package com.ralsadex.mythicalbestiary.content.scalemaw.ai

import com.mojang.datafixers.util.Pair
import com.ralsadex.mythicalbestiary.content.registry.ActivityRegistry
import com.ralsadex.mythicalbestiary.content.scalemaw.CrystalScalemaw
import it.unimi.dsi.fastutil.objects.ObjectArrayList
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour

class CrystalScalemawStartRapidFire : ExtendedBehaviour<CrystalScalemaw>() {
    companion object {
        /**
         * The second pair requires absent the memory that CrystalScalemawRapidFire sets,
         * forgettable, for its attack interval, so this cannot start while that cooldown lasts.
         */
        private val MEMORY_REQUIREMENTS: List<Pair<class_4140<*>, class_4141>> = ObjectArrayList.of(
            Pair.of(class_4140.field_22355, class_4141.field_18456),
            Pair.of(class_4140.field_22475, class_4141.field_18457))
    }

    override fun getMemoryRequirements(): List<Pair<class_4140<*>, class_4141>> {
        return MEMORY_REQUIREMENTS
    }

    override fun start(entity: CrystalScalemaw) {
        entity.method_18868().method_24526(ActivityRegistry.SCALEMAW_RANGED_ACTIVITY)
    }
}
