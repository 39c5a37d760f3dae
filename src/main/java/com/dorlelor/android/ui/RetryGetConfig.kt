/*
 * Re-enqueues get_config with apiObject(), cloning a call that was already executed.
 */
package com.dorlelor.android.ui

suspend fun MainActivity.retryGetConfig() {
    if (get_config.isExecuted) {
        get_config.cancel()
        get_config.clone().enqueue(apiObject())
    } else get_config?.enqueue(apiObject())
}
