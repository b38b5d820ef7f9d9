/*
 * Application.onCreate runs before any activity, service or receiver of the process is created,
 * which is what lets them all use Preferencemanager without initializing it themselves.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.app.Application;

/**
 * Hands the process's Context to Preferencemanager once, before any screen or receiver runs.
 */
public class RingtoneApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Preferencemanager.init(this);
    }
}
