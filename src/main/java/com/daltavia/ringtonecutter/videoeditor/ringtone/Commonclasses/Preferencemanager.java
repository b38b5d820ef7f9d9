/*
 * Static wrapper around the private MyPreferences file. init must run first, and each getter falls
 * back to a default when its key was never written. The setters use commit, which writes
 * synchronously, so a value set just before another screen or receiver reads it is already stored.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * Values kept in SharedPreferences. RingtoneApplication gives it its Context when the process
 * starts, so any screen or receiver may call it first.
 */
public class Preferencemanager {
    private static SharedPreferences preferences;

    /**
     * Until this runs, preferences is null and every other method here throws
     * NullPointerException.
     */
    static void init(Context context) {
        preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    /** The folder the cut audio is saved in, set in Settingaudio. */
    public static String getDirectory() {
        return preferences.getString("directory", Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_RINGTONES).getPath());
    }

    public static void setDirectory(String directory) {
        preferences.edit().putString("directory", directory).commit();
    }

    /** The folder the videos are saved in, which MyWork lists. */
    public static String getSaveFolderPath() {
        // This value is not stored in preferences; it returns AppConfig.videoFolderPath, so any
        // reassignment of that field shows here at once.
        return AppConfig.videoFolderPath;
    }

    /** The day of month HomeScreenAudio was last opened on. */
    public static int getSavedDate() {
        return preferences.getInt("saved_date", 0);
    }

    public static void setSavedDate(int date) {
        preferences.edit().putInt("saved_date", date).commit();
    }
}
