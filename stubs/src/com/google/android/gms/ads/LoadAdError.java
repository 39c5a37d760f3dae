// Stand-in for AdMob's load error: see stubs/README.md.
package com.google.android.gms.ads;

public class LoadAdError {
}
