/*
 * Result of an IP report: the IP, a response string, and a boolean success flag.
 */
package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

data class IPReport(
    @SerializedName("ip") val ip: String,
    @SerializedName("response") val response: String,
    @SerializedName("success") val success: Boolean
)
