/*
 * Runs a wrapped task inside one of two wrappers chosen by mode. One logs any Exception the task
 * throws. The other, once the task ends either way, lowers SharedExecutorHolder's static reference
 * count and tears down the shared executor at zero.
 */
package storage.core

import background.SharedExecutorHolder

/**
 * Mode 0 logs failures of the task; any other mode releases the shared executor
 * once the last counted task has finished.
 */
class CountedRunnable(task: Runnable, mode: Int) : Runnable {
    @JvmField
    val mode: Int = mode

    @JvmField
    val task: Runnable = task

    override fun run() {
        when (mode) {
            0 -> {
                // Only Exception is caught, so Errors still leave run.
                try {
                    task.run()
                } catch (t: Exception) {
                    kotlin.jvm.internal.e_2.d("Executor", "Background execution failure.", t)
                }
            }
            else -> {
                try {
                    task.run()
                } finally {
                    synchronized(SharedExecutorHolder::class.java) {
                        // The count, executor and delegate change under the class lock, so two
                        // tasks finishing together cannot both miss zero.
                        if (--SharedExecutorHolder.referenceCount == 0) {
                            SharedExecutorHolder.executor!!.shutdown()
                            SharedExecutorHolder.executor = null
                            SharedExecutorHolder.delegate = null
                        }
                    }
                }
            }
        }
    }
}
