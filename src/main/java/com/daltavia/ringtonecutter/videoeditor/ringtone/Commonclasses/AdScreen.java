/*
 * Confirms leaving the app. It shows the adscreen layout, loads an ad request into its native ad
 * view, and finishes on either button. Yes first sends FINISH_WELCOME to Welcome's static handler
 * so Welcome closes too, which relies on Welcome having set that handler in this process.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.daltavia.ringtonecutter.videoeditor.ringtone.R;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Welcome;

/**
 * Exit screen shown by Welcome's back key: Yes closes Welcome through its handler, No returns.
 */
public class AdScreen extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adscreen);
        ((NativeExpressAdView) findViewById(R.id.adView)).a(new AdRequest.Builder().a());
        findViewById(R.id.yes).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yes) {
            Welcome.handler.sendEmptyMessage(Welcome.FINISH_WELCOME);
        }
        finish();
    }
}
