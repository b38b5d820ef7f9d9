/*
 * Builds whichever activity the package manager names as this app's launcher, with every HTTP
 * connection in the JVM routed to a local PromoFeedServer. It waits through FeedTest.awaitGrid,
 * then walks the content view depth-first and prints one indented line per visible view. The proxy
 * properties and the server live only for the duration of start(): the finally block clears the
 * properties before stopping the server, so later code in the same JVM is not left pointing at a
 * closed port.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import promofeed.PromoFeedServer;

/**
 * The app's start under Robolectric (see README): launches the launcher screen with the promo-feed
 * stand-in serving stubs/promofeed/sample, and prints what the first screen shows.
 * Its name matches no Surefire test pattern, so it runs only when asked for by -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PromoFeedServer server = new PromoFeedServer(new File("stubs/promofeed/sample"));
        // Set before the activity is built, so the screen's very first request already goes
        // through the local server; these JVM-wide properties apply to every new HTTP connection
        // until cleared.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Class.forName on the launch intent's component yields the launcher activity without
            // naming it here; launch is null if the manifest declares no launcher activity, and
            // this line would then throw a NullPointerException.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            FeedTest.awaitGrid(screen, 1, 5000);
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    /**
     * Pre-order walk, parent before children, adding two spaces per level; an invisible or gone
     * view returns at once, so its whole subtree is left out. A visible child of the content root
     * with id title and text Hi prints as two spaces, then TextView #title "Hi".
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id has NO_ID, -1, so only positive ids are looked up; a positive id
        // with no resource entry, such as one from View.generateViewId, makes getResourceEntryName
        // throw.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
