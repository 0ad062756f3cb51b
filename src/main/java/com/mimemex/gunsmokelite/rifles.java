/*
 * Shows one selected rifle, chosen by the static back_code (1 to 14), and plays a shot with sound,
 * vibration and a recoil image each time the player fires. onCreate picks the rifle's images,
 * label and fire sound. It also wires buttons that toggle auto mode, open the target game, start
 * the Rifle activity or open the rifle's history. A shot starts on a touch-down in manual mode, on
 * a finger drag in auto mode, or on an accelerometer event in the inner sensor activity. Each shot
 * spawns a thread that posts 60 ms animation ticks to the UI handler, and the fields x, flg,
 * shots, count_bullet, snflg and flg1 are shared so only one animation runs at a time.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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
import android.widget.TextView;

/*
 * This class is used to bringin the rifle activity. The interface between the user and the rifle, with the different
 * options to the user to change the firing types like manual and auto.
 */
public class rifles extends Activity {
	/**
	 * First row of bullet views animated by a shot. Indexes 6, 7 and 8 are all bound to the same
	 * view in onCreate, so hiding ib[7] at the end of a shot hides the view shown at index 6.
	 */
	ImageView[] ib = new ImageView[9];
	/**
	 * Second row of bullet views, used on alternate shots when count_bullet is 0, bound the same
	 * way as ib.
	 */
	ImageView[] ib2 = new ImageView[9];
	/**
	 * imgview shows the rifle's normal image and imgview4 its recoil image. imgview2 is an overlay
	 * shown from the start of a shot until the tick where x is 3.
	 */
	ImageView imgview, imgview2, imgview4;
	/**
	 * Created on the UI thread, so runnables posted from the shot threads run there and may change
	 * views.
	 */
	Handler mHandler = new Handler();
	/**
	 * Animation step, reset to 0 at each shot and raised once per tick up to 7; it indexes ib and
	 * ib2.
	 */
	int x = 0;
	/**
	 * True while a shot animation runs. It is volatile because the worker thread reads it in its
	 * loop while the UI thread clears it at step 7.
	 */
	volatile boolean flg = false;
	/**
	 * Generation counter: each shot takes ++shots, and a worker thread keeps looping only while
	 * its own number still equals shots, so starting a new shot ends any older loop.
	 */
	volatile int shots;
	/**
	 * Re-arm flag for manual and sensor shots: cleared when a shot starts and set again only when
	 * its animation reaches step 7, so presses during an animation are ignored.
	 */
	boolean snflg = true;
	/**
	 * Same role as snflg, but for auto-mode drag shots.
	 */
	boolean flg1 = true;
	Button Back, autob;
	private Bundle bundle;
	Vibrator v;
	MediaPlayer rif1;
	/**
	 * Selected rifle, 1 to 14, set before this activity starts. Any other value leaves the images,
	 * label and sound unset and makes the history button do nothing.
	 */
	public static int back_code;
	/**
	 * Chooses the bullet row for the next shot: 1 uses ib, 0 uses ib2. It flips at the end of
	 * every animation.
	 */
	int count_bullet = 1;
	Button target;
	// button to load the history screen
	Button history;
	int rc = 0;
	TextView txt1;
	// normal and recoil images of each rifle
	int rifles_2[] = { R.drawable.ar_ak47, R.drawable.ar_ak47r,
			R.drawable.ar_ar15a3, R.drawable.ar_ar15a3r, R.drawable.ar_aug,
			R.drawable.ar_augr, R.drawable.ar_famasf1, R.drawable.ar_famasf1r,
			R.drawable.ar_fs2000, R.drawable.ar_fs2000r, R.drawable.ar_g36c,
			R.drawable.ar_g36cr, R.drawable.ar_gewehr43,
			R.drawable.ar_gewehr43r, R.drawable.ar_hk416, R.drawable.ar_hk416r,
			R.drawable.ar_l85a1, R.drawable.ar_l85a1r, R.drawable.ar_m16,
			R.drawable.ar_m16r, R.drawable.ar_m4a1, R.drawable.ar_m4a1r,
			R.drawable.ar_sg552, R.drawable.ar_sg552r,
			R.drawable.r_socom_gear_barrett, R.drawable.r_socom_gear_barrettr,
			R.drawable.r_tar21_assault, R.drawable.r_tar21_assaultr };

	// Images for auto and manual buttons
	int[] auto = { R.drawable.autob, R.drawable.manualb };
	
	//disabling the back button when in this activity
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key keeps the player on this screen; it is left through the target,
		// Back and history buttons, each of which finishes this activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// disable back key
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The back_code branches below each set the normal image from an even index of rifles_2, the
	 * recoil image from the next odd index, and the label. The fire sound is loaded only when
	 * sound is on. For example, back_code 3 uses indexes 4 and 5.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The full-screen flag is set before setContentView so it applies to the layout inflated
		// next.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rifles);

		// Empty bundle filled by the Back button before starting the Rifle activity.
		bundle = new Bundle();

		Log.d("Value of back code ", back_code + "");

		imgview = (ImageView) findViewById(R.id.imgview);
		imgview2 = (ImageView) findViewById(R.id.imgview2);
		history = (Button) findViewById(R.id.historybtn);
		history.setOnClickListener(new historyclicker());
		imgview4 = (ImageView) findViewById(R.id.imgview4);
		txt1 = (TextView) findViewById(R.id.txt1);
		// The ids are not assigned in numeric order: index 1 takes ib3 and index 2 takes ib2, so
		// bullets light up in the order of these assignments, not of the id names.
		ib[0] = (ImageView) findViewById(R.id.ib1);
		ib[1] = (ImageView) findViewById(R.id.ib3);
		ib[2] = (ImageView) findViewById(R.id.ib2);
		ib[3] = (ImageView) findViewById(R.id.ib4);
		ib[4] = (ImageView) findViewById(R.id.ib5);
		ib[5] = (ImageView) findViewById(R.id.ib6);
		ib[6] = (ImageView) findViewById(R.id.ib7);
		ib[7] = (ImageView) findViewById(R.id.ib7);
		ib[8] = (ImageView) findViewById(R.id.ib7);

		ib2[0] = (ImageView) findViewById(R.id.ib21);
		ib2[1] = (ImageView) findViewById(R.id.ib23);
		ib2[2] = (ImageView) findViewById(R.id.ib22);
		ib2[3] = (ImageView) findViewById(R.id.ib24);
		ib2[4] = (ImageView) findViewById(R.id.ib25);
		ib2[5] = (ImageView) findViewById(R.id.ib26);
		ib2[6] = (ImageView) findViewById(R.id.ib27);
		ib2[7] = (ImageView) findViewById(R.id.ib27);
		ib2[8] = (ImageView) findViewById(R.id.ib27);

		autob = (Button) findViewById(R.id.autob);

		if (back_code == 1) {
			imgview.setBackgroundResource(rifles_2[0]);
			imgview4.setBackgroundResource(rifles_2[1]);
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.ak47_fire);
			txt1.setText("AK47 Riffle");
		} else if (back_code == 2) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.gdf);
			imgview.setBackgroundResource(rifles_2[2]);
			imgview4.setBackgroundResource(rifles_2[3]);
			txt1.setText("AR15 A3 Riffle");
		} else if (back_code == 3) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.aug_fire);
			imgview.setBackgroundResource(rifles_2[4]);
			imgview4.setBackgroundResource(rifles_2[5]);
			txt1.setText("AUG Riffle");
		} else if (back_code == 4) {

			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.famasf1_fire);
			imgview.setBackgroundResource(rifles_2[6]);
			imgview4.setBackgroundResource(rifles_2[7]);
			txt1.setText("FAMAS F1 Riffle");
		} else if (back_code == 5) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.fs2000_fire);
			imgview.setBackgroundResource(rifles_2[8]);
			imgview4.setBackgroundResource(rifles_2[9]);
			txt1.setText("FS 2000 Riffle");
		} else if (back_code == 6) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.g36c_fire);
			imgview.setBackgroundResource(rifles_2[10]);
			imgview4.setBackgroundResource(rifles_2[11]);
			txt1.setText("G36 Riffle");
		} else if (back_code == 7) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(),
						R.raw.gewehr43_fire);
			imgview.setBackgroundResource(rifles_2[12]);
			imgview4.setBackgroundResource(rifles_2[13]);
			txt1.setText("GEWEHR 43 Riffle");
		} else if (back_code == 8) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.hk416_fire);
			imgview.setBackgroundResource(rifles_2[14]);
			imgview4.setBackgroundResource(rifles_2[15]);
			txt1.setText("HK4 16 Riffle");
		} else if (back_code == 9) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.l85a1_fire);
			imgview.setBackgroundResource(rifles_2[16]);
			imgview4.setBackgroundResource(rifles_2[17]);
			txt1.setText("L85A1 Riffle");
		} else if (back_code == 10) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.m4a1_fire);
			// Code 10 takes indexes 20 and 21 and code 11 takes 18 and 19, so here the pairs do
			// not follow back_code order.
			imgview.setBackgroundResource(rifles_2[20]);
			imgview4.setBackgroundResource(rifles_2[21]);
			txt1.setText("M4A1 Riffle");
		} else if (back_code == 11) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.m16_fire);
			imgview.setBackgroundResource(rifles_2[18]);
			imgview4.setBackgroundResource(rifles_2[19]);
			txt1.setText("M16 Riffle");
		} else if (back_code == 12) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(), R.raw.sg552_fire);
			imgview.setBackgroundResource(rifles_2[22]);
			imgview4.setBackgroundResource(rifles_2[23]);
			txt1.setText("SG552 Riffle");
		} else if (back_code == 13) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(),
						R.raw.r_socom_gear_barrett);
			imgview.setBackgroundResource(rifles_2[24]);
			imgview4.setBackgroundResource(rifles_2[25]);
			txt1.setText("Socom Gear Barrett");
		} else if (back_code == 14) {
			if (settings.sound_OnOff == 1)
				rif1 = MediaPlayer.create(getBaseContext(),
						R.raw.r_tar21_assault_rifles);
			imgview.setBackgroundResource(rifles_2[26]);
			imgview4.setBackgroundResource(rifles_2[27]);
			txt1.setText("Tar21 Assault Rifles");
		}

		// auto_OnOff 1 shows auto[1] and 0 shows auto[0], matching what the toggle below sets.
		if (settings.auto_OnOff == 1)
			autob.setBackgroundResource(auto[1]);
		else
			autob.setBackgroundResource(auto[0]);

		// Toggles the shared auto setting. It lives as a static in settings, so the choice carries
		// over to later visits. Values other than 0 or 1 are left unchanged.
		autob.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (settings.auto_OnOff == 1) {
					settings.auto_OnOff = 0;
					autob.setBackgroundResource(auto[0]);
				} else if (settings.auto_OnOff == 0) {
					settings.auto_OnOff = 1;
					autob.setBackgroundResource(auto[1]);
				}
			}
		});

		// The vibrator is fetched only when vibration is on at creation; each shot checks the same
		// setting before calling it.
		if (settings.vibration_OnOff == 1)
			v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		target = (Button) findViewById(R.id.target);
		target.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Stops and releases the current player before leaving, so its sound ends with
				// this screen.
				if (settings.sound_OnOff == 1) {
					if (rif1 != null) {
						rif1.stop();
						rif1.release();
						rif1 = null;
					}
				}
				// Resets the game's static level, score, kill and bullet counters and copies
				// back_code into MainIntent.select_fire_sound before opening the game screen.
				Intent intent = new Intent(rifles.this, MainIntent.class);
				intent.putExtra("caller", "1");
				MainIntent.glbLevel = 1;
				MainIntent.current_score = 0;
				MainIntent.glbBirsKilled = 0;
				MainIntent.glbBulletCount= 0;
				MainIntent.select_fire_sound = back_code;
				startActivity(intent);
				finish();
			}
		});

		Back = (Button) findViewById(R.id.Back);
		Back.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (settings.sound_OnOff == 1) {
						if (rif1 != null) {
							// A player with a fixed sound is created and started only when a fire
							// sound is already loaded.
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.beretta96_fire);
							rif1.start();
						}
					}

				}
				// The killed value 20 goes into the bundle handed to the Rifle activity, and this
				// activity then finishes.
				bundle.putInt("killed", 20);
				Intent intent = new Intent(rifles.this, Rifle.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
				finish();
			}
		});

	}

	/**
	 * ACTION_DOWN fires one shot in manual mode (auto_OnOff 0), and ACTION_MOVE fires in auto mode
	 * (auto_OnOff 1); other actions do nothing. It always returns true, so every touch counts as
	 * handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// ************** Touch Down Action********************
		case MotionEvent.ACTION_DOWN:
			if (settings.auto_OnOff == 0) {
				rc = 1;
				// Shot block: reload this rifle's sound, show the recoil image when shaking is on,
				// start the animation thread and vibrate.
				if (snflg) {
					snflg = false;

					if (settings.sound_OnOff == 1) {
						if (rif1 != null) {
							// The old player is released and a new one created for each shot, so
							// the sound restarts from its beginning.
							rif1.stop();
							rif1.release();
							rif1 = null;
						}
						if (back_code == 1) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.ak47_fire);
						} else if (back_code == 2) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.gdf);
						} else if (back_code == 3) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.aug_fire);
						} else if (back_code == 4) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.famasf1_fire);
						} else if (back_code == 5) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.fs2000_fire);
						} else if (back_code == 6) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.g36c_fire);
						} else if (back_code == 7) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.gewehr43_fire);
						} else if (back_code == 8) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.hk416_fire);
						} else if (back_code == 9) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.l85a1_fire);
						} else if (back_code == 10) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.m4a1_fire);
						} else if (back_code == 11) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.m16_fire);
						} else if (back_code == 12) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.sg552_fire);
						} else if (back_code == 13) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.r_socom_gear_barrett);
						} else if (back_code == 14) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.r_tar21_assault_rifles);
						}

						// Any exception from prepare is caught and ignored, so the start check
						// below still runs.
						try {
							rif1.prepare();
						} catch (Exception e) {
						}

						if ((rif1 != null) && !rif1.isPlaying())
							rif1.start();
					}

					// Marks the animation as running and restarts it from step 0.
					flg = true;
					x = 0;
					// With shaking on, the normal image is swapped for the recoil image; the tick
					// where x is 3 swaps them back.
					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);
					// The thread captures this shot's number; see shots.
					final int shot = ++shots;
					new Thread(new Runnable() {
						public void run() {
							// Every 60 ms one tick is posted to the UI thread. The loop ends when
							// flg drops at step 7 or when a newer shot raises shots. Exceptions,
							// including an interrupted sleep, are swallowed and the loop goes on.
							while (flg && shot == shots) {
								try {
									Thread.sleep(60);
									mHandler.post(new Runnable() {
										public void run() {
											// Ticks already queued when flg goes false are
											// dropped, so they neither show bullets nor flip
											// count_bullet a second time.
											if (flg) smalldance();
										}

										private void smalldance() {
											Log.d("ib[x]", "X = " + x + "");
											// Each tick shows bullet x of the current row and
											// hides bullet x-1, moving one image along the row.
											if (count_bullet == 1) {
												ib[x].setVisibility(View.VISIBLE);
											} else {
												ib2[x].setVisibility(View.VISIBLE);
											}
											// Step 3 is the fourth tick, about 240 ms after the
											// shot: the normal image returns and the overlay
											// hides.
											if (x == 3) {
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												imgview2.setVisibility(View.INVISIBLE);
											}
											if (x > 0) {
												if (count_bullet == 1) {
													ib[x - 1].setVisibility(View.INVISIBLE);
												} else {
													ib2[x - 1].setVisibility(View.INVISIBLE);
												}
											}
											// x stops at 7. Trace: ticks run with x from 0 to 6,
											// and the seventh tick raises x to 7 and ends the
											// shot, so one shot lasts about 7 × 60 = 420 ms.
											if (x <= 6) {
												x++;
											}

											// End of shot: hide the last bullet, switch rows for
											// the next shot, stop the thread and re-arm manual
											// firing.
											if (x == 7) {
												if (count_bullet == 1) {
													ib[x].setVisibility(View.INVISIBLE);
													count_bullet = 0;
												} else {
													ib2[x].setVisibility(View.INVISIBLE);
													count_bullet = 1;
												}
												flg = false;
												snflg = true;
											}
										}
									});
								} catch (Exception e) {
								}
							}
						}
					}).start();
					// Vibrates once per shot for 300 ms while the animation runs.
					if (settings.vibration_OnOff == 1) {
						v.vibrate(300);
					}
				}
			}
			break;
		// ************** Touch Move Action********************
		case MotionEvent.ACTION_MOVE:
			// Auto mode fires on drag. flg1 lets only one shot run at a time and each finished
			// animation re-arms it, so a finger that keeps moving fires about one shot every 420
			// ms.
			if ((settings.auto_OnOff == 1) && flg1) {
				flg1 = false;

				// The sound is reloaded exactly as in the ACTION_DOWN case.
				if (settings.sound_OnOff == 1) {
					if (rif1 != null) {
						rif1.stop();
						rif1.release();
						rif1 = null;
					}
					if (back_code == 1) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.ak47_fire);
					} else if (back_code == 2) {
						rif1 = MediaPlayer.create(getBaseContext(), R.raw.gdf);
					} else if (back_code == 3) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.aug_fire);
					} else if (back_code == 4) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.famasf1_fire);
					} else if (back_code == 5) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.fs2000_fire);
					} else if (back_code == 6) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.g36c_fire);
					} else if (back_code == 7) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.gewehr43_fire);
					} else if (back_code == 8) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.hk416_fire);
					} else if (back_code == 9) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.l85a1_fire);
					} else if (back_code == 10) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.m4a1_fire);
					} else if (back_code == 11) {
						rif1 = MediaPlayer
								.create(getBaseContext(), R.raw.m16_fire);
					} else if (back_code == 12) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.sg552_fire);
					} else if (back_code == 13) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.r_socom_gear_barrett);
					} else if (back_code == 14) {
						rif1 = MediaPlayer.create(getBaseContext(),
								R.raw.r_tar21_assault_rifles);
					}

					try {
						rif1.prepare();
					} catch (Exception e) {
					}
					if ((rif1 != null) && !rif1.isPlaying())
						rif1.start();
				}
				// Same shot setup as ACTION_DOWN, with the same 7-tick animation.
				flg = true;
				x = 0;
				if (settings.shaking == 1) {
					imgview.setVisibility(View.INVISIBLE);
					imgview4.setVisibility(View.VISIBLE);
				}
				imgview2.setVisibility(View.VISIBLE);
				final int shot = ++shots;
				new Thread(new Runnable() {
					public void run() {
						while (flg && shot == shots) {
							try {
								Thread.sleep(60);
								mHandler.post(new Runnable() {
									public void run() {
										if (flg) smalldance();
									}

									private void smalldance() {
										Log.d("ib[x]", "X = " + x + "");
										if (count_bullet == 1) {
											ib[x].setVisibility(View.VISIBLE);
										} else {
											ib2[x].setVisibility(View.VISIBLE);
										}
										if (x == 3) {
											imgview.setVisibility(View.VISIBLE);
											imgview4.setVisibility(View.INVISIBLE);
											imgview2.setVisibility(View.INVISIBLE);
										}
										if (x > 0) {
											if (count_bullet == 1) {
												ib[x - 1].setVisibility(View.INVISIBLE);
											} else {
												ib2[x - 1].setVisibility(View.INVISIBLE);
											}
										}
										if (x <= 6) {
											x++;
										}

										if (x == 7) {
											if (count_bullet == 1) {
												ib[x].setVisibility(View.INVISIBLE);
												count_bullet = 0;
											} else {
												ib2[x].setVisibility(View.INVISIBLE);
												count_bullet = 1;
											}
											flg = false;
											// Re-arms flg1 instead of snflg, so manual and auto
											// shots are gated by separate flags.
											flg1 = true;
										}
									}
								});
							} catch (Exception e) {
							}
						}
					}
				}).start();
				if (settings.vibration_OnOff == 1) {
					v.vibrate(300);
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Inner activity that fires a manual-mode shot on accelerometer events. It uses the outer
	 * activity's fields, so its shots share flg, x, shots and the bullet views with touch shots.
	 */
	public class SensorActivity extends Activity implements
			SensorEventListener {
		private final SensorManager mSensorManager;
		private final Sensor mAccelerometer;

		public SensorActivity() {
			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			mAccelerometer = mSensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}

		@Override
		protected void onResume() {
			super.onResume();
			// Sensor events arrive only between onResume and onPause, at the normal delay rate.
			mSensorManager.registerListener(this, mAccelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

		@Override
		protected void onPause() {
			super.onPause();
			// Unregistering here stops sensor shots while this activity is paused.
			mSensorManager.unregisterListener(this);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// Each reading is a fire attempt: with auto off and snflg set, any accelerometer event
			// starts a shot. Because readings keep arriving, a shot fires again about every 420 ms
			// as soon as the previous animation re-arms snflg.
			if (settings.auto_OnOff == 0) {
				rc = 1;
				if (snflg) {
					snflg = false;

					if (settings.sound_OnOff == 1) {
						if (rif1 != null) {
							rif1.stop();
							rif1.release();
							rif1 = null;
						}
						if (back_code == 1) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.ak47_fire);
						} else if (back_code == 2) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.gdf);
						} else if (back_code == 3) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.aug_fire);
						} else if (back_code == 4) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.famasf1_fire);
						} else if (back_code == 5) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.fs2000_fire);
						} else if (back_code == 6) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.g36c_fire);
						} else if (back_code == 7) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.gewehr43_fire);
						} else if (back_code == 8) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.hk416_fire);
						} else if (back_code == 9) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.l85a1_fire);
						} else if (back_code == 10) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.m4a1_fire);
						} else if (back_code == 11) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.m16_fire);
						} else if (back_code == 12) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.sg552_fire);
						} else if (back_code == 13) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.r_socom_gear_barrett);
						} else if (back_code == 14) {
							rif1 = MediaPlayer.create(getBaseContext(),
									R.raw.r_tar21_assault_rifles);
						}

						try {
							rif1.prepare();
						} catch (Exception e) {
						}

						if ((rif1 != null) && !rif1.isPlaying())
							rif1.start();
					}

					flg = true;
					x = 0;
					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);
					// Same animation thread as the touch shots; it re-arms snflg at step 7.
					final int shot = ++shots;
					new Thread(new Runnable() {
						public void run() {
							while (flg && shot == shots) {
								try {
									Thread.sleep(60);
									mHandler.post(new Runnable() {
										public void run() {
											if (flg) smalldance();
										}

										private void smalldance() {
											Log.d("ib[x]", "X = " + x + "");
											if (count_bullet == 1) {
												ib[x].setVisibility(View.VISIBLE);
											} else {
												ib2[x].setVisibility(View.VISIBLE);
											}
											if (x == 3) {
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												imgview2.setVisibility(View.INVISIBLE);
											}
											if (x > 0) {
												if (count_bullet == 1) {
													ib[x - 1].setVisibility(View.INVISIBLE);
												} else {
													ib2[x - 1].setVisibility(View.INVISIBLE);
												}
											}
											if (x <= 6) {
												x++;
											}

											if (x == 7) {
												if (count_bullet == 1) {
													ib[x].setVisibility(View.INVISIBLE);
													count_bullet = 0;
												} else {
													ib2[x].setVisibility(View.INVISIBLE);
													count_bullet = 1;
												}
												flg = false;
												snflg = true;
											}
										}
									});
								} catch (Exception e) {
								}
							}
						}
					}).start();
					if (settings.vibration_OnOff == 1) {
						v.vibrate(300);
					}
				}
			}
		}

		// UnRegister SensorEventListener
		@Override
		protected void onStop() {
			// Exceptions from unregistering or from super.onStop are caught and ignored.
			try {
				mSensorManager.unregisterListener(this);
				super.onStop();
			} catch (Exception e) {
			}
		}

	}

	
	// opens the history screen for the selected rifle
	class historyclicker implements View.OnClickListener {
		/**
		 * Copies back_code into the static riflehistory.historycode_code, opens that screen and
		 * finishes this one. The branches differ only in the value they copy, and for a back_code
		 * outside 1 to 14 nothing happens.
		 */
		public void onClick(View v) {
			if (back_code == 1) {
				riflehistory.historycode_code = 1;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 2) {
				riflehistory.historycode_code = 2;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 3) {
				riflehistory.historycode_code = 3;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 4) {
				riflehistory.historycode_code = 4;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 5) {
				riflehistory.historycode_code = 5;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 6) {
				riflehistory.historycode_code = 6;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 7) {
				riflehistory.historycode_code = 7;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 8) {
				riflehistory.historycode_code = 8;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 9) {
				riflehistory.historycode_code = 9;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 10) {
				riflehistory.historycode_code = 10;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 11) {
				riflehistory.historycode_code = 11;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 12) {
				riflehistory.historycode_code = 12;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 13) {
				riflehistory.historycode_code = 13;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} else if (back_code == 14) {
				riflehistory.historycode_code = 14;
				Intent intent = new Intent(rifles.this, riflehistory.class);
				startActivity(intent);
				finish();
			} 
		}
	}
}
