/*
 * Start screen: it builds the rate-app dialog, starts the shared analytics tracker, reports a page
 * view, and then plays a timed intro before showing the theme buttons. A background thread wakes
 * every 500 ms and posts one step to the main thread through mHandler. Each step advances index,
 * swaps the intro frame, plays the sound with optional vibration, and reveals cowboy, then blood,
 * then upgrade. flgstopThread is shared by the thread and the posted steps and ends the loop. The
 * back key and the exit button both open the dialog, and both of its buttons finish this activity.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.List;

public class Main extends Activity {

	private ImageView mainTheme;
	private Button cowboy, blood, upgrade;
	private MediaPlayer fire;

	private AlertDialog rateapp;

	Button exit;
	Vibrator v;
	/**
	 * Intro frames in order: frame 0 is set in onCreate, and the animation steps set frames 0 to 5
	 * again as index runs from 0 to 5.
	 */
	private int mainanimate[] = { R.drawable.start1, R.drawable.start2,
			R.drawable.start3, R.drawable.start4, R.drawable.start5,
			R.drawable.start6 };

	/**
	 * Animation step counter, reset to 0 by ActivityResume and changed only inside posted steps on
	 * the main thread.
	 */
	int index = 1;
	/**
	 * Keeps the background loop running; the step that reaches index 8 clears it.
	 */
	private boolean flgstopThread = true;
	private Handler mHandler = new Handler();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the rate dialog and is consumed, so the activity closes only through one
			// of the dialog's buttons.
			rateapp.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityManager am = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> appprocess = am
				.getRunningAppProcesses();
		for (int i = 0; i < appprocess.size(); i++) {

			if (!appprocess.get(i).processName.equals("com.mimemex.gunsmokelite"))
				android.os.Process.killProcess(appprocess.get(i).pid);
		}

		// Shared through settings so other screens, such as Helpc, can report to the same tracker;
		// it must be set before any of their tracking calls.
		settings.tracker = GoogleAnalyticsTracker.getInstance();

		AlertDialog.Builder buypro_bld = new AlertDialog.Builder(this);
		// setCancelable(false) means the dialog can be closed only with its two buttons, and both
		// of them finish the activity.
		buypro_bld
				.setMessage("")
				.setCancelable(false)
				.setPositiveButton("No Thanks",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								finish();
							}
						})
				.setNegativeButton("Continue",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								String url = "market://details?id=com.mimemex.gunsmokelite";
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
								// finish only marks the activity to close, so the store page is
								// still launched on the next line.
								finish();
								startActivity(i);
							}
						});

		rateapp = buypro_bld.create();
		rateapp.setTitle("Give Your Comments");
		rateapp.setIcon(R.drawable.gunsfree);

		// Starts the tracker with a dispatch period of 30 seconds; this has to come before the
		// page view and events below.
		settings.tracker.start("UA-00000000-1", 30, this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstmain);

		try {
			settings.tracker.setCustomVar(2, "Main Game Panel",
					"Select Theme", 1);
			settings.tracker.setCustomVar(1, "Main Game Panel",
					"Select Theme", 2);
			settings.tracker.trackPageView("/Select Theme");

		} catch (Exception e) {
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		fire = MediaPlayer.create(getBaseContext(), R.raw.onanimate);

		v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		mainTheme = (ImageView) findViewById(R.id.maintheme);
		mainTheme.setBackgroundResource(mainanimate[0]);
		cowboy = (Button) findViewById(R.id.cowboy);
		blood = (Button) findViewById(R.id.blood);
		upgrade = (Button) findViewById(R.id.upgrade);

		// onCreate has already created fire, so this call releases that player, makes a new one
		// and starts the intro thread.
		ActivityResume();

		cowboy.setOnClickListener(new Button.OnClickListener() {
			/* Called when a user clicks the button */
			public void onClick(View view) {

				if (settings.sound_OnOff == 1) {
					if (fire != null) {
						fire.start();
					}
				}
				try {
					settings.tracker.trackEvent("Main Theme Panel",
							"clicked", "CowBoy Theme Button", 1);// action,label,value
				} catch (Exception e) {
				}

				// Main is not finished, so returning from the theme screen comes back here; blood
				// opens GunAndSmokeLite the same way.
				Intent intent = new Intent(Main.this, GunAndSmokeLitec.class);
				startActivity(intent);

			}
		});

		blood.setOnClickListener(new Button.OnClickListener() {
			/* Called when a user clicks the button */
			public void onClick(View view) {

				if (settings.sound_OnOff == 1) {
					if (fire != null) {
						fire.start();
					}
				}
				try {
					settings.tracker.trackEvent("Main Theme Panel",
							"clicked", "Blood Theme Button", 1);// action,label,value
				} catch (Exception e) {
				}

				Intent intent = new Intent(Main.this, GunAndSmokeLite.class);

				startActivity(intent);
			}
		});

		exit = (Button) findViewById(R.id.exit);
		exit.setOnClickListener(new Button.OnClickListener() {
			/* Called when a user clicks the button */
			public void onClick(View view) {

				rateapp.show();

			}
		});

		upgrade.setOnClickListener(new Button.OnClickListener() {
			/* Called when a user clicks the button */
			public void onClick(View view) {

				if (settings.sound_OnOff == 1) {
					if (fire != null) {
						fire.start();
					}
				}
				try {
					settings.tracker.trackEvent("Main Theme Panel",
							"clicked", "Upgrade Button", 1);// action,label,value
				} catch (Exception e) {
				}
				// Opens the store page of a different package, and Main stays open underneath it.
				String url = "market://details?id=com.mimemex.gunsmokepro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
	}

	/**
	 * Also resets index to 0 but not flgstopThread, so after the intro has ended a repeated call
	 * starts a thread that exits straight away.
	 */
	public void ActivityResume() {

		if (fire != null)
			fire.release();
		fire = MediaPlayer.create(getBaseContext(), R.raw.onanimate);
		index = 0;
		Thread myThread = null;
		Runnable runnable = new CountDownRunner();
		myThread = new Thread(runnable);
		myThread.start();
	}

	// Steps the intro animation every 500 ms until the buttons are shown
	class CountDownRunner implements Runnable {
		public void run() {

			while (flgstopThread) {
				try {
					Thread.sleep(500);
					// Views may only be changed on the main thread, so each step is posted through
					// mHandler, which is created with the activity.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mainanimation();
						}

						private void mainanimation() {
							// No sound for the first two steps (index 0 and 1). Example: the step
							// that starts at index 2 plays the sound and shows frame 2.
							if (fire != null && index > 1) {
								fire.start();

								if (settings.vibration_OnOff == 1)
									v.vibrate(300);
							}
							// From index 6 on, the last frame stays on screen and the steps only
							// reveal buttons.
							if (index < 6) {
								mainTheme.setBackgroundResource(mainanimate[index]);
							}
							index++;
							if (index == 7) {
								cowboy.setVisibility(View.VISIBLE);
							}
							// The loop checks the flag before it sleeps and posts, so it has
							// usually already queued one more step by the time this one runs, and
							// that step reaches index 9 and shows upgrade.
							if (index == 8) {
								flgstopThread = false;
								blood.setVisibility(View.VISIBLE);
							}
							if (index == 9) {
								flgstopThread = false;
								upgrade.setVisibility(View.VISIBLE);
							}
						}

					});
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (fire != null)
			fire.release();
		// The tracker is stopped when the start screen is destroyed, and any failure is ignored.
		try {
			settings.tracker.stop();
		} catch (Exception e) {
		}
	}
}
