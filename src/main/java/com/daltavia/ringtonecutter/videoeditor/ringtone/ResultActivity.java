/*
 * Shows one video file and lets the user play it, share it, delete it or close the screen. The
 * file path arrives as the "uriPath" extra. onCreate sizes the video frame, reads the extra into
 * videoPath and starts playback in the VideoView. onClick then uses videoPath for every action.
 * The share and external-play actions go through VideoProvider.uriFor and grant read permission to
 * the receiving app. An interstitial is set up in onCreate and again before each external play,
 * each time replacing the interstitialAd field.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.Preferencemanager;
import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.VideoProvider;

import java.io.File;

public class ResultActivity extends Activity implements View.OnClickListener {
	VideoView videoView;
	TextView pathText, nameText;
	private Button shareButton, deleteButton, closeButton;
	/**
	 * Stays empty until onCreate finds the extra; every action in onClick reads this value.
	 */
	String videoPath = "";
	private String mimeType = "video/*";
	int screenWidth, screenHeight;

	FrameLayout videoFrame;
    private Button playButton;
	public InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.resultactivity);
		videoView = findViewById(R.id.videoView);
		pathText = findViewById(R.id.filepath);
		nameText = findViewById(R.id.finalVideoName);
		videoFrame = findViewById(R.id.videoFrame);

		shareButton = this.findViewById(R.id.btnShare);
		shareButton.setOnClickListener(this);

		deleteButton = this.findViewById(R.id.btnDelete);
		deleteButton.setOnClickListener(this);

		closeButton = this.findViewById(R.id.btnClose);
		closeButton.setOnClickListener(this);

        playButton = this.findViewById(R.id.defaultPlay);
        playButton.setOnClickListener(this);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// The cast holds only while videoFrame sits inside a LinearLayout; the frame gets half the
		// screen height, for example 960 pixels on a 1920-pixel-tall display.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoFrame
				.getLayoutParams();
		layoutParams.height = screenHeight / 2;

		boolean isPathAvailable = false;
		// With no extras, getExtras() returns null and containsKey throws. The catch leaves
		// isPathAvailable false and videoPath stays "".
		try {
			Bundle b = getIntent().getExtras();
			if (b.containsKey("uriPath")) {
				isPathAvailable = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isPathAvailable) {
			// Reached only after containsKey succeeded, so getExtras() is non-null here.
			videoPath = getIntent().getExtras().getString("uriPath");

			Uri videoUri = Uri.parse(videoPath);

			videoView.setVideoURI(videoUri);

			videoView.requestFocus();
			videoView.start();
		}
		// Runs whether or not the extra was present; with no extra it parses the empty videoPath.
		Uri videoUri = Uri.parse(videoPath);

		videoView.setVideoURI(videoUri);

		videoView.requestFocus();
		videoView.start();

		// A bare path such as /storage/x/clip.mp4 has no scheme, so getPath returns it unchanged
		// and getName yields clip.mp4.
		File finalfile = new File(videoUri.getPath());
		// The folder shown comes from the saved preference, not from the folder of videoPath.
		pathText.setText("File Saved at :" + Preferencemanager.getSaveFolderPath());

		nameText.setText("File Name :" + finalfile.getName());
		loadInterstitialAd();
	}

	private void loadInterstitialAd() {

		// Each call builds a new ad object and overwrites the field, so a call from the play
		// button replaces the one made in onCreate.
		interstitialAd = new InterstitialAd(ResultActivity.this);
		interstitialAd.a(getString(R.string.inter_ad));

		AdRequest adRequest = new AdRequest.Builder().a();

		interstitialAd.a(adRequest);

		interstitialAd.a(new AdListener() {
			@Override
			public final void a() {
				interstitialAd.a();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == deleteButton) {
			// Copies videoPath into a final local so the dialog's listener can capture it.
			final String path = videoPath;
			AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);
			deleteDialog.setCancelable(true);
			deleteDialog.setMessage("Do you want to delete?");

			deleteDialog.setPositiveButton(R.string.alert_yes_button,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							File tempfile = new File(path);
							if (tempfile.exists()) {
								if (tempfile.delete()) {
									Intent intent = new Intent();
									intent.setType(mimeType);
									// Asks the media scanner to rescan the deleted file's URI so
									// media listings drop it.
									intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
									intent.setData(Uri.fromFile(tempfile));
									sendBroadcast(intent);

									Toast.makeText(
											getApplicationContext(),
											"Video has been deleted successfully",
											Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(getApplicationContext(),
											"Problem occure in deleting Video",
											Toast.LENGTH_LONG).show();
								}
							}
							// Closes the screen in every case, including when the file no longer
							// exists, where no toast is shown.
							finish();
						}
					});

			deleteDialog.setNegativeButton(R.string.alert_no_button,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			AlertDialog alert = deleteDialog.create();
			alert.show();
		} else if (v == shareButton) {
			// The read-permission flag lets the app chosen in the chooser open the URI that
			// VideoProvider.uriFor returns.
			Uri uri = VideoProvider.uriFor(this, videoPath);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType(mimeType);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, "Share to"));
		}
		else if (v == closeButton) {
			finish();
		}
		else if(v == playButton){
            loadInterstitialAd();
            Uri uri = VideoProvider.uriFor(this, videoPath);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setDataAndType sets data and type together, because calling setType alone would
            // clear the data. The type is always "video/mp4", even for .mpeg files.
            intent.setDataAndType(uri, "video/mp4");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
	}

}
