package com.ralsadex.mythicalbestiary.util

/**
 * Delays events given a tick value.
 */
object DelayHandler {
    /**
     * Stores the current delays. Format (delay, runnable)
     */
    var delays: MutableMap<Int, DelayedAction> = mutableMapOf()
    /**
     * Stores the delays that will be added AFTER the current iteration.
     */
    var toAdd: MutableMap<Int, DelayedAction> = mutableMapOf()

    /**
     * Adds a delay that executes a runnable.
     * @param delay The tick value to delay
     * @param runnable The runnable to execute when the delay is done.
     */
    fun addDelay(delay: Int, runnable: DelayedAction) {
        toAdd[delay] = runnable
    }

    fun tick() {
        val iterator = delays.entries.iterator()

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
                toAdd[delay - 1] = runnable
            }
        }

        delays.putAll(toAdd)
        toAdd.clear()
    }


    data class DelayedAction(val onComplete: () -> Unit, val onTick: (Int) -> Unit)

}
