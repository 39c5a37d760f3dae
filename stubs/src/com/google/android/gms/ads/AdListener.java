// Stand-in for AdMob's AdListener: see README.md, "Stand-ins".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
