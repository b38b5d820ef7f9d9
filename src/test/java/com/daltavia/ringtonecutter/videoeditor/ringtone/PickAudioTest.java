/*
 * Follows an audio pick from HomeScreenAudio through RingdroidSelectActivity and back. AudioStore
 * is registered under the MediaStore authority, so the activity's query returns whatever cursor
 * the test placed in AudioStore.audio. The first test picks a row and checks the Uri that
 * HomeScreenAudio keeps; the second checks that an empty cursor gives an empty list.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltavia.ringtonecutter.videoeditor.ringtone.AudioCutter.RingdroidSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickAudioTest {
    /** The device's MediaStore audio, as the host has none. */
    public static class AudioStore extends ContentProvider {
        /**
         * Static so each test can fill it before Robolectric creates the provider.
         */
        static MatrixCursor audio;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns the same cursor for every query, ignoring projection, selection and sort
            // order, so rows stay in the order they were added.
            return audio;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static ListView openList(Activity activity) {
        // The activity's only view is the ListView it passed to setContentView, which sits as the
        // first child of the content frame.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void aPickedTitleEndsInPickedAudioUri() {
        AudioStore.audio = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE});
        AudioStore.audio.addRow(new Object[]{7, "Birdsong"});
        AudioStore.audio.addRow(new Object[]{9, "Rain"});
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);

        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        home.findViewById(R.id.frmOpenCamera).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        RingdroidSelectActivity list = Robolectric.buildActivity(RingdroidSelectActivity.class, pick.intent).setup().get();
        ListView titles = openList(list);
        shadowOf(titles).populateItems();
        // The root of simple_list_item_1 is a TextView, so each child is one; position 1 is Rain
        // because the rows keep insertion order.
        assertEquals("Rain", ((TextView) titles.getChildAt(1)).getText().toString());

        // The item id passed to the click is the row's _id, 9, so the result Uri ends in /9.
        shadowOf(titles).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // is handed to HomeScreenAudio explicitly.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(Uri.parse("content://media/external/audio/media/9"), HomeScreenAudio.pickedAudioUri);
    }

    @Test
    public void noAudioGivesAnEmptyList() {
        AudioStore.audio = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE});
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        RingdroidSelectActivity list = Robolectric.buildActivity(RingdroidSelectActivity.class).setup().get();
        // The empty cursor still has both columns, which the adapter needs.
        assertEquals(0, openList(list).getCount());
    }
}
