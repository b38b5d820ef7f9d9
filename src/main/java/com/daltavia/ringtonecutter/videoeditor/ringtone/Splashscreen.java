/*
 * Shows the splash layout. After 1500 ms on the main thread, it starts HomeScreenAudio and
 * finishes itself, so Back from HomeScreenAudio does not return to the splash.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * A brief splash after Welcome's Start, then HomeScreenAudio.
 */
public class Splashscreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splashscreen.this, HomeScreenAudio.class));
                finish();
            }
        }, 1500);
    }
}
