/*
 * Drives ResultActivity on a three-byte clip.mp4 in a temporary folder that becomes
 * AppConfig.videoFolderPath. The first test checks playback, the labels, and that the shared and
 * played URIs read back the same bytes through the content resolver. The second checks that delete
 * asks first and keeps the file on No; on Yes it deletes the file, sends a media scan broadcast,
 * shows a toast and finishes.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private File video;

    private ResultActivity open() throws Exception {
        video = new File(Files.createTempDirectory("saved").toFile(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // VideoProvider resolves URIs against this folder, so the folder must hold the clip for
        // the content reads to find it.
        AppConfig.videoFolderPath = video.getParent() + File.separator;
        // uriPath is the extra that ResultActivity reads the video path from, the same one MyWork
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("uriPath", video.getPath());
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    /** Reads a URI as another app would: content:// through the resolver, a path it cannot. */
    private static byte[] read(Uri uri) throws Exception {
        assertEquals("content", uri.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static void delete(ResultActivity result, int button) {
        result.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs whatever the dialog's click posted to the main looper before the test checks
        // the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheVideoAndItsButtonsSharePlayAndClose() throws Exception {
        ResultActivity result = open();
        VideoView videoView = result.findViewById(R.id.videoView);
        // The in-app player gets the plain file path; only the URIs handed to other apps are
        // content URIs.
        assertEquals(video.getPath(), shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());
        assertEquals("File Name :clip.mp4", text(result, R.id.finalVideoName));
        assertEquals("File Saved at :" + AppConfig.videoFolderPath, text(result, R.id.filepath));

        result.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // must read back the file's three bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, read(share.getParcelableExtra(Intent.EXTRA_STREAM)));

        result.findViewById(R.id.defaultPlay).performClick();
        Intent play = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The intent carries the type video/mp4 explicitly, alongside its readable content URI.
        assertEquals("video/mp4", play.getType());
        assertArrayEquals(new byte[]{1, 2, 3}, read(play.getData()));

        result.findViewById(R.id.btnClose).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void deleteAsksNoKeepsTheFileYesDeletesItAndCloses() throws Exception {
        ResultActivity result = open();
        delete(result, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(video.exists());
        assertFalse(result.isFinishing());

        delete(result, AlertDialog.BUTTON_POSITIVE);
        assertFalse(video.exists());
        // Deleting announces the removed file with a media scanner broadcast, which is checked as
        // the first broadcast the test recorded.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals("Video has been deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }
}
