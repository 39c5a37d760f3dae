// Stand-in for AdMob's load error: see README.md, "Stand-ins".
package com.google.android.gms.ads;

public class LoadAdError {
}
