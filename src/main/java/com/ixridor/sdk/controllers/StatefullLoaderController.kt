package com.ixridor.sdk.controllers

import app.ads.identifier.AdvertisingIdTask
import android.content.Context

abstract class StatefullLoaderController(context: Context?) : AbsLoaderController(context) {
    /**
     * This property holds information about state of the world; content is only
     * fetched once the world is resumed.
     */
    @JvmField
    var worldState: WorldState = WorldState.UNINITIALIZED

    /**
     * Context of the controller, marked as transient so it is not serialized.
     */
    @Transient
    @JvmField
    var context: Context? = context

    /**
     * Each state carries an integer code, and parseType maps codes back to states.
     */
    enum class WorldState(value: Int) {
        /**
         * Used to determine "start" state.
         */
        UNINITIALIZED(-1),

        /**
         * Used to determine if world was resumed.
         */
        RESUMED(0),

        /**
         * Used to determine if world was paused.
         */
        PAUSED(1),
        ;

        val value: Int = value
            get() = field

        companion object {
            @JvmStatic
            fun parseType(value: Int): WorldState {
                // Only 0 and 1 map to a real state; -1 and any other code fall back to
                // UNINITIALIZED.
                return when (value) {
                    RESUMED.value -> {
                        RESUMED
                    }
                    PAUSED.value -> {
                        PAUSED
                    }
                    else -> {
                        UNINITIALIZED
                    }
                }
            }
        }
    }

    /**
     * This method starts fetching content.
     */
    final override fun startLoading() {
        // Set even when the world is not resumed, so the request stays recorded until then.
        started = true

        /**
         * Start fetching content if world is ready.
         */
        if (worldState == WorldState.RESUMED) {
            // An earlier failure, or a loaderId that fails the check, routes to stopLoading
            // instead of finishing.
            if (!failed && helpers.f_2.i(loaderId)) {
                /**
                 * Finish loading once the request parameters are ready.
                 */
                if ((null != deviceIdProperty) || loaded) {
                    onLoadFinished()
                }
            } else {
                stopLoading()
            }
        }
    }

    open fun startLoading2() {
        val context = this.context
        val loadTask = this.loadTask
        // A running task is kept as is; only a missing or finished task is replaced, which also
        // resets loaded and the device id.
        if ((null == loadTask) || !loadTask.isRunning) {
            loaded = false
            deviceIdProperty = null
            secondaryListener = RequestParamsBuilder(this)
            val task = AdvertisingIdTask(context, secondaryListener)
            this.loadTask = task
            task.execute()
        }

        /**
         * Set controller to resumed state!
         */
        worldState = WorldState.RESUMED
    }
}
