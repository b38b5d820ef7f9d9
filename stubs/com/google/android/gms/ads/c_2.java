/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 * c_2 is AdRequest under its short name, a its Builder.
 */
package com.google.android.gms.ads;

public class c_2 extends AdRequest {
    public static class a extends AdRequest.Builder {
        @Override
        public a a(String testDeviceId) {
            return this;
        }

        @Override
        public c_2 a() {
            return new c_2();
        }
    }
}
