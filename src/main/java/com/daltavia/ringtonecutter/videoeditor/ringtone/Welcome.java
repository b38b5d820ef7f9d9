/*
 * Shows a full-screen start screen that counts launches, sets up the ad view and, on some
 * launches, a second ad object, and wires the start button to Splashscreen and three buttons plus
 * gotopro to store pages. When a network is active it fetches a JSON list of promoted apps,
 * filters it by slot and by what is installed, and fills three parallel lists that GridAdapter and
 * GridViewHolder read by the same index to draw a three-column grid and open the tapped app's
 * page. Screen size is stored in AppConfig before that request so the holders can size their
 * cards. The static handler lets other code close this screen by sending FINISH_WELCOME.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.i;
import com.a.a.a.j;
import com.a.a.m;
import com.c.a.e;
import com.c.a.t;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AdScreen;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppConfig;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Welcome extends Activity {
	/**
	 * Message code the static handler acts on; any other what value is ignored.
	 */
	public static final int FINISH_WELCOME = 111;
	/**
	 * Reassigned on each onCreate, so it points at the newest Welcome; a FINISH_WELCOME message
	 * finishes that instance.
	 */
	public static Handler handler;
	public static String appTitle;
	NativeExpressAdView adView;
	/**
	 * imageUrls, names and targetUrls are filled together in the feed callback, so index k in each
	 * refers to the same promoted app; GridAdapter and GridViewHolder rely on that.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> targetUrls = new ArrayList<String>();
	private String categoryUrl = "http://www.appfeed.example/Adminpanel/CategoryJson.php?category";

	private String productUrl = "http://www.appfeed.example/Adminpanel/CategoryJson.php?product&id=";

	/**
	 * Prefix joined to each entry's image field to build the full image address.
	 */
	String imageBaseUrl = "http://www.appfeed.example/Adminpanel/image/";

	private String adzUrl = "http://www.appfeed.example/Adminpanel/CategoryJson.php?adz";

	private String storeUrl = "https://play.google.com/store/apps/details?id=";

	/**
	 * Number of grid columns passed to GridLayoutManager.
	 */
	int columnCount = 3;
	public g interstitialAd;
	/**
	 * Only feed entries whose sloatid equals this value are shown.
	 */
	int slotId = AppConfig.adSlot;
	long launchCount = 0;

	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.welcome);
		preferences = getSharedPreferences("MyPreferences",
				Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		// A missing key reads as 0, so the first launch stores 1; commit writes synchronously
		// before the rest of onCreate runs.
		launchCount = preferences.getLong("num_of_times_app_opened", 0L) + 1;
		preferencesEditor.putLong("num_of_times_app_opened", launchCount);
		preferencesEditor.commit();

		adView = this.findViewById(R.id.adView);
		c_2 adRequest = new c_2.a()
				.a("EB85E907409294FC48EAEE4EEE7E62B0").a();
		adView.a(adRequest);

		// Returning false lets the Handler's own handleMessage run as well after this callback.
		Welcome.handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(final Message msg) {
				if (msg.what == FINISH_WELCOME)
					Welcome.this.finish();
				return false;
			}
		});

		findViewById(R.id.start).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opening Splashscreen also finishes this screen, so going back from there
						// does not return here.
						final Intent intent = new Intent(Welcome.this,
								Splashscreen.class);
						Welcome.this.startActivity(intent);
						Welcome.this.finish();
					}
				});

		NotificationManager notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		// Clears every notification this app has posted, each time the screen is created.
		notificationManager.cancelAll();

		// Interstitial Ad Show here ..
		int rand = new Random().nextInt(3);
		// nextInt(3) yields 0, 1 or 2, so this branch runs on about one launch in three.
		if (rand == 1) {
			this.interstitialAd = new g(this);
			this.interstitialAd.a(getString(R.string.inter_ad));
			c_2 interstitialRequest = new c_2.a()
					.a();
			this.interstitialAd.a(interstitialRequest);
			this.interstitialAd.a(new a_2() {
				@Override
				public void a() {
					Welcome.this.interstitialAd.a();
				}
			});
		}

		// Stored statically for other code to read.
		appTitle = getResources().getString(R.string.app_name);

		if (isPackageInstalled("com.daltavia.ringtonecutter.videoeditor.ringtone")) {
			findViewById(R.id.myappadframe).setVisibility(View.GONE);
		}

		findViewById(R.id.button3)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The market: scheme is tried first; if no app handles it,
						// ActivityNotFoundException falls back to the web store address.
						Uri uri = Uri.parse("market://details?id="
								+ "com.daltavia.ringtonecutter.videoeditor.ringtone");
						Intent marketIntent = new Intent(Intent.ACTION_VIEW,
								uri);
						marketIntent
								.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
										| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
										| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						try {
							Welcome.this.startActivity(marketIntent);
						} catch (ActivityNotFoundException e) {
							Welcome.this
									.startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ "com.daltavia.ringtonecutter.videoeditor.ringtone")));
						}

					}
				});
		findViewById(R.id.button1)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Same store-opening steps as button3.
						Uri uri = Uri.parse("market://details?id="
								+ "com.daltavia.ringtonecutter.videoeditor.ringtone");
						Intent marketIntent = new Intent(Intent.ACTION_VIEW,
								uri);
						marketIntent
								.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
										| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
										| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						try {
							Welcome.this.startActivity(marketIntent);
						} catch (ActivityNotFoundException e) {
							Welcome.this
									.startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ "com.daltavia.ringtonecutter.videoeditor.ringtone")));

						}
					}
				});
		findViewById(R.id.button2)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Same store-opening steps as button3.
						Uri uri = Uri.parse("market://details?id="
								+ "com.daltavia.ringtonecutter.videoeditor.ringtone");
						Intent marketIntent = new Intent(Intent.ACTION_VIEW,
								uri);
						marketIntent
								.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
										| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
										| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						try {
							Welcome.this.startActivity(marketIntent);
						} catch (ActivityNotFoundException e) {
							Welcome.this
									.startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ "com.daltavia.ringtonecutter.videoeditor.ringtone")));
						}
					}
				});

		// Width and height go into AppConfig before the feed request is queued, because
		// GridViewHolder and GridAdapter size cards and images from AppConfig.screenWidth.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		AppConfig.screenWidth = metrics.widthPixels;
		AppConfig.screenHeight = metrics.heightPixels;

		// Without an active connection no request is made and the grid stays empty.
		if (isNetworkAvailable()) {
			i jsonObjectRequest = new i(
					adzUrl, new m.b() {
						@Override
						public void a(Object o) {
							// The response arrives as an Object and is cast to String, then parsed
							// as a JSON array of app entries.
							String response = (String) o;
							JSONArray jsonArray = null;
							JSONObject jsonObject = null;
							try {
								jsonArray = new JSONArray(response);

								for (int i = 0; i < jsonArray.length(); i++) {
									jsonObject = jsonArray.getJSONObject(i);
									// An entry is kept only if its url differs from this app's
									// package, its sloatid matches slotId and that package is not
									// installed; for example, with slotId 2 an entry with sloatid
									// 3 is dropped.
									if (!jsonObject.getString("url").equals(
											getPackageName())) {
										if (jsonObject.getInt("sloatid") == slotId
												&& !isPackageInstalled(jsonObject
														.getString("url"))) {

											names.add(jsonObject
													.getString("name"));
											imageUrls.add(imageBaseUrl
													+ jsonObject
															.getString("image"));
											targetUrls.add(jsonObject
													.getString("url"));
										}
									}

								}

								// The grid is built after the loop, so a JSONException on any
								// entry skips it and leaves no adapter even if earlier entries
								// were added.
								GridLayoutManager lLayout = new GridLayoutManager(
										Welcome.this, columnCount);
								RecyclerView rView = findViewById(R.id.recyler_grid_ads);
								rView.setHasFixedSize(true);
								rView.setLayoutManager(lLayout);

								// The adapter's item count is imageUrls.size(), which equals the
								// sizes of names and targetUrls because all three grow together.
								GridAdapter rcAdapter = new GridAdapter(
										Welcome.this, imageUrls);
								rView.setAdapter(rcAdapter);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, new m.a() {
					}, (byte) 0);
			j.a(this)
					.a(jsonObjectRequest);
		}
	}
	/**
	 * Opens the store page of the fixed package in APP_PACKAGE_NEW through openMarket.
	 */
	public void gotopro(View v)
	{
		String APP_PACKAGE_NEW = "com.example.musiceditor.mp3editorpro.songcutterpro";
		openMarket(APP_PACKAGE_NEW);
	}
	/**
	 * Tries the market: URI first and falls back to the web store URL when no activity handles it;
	 * NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens
	 * it in its own task.
	 */
	private void openMarket(String app_package_name)
	{
		Uri uri = Uri.parse("market://details?id=" + app_package_name);
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
		marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + app_package_name)));
		}
	}
	/**
	 * Asks PackageManager for the package; NameNotFoundException means it is absent, giving false.
	 */
	final boolean isPackageInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	/**
	 * getActiveNetworkInfo returns null when no network is active, which counts as offline here.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Online, back opens AdScreen and leaves this screen running; offline, it asks the user to
	 * confirm exit.
	 */
	@Override
	public void onBackPressed() {
		if (isNetworkAvailable()) {
			startActivity(new Intent(this, AdScreen.class));
		} else {
			AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
			exitDialog.setCancelable(true);
			exitDialog.setMessage(R.string.sure_exit);
			exitDialog.setPositiveButton(R.string.alert_yes_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int arg1) {
							// Finishing alone would leave the process alive; killProcess ends it
							// right after.
							Welcome.this.finish();
							android.os.Process.killProcess(android.os.Process
									.myPid());
						}
					});
			exitDialog.setNegativeButton(R.string.alert_no_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int arg1) {
							dialog.cancel();
						}
					});
			exitDialog.create().show();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView = null;
		}
	}


	/**
	 * Holds one grid cell; its constructor sizes the card from AppConfig.screenWidth, for example
	 * 1080 px wide gives 1080/3.5 = 308 px by 1080/3.35 = 322 px after int truncation.
	 */
	public final class GridViewHolder extends RecyclerView.t implements
			View.OnClickListener {

		ImageView imageView;
		TextView titleView;
		final CircularProgressView progressView;
		CardView cardView;

		public GridViewHolder(View v) {
			super(v);
			v.setOnClickListener(this);
			imageView = v.findViewById(R.id.android_gridview_image_ads);
			titleView = v.findViewById(R.id.appname_gridview_ads);
			progressView = v.findViewById(R.id.progress_view_ads);
			cardView = v.findViewById(R.id.card_view_ads_item);

			progressView.a();
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView
					.getLayoutParams();
			params.width = (int) (AppConfig.screenWidth / 3.5);
			params.height = (int) (AppConfig.screenWidth / 3.35);


		}

		@Override
		public void onClick(View v) {

			// Uses the index from d() into targetUrls, which lines up with names and imageUrls for
			// the same cell.
			int pos = d();
			openMarket(targetUrls.get(pos));
		}
	}

	/**
	 * Keeps the given image list itself, Welcome's imageUrls, so the item count always follows it.
	 */
	public final class GridAdapter extends RecyclerView.a {
		private Context context;
		ArrayList<String> imageUrls = new ArrayList<String>();

		public GridAdapter(Context context, ArrayList<String> imageUrls) {
			this.context = context;
			this.imageUrls = imageUrls;

		}

		@Override
		public RecyclerView.t a(ViewGroup viewGroup) {

			// Inflated with a null parent, then wrapped in a new GridViewHolder.
			View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.gridview_item_ads, null);
			return new GridViewHolder(itemView);
		}

		@Override
		public void a(RecyclerView.t holder, int position) {
			final GridViewHolder gridHolder = (GridViewHolder) holder;
			// The title comes from the outer names list at the same position as the image.
			gridHolder.titleView.setText(names.get(position));

			// Images are square at a fifth of screen width, for example 216 px on a 1080 px
			// screen.
			int width = (AppConfig.screenWidth) / 5;
			int height = (AppConfig.screenWidth) / 5;

			t
					.a(context)
					.a(imageUrls.get(position)).a(width, height).c().a().b()
					.a(gridHolder.imageView,new e() {
						// The progress view stays visible until this callback's a() runs.
						@Override
						public void a() {
							gridHolder.progressView.setVisibility(View.GONE);
						}
					});
		}

		@Override
		public int a() {
			return imageUrls.size();
		}
	}
}
