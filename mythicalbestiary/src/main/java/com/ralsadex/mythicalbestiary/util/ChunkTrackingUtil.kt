/*
 * Looks up the players tracking a chunk through its level's chunk source.
 */
package com.ralsadex.mythicalbestiary.util

import net.minecraft.class_2818
import net.minecraft.class_3215
import net.minecraft.class_3222

object ChunkTrackingUtil {
    /**
     * Gets players tracking a chunk.
     */
    fun getPlayersTrackingChunk(chunk: class_2818): List<class_3222> {
        // The cast throws unless the level's chunk source is a class_3215.
        val chunkSource = chunk.method_12200().method_8398() as class_3215
        return chunkSource.field_17254.method_17210(chunk.method_12004(), false)
    }
}
