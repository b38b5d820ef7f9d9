/*
 * Builds and runs the app's home screen. onCreate sizes every menu tile against a 720x1280
 * reference and routes tile taps to this activity's onClick. It reads the launch count and rating
 * flag from shared preferences and schedules a daily 21:00 broadcast. It may also show a rating
 * dialog and an interstitial ad. When online, it fetches a JSON list of other apps and fills a
 * grid with them. The fetched titles, image URLs and package names sit in three parallel activity
 * lists, which AdGridAdapter and AdViewHolder read by the same position, so the lists must stay
 * equal in length and order.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.a.i;
import com.a.a.a.j;
import com.a.a.m;
import com.c.a.e;
import com.c.a.t;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.daltavia.ringtonecutter.videoeditor.ringtone.AudioCutter.RingdroidSelectActivity;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AlarmReceiver;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppConfig;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppSession;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.FlatButton;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.Preferencemanager;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.Settingaudio;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreenAudio extends Activity implements View.OnClickListener {
    /**
     * pickRequestCode goes with the pick tile's startActivityForResult, and onActivityResult
     * compares incoming codes against these values.
     */
    private static int pickRequestCode = 1;
    private static int cameraRequestCode = 2;
    /**
     * onClick dispatches by comparing the clicked view with these fields, so each field must hold
     * the view bound to it in onCreate. rateUsFrame holds frmShareWithFriends, myWorkFrame holds
     * frmRateUs, and shareAppFrame holds frmmoreapp.
     */
    FrameLayout pickAudioFrame, myWorkFrame, rateUsFrame, shareAppFrame, settingFrame;
    int screenWidth, screenHeight;
    boolean hasNetwork;
    private String permissionTag = "Marshmallow Permission";
    Random random = new Random();
    int counter = 0;
    /**
     * Shared session object; onCreate writes the display size into it before any sizing runs.
     */
    AppSession screenMetrics = AppSession.getInstance();
    /**
     * Loaded from the "num_of_times_app_opened" preference. The rating dialog is shown only while
     * this is between 2 and 9.
     */
    long timesAppOpened = 0;
    boolean isRated = false;
    AppConfig appConfig = AppConfig.getInstance();
    /**
     * imageUrls, titles and targetUrls are filled together, one entry each per accepted JSON
     * record, so one index names one app across all three.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> targetUrls = new ArrayList<String>();
    private String categoryUrl = "http://www.vendor.example/Adminpanel/CategoryJson.php?category";
    private String productUrl = "http://www.vendor.example/Adminpanel/CategoryJson.php?product&id=";
    String imageBaseUrl = "http://www.vendor.example/Adminpanel/image/";
    private String adUrl = "http://www.vendor.example/Adminpanel/CategoryJson.php?adz";
    private String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    FrameLayout goProFrame;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Column count of the ad grid built after the JSON response is parsed.
     */
    int columnCount = 3;
    /**
     * A fetched record is kept only when its "sloatid" equals this value.
     */
    int adSlotId = AppConfig.adSlotId;
    Uri cameraImageUri;
    /**
     * Static, so the last picked audio URI is visible through the class rather than one instance.
     */
    protected static Uri pickedAudioUri;
    private AdView adView;

    /**
     * Returns false when there is no active network at all (null info) as well as when the active
     * one is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Assigned only on launches where the random draw in onCreate comes out 0, so it can stay
     * null.
     */
    public g interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ----------------get the screen height and width --------
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_home_screen_audio);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Pixel sizes of the current display. Every size below scales from these, so they must be
        // set first.
        screenMetrics.screenHeight = displaymetrics.heightPixels;
        screenMetrics.screenWidth = displaymetrics.widthPixels;
        screenWidth = screenMetrics.screenWidth;
        screenHeight = screenMetrics.screenHeight;
        RelativeLayout.LayoutParams viewframeParams = (RelativeLayout.LayoutParams) findViewById(R.id.viewframe).getLayoutParams();
        // Top margin scaled from height: on a 1920 px tall screen, 1920*100/1280 gives 150 px.
        viewframeParams.topMargin = (screenHeight * 100) / 1280;

        rateUsFrame = findViewById(R.id.frmShareWithFriends);
        rateUsFrame.setOnClickListener(this);

        shareAppFrame = findViewById(R.id.frmmoreapp);
        shareAppFrame.setOnClickListener(this);

        settingFrame = findViewById(R.id.frmsetting);
        settingFrame.setOnClickListener(this);

        pickAudioFrame = findViewById(R.id.frmOpenCamera);
        pickAudioFrame.setOnClickListener(this);

        goProFrame = findViewById(R.id.frmgopro);
        goProFrame.setOnClickListener(this);

        myWorkFrame = findViewById(R.id.frmRateUs);
        myWorkFrame.setOnClickListener(this);

        // ------------------frm open camera -------------------
        int cameraFrmwidth = (screenWidth * 520) / 720;
        // The pick tile is 520/720 of the width at a 4:1 ratio. A 1080 px wide screen gives 780 x
        // 195 px.
        int cameraFrmheight = (cameraFrmwidth * 100) / 400;
        // ------------------set the height and width -----------------
        LinearLayout.LayoutParams cameraFrameParams = (LinearLayout.LayoutParams) pickAudioFrame.getLayoutParams();
        cameraFrameParams.width = cameraFrmwidth;
        cameraFrameParams.height = cameraFrmheight;

        // Icons are 60/720 of the width (90 px at 1080 wide), and each left margin below is half
        // that side, 45 px.
        int cameraImageWidth = (screenWidth * 60) / 720;
        View cameraImage = findViewById(R.id.ivCamera);
        FrameLayout.LayoutParams cameraImgParams = (FrameLayout.LayoutParams) cameraImage.getLayoutParams();
        // ---------------------set the height and width of image here----------
        cameraImgParams.height = cameraImageWidth;
        cameraImgParams.width = cameraImageWidth;
        // ----------------set the margin of camera image------------------
        cameraImgParams.leftMargin = (cameraImageWidth * 30) / 60;
        TextView cameraText = findViewById(R.id.tvCamera);
        // Text sizes are given in raw pixels from scaleDp, so 50 becomes 75 px on a 1080 px wide
        // screen.
        cameraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(50));
        FrameLayout.LayoutParams cameraTxtParams = (FrameLayout.LayoutParams) cameraText.getLayoutParams();
        cameraTxtParams.leftMargin = (screenWidth * 100) / 720;

        // --------------frm rate us -------------------
        int rateFrmwidth = (screenWidth * 520) / 720;
        // Same 780 px width at 1080 wide, but a 5.2:1 ratio gives a 150 px height.
        int rateFrmheight = ((rateFrmwidth * 100) / 520);
        // ------------------set the height and width -----------------
        LinearLayout.LayoutParams rateFrameParams = (LinearLayout.LayoutParams) myWorkFrame.getLayoutParams();
        rateFrameParams.width = rateFrmwidth;
        rateFrameParams.height = rateFrmheight;
        rateFrameParams.topMargin = (screenHeight * 20) / 1280;

        int rateImageWidth = (screenWidth * 60) / 720;
        View rateImage = findViewById(R.id.ivRateUs);
        FrameLayout.LayoutParams rateImgParams = (FrameLayout.LayoutParams) rateImage.getLayoutParams();
        // ---------------------set the height and width of image here----------
        rateImgParams.height = rateImageWidth;
        rateImgParams.width = rateImageWidth;
        // ----------------set the margin of rate image------------------
        rateImgParams.leftMargin = (rateImageWidth * 30) / 60;
        TextView rateText = findViewById(R.id.tvRateUs);
        rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(50));
        FrameLayout.LayoutParams rateTxtParams = (FrameLayout.LayoutParams) rateText.getLayoutParams();
        rateTxtParams.leftMargin = (screenWidth * 120) / 720;
        View view = findViewById(R.id.vSeperator);
        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Separator thickness scales width against 1280. At 1080 wide, 4320/1280 truncates to 3
        // px.
        viewParams.height = ((screenWidth * 4) / 1280);
        viewParams.bottomMargin = ((screenHeight * 20) / 1280);
        viewParams.topMargin = ((screenHeight * 40) / 1280);
        viewParams.rightMargin = ((screenWidth * 100) / 720);
        viewParams.leftMargin = ((screenWidth * 100) / 720);
        int shareFrmwidth = (screenWidth * 520) / 720;
        int shareFrmheight = (shareFrmwidth * 100) / 520;
        // ------------------set the height and width -----------------
        LinearLayout.LayoutParams shareFrameParams = (LinearLayout.LayoutParams) rateUsFrame.getLayoutParams();
        // This tile takes 60 percent of the computed width: 780*0.6 gives 468 px at 1080 wide.
        shareFrameParams.width = (int) (shareFrmwidth * 0.6);
        shareFrameParams.height = shareFrmheight;
        shareFrameParams.topMargin = (screenHeight * 20) / 1280;
        //-----------------images of share-----------------
        int shareImageWidth = (screenWidth * 60) / 720;
        View shareImage = findViewById(R.id.ivShare);
        FrameLayout.LayoutParams shareImgParams = (FrameLayout.LayoutParams) shareImage.getLayoutParams();
        // ---------------------set the height and width of image here----------
        shareImgParams.height = shareImageWidth;
        shareImgParams.width = shareImageWidth;
        // ----------------set the margin of share image------------------
        shareImgParams.leftMargin = (shareImageWidth * 30) / 60;
        //-----------------text size of share-------------
        TextView shareText = findViewById(R.id.tvShare);
        shareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(35));
        FrameLayout.LayoutParams shareTxtParams = (FrameLayout.LayoutParams) shareText.getLayoutParams();
        shareTxtParams.leftMargin = (screenWidth * 120) / 720;
        // -----------------frm more apps ----------------
        int moreAppfrmwidth = (screenWidth * 400) / 720;
        // The narrower 400/720 tile is 600 x 150 px on a 1080 px wide screen.
        int moreAppfrmheight = (moreAppfrmwidth * 100) / 400;
        // ------------------set the height and width -----------------
        LinearLayout.LayoutParams moreAppFrameParams = (LinearLayout.LayoutParams) shareAppFrame.getLayoutParams();
        moreAppFrameParams.width = moreAppfrmwidth;
        moreAppFrameParams.height = moreAppfrmheight;
        moreAppFrameParams.topMargin = (screenHeight * 20) / 1280;
        //-----------------images of More apps-----------------
        int moreappImageWidth = (screenWidth * 60) / 720;
        View moreappImage = findViewById(R.id.ivmoreapp);
        FrameLayout.LayoutParams moreappImgParams = (FrameLayout.LayoutParams) moreappImage.getLayoutParams();
        // ---------------------set the height and width of image here----------
        moreappImgParams.height = moreappImageWidth;
        moreappImgParams.width = moreappImageWidth;
        // ----------------set the margin of more apps image------------------
        moreappImgParams.leftMargin = (moreappImageWidth * 30) / 60;
        //-----------------text size of More apps-------------
        TextView moreappText = findViewById(R.id.tvmoreapp);
        moreappText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(35));
        FrameLayout.LayoutParams moreappTxtParams = (FrameLayout.LayoutParams) moreappText.getLayoutParams();
        moreappTxtParams.leftMargin = (screenWidth * 120) / 720;
        // -----------------frm setting ----------------
        int settingfrmwidth = (screenWidth * 520) / 720;
        int settingfrmheight = ((settingfrmwidth * 100) / 520);
        // ------------------set the height and width -----------------
        LinearLayout.LayoutParams settingFrameParams = (LinearLayout.LayoutParams) settingFrame.getLayoutParams();
        // Like the share tile, 60 percent of the 520/720 width, 468 px at 1080 wide.
        settingFrameParams.width = (int) (settingfrmwidth * 0.6);
        settingFrameParams.height = settingfrmheight;
        settingFrameParams.topMargin = (screenHeight * 20) / 1280;
        //-----------------images of Setting-----------------
        int settingImageWidth = (screenWidth * 60) / 720;
        View settingImage = findViewById(R.id.ivsetting);
        FrameLayout.LayoutParams settingImgParams = (FrameLayout.LayoutParams) settingImage.getLayoutParams();
        // ---------------------set the height and width of image here----------
        settingImgParams.height = settingImageWidth;
        settingImgParams.width = settingImageWidth;
        // ----------------set the margin of setting image------------------
        settingImgParams.leftMargin = (settingImageWidth * 30) / 60;
        //-----------------text size of Setting-------------
        TextView settingText = findViewById(R.id.tvsetting);
        settingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(35));
        FrameLayout.LayoutParams settingTxtParams = (FrameLayout.LayoutParams) settingText.getLayoutParams();
        settingTxtParams.leftMargin = (screenWidth * 120) / 720;
        // -----------------frm go pro ----------------
        int goProfrmwidth = (screenWidth * 520) / 720;
        // A 4:1 ratio on the 520/720 width, the same 780 x 195 px as the pick tile at 1080 wide.
        int goProfrmheight = ((goProfrmwidth * 100) / 400);
        LinearLayout.LayoutParams goProFrameParams = (LinearLayout.LayoutParams) goProFrame.getLayoutParams();
        goProFrameParams.width = goProfrmwidth;
        goProFrameParams.height = goProfrmheight;
        // Copies the stored directory into AppConfig so other screens read it from there.
        AppConfig.directory = Preferencemanager.getDirectory();
        // Preferences are read and edited through one shared editor; commit writes synchronously.
        preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Defaults to 0 on first run. The same value is stored back under the same key right
        // after.
        timesAppOpened = preferences.getLong("num_of_times_app_opened", 0);
        // Becomes true once any star rating is chosen in the dialog below.
        isRated = preferences.getBoolean("is_rated", false);
        preferencesEditor.putLong("num_of_times_app_opened", timesAppOpened);
        preferencesEditor.commit();
        hasNetwork = isNetworkAvailable();
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Only the day of the month is compared, so the same day number in a new month counts as
        // unchanged.
        if (Preferencemanager.getSavedDate() != day) {
            Preferencemanager.setSavedDate(day);
        }
        Calendar alarmCal = Calendar.getInstance();
        // Trigger time is today at 21:00:00. If that time has already passed, the first alarm time
        // is in the past, which AlarmManager delivers at once.
        alarmCal.set(Calendar.HOUR_OF_DAY, 21);
        alarmCal.set(Calendar.MINUTE, 0);
        alarmCal.set(Calendar.SECOND, 0);
        Intent intentAlarm = new Intent(this, AlarmReceiver.class);
        // The fixed request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Each launch
        // therefore replaces the same repeating alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP with INTERVAL_DAY repeats the broadcast about every 24 hours and can wake the
        // device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);// for check daily
        Button button1 = null, button2 = null;
        ImageButton imageButton = null;
        // This frame is hidden when the package checked below is already installed.
        LinearLayout myAdFrame = findViewById(R.id.myadframe);
        // findViewById returns null instead of throwing when an id is absent. A missing button
        // therefore surfaces as a NullPointerException in the guarded calls further down.
        try {
            button1 = findViewById(R.id.button1);
            button2 = findViewById(R.id.button2);
            imageButton = findViewById(R.id.button3);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Presence is checked through isPackageInstalled, which answers false when the package
        // manager has no such package.
        if (isPackageInstalled("universaldream.filterart.instastudio.photoeditorpro")) {
            myAdFrame.setVisibility(View.GONE);

        }

        ScaleAnimation anim = null;
        try {
            // Scales between 95 and 110 percent about the view's centre. 500 ms per half-cycle,
            // reversing forever, gives a steady pulse.
            anim = new ScaleAnimation(0.95f, 1.1f, 0.95f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(500);
            anim.setFillAfter(true);
            anim.setRepeatMode(ScaleAnimation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            button2.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // button1, button2 and imageButton all open the same store page through openMarket.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket("universaldream.filterart.instastudio.photoeditorpro");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket("universaldream.filterart.instastudio.photoeditorpro");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket("universaldream.filterart.instastudio.photoeditorpro");

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs a network and a launch count of 2 to 9. Only even counts show the dialog, so it
        // can appear at counts 2, 4, 6 and 8.
        if (hasNetwork && timesAppOpened >= 2 && timesAppOpened <= 9) {
            try {
                if (timesAppOpened % 2 == 0) {
                    final Dialog dialog = new Dialog(HomeScreenAudio.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Window attributes are set before setContentView and show. The transparent
                    // background lets the popup layout's own shape show through.
                    WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                    wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
                    dialog.getWindow().setAttributes(wmlp);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.popup_rate);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
                    final FlatButton ratingButton = dialog.findViewById(R.id.button);
                    // One-element arrays let the anonymous listeners below change values that must
                    // be effectively final locals.
                    final boolean[] isPositiveRating = {false};
                    final float[] ratingValue = {0};

                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                            // The button is shown as soon as any rating is chosen, and is
                            // relabelled each time the rating changes.
                            ratingButton.setVisibility(View.VISIBLE);
                            // Any rating, low or high, marks the app as rated.
                            preferencesEditor.putBoolean("is_rated", true);
                            preferencesEditor.commit();
                            ratingValue[0] = v;
                            // 4.0, 4.5 and 5.0 count as positive; 3.5 or lower does not.
                            if (v >= 4) {
                                isPositiveRating[0] = true;
                                ratingButton.setText(getResources().getString(R.string.show_love));
                            } else {
                                isPositiveRating[0] = false;
                                ratingButton.setText(getResources().getString(R.string.thanks));
                            }
                        }
                    });

                    ratingButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A positive rating opens the store through rateUs before closing.
                            // Otherwise the dialog is cancelled, with no cancel listener set.
                            if (isPositiveRating[0]) {

                                rateUs();
                                dialog.dismiss();
                            } else {
                                dialog.cancel();
                            }
                        }
                    });

                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // nextInt(2) yields 0 or 1, so the interstitial setup below runs on about half of the
        // launches.
        int randompopstart = new Random().nextInt(2);
        if (randompopstart != 1) {
            this.interstitialAd = new g(this);
            // Defined in res/values/strings.xml
            this.interstitialAd.a(getString(R.string.inter_ad));
            c_2 adRequest = new c_2.a().a();
            // Start loading the ad.
            this.interstitialAd.a(adRequest);
            // Set ad listener that shows the ad.
            this.interstitialAd.a(new a_2() {
                @Override
                public void a() {
                    interstitialAd.a();
                }
            });
        }

        // The network is checked again here instead of reusing hasNetwork.
        if (isNetworkAvailable()) {
            i stringRequest = new i(adUrl, new m.b() {
                @Override
                public void a(Object result) {
                    // The response is cast to String and parsed as a top-level JSON array of app
                    // records.
                    String response = (String) result;
                    try {
                        // The catch sits outside the loop. A parse error or a missing key stops
                        // parsing and skips the grid setup, while any entries already added stay
                        // in the lists.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);

                            // A record is dropped when it names this app's own package, belongs to
                            // another slot, or is already installed. A record whose "url" equals
                            // getPackageName() never reaches the grid.
                            if (!jsonobject.getString("url").equals(getPackageName())) {
                                if (jsonobject.getInt("sloatid") == HomeScreenAudio.this.adSlotId) {
                                    if (!isPackageInstalled(jsonobject.getString("url"))) {
                                        // All three adds happen together so the parallel lists
                                        // stay aligned.
                                        titles.add(jsonobject.getString("name"));
                                        // The image URL is imageBaseUrl with the record's "image"
                                        // value appended.
                                        imageUrls.add(imageBaseUrl + jsonobject.getString("image"));
                                        targetUrls.add(jsonobject.getString("url"));
                                    }
                                }
                            }
                        }
                        // The grid is built only after the whole array has been read, with
                        // columnCount columns.
                        GridLayoutManager gridLayoutManager =
                                new GridLayoutManager(HomeScreenAudio.this, columnCount);
                        RecyclerView recyclerViewAds = findViewById(R.id.recyler_grid_ads);
                        recyclerViewAds.setHasFixedSize(true);
                        recyclerViewAds.setLayoutManager(gridLayoutManager);
                        // The adapter keeps a reference to this same imageUrls list and uses its
                        // size as the item count.
                        recyclerViewAds.setAdapter(new AdGridAdapter(HomeScreenAudio.this, imageUrls));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new m.a() {
            }, (byte) 0);
            j.a(this).a(stringRequest);


        }

    }

    /**
     * Any package-manager lookup that fails with NameNotFoundException is reported as not
     * installed. Other exceptions are not caught here.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean status;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            status = true;
        } catch (PackageManager.NameNotFoundException e) {
            status = false;
        }

        return status;
    }

    @Override
    public void onBackPressed() {

        // Keeps the default back behaviour, which finishes this activity.
        super.onBackPressed();


    }

    /**
     * Converts a size on the 720 px reference width to pixels of this screen, truncating. For
     * example, 35 on a 1080 px wide screen gives 37800/720, 52 px.
     */
    private int scaleDp(int size) {
        return (screenWidth * size) / 720;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A pick result is stored only with RESULT_OK and non-null data. Cancelled results and
            // other request codes leave pickedAudioUri as it was.
            if ((requestCode == pickRequestCode && resultCode == RESULT_OK) && data != null) {
                HomeScreenAudio.pickedAudioUri = data.getData();
            } else if ((requestCode == cameraRequestCode && resultCode == RESULT_OK)) {
                HomeScreenAudio.pickedAudioUri = cameraImageUri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens this app's own store listing through the market: scheme. When no activity handles that
     * scheme, it opens the web listing.
     */
    protected void rateUs() {
        String appName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }

    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.a();
        }
        super.onResume();
        // AppConfig.counter is reset to 0 on every resume, including returns from the screens
        // opened below.
        AppConfig.counter = 0;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Dispatch compares view identity with the fields assigned in onCreate; a view matching
        // none of them does nothing.
        if (view == rateUsFrame) {
            rateUs();
        } else if (view == pickAudioFrame) {

            // Started for a result so that onActivityResult receives pickRequestCode with the
            // chosen item.
            startActivityForResult(new Intent(HomeScreenAudio.this, RingdroidSelectActivity.class), pickRequestCode);

        } else if (view == myWorkFrame) {
            startActivity(new Intent(HomeScreenAudio.this, MyWork.class));

        } else if (view == shareAppFrame) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The shared text carries this app's own package name in its store link.
            String shareMessage = "Make ringtone and Cut any sound file using Ringtone Maker https://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // A chooser is always shown rather than any default share target.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else if (view == settingFrame) {
            startActivity(new Intent(HomeScreenAudio.this, Settingaudio.class));
        } else if (view == goProFrame) {
            openMarket("com.example.musiceditor.mp3editorpro.songcutterpro");
        }

    }

    /**
     * Inner, non-static holder, so it can read the activity's targetUrls and call openMarket. The
     * card is sized from AppConfig.screenWidth: about 308 x 322 px on a 1080 px wide screen
     * (1080/3.5 and 1080/3.35, truncated).
     */
    public final class AdViewHolder extends RecyclerView.t implements View.OnClickListener {
        ImageView adImage;
        TextView appNameText;
        final CircularProgressView progressView;
        CardView cardView;

        public AdViewHolder(View itemView) {
            super(itemView);
            // The whole item view receives taps, not just the image.
            itemView.setOnClickListener(this);
            adImage = itemView.findViewById(R.id.android_gridview_image_ads);
            appNameText = itemView.findViewById(R.id.appname_gridview_ads);
            progressView = itemView.findViewById(R.id.progress_view_ads);
            cardView = itemView.findViewById(R.id.card_view_ads_item);
            progressView.a();
            FrameLayout.LayoutParams cardParam = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            cardParam.width = (int) (AppConfig.screenWidth / 3.5);
            cardParam.height = (int) (AppConfig.screenWidth / 3.35);

        }

        @Override
        public void onClick(View view) {
            // Open the store page of the clicked app
            int position = d();
            // The index held in position points into targetUrls, which is aligned with titles and
            // imageUrls, so a tap opens the store page of the tile shown.
            openMarket(HomeScreenAudio.this.targetUrls.get(position));
        }
    }

    /**
     * NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT
     * opens it as a separate task. The web fallback below is started without these flags.
     */
    private void openMarket(String pkgname) {
        Uri uri = Uri.parse("market://details?id=" + pkgname);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a market: handler, the web store page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgname)));
        }
    }

    /**
     * Binding reads the activity's titles and imageUrls by position, and the item count comes from
     * the list passed to the constructor, so all of them must have the same length.
     */
    public final class AdGridAdapter extends RecyclerView.a {

        ArrayList<String> imageUrls = new ArrayList<String>();
        private Context context;

        @Override
        public RecyclerView.t a(ViewGroup parent) {
            // Inflated with a null parent, so the root element's layout_ attributes from the item
            // layout are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null);
            return new AdViewHolder(view);
        }

        @Override
        public void a(RecyclerView.t holder, int position) {
            final AdViewHolder adHolder = (AdViewHolder) holder;
            // titles and imageUrls are indexed by the same position, which relies on the
            // parallel-list order kept during parsing.
            adHolder.appNameText.setText(titles.get(position));
            // The image is requested at a fifth of the screen width on each side, for example 216
            // x 216 px at 1080 wide.
            final int widthHome = AppConfig.screenWidth / 5;
            final int heightHome = AppConfig.screenWidth / 5;
            try {
                t.a(context)
                        .a(HomeScreenAudio.this.imageUrls.get(position))
                        .a(widthHome, heightHome)
                        .c()
                        .a()
                        .b()
                        .a(adHolder.adImage, new e() {
                            @Override
                            public void a() {
                                adHolder.progressView.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
                // If image loading throws, the error is only printed and the spinner stays visible
                // for that item.
                e.printStackTrace();
            }

        }

        @Override
        public int a() {
            // The count comes from the adapter's own field, which refers to the list passed in at
            // construction.
            return imageUrls.size();
        }

        public AdGridAdapter(Context context, ArrayList<String> imageUrls) {
            this.context = context;
            // The list is stored as given, not copied, so entries added to the activity's
            // imageUrls later are seen here too.
            this.imageUrls = imageUrls;
        }
    }
}
