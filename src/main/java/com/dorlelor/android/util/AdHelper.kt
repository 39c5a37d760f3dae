package com.dorlelor.android.util

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The interstitials that Ads has loaded, kept until a screen shows them.
 */
object AdHelper {
    /**
     * Each stays null until its ad loads, and callers show it only if non-null.
     */
    var splashAd: InterstitialAd? = null
    var connectAd: InterstitialAd? = null
    var connectedAd: InterstitialAd? = null
    var disconnectAd: InterstitialAd? = null
}
