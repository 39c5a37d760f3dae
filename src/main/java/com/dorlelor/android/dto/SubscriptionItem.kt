/*
 * A subscription's display name and URL, both empty by default.
 */
package com.dorlelor.android.dto

data class SubscriptionItem(
    val remarks: String = "",
    val url: String = "",
)
