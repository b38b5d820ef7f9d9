/*
 * Lists the .mp4 and .mpeg files found in the folder named by AppConfig.videoFolderPath and opens
 * ResultActivity for the one the user taps. onCreate reads the folder and keeps names whose text
 * after the last dot matches. It copies the matches into the array behind a ListView. The click
 * listener maps the clicked position back to the same list and passes the full path as the
 * "uriPath" extra. Ads are set up at the end of onCreate, with the interstitial created only on
 * some launches.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyWork extends Activity {
    protected Context context;
    int counter = 0;
    NativeExpressAdView adView;

    /**
     * Stays null on launches where the random draw skips the interstitial.
     */
    public InterstitialAd interstitialAd;

    private static final Uri videoContentUri =
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getApplicationContext();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_list);

        // obtain video files
        String path = AppConfig.videoFolderPath;

        // Starts empty so that a missing path, or a path that is a plain file, yields an empty
        // list.
        String[] videoFiles = {};
        File f = new File(path);
        if (f.isDirectory()) {
            videoFiles = f.list();

        }
        // list() gives null when the folder cannot be read.
        if (videoFiles == null) {
            videoFiles = new String[0];
        }
        List<String> allfiles = new ArrayList<String>();

        for (int i = 0; i < videoFiles.length; i++) {
            // The match is case-sensitive, so "clip.mp4" is listed but "CLIP.MP4" is not.
            if (getFileExtension(videoFiles[i]).equals("mp4") || getFileExtension(videoFiles[i]).equals("mpeg")) {
                allfiles.add(videoFiles[i]);
            }
        }

        // Copied in the same order as allfiles, so row i of the ListView is index i of allfiles,
        // which the click listener relies on.
        String[] list = new String[allfiles.size()];
        for (int i = 0; i < allfiles.size(); i++) {
            list[i] = allfiles.get(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.video_listview, list);
        ListView listView = findViewById(R.id.videolistview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String str = allfiles.get(position);
                // Joined by plain concatenation with no separator inserted, so the result depends
                // on how videoFolderPath ends.
                String filePath = AppConfig.videoFolderPath + str;
                Intent intent = new Intent(MyWork.this, ResultActivity.class);
                intent.putExtra("uriPath", filePath);
                startActivity(intent);
            }
        });
        // InterstitialAd ad
        Random rand = new Random();
        // nextInt(3) yields 0, 1 or 2 and only 1 skips, so the interstitial is set up on about two
        // of every three launches.
        int number = rand.nextInt(3);
        if (number != 1) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.a(getString(R.string.inter_ad));
            AdRequest adrequest = new AdRequest.Builder().a();
            interstitialAd.a(adrequest);
            interstitialAd.a(new AdListener() {
                @Override
                public final void a() {
                    interstitialAd.a();
                }
            });
        }

        TextView info = findViewById(R.id.info);
        info.setText("(Video Saved at: " + AppConfig.videoFolderPath + ")");

        adView = findViewById(R.id.NativeadView);
        AdRequest adRequest = new AdRequest.Builder().a("YOUR_TEST_DEVICE_ID").a();
        adView.a(adRequest);

    }

    /**
     * Takes the text after the last dot, so "a.b.mp4" gives "mp4"; a name with no dot has
     * lastIndexOf -1 and comes back whole.
     */
    private static String getFileExtension(String string) {
        int i = string.lastIndexOf(".");
        return string.substring(i + 1, string.length());
    }

}
