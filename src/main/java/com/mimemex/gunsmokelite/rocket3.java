/*
 * Cycles a launcher screen between loaded and empty. Touching while loaded fires, with optional
 * sound and vibration, and steps through four launch frames before showing a reload button. A
 * click on that button steps through the reload frames and restores the loaded picture. Both
 * sequences are driven by a sleeping background thread that posts each step to mHandler, so all
 * view updates stay on the main thread. The shared index x and the flags loaded, flg, flg1 and
 * flg3 decide which sequence may start and when each one stops.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class rocket3 extends Activity {

	Button Back;
	Button b2;
	Vibrator vb;
	Button btnhistory;
	/**
	 * Starts at 1 so the first touch can fire; a finished launch sets 0 and a finished reload sets
	 * 1 again.
	 */
	int loaded = 1;
	ImageView imgview, imgview2, imgview4;
	ImageView ib[] = new ImageView[9];
	ImageView ib2[] = new ImageView[6];
	MediaPlayer gun1;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rocket3);
		btnhistory = (Button) findViewById(R.id.historybtn);
		btnhistory.setOnClickListener(new historybtn());

		// ----STARTING IMAGEVIEW FOR MAIN (background )------------------///
		imgview = (ImageView) findViewById(R.id.imgview);
		// ----STARTING IMAGEVIEW shown while firing ///
		imgview2 = (ImageView) findViewById(R.id.imgview2);
		// ----STARTING IMAGEVIEW shown instead of the main one when shaking is on ///
		imgview4 = (ImageView) findViewById(R.id.imgview4);

		// ----starting Button FOR RELOADING -------///
		b2 = (Button) findViewById(R.id.b2);
		b2.setOnClickListener(new clicker());

		/* ---- STARTING IMAGEVIEW FOR THE RELOAD ANIMATION OF R3-A -----///
		 * ---- frames are shown in the order ib[0]....ib[8] ---///
		 */
		ib[0] = (ImageView) findViewById(R.id.ib1);
		ib[1] = (ImageView) findViewById(R.id.ib2);
		ib[2] = (ImageView) findViewById(R.id.ib3);
		ib[3] = (ImageView) findViewById(R.id.ib4);
		ib[4] = (ImageView) findViewById(R.id.ib5);
		ib[5] = (ImageView) findViewById(R.id.ib6);
		ib[6] = (ImageView) findViewById(R.id.ib7);
		ib[7] = (ImageView) findViewById(R.id.ib8);
		ib[8] = (ImageView) findViewById(R.id.ib8);

		/* ---- STARTING IMAGEVIEW FOR ROCKET LAUNCH PART .--- ///
		 */
		ib2[0] = (ImageView) findViewById(R.id.ib21);
		ib2[1] = (ImageView) findViewById(R.id.ib22);
		ib2[2] = (ImageView) findViewById(R.id.ib23);
		ib2[3] = (ImageView) findViewById(R.id.ib24);
		ib2[5] = (ImageView) findViewById(R.id.ib24);
		// R3-a launcher firing sound
		gun1 = MediaPlayer.create(getBaseContext(), R.raw.rocket25);
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		loaded_or();

		Back = (Button) findViewById(R.id.Back);
		Back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					// The click sound only plays when sound is on and a player already exists;
					// either way the screen switches to rocketl and finishes.
					if (gun1 != null) {
						gun1 = MediaPlayer
								.create(getBaseContext(), R.raw.beretta96_fire);
						gun1.start();
					}
				}
				Intent intent = new Intent(rocket3.this, rocketl.class);
				startActivity(intent);
				finish();
			}
		});

	}

	/**
	 * Redraws from loaded: when 1 the reload button is hidden and the ready picture set, otherwise
	 * the button appears over the empty launcher; ib[8] is hidden in both branches.
	 */
	void loaded_or() {
		if (loaded == 1) {
			b2.setVisibility(View.INVISIBLE);
			ib[8].setVisibility(View.INVISIBLE);
			imgview.setBackgroundResource(R.drawable.rock33a);//R3-a ready to fire picture
		} else {
			b2.setVisibility(View.VISIBLE);
			ib[8].setVisibility(View.INVISIBLE);
			imgview.setBackgroundResource(R.drawable.rock3);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case (MotionEvent.ACTION_DOWN):
				// A touch fires only if loaded is 1 and flg shows no reload in progress; flg1
				// stays false until the last launch frame, so repeated touches are ignored
				// meanwhile.
				if (loaded == 1 && !flg) {
					ib[8].setVisibility(View.INVISIBLE);
					if (flg1) {
						flg1 = false;

						if (settings.sound_OnOff == 1) {
							if (gun1 != null) {
								gun1.stop();
								gun1.release();
								gun1 = null;
							}
							gun1 = MediaPlayer.create(getBaseContext(), R.raw.rocket25);

							try {
								gun1.prepare();
							} catch (Exception e) {
							}
							if (gun1 != null) {
								if (!gun1.isPlaying()) {
									gun1.start();

								}
							}
						}
						flg3 = true;
						x = 0;
						if (settings.shaking == 1) {
							imgview.setVisibility(View.INVISIBLE);
							imgview4.setVisibility(View.VISIBLE);
						}
						imgview2.setVisibility(View.VISIBLE);

						// Every 130 ms a step is posted; the steps show ib2[0] to ib2[3], so a
						// launch lasts about four steps, around 520 ms.
						new Thread(new Runnable() {
							public void run() {
								while (flg3) {
									try {
										Thread.sleep(130);
										mHandler.post(new Runnable() {
											public void run() {
												// Guards against a step posted after the last one
												// set flg3 to false, which would otherwise run the
												// end-of-launch branch twice.
												if (flg3) smalldance();
											}

											private void smalldance() {
												Log.d("ib[x]", "X = " + x);
												ib2[x].setVisibility(View.VISIBLE);
												if (x == 3) {
													imgview.setVisibility(View.VISIBLE);
													imgview4.setVisibility(View.INVISIBLE);
													imgview2.setVisibility(View.INVISIBLE);
												}
												if (x > 0) {
													ib2[x - 1].setVisibility(View.INVISIBLE);
												}
												if (x < 3) {
													x++;
												}
												else if (x == 3) {
													ib2[x].setVisibility(View.INVISIBLE);
													flg1 = true;
													flg3 = false;
													loaded = 0;
													imgview.setBackgroundResource(R.drawable.rock3);
													loaded_or();
												}
											}
										});
									} catch (Exception e) {

									}

								}
							}
						}).start();

						if (settings.vibration_OnOff == 1) {
							vb.vibrate(300);
						}

					}
				}
				break;

			// The firing image is hidden as soon as the finger lifts, independent of the launch
			// frames.
			case (MotionEvent.ACTION_UP):
				imgview2.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
		return true;
	}

	class clicker implements View.OnClickListener {
		public void onClick(View v) {
			// snflg is false while a reload runs, so extra clicks are ignored; flg also stops
			// onTouchEvent from firing until it ends.
			if (snflg) {

				b2.setVisibility(View.INVISIBLE);

				snflg = false;
				flg = true;
				x = 0;
				new Thread(new Runnable() {
					public void run() {
						while (flg) {
							try {Thread.sleep(50);
							mHandler.post(new Runnable() {
								public void run() {
									if (flg) smalldance1();
								}

								private void smalldance1() {
									Log.d("ib[x]", "X = " + x);
									ib[x].setVisibility(View.VISIBLE);
									if (x > 0) {
										ib[x - 1].setVisibility(View.INVISIBLE);
									}
									// x is capped at 8; the step that takes it from 7 to 8 also
									// runs the finishing block below, making eight steps of about
									// 50 ms each.
									if (x < 8) {
										x++;
									}
									if (x == 8) {
										ib[x].setVisibility(View.VISIBLE);
										snflg = true;
										flg = false;
										ib[8].setVisibility(View.VISIBLE);
										ib[7].setVisibility(View.INVISIBLE);
										ib[6].setVisibility(View.INVISIBLE);
										// Marks the launcher loaded; loaded_or then hides the
										// reload button and ib[8] again.
										loaded = 1;
										imgview.setBackgroundResource(R.drawable.rock33a);
										loaded_or();
									}
								}
							});} catch (Exception e) {

							}
						}
					}
				}).start();

				if (settings.vibration_OnOff == 1) {
					vb.vibrate(300);
				}
			}

		}

	}

	/**
	 * Created with the activity on the main thread, so posted frame steps run on the UI thread.
	 */
	Handler mHandler = new Handler();
	/**
	 * Only flg and flg3 are read by the frame threads and so are volatile; the others change only
	 * on the main thread.
	 */
	volatile boolean flg = false;
	boolean snflg = true;
	boolean flg1 = true;
	volatile boolean flg3 = false;
	int x = 0;

	/**
	 * Opens rockethistory3 and finishes this screen, playing the click sound first when sound is
	 * on.
	 */
	class historybtn implements View.OnClickListener {
		public void onClick(View v) {
			Log.d("GnS", "Rocket1 Back Clicked");
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
				if (gun1 != null) {
					gun1.start();
				}
			}
			Intent intent = new Intent(rocket3.this, rockethistory3.class);
			startActivity(intent);
			finish();
		}
	}

}
