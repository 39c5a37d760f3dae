/*
 * Loads interstitial ads whose unit IDs and HTTP timeouts come from config JSON saved under
 * "app_config". It keeps each loaded ad in a shared AdHelper slot for later display. The init
 * block parses that config once, and each loader fills one slot (splash, connect, connected or
 * disconnect), then runs its callback. ShowReadyAd consumes only the disconnect slot.
 */
package com.dorlelor.android.util

import android.app.Activity
import android.content.Context
import com.dorlelor.android.model.App
import com.dorlelor.android.model.ConfigModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson

class Ads(act: Activity) {
    var act: Activity? = act
    var app: App? = null

    init {
        // Parsing happens on construction, so the config must already be stored before an Ads is
        // created. The !! in each loader throws if app or the matching timeout is null.
        val tinyDB = TinyDB(act)
        val configJSON = tinyDB.getString("app_config")
        val appInfo: ConfigModel = Gson().fromJson(configJSON, ConfigModel::class.java)
        app = appInfo.app
    }

    fun loadSplashAd(callback: () -> Unit) {
        // The config timeout caps the request's HTTP time in milliseconds. A missing ad unit id
        // becomes the string "null" through toString.
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(app?.adSplashTo!!).build()
        InterstitialAd.load(
            act as Context,
            app?.adSplash.toString(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load leaves AdHelper.splashAd as it was and does not call callback.
                override fun onAdFailedToLoad(adError: LoadAdError) {}

                override fun onAdLoaded(intAd: InterstitialAd) {
                    AdHelper.splashAd = intAd
                    callback()
                }
            })
    }

    fun loadConnectAd(callback: () -> Unit) {
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(app?.adConnectTo!!).build()
        InterstitialAd.load(
            act as Context,
            app?.adConnect.toString(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {}

                override fun onAdLoaded(intAd: InterstitialAd) {
                    AdHelper.connectAd = intAd
                    callback()
                }
            })
    }

    fun loadConnectedAd(callback: () -> Unit) {
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(app?.addConnectedTo!!).build()
        InterstitialAd.load(
            act as Context,
            app?.adConnected.toString(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // This loader also calls callback on failure, so the caller goes on whether or not
                // an ad arrived.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    callback()
                }

                override fun onAdLoaded(intAd: InterstitialAd) {
                    AdHelper.connectedAd = intAd
                    callback()
                }
            })
    }


    fun loadDisconnectAd(callback: () -> Unit) {
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(app?.adDisconnectTo!!).build()
        InterstitialAd.load(
            act as Context,
            app?.adDisconnect.toString(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {}

                override fun onAdLoaded(intAd: InterstitialAd) {
                    AdHelper.disconnectAd = intAd
                    callback()
                }
            })
    }

    /** Shows the preloaded disconnect ad, if one is loaded, and says whether it did. */
    fun ShowReadyAd(activity: Activity): Boolean {
        val ad = AdHelper.disconnectAd ?: return false
        // The slot is cleared before show, so a second call returns false until loadDisconnectAd
        // fills it again.
        AdHelper.disconnectAd = null
        ad.show(activity)
        return true
    }
}
