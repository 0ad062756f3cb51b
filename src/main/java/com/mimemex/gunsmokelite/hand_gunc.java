/*
 * Shows one handgun, chosen by the static back_code (1 to 13), and plays a shot each time the
 * player touches the screen. onCreate picks the images, caption and sound for that code and wires
 * the Back, mode and history buttons. Each shot replays the sound, swaps images, vibrates, and
 * starts a worker thread that posts a tick every 100 ms to mHandler on the UI thread. The ticks
 * advance x from 0 to 7, and at 7 the shot ends and firing is armed again. The fields x, flg,
 * shots, snflg and flg1 are shared between the touch handlers, the worker threads and the posted
 * ticks, while settings supplies the static on/off flags read on every event.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class hand_gunc extends Activity {
	/**
	 * Must be set before this screen starts. Values 1 to 13 select entry back_code - 1 of rifles
	 * and riflesr plus a matching sound and caption; any other value leaves the images, caption
	 * and player unset. historyclicker also reads it to pick the history entry.
	 */
	public static int back_code = 0;
	/**
	 * Null when sound is off or no shot has loaded a clip yet. Each shot stops, releases and
	 * recreates it, so at most one player is alive at a time.
	 */
	MediaPlayer gun1;
	/**
	 * imgview holds the normal rifles image and imgview4 the riflesr image, which replaces it
	 * during a shot when shaking is on. imgview2 is shown at the start of each shot and hidden
	 * again at tick x == 3.
	 */
	ImageView imgview, imgview2, imgview4;
	TextView txt1;
	Vibrator v;
	/**
	 * Tick counter for the running shot. It is reset to 0 when a shot starts and is only advanced
	 * inside ticks posted to the UI thread.
	 */
	int x = 0;
	/**
	 * True while a shot animation runs. It is volatile because each worker thread reads it in its
	 * loop, while only the UI thread writes it.
	 */
	volatile boolean flg = false;
	/**
	 * Shot generation counter. Each shot takes ++shots as its id, and a worker keeps looping only
	 * while its id still equals shots, so a newer shot ends the loop of any older worker.
	 */
	volatile int shots;
	/**
	 * Gate for the manual path, used by ACTION_DOWN and by the sensor listener. It is cleared when
	 * a shot fires and set again at tick 7, so at most one manual shot animates at a time.
	 */
	boolean snflg = true;
	/**
	 * Same gate for the auto path (ACTION_MOVE). It is kept separate from snflg, so switching mode
	 * mid-shot does not re-arm the other path.
	 */
	boolean flg1 = true;
	ImageView ib[] = new ImageView[9];
	ImageView ib2[] = new ImageView[9];
	Button Back,autob,history;
	/**
	 * Created while the activity is constructed on the main thread, so it binds to the main
	 * looper; runnables posted from worker threads therefore run where views may be changed.
	 */
	Handler mHandler = new Handler();
	/**
	 * Flips between 1 and 0 each time a shot animation reaches x == 7.
	 */
	int count_bullet = 1;

	/**
	 * Indexed by back_code - 1; for example back_code 3 reads rifles[2]. Its order must match
	 * riflesr and the branches in onCreate.
	 */
	int rifles[] = { R.drawable.hg_beretta96_brigadier_inox,
			R.drawable.hg_colt_1911, R.drawable.hg_fn_five_seven,
			R.drawable.hg_glock_18, R.drawable.hg_sig_p228,
			R.drawable.hg_usp_45, R.drawable.hg_new_9mm,
			R.drawable.hg_new_fnx, R.drawable.hg_new_left4dead,
			R.drawable.hg_new_pistol44_tgbogt,
			R.drawable.hg_new_reversepistol, R.drawable.hg_new_usp45tactical,R.drawable.hg_fn_five_seven_pistol_76 };

	/**
	 * Parallel to rifles with the same index. imgview4 shows this image during a shot while
	 * shaking is on.
	 */
	int riflesr[] = { R.drawable.hg_beretta96_brigadier_inoxr,
			R.drawable.hg_colt_1911r, R.drawable.hg_fn_five_sevenr,
			R.drawable.hg_glock_18r, R.drawable.hg_sig_p228r,
			R.drawable.hg_usp_45r, R.drawable.hg_new_9mmr,
			R.drawable.hg_new_fnxr, R.drawable.hg_new_left4deadr,
			R.drawable.hg_new_pistol44_tgbogtr,
			R.drawable.hg_new_reversepistolr, R.drawable.hg_new_usp45tacticalr,R.drawable.hg_fn_five_seven_pistol_76r };
	
	/**
	 * Index 0 is shown while auto_OnOff is 0 and index 1 while it is 1.
	 */
	int auto[]={R.drawable.auto,R.drawable.manual};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so this screen can only be left through the Back
		// button or the history button, both of which finish it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window flags are set before super.onCreate and setContentView, so the layout is
		// inflated into a window that is already fullscreen.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hand_gunc);

		imgview = (ImageView) findViewById(R.id.imgview);
		imgview2 = (ImageView) findViewById(R.id.imgview2);
		imgview4 = (ImageView) findViewById(R.id.imgview4);
		txt1 = (TextView) findViewById(R.id.txt1);
		autob = (Button) findViewById(R.id.autob);
		
		history=(Button)findViewById(R.id.historybtn);
		history.setOnClickListener(new historyclicker());
	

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
		
	    // The button image mirrors the shared settings.auto_OnOff flag, which decides whether
	    // firing is driven by ACTION_DOWN or by ACTION_MOVE.
	    if(settings.auto_OnOff == 1){
			autob.setBackgroundResource(auto[1]);
		}else{
			autob.setBackgroundResource(auto[0]);
		}

	    
	    // Toggles the shared flag between 0 and 1 and updates the image to match; any other value
	    // matches neither branch and is left unchanged. onTouchEvent reads the flag on every
	    // event, so the new mode applies from the next touch.
	    autob.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(settings.auto_OnOff == 1){
					settings.auto_OnOff = 0;
					autob.setBackgroundResource(auto[0]);
				}else if(settings.auto_OnOff == 0){
					settings.auto_OnOff = 1;
					autob.setBackgroundResource(auto[1]);
				}
			}
		});
		
		// The vibrator is fetched only when vibration is on at creation time.
		if (settings.vibration_OnOff == 1) {
			v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}
		// Each branch sets the sound, the two images and the caption for one code. The player is
		// created only when sound is on; for example back_code 5 shows rifles[4] and riflesr[4].
		if (back_code == 1) {
			imgview.setBackgroundResource(rifles[0]);
			imgview4.setBackgroundResource(riflesr[0]);
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(),
						R.raw.beretta96_fire);
			}
			txt1.setText("Beretta 96");
		} else if (back_code == 2) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.colt1911_fire);
			}
			imgview.setBackgroundResource(rifles[1]);
			imgview4.setBackgroundResource(riflesr[1]);
			txt1.setText("Colt");
		} else if (back_code == 3) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(),
						R.raw.fn_five_seven_fire);
			}
			imgview.setBackgroundResource(rifles[2]);
			imgview4.setBackgroundResource(riflesr[2]);
			txt1.setText("FN 57");
		} else if (back_code == 4) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.glock18_fire);
			}
			imgview.setBackgroundResource(rifles[3]);
			imgview4.setBackgroundResource(riflesr[3]);
			txt1.setText("Glock 18");
		} else if (back_code == 5) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer
						.create(getBaseContext(), R.raw.sig_p228_fire);
			}
			imgview.setBackgroundResource(rifles[4]);
			imgview4.setBackgroundResource(riflesr[4]);
			txt1.setText("SIG P228");
		} else if (back_code == 6) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.usp_fire);
			}
			imgview.setBackgroundResource(rifles[5]);
			imgview4.setBackgroundResource(riflesr[5]);
			txt1.setText("USP");
		} else if (back_code == 7) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_9mm);
			}
			imgview.setBackgroundResource(rifles[6]);
			imgview4.setBackgroundResource(riflesr[6]);
			txt1.setText("9mm Hand Gun With Scope Modification");
		} else if (back_code == 8) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer
						.create(getBaseContext(), R.raw.sig_p228_fire);
			}
			imgview.setBackgroundResource(rifles[7]);
			imgview4.setBackgroundResource(riflesr[7]);
			txt1.setText("FNX Handgun");
		}else if (back_code == 9) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_left4dead);
			}
			imgview.setBackgroundResource(rifles[8]);
			imgview4.setBackgroundResource(riflesr[8]);
			txt1.setText("Left4Dead Pistol");
		}else if (back_code == 10) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_pistol44_tgbogt);
			}
			imgview.setBackgroundResource(rifles[9]);
			imgview4.setBackgroundResource(riflesr[9]);
			txt1.setText("Pistol44 TBOGT");
		}else if (back_code == 11) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_reversepistol);
			}
			imgview.setBackgroundResource(rifles[10]);
			imgview4.setBackgroundResource(riflesr[10]);
			txt1.setText("ReversePistol");
		}else if (back_code == 12) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_usp45tactical);
			}
			imgview.setBackgroundResource(rifles[11]);
			imgview4.setBackgroundResource(riflesr[11]);
			txt1.setText("USP45 Tactical Handgun");
		}else if (back_code == 13) {
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.fiveseven);
			}
			imgview.setBackgroundResource(rifles[12]);
			imgview4.setBackgroundResource(riflesr[12]);
			txt1.setText("Fn Five Seven Pistol 76");
		}

		Back = (Button)findViewById(R.id.Back);
		Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shows the pressed image, plays a clip only when sound is on and a player already
				// exists, then opens HandGunc. finish() removes this screen, so returning from
				// HandGunc does not come back here.
				Back.setBackgroundResource(R.drawable.backon);
				if (settings.sound_OnOff == 1) {
	                if (gun1 != null) {
	                    gun1 = MediaPlayer.create(getBaseContext(),
	                            R.raw.beretta96_fire);
	                    gun1.start();
	                }
	            }
				startActivity(new Intent(hand_gunc.this,HandGunc.class));
				finish();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only ACTION_DOWN in manual mode and ACTION_MOVE in auto mode fire a shot; every event,
		// including ignored ones, is consumed by returning true.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Manual mode fires once per finger-down. While snflg is false, meaning a shot is
			// still animating, further presses are ignored.
			if (settings.auto_OnOff == 0) {
				if (snflg) {

					// Cleared first, so any press that arrives before tick 7 of this shot finds
					// the gate closed.
					snflg = false;

					if (settings.sound_OnOff == 1) {
						// The old player is stopped and released before a new one is created, so
						// every shot plays the clip from its start and no players pile up.
						if (gun1 != null) {
							gun1.stop();
							gun1.release();
							gun1 = null;
						}
						// The matching create call returns an already prepared player, or null if creation fails.
						if (back_code == 1) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.beretta96_fire);
						} else if (back_code == 2) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.colt1911_fire);
						} else if (back_code == 3) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.fn_five_seven_fire);
						} else if (back_code == 4) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.glock18_fire);
						} else if (back_code == 5) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.sig_p228_fire);
						} else if (back_code == 6) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.usp_fire);
						} else if (back_code == 7) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_9mm);
						} else if (back_code == 8) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_fnx);
						} else if (back_code == 9) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_left4dead);
						} else if (back_code == 10) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_pistol44_tgbogt);
						} else if (back_code == 11) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_reversepistol);
						} else if (back_code == 12) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_usp45tactical);
						} else if (back_code == 13) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.fiveseven);
						}
						// Any exception thrown here is ignored; the null check below decides
						// whether anything plays.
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

					// Set before the worker starts, so its first loop check passes and the first
					// tick is allowed to run.
					flg = true;

					x = 0;

					// With shaking on, the riflesr image replaces the normal one until tick x == 3
					// restores it.
					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}

					imgview2.setVisibility(View.VISIBLE);

					// Takes a new generation id; any worker still looping from an earlier shot
					// sees shots change and stops.
					final int shot = ++shots;
					// The worker thread only sleeps and posts. Every change to views and to x, flg
					// and the gates happens in the posted runnable on the UI thread.
					new Thread(new Runnable() {

						@Override
						public void run() {

							// flg is cleared inside a posted runnable, so the loop may post a few
							// more ticks before it sees false; those do nothing.
							while (flg && shot == shots) {
								try {
									// One tick every 100 ms. Trace from x = 0: ticks 1 to 3 raise
									// x to 3, tick 4 sees x == 3, restores the images and raises x
									// to 4, and tick 7 raises x to 7 and ends the shot, about 700
									// ms after the press.
									Thread.sleep(100);
									mHandler.post(new Runnable() {

										@Override
										public void run() {

											// Ticks already queued when flg turns false skip the
											// step, so x stays at 7 and the gates are not toggled
											// twice.
											if (flg) smalldance();
										}

										private void smalldance() {

											Log.d("ib[x]", "X = " + x + "");
											if (x == 3) {
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												imgview2.setVisibility(View.INVISIBLE);
												 
											}
											if (x > 0) {
											}
											
											// Caps x at 8. Because flg is cleared when x reaches
											// 7, no further step runs, and in practice x stops at
											// 7.
											if (x < 8) {
												x++;
											}
											// End of the shot: snflg is set again so the next
											// press can fire, and clearing flg ends the worker
											// loop at its next check.
											if (x == 7) {
												if (count_bullet == 1) {
													count_bullet = 0;
												} else {
													count_bullet = 1;
												}
												snflg = true;
												flg = false;
											}

										}
									});

								} catch (Exception e) {
								}
							}
						}

					}).start();

					// A 300 ms pulse per shot, independent of the 700 ms animation.
					if (settings.vibration_OnOff == 1) {
						v.vibrate(300);
					}

				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Auto mode fires on finger movement instead of on press. While the finger keeps
			// dragging, each move that arrives after the previous shot has ended starts a new one,
			// giving about one shot per 700 ms.
			if (settings.auto_OnOff == 1) {
				if (flg1) {

					// Closes the auto gate; only tick 7 of this shot opens it again.
					flg1 = false;

					if (settings.sound_OnOff == 1) {
						if (gun1 != null) {
							gun1.stop();
							gun1.release();
							gun1 = null;
						}
						if (back_code == 1) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.beretta96_fire);
						} else if (back_code == 2) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.colt1911_fire);
						} else if (back_code == 3) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.fn_five_seven_fire);
						} else if (back_code == 4) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.glock18_fire);
						} else if (back_code == 5) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.sig_p228_fire);
						} else if (back_code == 6) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.usp_fire);
						} else if (back_code == 7) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_9mm);
						} else if (back_code == 8) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_fnx);
						}else if (back_code == 9) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_left4dead);
						} else if (back_code == 10) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_pistol44_tgbogt);
						} else if (back_code == 11) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_reversepistol);
						} else if (back_code == 12) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_usp45tactical);
						} else if (back_code == 13) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.fiveseven);
						}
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

					flg = true;

					x = 0;

					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}

					imgview2.setVisibility(View.VISIBLE);

					// Same generation scheme as the manual path, sharing the same shots counter,
					// so an auto shot also ends any manual worker still running.
					final int shot = ++shots;
					new Thread(new Runnable() {

						@Override
						public void run() {

							while (flg && shot == shots) {
								try {
									Thread.sleep(100);
									mHandler.post(new Runnable() {
										public void run() {

											if (flg) smalldance();
										}

										private void smalldance() {

											Log.d("ib[x]", "X = " + x + "");
											if (x == 3) {
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												imgview2.setVisibility(View.INVISIBLE);

											}
											if (x > 0) {
											}
											
											// Here x stops at 7 instead of 8. An extra tick
											// posted after 7 does nothing, as flg is then false.
											if (x <= 6) {
												x++;
											}
											// Re-arms flg1 rather than snflg, so only the auto
											// path is released here.
											if (x == 7) {
												if (count_bullet == 1) {
													count_bullet = 0;
												} else {
													count_bullet = 1;
												}
												flg1 = true;
												flg = false;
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

			break;
		}
		return true;
	}

	/**
	 * Inner activity that listens to the accelerometer while it is resumed. It shares the outer
	 * fields and gates, so its shots use the same x, flg and shots as touch shots.
	 */
	public class SensorActivity extends Activity implements
			SensorEventListener {

		private final SensorManager mSensorManager;
		private final Sensor mAccelerometer;

		@Override
		protected void onResume() {
			super.onResume();
			// The listener is registered in onResume and removed in onPause and onStop, so
			// readings arrive only while this activity is in the foreground.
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

		@Override
		public void onSensorChanged(SensorEvent event) {
			// Any accelerometer reading, whatever its values, fires a manual-mode shot when snflg
			// is open. The gate limits this to one shot per 700 ms animation, even though readings
			// arrive continuously.
			if (settings.auto_OnOff == 0) {
				if (snflg) {

					snflg = false;

					if (settings.sound_OnOff == 1) {
						if (gun1 != null) {
							gun1.stop();
							gun1.release();
							gun1 = null;
						}
						if (back_code == 1) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.beretta96_fire);
						} else if (back_code == 2) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.colt1911_fire);
						} else if (back_code == 3) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.fn_five_seven_fire);
						} else if (back_code == 4) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.glock18_fire);
						} else if (back_code == 5) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.sig_p228_fire);
						} else if (back_code == 6) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.usp_fire);
						} else if (back_code == 7) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_9mm);
						} else if (back_code == 8) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_fnx);
						}else if (back_code == 9) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_left4dead);
						} else if (back_code == 10) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_pistol44_tgbogt);
						} else if (back_code == 11) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_reversepistol);
						} else if (back_code == 12) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.hg_new_usp45tactical);
						} else if (back_code == 13) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.fiveseven);
						}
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

					flg = true;

					x = 0;

					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}

					imgview2.setVisibility(View.VISIBLE);

					final int shot = ++shots;
					new Thread(new Runnable() {

						@Override
						public void run() {

							while (flg && shot == shots) {
								try {
									Thread.sleep(100);
									mHandler.post(new Runnable() {

										@Override
										public void run() {

											if (flg) smalldance();
										}

										private void smalldance() {

											Log.d("ib[x]", "X = " + x + "");
											if (x == 3) {
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												imgview2.setVisibility(View.INVISIBLE);

											}
											if (x > 0) {
											}
											
											if (x < 8) {
												x++;
											}
											if (x == 7) {
												if (count_bullet == 1) {
													count_bullet = 0;
												} else {
													count_bullet = 1;
												}
												snflg = true;
												flg = false;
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

		/**
		 * Looks up the sensor service and its default accelerometer once; both fields are final
		 * and are reused by every registration.
		 */
		public SensorActivity() {
			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			mAccelerometer = mSensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}

		@Override
		protected void onStop() {
			// Any exception from unregistering or from super.onStop is caught and ignored.
			try {
				mSensorManager.unregisterListener(this);
				super.onStop();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Copies back_code into handgunhistoryc.history_code, opens that screen and finishes this one.
	 * For example back_code 4 opens it with history_code 4, while a value outside 1 to 13 matches
	 * no branch and the click does nothing.
	 */
	class historyclicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			
			if(back_code==1)
			{
				handgunhistoryc.history_code=1;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==2)
			{
				handgunhistoryc.history_code=2;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==3)
			{
				handgunhistoryc.history_code=3;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==4)
			{
				handgunhistoryc.history_code=4;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==5)
			{
				handgunhistoryc.history_code=5;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==6)
			{
				handgunhistoryc.history_code=6;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==7)
			{
				handgunhistoryc.history_code=7;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==8)
			{
				handgunhistoryc.history_code=8;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==9)
			{
				handgunhistoryc.history_code=9;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==10)
			{
				handgunhistoryc.history_code=10;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==11)
			{
				handgunhistoryc.history_code=11;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==12)
			{
				handgunhistoryc.history_code=12;
				startActivity(new Intent(hand_gunc.this,handgunhistoryc.class));
				finish();
			}
			else if(back_code==13)
			{
				handgunhistoryc.history_code=13;
				startActivity(new Intent(hand_gunc.this, handgunhistoryc.class));
				finish();
			}
		}
		
	}
}
