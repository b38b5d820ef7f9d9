/*
 * Mutable static settings that the screens read and write, plus a singleton instance that carries
 * no state of its own.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.os.Environment;

import java.io.File;

/**
 * App-wide values shared by the screens.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    /** Welcome's promo grid shows the feed entries of this slot. */
    public static int adSlot = 1;
    /** HomeScreenAudio's promo grid shows the feed entries of this slot. */
    public static int adSlotId = 2;
    public static int screenWidth, screenHeight, counter;
    /**
     * HomeScreenAudio copies Preferencemanager's save folder into directory when it opens.
     */
    public static String directory;
    /** The folder MyWork lists; it ends with a separator. */
    public static String videoFolderPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES) + File.separator + "Ringtone Cutter" + File.separator;

    /**
     * Every value here is static, so this instance adds nothing beyond a shared reference.
     */
    public static AppConfig getInstance() {
        return instance;
    }
}
