/*
 * Imports batch config text, passing only the subscription pair's first element along.
 */
package com.dorlelor.android.ui

import com.dorlelor.android.dto.SubscriptionItem

suspend fun MainActivity.importBatchConfigFromSub(
    configData: String,
    subscription: Pair<String, SubscriptionItem>
) {
    importBatchConfig(configData, subscription.first)
}
