/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 * g is InterstitialAd under its short name.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g extends InterstitialAd {
    public g(Context context) {
        super(context);
    }
}
