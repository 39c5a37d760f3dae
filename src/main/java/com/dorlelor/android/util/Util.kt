package com.dorlelor.android.util

/**
 * The disconnect request that the connected screen leaves for MainActivity, which reads and clears
 * it when it resumes.
 */
object Util {
    /**
     * Held in memory only, so it is lost when the process ends.
     */
    private var tryDisconnect = false

    fun setTryDisconnect(value: Boolean) {
        tryDisconnect = value
    }

    fun isTryDisconnect(): Boolean = tryDisconnect
}
