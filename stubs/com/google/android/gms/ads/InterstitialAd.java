/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
    }

    /**
     * Requests nothing and never calls a listener, unlike the library.
     */
    public void a(AdRequest request) {
    }

    public void a(AdListener listener) {
    }

    public void a() {
    }
}
