/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the library's ad view.
     */
    public void a(AdRequest request) {
    }
}
