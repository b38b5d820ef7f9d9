/*
 * Posts a daily reminder notification unless the app was already opened today. onReceive compares
 * the day of month that HomeScreenAudio saved through Preferencemanager with today's and returns
 * early on a match. Otherwise it makes sure the notification channel exists and posts a
 * notification whose tap opens Welcome.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltavia.ringtonecutter.videoeditor.ringtone.R;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Welcome;

import java.util.Calendar;

/**
 * HomeScreenAudio's daily alarm: reminds the user when the app was not opened today.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // HomeScreenAudio saves the day of month it was opened on.
        if (Preferencemanager.getSavedDate() == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            return;
        }
        String appName = context.getString(R.string.app_name);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent openWelcome = PendingIntent.getActivity(context, 0,
                new Intent(context, Welcome.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id of 1 means a newer reminder replaces an unread one instead of stacking;
        // auto-cancel removes it once it is tapped.
        manager.notify(1, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(appName)
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(openWelcome)
                .setAutoCancel(true)
                .build());
    }
}
