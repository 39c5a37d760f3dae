/*
 * Holds app-level settings that Gson reads from JSON: string fields under ad_* keys, and integer
 * fields for the *_to keys, check_count, and the tick and full-time values for connecting and
 * disconnecting.
 */
package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches properties by their SerializedName keys, not by Kotlin names, so adUnit reads key
 * app_unit. A key missing from the JSON leaves the String null and the Int zero, despite the
 * non-null types.
 */
data class App(
    @SerializedName("ad_banner") val adBanner: String,
    @SerializedName("app_unit") val adUnit: String,
    @SerializedName("ad_connect") val adConnect: String,
    @SerializedName("ad_connect_to") val adConnectTo: Int,
    @SerializedName("ad_connected") val adConnected: String,
    @SerializedName("ad_disconnect") val adDisconnect: String,
    @SerializedName("ad_disconnect_to") val adDisconnectTo: Int,
    @SerializedName("ad_splash") val adSplash: String,
    @SerializedName("ad_splash_to") val adSplashTo: Int,
    @SerializedName("add_connected_to") val addConnectedTo: Int,
    @SerializedName("api_to") val apiTo: Int,
    @SerializedName("check_count") val checkCount: Int,
    @SerializedName("connecting_full_time") val connectingFullTime: Int,
    @SerializedName("connecting_tick") val connectingTick: Int,
    @SerializedName("disconnecting_full_time") val disconnectingFullTime: Int,
    @SerializedName("disconnecting_tick") val disconnectingTick: Int,
)
