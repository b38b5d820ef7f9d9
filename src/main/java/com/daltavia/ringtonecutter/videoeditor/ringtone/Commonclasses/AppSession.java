/*
 * A single shared holder for the screen width and height, writable by any caller and zero until
 * HomeScreenAudio stores a measurement.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

/**
 * Holds the screen size that HomeScreenAudio measures.
 */
public class AppSession {
    private static final AppSession instance = new AppSession();
    public int screenWidth, screenHeight;

    public static AppSession getInstance() {
        return instance;
    }
}
