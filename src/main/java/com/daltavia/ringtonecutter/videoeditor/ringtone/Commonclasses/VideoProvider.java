package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Hands ResultActivity's saved videos to share targets and players as content:// URIs, since a
 * file path or file:// URI cannot be opened by, or may not be sent to, another app. It serves
 * only the files directly in AppConfig.videoFolderPath, read-only.
 */
public class VideoProvider extends ContentProvider {

    public static Uri uriFor(Context context, String videoPath) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".videos")
                .appendPath(new File(videoPath).getName()).build();
    }

    private static File fileOf(Uri uri) {
        // getName drops any directory part of the segment, so the resolved file always lies
        // directly in the folder. The folder is read on each call, so reassigning it takes effect
        // immediately.
        return new File(AppConfig.videoFolderPath, new File(uri.getLastPathSegment()).getName());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored; callers always get a read-only descriptor.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(fileOf(uri).getName());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
