/*
 * Checks AlarmReceiver end to end under Robolectric. With today's date saved, no notification
 * appears. With another date, one appears, titled with the app name, whose tap intent targets
 * Welcome. Opening Welcome with that intent then leaves no notification showing.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AlarmReceiver;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.Preferencemanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    @Test
    public void remindsOnlyWhenTheAppWasNotOpenedTodayAndTheTapOpensWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Preferencemanager.setSavedDate(today);
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(0, shadowOf(manager).size());

        // Picks a different valid day: today 1 gives 2 and today 15 gives 14, so the saved value
        // never matches and never becomes 0.
        Preferencemanager.setSavedDate(today == 1 ? 2 : today - 1);
        new AlarmReceiver().onReceive(app, new Intent());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(reminder).getContentTitle().toString());
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(Welcome.class.getName(), tap.getComponent().getClassName());

        // Launching Welcome with the tap's Intent stands in for the tap itself; the test expects
        // Welcome to clear the reminder when it opens.
        Robolectric.buildActivity(Welcome.class, tap).setup();
        assertEquals(0, shadowOf(manager).size());
    }
}
