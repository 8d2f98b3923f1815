package com.ralsadex.mythicalbestiary.util

import java.util.AbstractMap.SimpleEntry

/**
 * Delays events given a tick value.
 */
object DelayHandler {
    /**
     * Stores the current delays. Format (delay, runnable)
     */
    var delays: MutableList<Map.Entry<Int, DelayedAction>> = mutableListOf()
    /**
     * Stores the delays that will be added AFTER the current iteration.
     */
    var toAdd: MutableList<Map.Entry<Int, DelayedAction>> = mutableListOf()

    /**
     * Adds a delay that executes a runnable.
     * @param delay The tick value to delay
     * @param runnable The runnable to execute when the delay is done.
     */
    fun addDelay(delay: Int, runnable: DelayedAction) {
        toAdd.add(SimpleEntry(delay, runnable))
    }

    fun tick() {
        val iterator = delays.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            val delay = entry.key
            val runnable = entry.value

            if (delay <= 0) {
                runnable.onComplete.invoke()
                iterator.remove()
            } else {
                iterator.remove()
                runnable.onTick(delay)
                toAdd.add(SimpleEntry(delay - 1, runnable))
            }
        }

        delays.addAll(toAdd)
        toAdd.clear()
    }


    data class DelayedAction(val onComplete: () -> Unit, val onTick: (Int) -> Unit)

}
