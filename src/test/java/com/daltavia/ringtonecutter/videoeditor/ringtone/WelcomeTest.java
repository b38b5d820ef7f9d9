/*
 * Tests the Welcome activity under Robolectric: each test builds it with launch(), drives it by
 * clicks, the back key and the main looper, then reads the activities it started from the shadow.
 * launch() and assertStorePage are static and package-visible, so other tests in the package can
 * reuse them. The tests cover notification clearing, the open counter in MyPreferences, the start
 * path through Splashscreen, the store links, and the two exit paths, online and offline.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AdScreen;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * setup() drives create, start, resume and visible, so whatever Welcome does in those
     * callbacks has already run when this returns.
     */
    static Welcome launch() {
        return Robolectric.buildActivity(Welcome.class).setup().get();
    }

    /** Asserts that the activity's next started activity is the store page of the package. */
    static void assertStorePage(android.app.Activity activity, String packageName) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; it gives null once nothing more was started, which fails here with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    @Test
    public void launchCountsOpensClearsNotificationsAndStoresScreenSize() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel and notification leave the manager with one posted notification, so the size
        // of 0 checked after launch shows that Welcome cleared it.
        manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(1, new Notification.Builder(context, "c").setSmallIcon(R.drawable.ic_notify).build());

        // Each launch adds one under num_of_times_app_opened: 1 after the first launch and 2 after
        // the second, while the default 0 would mean the key was never written.
        SharedPreferences preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        launch();
        assertEquals(0, shadowOf(manager).size());
        // Only checks that both sizes are positive, not any exact display size.
        assertTrue(AppConfig.screenWidth > 0 && AppConfig.screenHeight > 0);
        assertEquals(1L, preferences.getLong("num_of_times_app_opened", 0));
        launch();
        assertEquals(2L, preferences.getLong("num_of_times_app_opened", 0));
    }

    @Test
    public void startOpensSplashscreenThenHomeScreenAudio() {
        Welcome welcome = launch();
        welcome.findViewById(R.id.start).performClick();
        Intent splash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Splashscreen.class.getName(), splash.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        Splashscreen splashscreen = Robolectric.buildActivity(Splashscreen.class, splash).setup().get();
        // Advancing the paused main looper by 2 seconds runs anything Splashscreen posted with up
        // to that delay; the next lines show it started HomeScreenAudio and finished the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeScreenAudio.class.getName(),
                shadowOf(splashscreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splashscreen.isFinishing());
    }

    @Test
    public void promoButtonsAndGoProOpenStorePages() {
        Welcome welcome = launch();
        // This app is installed, so its own promo strip is hidden.
        assertEquals(View.GONE, welcome.findViewById(R.id.myappadframe).getVisibility());
        // getNextStartedActivity removes one intent per call, so a button that started nothing
        // leaves null and fails instead of passing on the previous button's intent.
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3}) {
            welcome.findViewById(id).performClick();
            assertStorePage(welcome, welcome.getPackageName());
        }
        welcome.findViewById(R.id.gopro).performClick();
        assertStorePage(welcome, "com.example.musiceditor.mp3editorpro.songcutterpro");
    }

    @Test
    public void backKeyOnlineOpensAdScreenWhoseYesClosesWelcome() {
        Welcome welcome = launch();
        // With the default online network, back does not finish Welcome but starts AdScreen, whose
        // buttons decide.
        welcome.onBackPressed();
        Intent exit = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AdScreen.class.getName(), exit.getComponent().getClassName());

        // The No and Yes paths each build a fresh AdScreen from the same intent; idle() runs what
        // each click posted before finishing is checked.
        AdScreen no = Robolectric.buildActivity(AdScreen.class, exit).setup().get();
        no.findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(no.isFinishing());
        assertFalse(welcome.isFinishing());

        AdScreen yes = Robolectric.buildActivity(AdScreen.class, exit).setup().get();
        yes.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(yes.isFinishing());
        // Yes finishes both the AdScreen and the Welcome that started it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void backKeyOfflineAsksAndNoKeepsWelcome() {
        Welcome welcome = launch();
        // A null active network makes Welcome behave as offline, so back shows an AlertDialog
        // instead of starting AdScreen.
        shadowOf(welcome.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        welcome.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(welcome.getString(R.string.sure_exit), shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog and leaves Welcome running; idle() lets the
        // dismissal complete before isShowing is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(welcome.isFinishing());
    }
}
