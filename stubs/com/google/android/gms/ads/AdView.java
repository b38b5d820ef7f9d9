/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 * a(), b() and c() follow the screen's resume, pause and destroy.
 */
package com.google.android.gms.ads;

/**
 * Unlike the library's AdView, this is no View.
 */
public class AdView {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
