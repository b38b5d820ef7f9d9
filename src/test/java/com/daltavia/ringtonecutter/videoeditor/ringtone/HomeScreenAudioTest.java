/*
 * Covers HomeScreenAudio's start-up, its menu frames, the settings round trip and the rating
 * popup, each time building the activity through Robolectric's full setup lifecycle. openOnLaunch
 * seeds the launch counter in MyPreferences before opening. Robolectric queues every started
 * activity, and each getNextStartedActivity call removes the one it returns, so the checks must
 * read them in click order.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.daltavia.ringtonecutter.videoeditor.ringtone.AudioCutter.RingdroidSelectActivity;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AlarmReceiver;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppConfig;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.Preferencemanager;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.Settingaudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenAudioTest {
    static HomeScreenAudio open() {
        return Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
    }

    /**
     * Clicks a frame and returns the class name of the activity it started; if the click started
     * nothing, it throws NullPointerException.
     */
    static String startedClass(HomeScreenAudio home, int frame) {
        home.findViewById(frame).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLaidOutStoresTodayAndSetsTheDailyAlarm() {
        HomeScreenAudio home = open();
        // Both frames take 520/720 of the measured width, with integer division flooring the
        // result: 720 px gives 520 and 1000 px gives 722.
        assertEquals(home.screenWidth * 520 / 720, home.findViewById(R.id.frmOpenCamera).getLayoutParams().width);
        assertEquals(home.screenWidth * 520 / 720, home.findViewById(R.id.frmgopro).getLayoutParams().width);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Preferencemanager.getSavedDate());

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(home.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // The reminder repeats once a day, fires at hour 21, and reaches AlarmReceiver through its
        // PendingIntent.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void menuFramesAndPromoStripDoWhatTheirLabelsSay() {
        HomeScreenAudio home = open();
        home.findViewById(R.id.frmShareWithFriends).performClick();
        WelcomeTest.assertStorePage(home, home.getPackageName());
        home.findViewById(R.id.frmgopro).performClick();
        WelcomeTest.assertStorePage(home, "com.example.musiceditor.mp3editorpro.songcutterpro");
        // All three promo strip buttons lead to the same store page.
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3}) {
            home.findViewById(id).performClick();
            WelcomeTest.assertStorePage(home, "universaldream.filterart.instastudio.photoeditorpro");
        }
        // The frmRateUs frame starts MyWork and the frmsetting frame starts Settingaudio.
        assertEquals(MyWork.class.getName(), startedClass(home, R.id.frmRateUs));
        assertEquals(Settingaudio.class.getName(), startedClass(home, R.id.frmsetting));

        home.findViewById(R.id.frmmoreapp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text ends with the store query id=<package>, so it points to this app.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));

        home.findViewById(R.id.frmOpenCamera).performClick();
        // The picker is started for a result, so the pick comes back through onActivityResult,
        // which PickAudioTest follows through.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RingdroidSelectActivity.class.getName(), pick.getComponent().getClassName());
    }

    @Test
    public void settingsKeepsAChangedFolderThatHomeScreenAudioReads() {
        Settingaudio settings = Robolectric.buildActivity(Settingaudio.class).setup().get();
        EditText folder = settings.findViewById(R.id.directory);
        // The field first shows the stored folder, whether it is the default or a saved one.
        assertEquals(Preferencemanager.getDirectory(), folder.getText().toString());
        folder.setText("/sdcard/MyTones");
        settings.findViewById(R.id.save).performClick();
        assertTrue(settings.isFinishing());

        open();
        // Opening HomeScreenAudio copies the saved folder into AppConfig.directory.
        assertEquals("/sdcard/MyTones", AppConfig.directory);
    }

    /** Opens HomeScreenAudio after the given number of launches, as Welcome counts them. */
    private static Dialog openOnLaunch(long launches) {
        // Writes the counter as a long under the same file and key that HomeScreenAudio reads, so
        // it sees that many launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                .edit().putLong("num_of_times_app_opened", launches).commit();
        open();
        // Robolectric keeps the latest dialog shown anywhere in the test, so a null result is only
        // meaningful while no earlier call in the same test has opened one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratePopupShowsOnEvenLaunchCountsAndItsButtonOpensTheStorePage() {
        // The null checks come first for that reason; launch counts 3 and 10 show no popup, while
        // 4 and 2 do.
        assertNull(openOnLaunch(3));
        assertNull(openOnLaunch(10));
        Dialog dialog = openOnLaunch(4);
        assertTrue(dialog.isShowing());
        View button = dialog.findViewById(R.id.button);
        assertEquals(View.GONE, button.getVisibility());

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        // A rating of 4 reveals the hidden button and records is_rated in MyPreferences before any
        // click.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(dialog.getContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                .getBoolean("is_rated", false));
        button.performClick();
        // Taking this intent off the application's queue leaves the queue empty, so the null check
        // below reflects only the rating-2 click.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + dialog.getContext().getPackageName(), store.getDataString());

        dialog = openOnLaunch(2);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        dialog.findViewById(R.id.button).performClick();
        // With a rating of 2, the button only dismisses the popup and starts nothing.
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
