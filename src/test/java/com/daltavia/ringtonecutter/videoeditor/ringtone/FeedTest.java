/*
 * Runs Welcome and HomeScreenAudio against a local promo feed server and checks their promo grids.
 * serve starts the server on a folder and points the JVM's HTTP proxy at it; stopServer undoes
 * both after each test. awaitGrid and assertCells drive the main looper until a grid fills, and
 * the store-page check is shared from WelcomeTest.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import promofeed.PromoFeedServer;

/** The promo grids of Welcome and HomeScreenAudio, fed by the promo-feed stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private PromoFeedServer server;

    private void serve(File folder) throws Exception {
        server = new PromoFeedServer(folder);
        // HttpURLConnection reads these properties for http URLs, so every such request goes to
        // the local server whatever host it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // Clearing the proxy keeps later tests in this JVM from sending requests to a stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Idles the main looper until the grid has its cells and their images, or a bound passes. */
    static ViewGroup awaitGrid(Activity activity, int cells, long millis) throws InterruptedException {
        ViewGroup grid = activity.findViewById(R.id.recyler_grid_ads);
        long end = System.currentTimeMillis() + millis;
        // The loop stops once the grid has at least cells children and, when cells is above 0, the
        // last expected cell's progress view is gone, which the test takes as its image having
        // loaded. With cells 0 it returns at once.
        while (System.currentTimeMillis() < end && (grid.getChildCount() < cells || (cells > 0
                && grid.getChildAt(cells - 1).findViewById(R.id.progress_view_ads).getVisibility() != View.GONE))) {
            // Each pass advances the main looper's clock by 50 ms to run posted work, then sleeps
            // 20 ms of real time so background loads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return grid;
    }

    /** Asserts that the grid shows these names, each with its image, and returns it. */
    static ViewGroup assertCells(Activity activity, String... names) throws InterruptedException {
        ViewGroup grid = awaitGrid(activity, names.length, 10000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.appname_gridview_ads)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.android_gridview_image_ads)).getDrawable());
        }
        // The names must match both in order and in number, so an extra cell beyond those expected
        // also fails.
        assertEquals(List.of(names), shown);
        return grid;
    }

    @Test
    public void gridsShowTheirSlotsEntriesThatAreNeitherThisAppNorInstalled() throws Exception {
        serve(new File("stubs/promofeed/sample"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.voicerecorder";
        // Registers the voice recorder as installed, so the grid must leave it out.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // Welcome reads slot 1 and HomeScreenAudio reads slot 2 (AppConfig.adSlot and adSlotId),
        // which is why the two grids show different names.
        ViewGroup grid = assertCells(welcome, "Photo Editor", "Music Player");
        grid.getChildAt(1).performClick();
        WelcomeTest.assertStorePage(welcome, "com.example.musicplayer");

        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        grid = assertCells(home, "Video Maker");
        grid.getChildAt(0).performClick();
        WelcomeTest.assertStorePage(home, "com.example.videomaker");
    }

    @Test
    public void aFeedThatIsNotAJsonArrayLeavesNoGrid() throws Exception {
        File folder = Files.createTempDirectory("feed").toFile();
        // The feed is a well-formed JSON object rather than an array, and the grid must stay
        // empty.
        Files.writeString(new File(folder, "feed.json").toPath(), "{\"name\": \"Photo Editor\"}");
        serve(folder);
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // Asking for one cell makes awaitGrid wait the full 2000 ms, which gives the load time to
        // finish before the count of 0 is checked.
        assertEquals(0, awaitGrid(welcome, 1, 2000).getChildCount());
    }
}
