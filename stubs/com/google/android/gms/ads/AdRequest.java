/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Ignores the device id, unlike the library's builder.
         */
        public Builder a(String testDeviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
