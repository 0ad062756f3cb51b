/*
 * Shows one gun picked by the static back_code, plays its firing sound and animates a burst.
 * Bursts start on touch down in manual mode, on touch move in auto mode, or on accelerometer
 * readings in SensorActivity. Each burst gets a background thread that ticks every 50 ms and posts
 * one animation step to the UI thread through mHandler. Each step moves x through the bullet
 * images and swaps the gun pictures for a shake effect. The gates snflg and flg1 stop bursts from
 * overlapping, and the shots counter retires older threads. Static flags in settings are read on
 * every action, and the Back and history buttons each open another screen and finish this one.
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

public class machine_gun extends Activity{

	/**
	 * Player for the current gun sound. It is stopped and released before a new one is created at
	 * each burst start, and it stays null while sound is off or creation failed.
	 */
	MediaPlayer gun1;
	/**
	 * imgview holds the normal gun picture and imgview4 the matching picture from machine_gunsr;
	 * bursts swap their visibility when shaking is on. imgview2 is shown at burst start and at
	 * step 3, and hidden at steps 2 and 6.
	 */
	ImageView imgview,imgview2,imgview4;
	/**
	 * Created during field initialisation on the UI thread, so runnables posted here by burst
	 * threads run where views may be changed.
	 */
	Handler mHandler = new Handler();
	/**
	 * Two rows of nine bullet slots, and count_bullet picks the row. In each row, indexes 6, 7 and
	 * 8 are filled with the same view.
	 */
	ImageView ib[] = new ImageView[9],
	ib2[] = new ImageView[9];
	Button Back, autob, history;
	TextView txt1;
	Vibrator v;
	/**
	 * Animation step from 0 to 7. Only UI-thread runnables read or change it, and it is reset to 0
	 * when a burst starts.
	 */
	int x = 0;
	/**
	 * True while a burst runs. It is volatile because the background loop reads it while the UI
	 * thread clears it at the end of the burst.
	 */
	volatile boolean flg = false;
	/**
	 * Burst generation counter. Each start increments it and captures the new value, so a thread
	 * keeps looping only while no newer burst has begun.
	 */
	volatile int shots;
	/**
	 * Reset to 0 at each burst start and increased once per completed burst.
	 */
	int again = 0;
	/**
	 * Manual-mode gate. It is cleared when a burst starts and set again when the burst ends, so
	 * presses during a burst are ignored.
	 */
	boolean snflg = true;
	/**
	 * Gate for auto mode, used the same way by ACTION_MOVE.
	 */
	boolean flg1 = true;
	/**
	 * 1 selects row ib and 0 selects row ib2. Step 7 flips it.
	 */
	int count_bullet = 1;
	/**
	 * Gun number from 1 to 16, set before this screen opens. Gun n uses index n-1 in both image
	 * arrays; for example, 3 uses machine_guns[2] and machine_gunsr[2].
	 */
	public static int back_code;

	// Machine gun images-------
	int machine_guns[] = 
		{
			R.drawable.mk2, 
			R.drawable.h3, 
			R.drawable.m3a,
			R.drawable.m4a,
			R.drawable.mg,
			R.drawable.mp5,
			R.drawable.mp5t,
			R.drawable.negev_1,
			R.drawable.smg,
			R.drawable.xm8b,
			R.drawable.mg_475px,
			R.drawable.mg_franchi_spas12,
			R.drawable.mg_m134,
			R.drawable.mg_sig_sg551,
			R.drawable.ar_m16,
			R.drawable.ar_m4a1
			};

	/**
	 * Alternate picture for each gun, in the same order as machine_guns, shown in imgview4 during
	 * the shake frames.
	 */
	int machine_gunsr[] = 
		{
		R.drawable.mk2r, 
		R.drawable.h3r, 
		R.drawable.m3ar, 
		R.drawable.m4ar,
		R.drawable.mgr,
		R.drawable.mp5r,
		R.drawable.mp5tr,
		R.drawable.negev_1r,
		R.drawable.smgr,
		R.drawable.xm8br,
		R.drawable.mg_475pxr,
		R.drawable.mg_franchi_spas12r,
		R.drawable.mg_m134r,
		R.drawable.mg_sig_sg551r,
		R.drawable.ar_m16r,
		R.drawable.ar_m4a1r
		};

	/**
	 * Index 1 is drawn when settings.auto_OnOff is 1, and index 0 when it is 0.
	 */
	int auto[] = 
		{ R.drawable.autob, 
		  R.drawable.manualb };

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consuming the back key makes the system back do nothing on this screen. Leaving goes
		// through the Back or history buttons, which start the next screen explicitly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Binds views, sets the pictures, label and sound for back_code, and wires the three buttons.
	 * Touch and sensor handlers rely on every field set here.
	 */
	public void onCreate(Bundle savedInstanceState) {

		// Hides the status bar for this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.machine_gun);

		imgview = (ImageView) this.findViewById(R.id.imgview);
		imgview2 = (ImageView) this.findViewById(R.id.imgview2);
		imgview = (ImageView) this.findViewById(R.id.imgview);
		imgview2 = (ImageView) this.findViewById(R.id.imgview2);
		imgview4 = (ImageView) this.findViewById(R.id.imgview4);
		txt1 = (TextView) this.findViewById(R.id.txt1);

		// Array order differs from id order: slot 1 is ib3 and slot 2 is ib2. The burst animation
		// walks slots by index.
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
		
		history = (Button) findViewById(R.id.historybtn);
		history.setOnClickListener(new historyclicker());

		autob = (Button) findViewById(R.id.autob);
		// The button image shows the mode that is current when the screen opens.
		if (settings.auto_OnOff == 1) {
			autob.setBackgroundResource(auto[1]);
		} else {
			autob.setBackgroundResource(auto[0]);
		}

		autob.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles between 0 and 1 only; any other value is left as it is and the image is
				// not changed. The new value goes to the static settings field, so the next touch
				// reads it.
				if (settings.auto_OnOff == 1) {
					settings.auto_OnOff = 0;
					autob.setBackgroundResource(auto[0]);
				} else if (settings.auto_OnOff == 0) {
					settings.auto_OnOff = 1;
					autob.setBackgroundResource(auto[1]);
				}

			}
		});
		

		Log.d("Value of code", "" + back_code);
		// Each branch sets both pictures, the label and, when sound is on, gun1. If back_code is
		// outside 1 to 16, no branch matches, so the layout defaults stay and gun1 stays null.
		if (back_code == 1)	{
			imgview.setBackgroundResource(machine_guns[0]);
			imgview4.setBackgroundResource(machine_gunsr[0]);
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.mk2);
			}
			txt1.setText("MK2 Machine Gun");
		} else if (back_code == 2) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.h3);
			}
			imgview.setBackgroundResource(machine_guns[1]);
			imgview4.setBackgroundResource(machine_gunsr[1]);
			txt1.setText("H3 Machine Gun");
		} else if (back_code == 3) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.m3a);
			}
			imgview.setBackgroundResource(machine_guns[2]);
			imgview4.setBackgroundResource(machine_gunsr[2]);
			txt1.setText("M3A Machine Gun");
		} else if (back_code == 4) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.bren);
			}
			imgview.setBackgroundResource(machine_guns[3]);
			imgview4.setBackgroundResource(machine_gunsr[3]);
			txt1.setText("Bren light machine gun");
		} else if (back_code == 5) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.machine_gun);
			}
			imgview.setBackgroundResource(machine_guns[4]);
			imgview4.setBackgroundResource(machine_gunsr[4]);
			txt1.setText("MPG Machine Gun");
			}
		else if (back_code == 6) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.mp5);
			}
			imgview.setBackgroundResource(machine_guns[5]);
			imgview4.setBackgroundResource(machine_gunsr[5]);
			txt1.setText("MP5 Machine Gun");
		}
		else if (back_code == 7) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.mp5t);
			}
			imgview.setBackgroundResource(machine_guns[6]);
			imgview4.setBackgroundResource(machine_gunsr[6]);
			txt1.setText("MP5T Machine Gun");
		}
		else if (back_code == 8) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.negev_1);
			}
			imgview.setBackgroundResource(machine_guns[7]);
			imgview4.setBackgroundResource(machine_gunsr[7]);
			txt1.setText("Negev 1 Machine Gun");
		}
		else if (back_code == 9) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.negev_1);
			}
			imgview.setBackgroundResource(machine_guns[8]);
			imgview4.setBackgroundResource(machine_gunsr[8]);
			txt1.setText("SMG Machine Gun");
		}
		else if (back_code == 10) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.negev_1);
			}
			imgview.setBackgroundResource(machine_guns[9]);
			imgview4.setBackgroundResource(machine_gunsr[9]);
			txt1.setText("XM8B Machine Gun");
		}
		
		else if (back_code == 11) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.mg_475px);
			}
			imgview.setBackgroundResource(machine_guns[10]);
			imgview4.setBackgroundResource(machine_gunsr[10]);
			txt1.setText("475px H&K G36K");
		}
		
		else if (back_code == 12) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.negev_1);
			}
			imgview.setBackgroundResource(machine_guns[11]);
			imgview4.setBackgroundResource(machine_gunsr[11]);
			txt1.setText("Mac M11 Cob");
		}
		else if (back_code == 13) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.mg_m134);
			}
			imgview.setBackgroundResource(machine_guns[12]);
			imgview4.setBackgroundResource(machine_gunsr[12]);
			txt1.setText("M134 Gatling Machine Guns");
		}
		else if (back_code == 14) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.mg_sig_sg551);
			}
			imgview.setBackgroundResource(machine_guns[13]);
			imgview4.setBackgroundResource(machine_gunsr[13]);
			txt1.setText("Sig Sg551 Swat");
		}
		else if (back_code == 15) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.m16_fire);
			}
			imgview.setBackgroundResource(machine_guns[14]);
			imgview4.setBackgroundResource(machine_gunsr[14]);
			txt1.setText("M16 Machine Gun");
		}
		else if (back_code == 16) {
			if (settings.sound_OnOff == 1) {
				this.gun1 = MediaPlayer.create(this.getBaseContext(),
						R.raw.m4a1_fire);
			}
			imgview.setBackgroundResource(machine_guns[15]);
			imgview4.setBackgroundResource(machine_gunsr[15]);
			txt1.setText("M4A1 Machine Gun");
		}
		
		// The Vibrator is fetched only when vibration is on, and the vibrate calls below check the
		// same setting.
		if (settings.vibration_OnOff == 1) {
			v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}

		Back = (Button) this.findViewById(R.id.Back);

		Back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Plays only when a player exists, by replacing gun1 with a new player and
				// starting it. Then it opens the selection screen and finishes this one so it is
				// not left on the back stack.
				if (settings.sound_OnOff == 1) {
					if (gun1 != null) {
						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.beretta96_fire);
						gun1.start();
					}
				}
				Intent intent = new Intent(machine_gun.this, select_machine_gun.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Always returns true, so every touch event is reported as handled, including actions that
	 * start nothing.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Manual mode fires one burst per press. snflg stays false until that burst's last
			// step, so extra presses are dropped.
			if (settings.auto_OnOff == 0) {
				if (snflg) {

					snflg = false;
					again = 0;

					// Stopping and releasing the old player before creating a new one makes each
					// burst play its clip from the start and frees the previous player.
					if (settings.sound_OnOff == 1) {
						if (gun1 != null) {
							gun1.stop();
							gun1.release();
							gun1 = null;
						}

						// Sound per gun for touch bursts, matching the table in onCreate for
						// numbers 1 to 16.
						if (back_code == 1)	{
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mk2);
						} else if (back_code == 2) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.h3);
						} else if (back_code == 3) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m3a);
						} else if (back_code == 4) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.bren);
						} else if (back_code == 5) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.machine_gun);
						} 
						else if (back_code == 6) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mp5); 
						}
						else if (back_code == 7) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mp5t); 
						}
						else if (back_code == 8) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 9) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 10) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 11) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_475px); 
						}
						else if (back_code == 12) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 13) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_m134); 
						}
						else if (back_code == 14) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_sig_sg551); 
						}
						else if (back_code == 15) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m16_fire); 
						}
						else if (back_code == 16) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m4a1_fire); 
						}
						
						// MediaPlayer.create returns an already prepared player or null. Calling
						// prepare again on a prepared player throws, and a null gun1 throws
						// NullPointerException. Both are swallowed here, and the null check below
						// then skips playback.
						try {
							gun1.prepare();
						} catch (Exception e) {

						}
						if (gun1 != null) {
							if (!gun1.isPlaying())
								gun1.start();
						}
					}

					// flg must be true before the thread starts, or its loop condition ends at
					// once.
					flg = true;
					x = 0;
					// First shake frame: the alternate picture replaces the normal one until step
					// 2.
					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);
					
					// Each burst captures its own generation; ++shots makes any still-running
					// older thread fail its loop check.
					final int shot = ++shots;
					new Thread(new Runnable() {

						public void run() {

							// Sleeps 50 ms and posts one step per pass. It stops once flg is
							// cleared by the final step or a newer burst has changed shots.
							while (flg && shot == shots) {
								try {
									Thread.sleep(50);
									mHandler.post(new Runnable() {

										public void run() {

											// Checks flg again because steps already queued when
											// the burst ended must not run.
											if (flg) smalldance();
										}

										// Trace with count_bullet 1: at x 0 it shows ib[0], and
										// each later step shows ib[x] and hides ib[x-1], so one
										// bullet seems to travel. At x 6 it shows ib[6], x becomes
										// 7, and ib[7] (the same view) is hidden while
										// count_bullet flips to 0. On the next tick x stays 7:
										// ib2[7] is shown, ib2[6] (the same view) is hidden, and
										// the burst ends. A burst is eight ticks, about 400 ms.
										private void smalldance() {

											Log.d("ib[x]", "X = " + x);
											if (count_bullet == 1) {
												ib[x].setVisibility(View.VISIBLE);
											} else {
												ib2[x]
														.setVisibility(View.VISIBLE);
											}

											// Step 2 returns to the normal picture and hides
											// imgview2.
											if (x == 2) {

												imgview.setVisibility(View.VISIBLE);
												imgview4
														.setVisibility(View.INVISIBLE);
												imgview2
														.setVisibility(View.INVISIBLE);
											}
											// Step 3 repeats the shake frame and shows imgview2
											// again.
											if (x == 3) {

												if (settings.shaking == 1) {
													imgview
															.setVisibility(View.INVISIBLE);
													imgview4
															.setVisibility(View.VISIBLE);
												}

												imgview2
														.setVisibility(View.VISIBLE);
											}

											// Hides the bullet from the previous step, in the same
											// row as the one just shown.
											if (x > 0) {
												if (count_bullet == 1) {
													ib[x - 1]
															.setVisibility(View.INVISIBLE);
												} else {
													ib2[x - 1]
															.setVisibility(View.INVISIBLE);
												}
												
												
											}
											// Step 6 restores the resting pose before the row
											// switch.
											if (x == 6) {

												imgview.setVisibility(View.VISIBLE);
												imgview4
														.setVisibility(View.INVISIBLE);
												imgview2
														.setVisibility(View.INVISIBLE);
											}
											
											// x stops at 7, so once count_bullet flips, the
											// following tick still works on slot 7.
											if (x <= 6) {

												x++;
											}
											// The first pass at 7 only switches rows. The second
											// pass resets the row, reopens snflg and clears flg,
											// so the thread exits on its next check.
											if (x == 7) {
												
												if (count_bullet == 1) {
													ib[x].setVisibility(View.INVISIBLE);
													count_bullet = 0;
												} else {
													ib2[x]
															.setVisibility(View.INVISIBLE);
													count_bullet = 1;
													again++;
													snflg = true;
													flg = false;
												}
												
												
											}
										}
									});
								} catch (Exception e) {

								}
							}
						}
					}).start();

					// Vibrates for 300 ms once per burst, not per step.
					if (settings.vibration_OnOff == 1) {
						v.vibrate(300);
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// ACTION_MOVE events keep arriving while a finger drags, and flg1 is set again at the
			// end of each burst, so dragging fires bursts back to back. Lifting the finger does
			// not stop a running burst.
			if (settings.auto_OnOff == 1) {
				if (flg1) {

					flg1 = false;
					again = 0;

					if (settings.sound_OnOff == 1) {
						if (gun1 != null) {
							gun1.stop();
							gun1.release();
							gun1 = null;
						}

						// Same sound table as for manual touch bursts.
						if (back_code == 1)	{
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mk2);
						} else if (back_code == 2) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.h3);
						} else if (back_code == 3) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m3a);
						} else if (back_code == 4) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.bren);
						} else if (back_code == 5) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.machine_gun);
						} 
						else if (back_code == 6) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mp5); 
						}
						else if (back_code == 7) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mp5t); 
						}
						else if (back_code == 8) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 9) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 10) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 11) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_475px); 
						}
						else if (back_code == 12) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 13) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_m134); 
						}
						else if (back_code == 14) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_sig_sg551); 
						}
						else if (back_code == 15) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m16_fire); 
						}
						else if (back_code == 16) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m4a1_fire); 
						}
						
						// Same handling as in manual mode: a second prepare or a null player
						// throws, the exception is swallowed, and the null check skips start.
						try {
							gun1.prepare();
						} catch (Exception e) {

						}
						if (gun1 != null) {
							if (!gun1.isPlaying())
								gun1.start();
						}
					}

					flg = true;
					x = 0;
					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);
					
					// Generation capture as in manual mode, so a new auto burst retires the
					// previous thread.
					final int shot = ++shots;
					new Thread(new Runnable() {

						public void run() {

							// Same 50 ms step loop as the manual burst.
							while (flg && shot == shots) {
								try {
									Thread.sleep(50);
									mHandler.post(new Runnable() {

										public void run() {

											if (flg) smalldance();
										}

										private void smalldance() {

											Log.d("ib[x]", "X = " + x);
											if (count_bullet == 1) {
												ib[x].setVisibility(View.VISIBLE);
											} else {
												ib2[x]
														.setVisibility(View.VISIBLE);
											}

											if (x == 2) {

												imgview.setVisibility(View.VISIBLE);
												imgview4
														.setVisibility(View.INVISIBLE);
												imgview2
														.setVisibility(View.INVISIBLE);
											}
											if (x == 3) {

												if (settings.shaking == 1) {
													imgview
															.setVisibility(View.INVISIBLE);
													imgview4
															.setVisibility(View.VISIBLE);
												}

												// In auto mode, step 3 also sets flg1 to false and
												// flg to true.
												flg1 = false;
												flg = true;
												imgview2
														.setVisibility(View.VISIBLE);
											}

											if (x > 0) {
												if (count_bullet == 1) {
													ib[x - 1]
															.setVisibility(View.INVISIBLE);
												} else {
													ib2[x - 1]
															.setVisibility(View.INVISIBLE);
												}
												
												
											}
											if (x == 6) {

												imgview.setVisibility(View.VISIBLE);
												imgview4
														.setVisibility(View.INVISIBLE);
												imgview2
														.setVisibility(View.INVISIBLE);
											}
											
											if (x <= 6) {
												x++;
											}
											if (x == 7) {
												if (count_bullet == 1) {
													ib[x].setVisibility(View.INVISIBLE);
													count_bullet = 0;
												} else {
													ib2[x]
															.setVisibility(View.INVISIBLE);
													count_bullet = 1;
													again++;
													// Setting flg1 again lets the next move event start
													// a new burst.
													flg1 = true;
													flg = false;
												}
												
												
											}
											
										}
									});
								} catch (Exception e) {
								
								}

							}

						}

					}).start();

					// One 300 ms vibration per auto burst.
					if (settings.vibration_OnOff == 1) {
						v.vibrate(300);
					}
				}
			}
			break;
		}
		return true;
	}

	// class used for shake sensor..............................................
	public class SensorActivity extends Activity implements SensorEventListener {
		/**
		 * An unqualified getSystemService here resolves to the method this inner activity
		 * inherits, and runs when the object is constructed.
		 */
		private final SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		private final Sensor mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		@Override
		protected void onResume() {
			super.onResume();

			// Registering in onResume and unregistering in onPause limits readings to the time
			// this activity is resumed.
			mSensorManager.registerListener(this, mAccelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

		@Override
		protected void onPause() {
			super.onPause();

			mSensorManager.unregisterListener(this);
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		/**
		 * Any accelerometer reading, with no check on its values, starts a burst in manual mode
		 * when none is running, the same way ACTION_DOWN does. Because readings arrive
		 * continuously, a new burst follows soon after each one ends. It reads and writes the
		 * outer activity's fields.
		 */
		public void onSensorChanged(SensorEvent event) {
			if (settings.auto_OnOff == 0) {
				if (snflg) {

					snflg = false;
					again = 0;

					if (settings.sound_OnOff == 1) {
						if (gun1 != null) {
							gun1.stop();
							gun1.release();
							gun1 = null;
						}

						// This table covers 1 to 17: 4 uses m4a, 15 uses mg_m1928_thompson2, 16
						// uses m16_fire and 17 uses m4a1_fire.
						if (back_code == 1)	{
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mk2);
						} else if (back_code == 2) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.h3);
						} else if (back_code == 3) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m3a);
						} else if (back_code == 4) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m4a);
						} else if (back_code == 5) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.machine_gun);
						} 
						else if (back_code == 6) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mp5);
						}
						else if (back_code == 7) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mp5t); 
						}
						else if (back_code == 8) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 9) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 10) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 11) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_475px); 
						}
						else if (back_code == 12) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.negev_1); 
						}
						else if (back_code == 13) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_m134); 
						}
						else if (back_code == 14) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_sig_sg551); 
						}
						else if (back_code == 15) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.mg_m1928_thompson2);
						}
						else if (back_code == 16) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m16_fire);
						}
						else if (back_code == 17) {
							gun1 = MediaPlayer.create(getBaseContext(),
									R.raw.m4a1_fire); 
						}
						
						// A second prepare or a null player throws here, and the exception is
						// swallowed before the null check.
						try {
							gun1.prepare();
						} catch (Exception e) {

						}
						if (gun1 != null) {
							if (!gun1.isPlaying())
								gun1.start();
						}
					}

					flg = true;
					x = 0;
					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);
					// Generation capture, as in the touch bursts.
					final int shot = ++shots;
					new Thread(new Runnable() {

						public void run() {

							// Same 50 ms step loop as the touch bursts; it ends on flg or on a
							// newer generation.
							while (flg && shot == shots) {
								try {
									Thread.sleep(50);
									mHandler.post(new Runnable() {

										public void run() {

											if (flg) smalldance();
										}

										private void smalldance() {

											Log.d("ib[x]", "X = " + x);
											if (count_bullet == 1) {
												ib[x].setVisibility(View.VISIBLE);
											} else {
												ib2[x]
														.setVisibility(View.VISIBLE);
											}

											if (x == 2) {

												imgview.setVisibility(View.VISIBLE);
												imgview4
														.setVisibility(View.INVISIBLE);
												imgview2
														.setVisibility(View.INVISIBLE);
											}
											if (x == 3) {

												if (settings.shaking == 1) {
													imgview
															.setVisibility(View.INVISIBLE);
													imgview4
															.setVisibility(View.VISIBLE);
												}

												imgview2
														.setVisibility(View.VISIBLE);
											}

											if (x > 0) {
												if (count_bullet == 1) {
													ib[x - 1]
															.setVisibility(View.INVISIBLE);
												} else {
													ib2[x - 1]
															.setVisibility(View.INVISIBLE);
												}
											}
											if (x == 6) {

												imgview.setVisibility(View.VISIBLE);
												imgview4
														.setVisibility(View.INVISIBLE);
												imgview2
														.setVisibility(View.INVISIBLE);
											}
											if (x <= 6) {

												x++;
											}

											if (x == 7) {
												if (count_bullet == 1) {
													ib[x].setVisibility(View.INVISIBLE);
													count_bullet = 0;
												} else {
													ib2[x]
															.setVisibility(View.INVISIBLE);
													count_bullet = 1;
													again++;
													snflg = true;
													flg = false;
												}
												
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
		 * Unregisters the listener again on stop. Any exception from either call is swallowed.
		 */
		protected void onStop() {

			try {

				mSensorManager.unregisterListener(this);
				super.onStop();
			} catch (Exception er) {

			}
		}
	}

	/**
	 * Passes the gun number through the static machinegunhistory.history_code, opens the history
	 * screen and finishes this one. Only numbers 1 to 14 are handled; for 15, 16 or any other
	 * value the click does nothing.
	 */
	class historyclicker implements OnClickListener {

		public void onClick(View v) {
			if (back_code == 1) {
				machinegunhistory.history_code = 1;
				Intent intent1 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent1);
				finish();
			} else if (back_code == 2) {
				machinegunhistory.history_code = 2;
				Intent intent2 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent2);
				finish();
			} else if (back_code == 3) {
				machinegunhistory.history_code = 3;
				Intent intent3 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent3);
				finish();
			}
			else if (back_code == 4) {
				machinegunhistory.history_code = 4;
				Intent intent4 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent4);
				finish();
			}
			else if (back_code == 5) {
				machinegunhistory.history_code = 5;
				Intent intent5 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent5);
				finish();
			}
			else if (back_code == 6) {
				machinegunhistory.history_code = 6;
				Intent intent6 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent6);
				finish();
			}
			else if (back_code == 7) {
				machinegunhistory.history_code = 7;
				Intent intent7 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent7);
				finish();
			}
			else if (back_code == 8) {
				machinegunhistory.history_code = 8;
				Intent intent8 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent8);
				finish();
			}
			else if (back_code == 9) {
				machinegunhistory.history_code = 9;
				Intent intent9 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent9);
				finish();
			}
			else if (back_code == 10) {
				machinegunhistory.history_code = 10;
				Intent intent10 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent10);
				finish();
			}
			else if (back_code == 11) {
				machinegunhistory.history_code = 11;
				Intent intent11 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent11);
				finish();
			}
			else if (back_code == 12) {
				machinegunhistory.history_code = 12;
				Intent intent12 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent12);
				finish();
			}
			else if (back_code == 13) {
				machinegunhistory.history_code = 13;
				Intent intent13 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent13);
				finish();
			}
			else if (back_code == 14) {
				machinegunhistory.history_code = 14;
				Intent intent14 = new Intent(machine_gun.this, machinegunhistory.class);
				startActivity(intent14);
				finish();
			}
		}

	}

}
