// Stand-in for AdMob's AdSize: see README.md, "Stand-ins".
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize FULL_BANNER = new AdSize();

    private AdSize() {
    }
}
