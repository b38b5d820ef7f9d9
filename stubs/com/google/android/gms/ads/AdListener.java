/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 * a() would tell that an ad has loaded.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }
}
