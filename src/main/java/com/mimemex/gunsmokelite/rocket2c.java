/*
 * Drives one launcher screen through a fire-and-reload cycle. A touch while loaded plays the
 * launch sound, vibrates if enabled and runs a four-step launch animation. That animation leaves
 * the launcher empty with a reload button, and the button runs the reload animation that makes it
 * ready again. Each animation uses a background thread that sleeps and posts a step to mHandler,
 * so views change only on the main thread and the thread reads just the volatile flag it loops on.
 * The counter x serves both animations, and loaded plus flg keep them from overlapping.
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

public class rocket2c extends Activity {
	Button Back;
	Button b2;
	Vibrator vb;
	Button btnhistory;
	/**
	 * 1 while ready to fire, 0 from the end of a launch until a reload completes; it starts at 1
	 * so the screen opens loaded.
	 */
	int loaded = 1;
	ImageView imgview, imgview2, imgview4;
	ImageView ib[] = new ImageView[9];
	ImageView ib2[] = new ImageView[6];
	MediaPlayer gun1;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallows the hardware back key; only the Back and history buttons leave this screen.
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
		setContentView(R.layout.rocket2c);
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

		/* ---- STARTING IMAGEVIEW FOR THE RELOAD ANIMATION OF R2-A -----///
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
		// R2-a launcher firing sound
		gun1 = MediaPlayer.create(getBaseContext(), R.raw.rocket25);
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		loaded_or();

		Back = (Button) findViewById(R.id.Back);
		Back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
					if (gun1 != null) {
						gun1.start();
					}
				}
				Intent intent = new Intent(rocket2c.this,
						rocketlc.class);
				startActivity(intent);
				finish();
			}
		});

	}

	/**
	 * Matches the views to loaded: 1 hides the reload button and shows the ready picture, any
	 * other value shows the button and the empty launcher; ib[8] is hidden either way.
	 */
	void loaded_or() {
		if (loaded == 1) {
			b2.setVisibility(View.INVISIBLE);
			ib[8].setVisibility(View.INVISIBLE);

			imgview.setBackgroundResource(R.drawable.rock22a);// R2-a ready to
																// fire picture
		} else {
			b2.setVisibility(View.VISIBLE);
			ib[8].setVisibility(View.INVISIBLE);
			imgview.setBackgroundResource(R.drawable.rock2);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case (MotionEvent.ACTION_DOWN):
				// Fires only when loaded and no reload is running, and flg1 then blocks further
				// touches until the launch animation ends.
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
							// create() returns null on failure. The null check further down covers
							// that case.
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
						// Posts a step about every 130 ms; x runs 0, 1, 2, 3 and the fourth step
						// ends the launch, about 520 ms after the touch.
						new Thread(new Runnable() {
							public void run() {
								while (flg3) {
									try {
										Thread.sleep(130);
										mHandler.post(new Runnable() {
											public void run() {
												// Rechecked because the thread can post one more
												// step after the final one cleared flg3, which would
												// otherwise repeat the end-of-launch work.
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
													imgview.setBackgroundResource(R.drawable.rock2);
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

			case (MotionEvent.ACTION_UP):
				// Lifting the finger hides the firing image at once, even while the launch frames
				// are still stepping.
				imgview2.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
		return true;
	}

	class clicker implements View.OnClickListener {
		public void onClick(View v) {
			if (snflg) {
				b2.setVisibility(View.INVISIBLE);
				snflg = false;
				flg = true;
				x = 0;
				// Posts a step about every 50 ms; the step that moves x from 7 to 8 ends the
				// reload, so it lasts eight steps, roughly 400 ms.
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
									if (x < 8) {
										x++;
									}
									// loaded_or at the end hides the reload button and ib[8]
									// again, leaving the ready picture.
									if (x == 8) {
										ib[x].setVisibility(View.VISIBLE);
										snflg = true;
										flg = false;
										ib[8].setVisibility(View.VISIBLE);
										ib[7].setVisibility(View.INVISIBLE);
										ib[6].setVisibility(View.INVISIBLE);
										loaded = 1;
										imgview.setBackgroundResource(R.drawable.rock22a);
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
	 * Built on the main thread with the activity, so runnables posted from the frame threads run
	 * there.
	 */
	Handler mHandler = new Handler();
	/**
	 * flg and flg3 are volatile because the frame threads read them; snflg, flg1 and x are only
	 * used on the main thread.
	 */
	volatile boolean flg = false;
	boolean snflg = true;
	boolean flg1 = true;
	volatile boolean flg3 = false;
	int x = 0;

	/**
	 * Opens rocket2historyc and finishes this screen; the click sound plays only when sound is on
	 * and gun1 already holds a player.
	 */
	class historybtn implements View.OnClickListener {
		public void onClick(View v) {
			Log.d("GnS", "Rocket1 Back Clicked");
			if (settings.sound_OnOff == 1) {
				if (gun1 != null) {
					gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
					gun1.start();
				}
			}
			Intent intent = new Intent(rocket2c.this, rocket2historyc.class);
			startActivity(intent);
			finish();
		}
	}

}
