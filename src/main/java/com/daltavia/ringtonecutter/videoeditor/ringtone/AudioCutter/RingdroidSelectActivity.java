/*
 * Lets the user pick one audio file: onCreate queries MediaStore for the id and title of every
 * external audio row, sorted by title, and shows the titles in a plain ListView that is the whole
 * content view. Tapping a row returns RESULT_OK with an Intent whose data is that row's content
 * Uri, then finishes. HomeScreenAudio starts it for a result. The adapter owns the cursor until
 * onDestroy releases it.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.AudioCutter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the device's audio files by title; a tap returns that file's content Uri as the result.
 */
public class RingdroidSelectActivity extends Activity {
    private static final Uri audioContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private SimpleCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        // CursorAdapter needs the _id column, which is why it is projected even though only TITLE
        // is shown. Flag 0 registers no content observer, so the list does not refresh while the
        // screen is open.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
                getContentResolver().query(audioContentUri,
                        new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                        null, null, MediaStore.Audio.Media.TITLE),
                new String[]{MediaStore.Audio.Media.TITLE}, new int[]{android.R.id.text1}, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item id is the audio's _ID.
                setResult(RESULT_OK, new Intent().setData(ContentUris.withAppendedId(audioContentUri, id)));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // changeCursor closes the old cursor, so the query's cursor is released together with the
        // screen.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
