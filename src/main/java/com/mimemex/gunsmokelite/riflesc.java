/*
 * Shows the rifle picked earlier, chosen by the static back_code, with its picture, caption and
 * firing sound, and plays a short shot animation on touch. onCreate binds the views and loads the
 * picture, caption and player for the chosen rifle. Touch events, and accelerometer events in the
 * inner SensorActivity, share one firing pattern. A shot picks a fresh sound player, and a
 * background thread posts 60 ms ticks to the main thread that step a bullet image across the
 * screen. The static settings flags (sound, auto, vibration, shaking) decide which parts run, and
 * the buttons lead on to the game, the rifle list or the history screen.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class riflesc extends Activity {
	
	ImageView imgview,imgview2,imgview4;
	Button Back;
	Vibrator vibrator;
	/**
	 * Bullet frames for one shot, stepped by shotStep; indexes 6, 7 and 8 all hold the ib7 view.
	 * bulletViews2 is the second set, used on alternate shots.
	 */
	ImageView[] bulletViews= new ImageView[9]; 
	ImageView[] bulletViews2= new ImageView[9];
	MediaPlayer firePlayer;
	Button target;
	/**
	 * Rifle number 1 to 14, set by whoever starts this activity; it picks the picture, caption,
	 * sound and history page, and is passed on to the game as its fire sound.
	 */
	public static int back_code;
	/**
	 * Only used by the Back button, which puts "killed" = 20 into it before starting Riflec.
	 */
	private Bundle bundle;
	Handler mHandler = new Handler();
	/**
	 * Index of the bullet frame the next tick shows; goes 0 to 7 during one shot.
	 */
	int shotStep = 0;
	/**
	 * True while a shot animation runs; written on the main thread and read by the tick thread,
	 * hence volatile.
	 */
	volatile boolean firing = false;
	/**
	 * Shot counter; each new shot takes the next value so that tick threads from earlier shots see
	 * a mismatch and stop looping.
	 */
	volatile int shots;
	/**
	 * Manual-mode gate: false from a trigger until the animation reaches step 7, so extra taps or
	 * sensor events are ignored meanwhile.
	 */
	boolean shotReady = true;
	/**
	 * Auto-mode gate for ACTION_MOVE, playing the same role as shotReady; reset to true when the
	 * burst animation ends.
	 */
	boolean autoFiring = true;
	Button autob;
	/**
	 * Picks the bullet set: 1 uses bulletViews, 0 uses bulletViews2; flipped at the end of each
	 * shot so the two sets alternate.
	 */
	int count_bullet=1;
	Button history;
	TextView txt1;
	int triggered = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true swallows the Back key, so the hardware button does nothing here; the
		// on-screen Back button is the way out. Other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(
				keyCode, event);
	}

	/**
	 * Pairs of drawables, the plain picture at the even index for imgview and the r variant at the
	 * odd index for imgview4. back_code n mostly uses indexes 2(n-1) and 2(n-1)+1, except 10 uses
	 * 20-21 and 11 uses 18-19.
	 */
	int[] rifles = { R.drawable.ar_ak47, R.drawable.ar_ak47r,            // 0 - 1	
			R.drawable.ar_ar15a3,R.drawable.ar_ar15a3r,                  // 2 - 3
			R.drawable.ar_aug,R.drawable.ar_augr,						// 4-5
			R.drawable.ar_famasf1,R.drawable.ar_famasf1r,				// 6-7
			R.drawable.ar_fs2000,R.drawable.ar_fs2000r,					// 8-9
			R.drawable.ar_g36c,R.drawable.ar_g36cr,						// 10-11
			R.drawable.ar_gewehr43,R.drawable.ar_gewehr43r,				// 12-13
			R.drawable.ar_hk416,R.drawable.ar_hk416r,					// 14-15
			R.drawable.ar_l85a1,R.drawable.ar_l85a1r,					// 16-17
			R.drawable.ar_m16,R.drawable.ar_m16r,						// 18-19
			R.drawable.ar_m4a1,R.drawable.ar_m4a1r,                     // 20-21
			R.drawable.ar_sg552,R.drawable.ar_sg552r,					// 22-23
			R.drawable.r_socom_gear_barrett, R.drawable.r_socom_gear_barrettr,   // 24-25
			R.drawable.r_tar21_assault , R.drawable.r_tar21_assaultr  };	// 26-27

	// auto button color changing while on and off
	int[] auto = { R.drawable.auto, R.drawable.manual };

	/**
	 * Everything here depends on back_code and the static settings flags being set before this
	 * activity starts. If back_code is outside 1 to 14, the screen gets no picture, caption or
	 * player.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		// full screen
		// Window flags are set before setContentView so the layout is laid out full screen from
		// the start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The full-screen flag has already been set on the window, before the content view is
		// inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.riflesc);

		// A fresh empty Bundle per creation; nothing reads savedInstanceState into it.
		bundle = new Bundle();

		Log.d("Value of back code ", back_code + "");

		// getting image for fade in out
		imgview = (ImageView) findViewById(R.id.imgview);
		imgview2 = (ImageView) findViewById(R.id.imgview2);
		
		history = (Button) findViewById(R.id.historybtn);
		history.setOnClickListener(new historyclicker());

		imgview4 = (ImageView) findViewById(R.id.imgview4);

		// textViews
		txt1 = (TextView) findViewById(R.id.txt1);

		// The ib ids are not bound in order: index 1 gets ib3 and index 2 gets ib2, so frames
		// appear in that id order.
		bulletViews[0] = (ImageView) findViewById(R.id.ib1);
		bulletViews[1] = (ImageView) findViewById(R.id.ib3);
		bulletViews[2] = (ImageView) findViewById(R.id.ib2);
		bulletViews[3] = (ImageView) findViewById(R.id.ib4);
		bulletViews[4] = (ImageView) findViewById(R.id.ib5);
		bulletViews[5] = (ImageView) findViewById(R.id.ib6);
		bulletViews[6] = (ImageView) findViewById(R.id.ib7);
		bulletViews[7] = (ImageView) findViewById(R.id.ib7);
		bulletViews[8] = (ImageView) findViewById(R.id.ib7);

		bulletViews2[0] = (ImageView) findViewById(R.id.ib21);
		bulletViews2[1] = (ImageView) findViewById(R.id.ib23);
		bulletViews2[2] = (ImageView) findViewById(R.id.ib22);
		bulletViews2[3] = (ImageView) findViewById(R.id.ib24);
		bulletViews2[4] = (ImageView) findViewById(R.id.ib25);
		bulletViews2[5] = (ImageView) findViewById(R.id.ib26);
		bulletViews2[6] = (ImageView) findViewById(R.id.ib27);
		bulletViews2[7] = (ImageView) findViewById(R.id.ib27);
		bulletViews2[8] = (ImageView) findViewById(R.id.ib27);

		autob = (Button) findViewById(R.id.autob);

		// setting selected gun pictures and sound by back_code
		if (back_code == 1) {
			// Each branch loads the plain and the r picture for the rifle, sets the caption and,
			// only when sound is on, a player for its fire sound; with sound off firePlayer stays
			// null, which later code checks.
			imgview.setBackgroundResource(rifles[0]);
			imgview4.setBackgroundResource(rifles[1]);
			
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.ak47_fire);
			}
			txt1.setText("AK47 Riffle");
			
		} else if (back_code == 2) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(), R.raw.gdf);
			}
			imgview.setBackgroundResource(rifles[2]);
			imgview4.setBackgroundResource(rifles[3]);
			txt1.setText("AR15 A3 Riffle");
			
		} else if (back_code == 3) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer
						.create(getBaseContext(), R.raw.aug_fire);
			}
			imgview.setBackgroundResource(rifles[4]);
			imgview4.setBackgroundResource(rifles[5]);
			txt1.setText("AUG Riffle");
			
		} else if (back_code == 4) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.famasf1_fire);
			}
			imgview.setBackgroundResource(rifles[6]);
			imgview4.setBackgroundResource(rifles[7]);
			txt1.setText("FAMAS F1 Riffle");
			
		} else if (back_code == 5) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.fs2000_fire);
			}
			imgview.setBackgroundResource(rifles[8]);
			imgview4.setBackgroundResource(rifles[9]);
			txt1.setText("FS 2000 Riffle");
			
		} else if (back_code == 6) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.g36c_fire);
			}
			imgview.setBackgroundResource(rifles[10]);
			imgview4.setBackgroundResource(rifles[11]);
			txt1.setText("G36 Riffle");
			
		} else if (back_code == 7) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.gewehr43_fire);
			}
			imgview.setBackgroundResource(rifles[12]);
			imgview4.setBackgroundResource(rifles[13]);
			txt1.setText("GEWEHR 43 Riffle");
			
		} else if (back_code == 8) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.hk416_fire);
			}
			imgview.setBackgroundResource(rifles[14]);
			imgview4.setBackgroundResource(rifles[15]);
			txt1.setText("HK4 16 Riffle");
			
		} else if (back_code == 9) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.l85a1_fire);
			}
			imgview.setBackgroundResource(rifles[16]);
			imgview4.setBackgroundResource(rifles[17]);
			txt1.setText("L85A1 Riffle");
			
		} else if (back_code == 10) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.m4a1_fire);
			}
			imgview.setBackgroundResource(rifles[20]);
			imgview4.setBackgroundResource(rifles[21]);
			txt1.setText("M4A1 Riffle");
			
		} else if (back_code == 11) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer
						.create(getBaseContext(), R.raw.m16_fire);
			}
			imgview.setBackgroundResource(rifles[18]);
			imgview4.setBackgroundResource(rifles[19]);
			txt1.setText("M16 Riffle");
			
		} else if (back_code == 12) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.sg552_fire);
			}
			imgview.setBackgroundResource(rifles[22]);
			imgview4.setBackgroundResource(rifles[23]);
			txt1.setText("SG552 Riffle");
			
		} else if (back_code == 13) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.r_socom_gear_barrett);
			}
			imgview.setBackgroundResource(rifles[24]);
			imgview4.setBackgroundResource(rifles[25]);
			txt1.setText("Socom Gear Barrett");
			
		} else if (back_code == 14) {
			if (settings.sound_OnOff==1) {
				firePlayer = MediaPlayer.create(getBaseContext(),
						R.raw.r_tar21_assault_rifles);
			}
			imgview.setBackgroundResource(rifles[26]);
			imgview4.setBackgroundResource(rifles[27]);
			txt1.setText("Tar21 Assault Rifles");
			
		}
		
		// set the auto button status
		if (settings.auto_OnOff==1) {
			// Auto mode on shows auto[1] (the manual drawable) and off shows auto[0].
			autob.setBackgroundResource(auto[1]);
		} else {
			autob.setBackgroundResource(auto[0]);
		}

		// Flips the static settings.auto_OnOff, so the choice carries over to other screens; a
		// value other than 0 or 1 is left unchanged and the picture stays as it was.
		autob.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (settings.auto_OnOff==1) {
					settings.auto_OnOff = 0;
					autob.setBackgroundResource(auto[0]);

				} else if (settings.auto_OnOff==0) {
					settings.auto_OnOff = 1;
					autob.setBackgroundResource(auto[1]);
				}

			}

		});

		// The vibrator is only looked up when vibration is on; every vibrate call below checks the
		// same flag first.
		if (settings.vibration_OnOff==1) {
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		}

		target = (Button) findViewById(R.id.target);
		target.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Frees the current player before leaving so the sound does not keep going after
				// finish.
				if ((settings.sound_OnOff==1)
						&& (firePlayer != null)) {
					firePlayer.stop();
					firePlayer.release();
					firePlayer = null;
				}

				Intent intent36 = new Intent(riflesc.this,
						MainIntentc.class);
				// The game reads the caller extra; "1" is the value sent from this screen.
				intent36.putExtra("caller", "1");

				// Starts a new game from level 1 with score, kills and bullet count cleared,
				// through MainIntentc's statics rather than intent extras.
				MainIntentc.glbLevel = 1;
				MainIntentc.current_score=0;
				MainIntentc.glbBirsKilled = 0;
				MainIntentc.glbBulletCount = 0;
				MainIntentc.select_fire_sound = back_code;
				riflesc.this.startActivity(intent36);
				riflesc.this.finish();

			}

		});

		Back = (Button) findViewById(R.id.Back);

		Back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Back.setBackgroundResource(R.drawable.backon);

				// The Back sound is only played if sound is on and a fire player was already made,
				// so with sound off, or if back_code had no match, leaving is silent.
				if ((settings.sound_OnOff==1)
						&& (settings.sound_OnOff==1)
						&& (firePlayer != null)) {
					firePlayer = MediaPlayer.create(getBaseContext(),
							R.raw.beretta96_fire);
					firePlayer.start();
				}

				bundle.putInt("killed", 20);
				Intent intent = new Intent(riflesc.this,
						Riflec.class);
				intent.putExtras(bundle);
				// The request code 0 has no effect on a result, since this activity finishes right
				// away.
				startActivityForResult(intent, 0);
				riflesc.this.finish();
			}

		});

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_DOWN fires one shot in manual mode; ACTION_MOVE starts a burst in auto mode;
		// ACTION_UP and others do nothing.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			// In auto mode a tap alone does nothing; the finger has to move.
			if (settings.auto_OnOff==0) {

				triggered = 1;

				// Ignores the tap while the previous shot's animation is still running.
				if (shotReady) {

					shotReady = false;

					// A fresh player per shot: the old one is stopped and released first, then one
					// for back_code is made, so shots cut off the previous sound instead of
					// overlapping.
					if (settings.sound_OnOff==1) {
						if (firePlayer != null) {
							firePlayer.stop();
							firePlayer.release();
							firePlayer = null;
						}

						if (back_code == 1) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.ak47_fire);
						} else if (back_code == 2) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.gdf);
						} else if (back_code == 3) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.aug_fire);
						} else if (back_code == 4) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.famasf1_fire);
						} else if (back_code == 5) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.fs2000_fire);
						} else if (back_code == 6) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.g36c_fire);
						} else if (back_code == 7) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.gewehr43_fire);
						} else if (back_code == 8) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.hk416_fire);
						} else if (back_code == 9) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.l85a1_fire);
						} else if (back_code == 10) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.m4a1_fire);
						} else if (back_code == 11) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.m16_fire);
						} else if (back_code == 12) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.sg552_fire);
						} else if (back_code == 13) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.r_socom_gear_barrett);
						} else if (back_code == 14) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.r_tar21_assault_rifles);
						}

						// Any exception here is swallowed; if back_code matched no branch,
						// firePlayer is null and the exception from prepare is caught, so the shot
						// goes on without sound.
						try {
							firePlayer.prepare();
						} catch (Exception e) {

						}

						// The null check covers the case where no player was made for back_code.
						if ((firePlayer != null) && !(firePlayer.isPlaying())) {
							firePlayer.start();
						}

					}

					firing = true;
					shotStep = 0;
					
					// With shaking on, imgview4 (the r picture) stands in for imgview until tick
					// step 3 swaps them back.
					if (settings.shaking==1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);

					}
					// imgview2 stays visible from the trigger until step 3 of the animation.
					imgview2.setVisibility(View.VISIBLE);

					// Captures this shot's number so the thread below can tell if a newer shot has
					// started.
					final int shot = ++shots;
					new Thread(new Runnable() {
						public void run() {
							// Loops until the animation sets firing to false or a newer shot bumps
							// shots; the thread then ends.
							while (firing && shot == shots) {

								try {

									// One tick every 60 ms; steps 0 to 6 take seven ticks, about
									// 420 ms per shot.
									Thread.sleep(60);
									// View changes are posted to the main thread through mHandler,
									// because views may only be touched there.
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											// Ticks already queued when the animation ends still
											// run, so this check keeps them from drawing past step
											// 7.
											if (firing) smalldance();
										}

										private void smalldance() {

											Log.d("ib[x]", "X = " + shotStep);

											// Shows the current frame from the set chosen by
											// count_bullet.
											if (count_bullet == 1) {
												bulletViews[shotStep]
														.setVisibility(View.VISIBLE);
											} else {
												bulletViews2[shotStep]
														.setVisibility(View.VISIBLE);
											}

											// At step 3, about 240 ms in, the main picture returns
											// and imgview4 and imgview2 are hidden.
											if (shotStep == 3) {
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												imgview2.setVisibility(View.INVISIBLE);

											}

											// Hides the previous frame, so only one bullet image
											// is visible at a time.
											if (shotStep > 0) {

												if (count_bullet == 1) {
													bulletViews[shotStep - 1]
															.setVisibility(View.INVISIBLE);
												} else {
													bulletViews2[shotStep - 1]
															.setVisibility(View.INVISIBLE);
												}

											}

											if (shotStep <= 6) {
												shotStep = shotStep + 1;
											}

											// Example: at shotStep 6 the tick shows frame 6, hides
											// frame 5 and moves to 7; index 7 is the same ib7 view
											// as index 6, so it is hidden again, the set flips and
											// the gate reopens.
											if (shotStep == 7) {

												if (count_bullet == 1) {
													bulletViews[shotStep]
															.setVisibility(View.INVISIBLE);
													count_bullet = 0;
												} else {
													bulletViews2[shotStep]
															.setVisibility(View.INVISIBLE);
													count_bullet = 1;
												}

												firing = false;
												shotReady = true;
											}

										}

									});

								}

								catch (Exception e) {

								}

							}

						}
					}).start();
					// 300 ms buzz per shot; vibrator is non-null here because it was fetched under
					// the same flag.
					if (settings.vibration_OnOff==1) {
						vibrator.vibrate(300);
					}
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:

			// Each move event while no burst runs starts one; later moves are ignored until
			// autoFiring is reset at step 7.
			if ((settings.auto_OnOff==1) && autoFiring) {

				autoFiring = false;

				// Same player swap as on a tap: release the old one, make one for back_code, start
				// it.
				if (settings.sound_OnOff==1) {
					if (firePlayer != null) {
						firePlayer.stop();
						firePlayer.release();
						firePlayer = null;
					}
					if (back_code == 1) {
						firePlayer = MediaPlayer
								.create(getBaseContext(), R.raw.ak47_fire);
					} else if (back_code == 2) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.gdf);
					} else if (back_code == 3) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.aug_fire);
					} else if (back_code == 4) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.famasf1_fire);
					} else if (back_code == 5) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.fs2000_fire);
					} else if (back_code == 6) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.g36c_fire);
					} else if (back_code == 7) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.gewehr43_fire);
					} else if (back_code == 8) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.hk416_fire);
					} else if (back_code == 9) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.l85a1_fire);
					} else if (back_code == 10) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.m4a1_fire);
					} else if (back_code == 11) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.m16_fire);
					} else if (back_code == 12) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.sg552_fire);
					} else if (back_code == 13) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.r_socom_gear_barrett);
					} else if (back_code == 14) {
						firePlayer = MediaPlayer.create(getBaseContext(),
								R.raw.r_tar21_assault_rifles);
					}

					// As on a tap, a failing or null player only means no sound.
					try {
						firePlayer.prepare();
					} catch (Exception e) {

					}

					if ((firePlayer != null) && !(firePlayer.isPlaying())) {
						firePlayer.start();
					}

				}

				// From here the burst uses the same shot counter, thread and 60 ms tick steps as a
				// tap.
				firing = true;
				shotStep = 0;
				
				if (settings.shaking==1) {
					imgview.setVisibility(View.INVISIBLE);
					imgview4.setVisibility(View.VISIBLE);

				}
				imgview2.setVisibility(View.VISIBLE);

				// Sharing shots with tap shots means any newer shot of either kind stops this
				// thread.
				final int shot = ++shots;
				new Thread(new Runnable() {
					public void run() {
						while (firing && shot == shots) {

							try {

								Thread.sleep(60);
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										if (firing) smalldance();
									}

									private void smalldance() {

										Log.d("ib[x]", "X = " + shotStep);

										if (count_bullet == 1) {
											bulletViews[shotStep]
													.setVisibility(View.VISIBLE);
										} else {
											bulletViews2[shotStep]
													.setVisibility(View.VISIBLE);
										}

										if (shotStep == 3) {
											imgview.setVisibility(View.VISIBLE);
											imgview4.setVisibility(View.INVISIBLE);
											imgview2.setVisibility(View.INVISIBLE);

										}

										if (shotStep > 0) {

											if (count_bullet == 1) {
												bulletViews[shotStep - 1]
														.setVisibility(View.INVISIBLE);
											} else {
												bulletViews2[shotStep - 1]
														.setVisibility(View.INVISIBLE);
											}

										}

										if (shotStep <= 6) {
											shotStep = shotStep + 1;
										}

										if (shotStep == 7) {

											if (count_bullet == 1) {
												bulletViews[shotStep]
														.setVisibility(View.INVISIBLE);
												count_bullet = 0;
											} else {
												bulletViews2[shotStep]
														.setVisibility(View.INVISIBLE);
												count_bullet = 1;
											}

											firing = false;
											// Unlike the tap version, this reopens autoFiring
											// rather than shotReady.
											autoFiring = true;
										}

									}

								});

							}

							catch (Exception e) {

							}

						}

					}
				}).start();
				// Vibrates once per burst start, not per tick.
				if (settings.vibration_OnOff==1) {
					vibrator.vibrate(300);
				}
			}
			break;

		case MotionEvent.ACTION_UP:

			break;

		default:
			break;

		}

		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture, and
		// so the ACTION_MOVE events auto mode needs, coming to this view.
		return (true);

	}

	/**
	 * A separate activity nested in riflesc that fires a manual shot from accelerometer readings,
	 * using the outer riflesc's fields for the player, gates and views. It listens only between
	 * onResume and onPause, and removes the listener again in onStop.
	 */
	public class SensorActivity extends Activity implements SensorEventListener {

		/**
		 * Both fields are filled when the instance is constructed, from this inner activity's own
		 * getSystemService.
		 */
		private final SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		private final Sensor mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		@Override
		protected void onResume() {
			super.onResume();
			/* register listener in delay normal for device shake event */
			mSensorManager.registerListener(this, mAccelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

		@Override
		protected void onPause() {
			super.onPause();
			mSensorManager.unregisterListener(this);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		/**
		 * Any accelerometer reading counts as a trigger, with no threshold; only shotReady limits
		 * it, to about one shot per 420 ms animation.
		 */
		@Override
		public void onSensorChanged(SensorEvent event) {

			// fire only in manual mode
			if ((settings.auto_OnOff==0)) {

				// Does the same steps as a manual tap in onTouchEvent.
				triggered = 1;

				if (shotReady) {
					shotReady = false;

					if (settings.sound_OnOff==1) {
						if (firePlayer != null) {
							firePlayer.stop();
							firePlayer.release();
							firePlayer = null;
						}

						if (back_code == 1) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.ak47_fire);
						} else if (back_code == 2) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.gdf);
						} else if (back_code == 3) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.aug_fire);
						} else if (back_code == 4) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.famasf1_fire);
						} else if (back_code == 5) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.fs2000_fire);
						} else if (back_code == 6) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.g36c_fire);
						} else if (back_code == 7) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.gewehr43_fire);
						} else if (back_code == 8) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.hk416_fire);
						} else if (back_code == 9) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.l85a1_fire);
						} else if (back_code == 10) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.m4a1_fire);
						} else if (back_code == 11) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.m16_fire);
						} else if (back_code == 12) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.sg552_fire);
						} else if (back_code == 13) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.r_socom_gear_barrett);
						} else if (back_code == 14) {
							firePlayer = MediaPlayer.create(getBaseContext(),
									R.raw.r_tar21_assault_rifles);
						}

						// Exceptions from prepare, including the null player case, are swallowed
						// as in the touch path.
						try {
							firePlayer.prepare();
						} catch (Exception e) {

						}

						if ((firePlayer != null) && !(firePlayer.isPlaying())) {
							firePlayer.start();
						}

					}

					firing = true;
					shotStep = 0;
					
					if (settings.shaking==1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);

					}
					imgview2.setVisibility(View.VISIBLE);

					// Shares the outer shots counter, so a tap and a sensor shot stop each other's
					// older tick threads.
					final int shot = ++shots;
					new Thread(new Runnable() {
						public void run() {
							while (firing && shot == shots) {

								try {

									Thread.sleep(60);
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											if (firing) smalldance();
										}

										private void smalldance() {

											Log.d("ib[x]", "X = " + shotStep);

											if (count_bullet == 1) {
												bulletViews[shotStep]
														.setVisibility(View.VISIBLE);
											} else {
												bulletViews2[shotStep]
														.setVisibility(View.VISIBLE);
											}

											if (shotStep == 3) {
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												

												imgview2.setVisibility(View.INVISIBLE);

											}

											if (shotStep > 0) {

												if (count_bullet == 1) {
													bulletViews[shotStep - 1]
															.setVisibility(View.INVISIBLE);
												} else {
													bulletViews2[shotStep - 1]
															.setVisibility(View.INVISIBLE);
												}

											}

											if (shotStep <= 6) {
												shotStep = shotStep + 1;
											}

											if (shotStep == 7) {

												if (count_bullet == 1) {
													bulletViews[shotStep]
															.setVisibility(View.INVISIBLE);
													count_bullet = 0;
												} else {
													bulletViews2[shotStep]
															.setVisibility(View.INVISIBLE);
													count_bullet = 1;
												}

												// Clearing firing ends the loop; shotReady lets the
												// next sensor event or tap fire.
												firing = false;
												shotReady = true;
											}

										}

									});

								}

								catch (Exception e) {

								}

							}

						}
					}).start();

					// Uses the outer vibrator, which is only set when vibration was on at
					// onCreate.
					if (settings.vibration_OnOff==1) {
						vibrator.vibrate(300);
					}

				}

			}

		}

		@Override
		protected void onStop() {
			// super.onStop sits inside the try, so an exception from unregisterListener also skips
			// it.
			try {
				mSensorManager.unregisterListener(this);
				super.onStop();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Opens the history screen for the current rifle by copying back_code into
	 * riflehistoryc.historycode_code, then finishes this screen; for a back_code outside 1 to 14
	 * the click does nothing.
	 */
	class historyclicker implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (back_code == 1) {
				riflehistoryc.historycode_code = 1;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 2) {
				riflehistoryc.historycode_code = 2;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 3) {
				riflehistoryc.historycode_code = 3;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 4) {
				riflehistoryc.historycode_code = 4;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 5) {
				riflehistoryc.historycode_code = 5;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 6) {
				riflehistoryc.historycode_code = 6;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 7) {
				riflehistoryc.historycode_code = 7;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 8) {
				riflehistoryc.historycode_code = 8;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 9) {
				riflehistoryc.historycode_code = 9;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 10) {
				riflehistoryc.historycode_code = 10;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 11) {
				riflehistoryc.historycode_code = 11;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 12) {
				riflehistoryc.historycode_code = 12;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 13) {
				riflehistoryc.historycode_code = 13;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			} else if (back_code == 14) {
				riflehistoryc.historycode_code = 14;
				Intent intent = new Intent(riflesc.this,
						riflehistoryc.class);
				startActivity(intent);
				finish();
			}
		}
	}

}
