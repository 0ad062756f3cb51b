/*
 * An Android screen that lets the player browse fourteen rifle buttons one at a time, open the
 * chosen rifle on the riflesc screen, or jump to other weapon screens. onCreate finds every view,
 * reflects the shared sound and vibration flags held in settings, and wires the click listeners.
 * The left and right arrows step lft_rght_count between 0 and 13, and lft_right() then shows the
 * single matching button and its name. Each weapon click sets riflesc.back_code before starting
 * riflesc and finishing this activity; onDestroy releases the click-sound player.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Riflec extends Activity {

	/**
	 * Each button is assigned by findViewById in onCreate, and listeners reach them through these
	 * fields; r1 to r14 match lft_rght_count values 0 to 13, one button per position.
	 */
	Button HandGun, Rifle, Back, machine_gun, shot_gun, hand_garnade, rocket, settingsb,
			/*
			 * Sound on/off toggle button
			 */soundb,
			/*
			 * Vibration on/off toggle button
			 */vibratorb,
			/*
			 * These are buttons that are used for selecting type of animated
			 * weapons
			 */
			r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14,
			/*
			 * lft/right arrows used for moving bw different animated weapons
			 */
			lft, rght;

	/*
	 * Label showing the name of the current weapon
	 */
	private TextView txt1;

	/*
	 * Player that will play sound when any button is clicked
	 */
	MediaPlayer gun1;

	/*
	 * Result passed in the "killed" extra and index of the weapon shown
	 */
	int birds = 20, lft_rght_count = 0;
	/**
	 * The hardware back key is consumed by returning true, so it does nothing here; leaving this
	 * screen goes through the on-screen buttons, each of which starts another activity and
	 * finishes this one.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	float startX = 0, endX = 0;
	boolean drag = false, dragComplete = false;

	/*
	 * These are just to switch animation
	 */
	int[] rifles_draw = { R.drawable.ar_ak47, R.drawable.ar_ak47r,
			R.drawable.ar_ar15a3, R.drawable.ar_ar15a3r, R.drawable.ar_aug,
			R.drawable.ar_augr, R.drawable.ar_famasf1r, R.drawable.ar_fs2000r,
			R.drawable.ar_g36cr, R.drawable.ar_gewehr43r,
			R.drawable.ar_hk416r, R.drawable.ar_l85a1r, R.drawable.ar_m16r,
			R.drawable.ar_m4a1r, R.drawable.ar_sg552r,
			R.drawable.r_tar21_assaultr };

	/*
	 * These are just to switch soundon and off
	 */
	int[] soundbw = { R.drawable.soundon, R.drawable.soundoff };

	/*
	 * These are just to switch vibration on and off
	 */
	int[] vib = { R.drawable.vibrateoff, R.drawable.vibrateon };

	/*
	 * Vibration Handler
	 */
	Vibrator vb;

	private Bundle bundle;
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		  // The fullscreen flag is set before super.onCreate and setContentView, so the layout is
		  // drawn without the status bar from the start.
		  getWindow().setFlags(
		  WindowManager.LayoutParams.FLAG_FULLSCREEN,
		  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectriflec);
		/* tell GA that we were here */
		try {
			// Any exception from the tracker, including one from a null tracker, is swallowed by
			// the empty catch, so analytics can never stop the screen from opening.
			settings.tracker.setCustomVar(2, "CowBoy Theme",
					"Select Shot Gun", 1);
			settings.tracker.setCustomVar(1, "CowBoy Theme",
					"Select Shot Gun", 2);
			settings.tracker.trackPageView("/Select Rifles");
		} catch (Exception ignore) {
		}

		bundle = new Bundle();

		/*
		 * Read the result passed in the "killed" extra
		 */
		birds = getIntent().getExtras().getInt("killed");
		// The label is filled by lft_right() with the name of the weapon at the current position.
		txt1 = (TextView) findViewById(R.id.name);

		// Used only by the vibration toggle, to give a short buzz when vibration is switched on.
		vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		/*
		 * Menu Buttons
		 */
		soundb = (Button) findViewById(R.id.soundb);
		vibratorb = (Button) findViewById(R.id.vibratorb);

		/*
		 * Left and right arrows
		 */
		lft = (Button) findViewById(R.id.lft);
		rght = (Button) findViewById(R.id.rght);

		/*
		 * Symbols of all animated weapons
		 */
		r1 = (Button) findViewById(R.id.ar_ak47);
		// Each rN is bound to the layout id of one weapon, so the order here fixes which button
		// lft_right() shows at each count.
		r2 = (Button) findViewById(R.id.ar_ar15a3);
		r3 = (Button) findViewById(R.id.ar_aug);
		r4 = (Button) findViewById(R.id.ar_famasf1);
		r5 = (Button) findViewById(R.id.ar_fs2000);
		r6 = (Button) findViewById(R.id.ar_g36c);
		r7 = (Button) findViewById(R.id.ar_gewehr43);
		r8 = (Button) findViewById(R.id.ar_hk416);
		r9 = (Button) findViewById(R.id.ar_l85a1);
		r10 = (Button) findViewById(R.id.ar_m16);
		r11 = (Button) findViewById(R.id.ar_m4a1);
		r12 = (Button) findViewById(R.id.ar_sg552);
		r13 = (Button) findViewById(R.id.r_socom_gear_barrett);
		r14 = (Button) findViewById(R.id.r_tar21_assault);

		/*
		 * Show a rating for the received result; 20 means no result
		 */
		if (birds < 5 && birds >= 0) {
			// The branches are tested in order, so 20 is caught before the greater-than-7 test: 0
			// to 4 gives the practice message, 5 to 7 gives average, 8 and above except 20 gives
			// good, and negatives give no message. For example, birds = 6 fails the first two
			// tests and shows the average message, while birds = 20 shows nothing. Bundle.getInt
			// returns 0 when the extra is missing, which lands in the practice branch.
			Toast.makeText(
					this,
					"Your Gun has been tested You need more Practice",
					Toast.LENGTH_SHORT).show();
		} else if (birds == 20) {
		}  
		else if (birds >= 5 && birds <= 7) {
			Toast.makeText(
					this,
					"Your Gun has been tested You are an average shooter",
					Toast.LENGTH_SHORT).show();
		} else if (birds > 7) {
			Toast.makeText(this,
					"Your Gun has been tested You are a good shooter",
					Toast.LENGTH_SHORT).show();
		}

		/* Click sound player */
		gun1 = MediaPlayer
				.create(getBaseContext(), R.raw.beretta96_fire);
/*
 * Sound and vibration buttons show the current settings
 */
	if (settings.sound_OnOff == 1) {
			// The icons reflect the shared flags in settings, so a change made on another screen
			// is shown when this one opens.
			soundb.setBackgroundResource(R.drawable.soundon);
		} else {
			// Any value of sound_OnOff other than 1 shows the off icon.
			soundb.setBackgroundResource(R.drawable.soundoff);
		}
		// Same rule as the sound icon: only 1 counts as on.
		if (settings.vibration_OnOff == 1){
			vibratorb.setBackgroundResource(R.drawable.vibrateon);
		} else {
			vibratorb.setBackgroundResource(R.drawable.vibrateoff);
		}
/*
 * Image Button for sound on and off
 */
		soundb.setOnClickListener(new View.OnClickListener() {
			// The flag is static in settings, so flipping it here changes sound for every screen
			// that checks settings.sound_OnOff. Only 1 and 0 are toggled; any other value leaves
			// the flag and icon unchanged.
			@Override
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					settings.sound_OnOff = 0;
					soundb.setBackgroundResource(R.drawable.soundoff);
				} else if (settings.sound_OnOff == 0) {
					settings.sound_OnOff = 1;
					soundb.setBackgroundResource(R.drawable.soundon);
				}
			}
		});
/*
 * Image Button for Vibration on and off
 */
		vibratorb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between 1 and 0 like the sound button; other values are left alone.
				if (settings.vibration_OnOff == 1) {
					settings.vibration_OnOff = 0;
					vibratorb.setBackgroundResource(R.drawable.vibrateoff);
				} else if (settings.vibration_OnOff == 0) {
					settings.vibration_OnOff = 1;
					vibratorb.setBackgroundResource(R.drawable.vibrateon);
					// A 100 ms buzz is given only when switching on, so the user feels that
					// vibration is now enabled.
					vb.vibrate(100);
				}
			}
		});


/*
 * Button on Screen for opening settings
 */
settingsb = (Button) findViewById(R.id.settings);
// Opens the options screen and closes this one.
settingsb.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		Intent in1 = new Intent(Riflec.this,
				Optionsc.class);
		// back_settings is set to 2 before the options screen starts, so that screen can read
		// which screen opened it.
		settings.back_settings = 2;

		startActivity(in1);
// Finishing keeps this activity off the back stack, so the options screen does not return here by
// the system back behaviour.
Riflec.this.finish();
	}
});

// This call must come after txt1, lft, rght and r1 to r14 are found, because lft_right() uses all
// of them; with the count at 0 it shows the first weapon and hides the left arrow.
lft_right();
/*
 * Left and Right Button Listener
 */
lft.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		// The count is only lowered while above 0, so the smallest position is 0 and lft_right()
		// is called only when the count changes.
		if (lft_rght_count > 0) {
			lft_rght_count--;
			lft_right();
		}
		Log.d("value = ", "" + lft_rght_count);

		}
	});

rght.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		// Stepping stops at 13, the index of the last of the fourteen buttons; for example, at 12
		// a click moves to 13 and shows r14, and further clicks change nothing.
		if (lft_rght_count < 13) {
			lft_rght_count++;
			lft_right();
			Log.d("value = ", "" + lft_rght_count);

		}
	}
});

r1.setOnClickListener(new View.OnClickListener() {
	// All weapon buttons follow the same pattern: change the button image, play the click sound,
	// pass a weapon code to riflesc, start it and finish this screen.
	@Override
	public void onClick(View v) {

// The pressed image is picked by a fixed index into rifles_draw; index 1 is the second entry in
// that array.
r1.setBackgroundResource(rifles_draw[1]);

		// gun1 is checked for null because MediaPlayer.create returns null when the sound cannot
		// be loaded; sound plays only when the shared flag is 1.
		if (settings.sound_OnOff == 1 && gun1 != null) {
			gun1.start();
		}

	Intent in1 = new Intent(Riflec.this,
			riflesc.class);
	// back_code is a static field on riflesc, set before startActivity, so riflesc can read which
	// weapon was chosen; r1 passes 1.
	riflesc.back_code = 1;
	startActivity(in1);
	// Finishing removes this screen, so the only way back is whatever riflesc starts.
	Riflec.this.finish();
	}

});

r2.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {

r2.setBackgroundResource(rifles_draw[3]);

		if (settings.sound_OnOff == 1 && gun1 != null) {
			gun1.start();
		}

	Intent in1 = new Intent(Riflec.this,
			riflesc.class);
	// r2 passes 2 and uses rifles_draw index 3 for its pressed image.
	riflesc.back_code = 2;
	startActivity(in1);
	Riflec.this.finish();
	}

});

r3.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {

r3.setBackgroundResource(rifles_draw[5]);

		if (settings.sound_OnOff == 1 && gun1 != null) {
			gun1.start();
		}

	Intent in1 = new Intent(Riflec.this,
			riflesc.class);
	// r3 passes 3 and uses rifles_draw index 5.
	riflesc.back_code = 3;
	startActivity(in1);
	Riflec.this.finish();
	}

});

r4.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
				
r4.setBackgroundResource(rifles_draw[6]);

		if (settings.sound_OnOff == 1 && gun1 != null) {
			gun1.start();
		}

	Intent in1 = new Intent(Riflec.this,
			riflesc.class);
	// From r4 on, the rifles_draw index advances by one per button: r4 uses index 6, r5 index 7,
	// and so on up to r12 with index 14.
	riflesc.back_code = 4;
	startActivity(in1);
	Riflec.this.finish();
	}

});

r5.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
					
	r5.setBackgroundResource(rifles_draw[7]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r5 passes 5 to riflesc.
		riflesc.back_code = 5;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
						
	r6.setBackgroundResource(rifles_draw[8]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r6 passes 6 to riflesc.
		riflesc.back_code = 6;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
							
	r7.setBackgroundResource(rifles_draw[9]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r7 passes 7 to riflesc.
		riflesc.back_code = 7;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

	r8.setBackgroundResource(rifles_draw[10]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r8 passes 8 to riflesc.
		riflesc.back_code = 8;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r9.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
									
	r9.setBackgroundResource(rifles_draw[11]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r9 passes 9 to riflesc.
		riflesc.back_code = 9;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r10.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
							
	r10.setBackgroundResource(rifles_draw[12]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r10, shown at count 9, passes 11 to riflesc.
		riflesc.back_code = 11;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
							
	r11.setBackgroundResource(rifles_draw[13]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r11, shown at count 10, passes 10 to riflesc.
		riflesc.back_code = 10;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r12.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
							
	r12.setBackgroundResource(rifles_draw[14]);
	
			if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		// r12 passes 12 to riflesc.
		riflesc.back_code = 12;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r13.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
			
	// r13 sets no pressed image before leaving; it only plays the sound and passes 13.
	if (settings.sound_OnOff == 1 && gun1 != null) {
				gun1.start();
			}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		riflesc.back_code = 13;
		startActivity(in1);
		Riflec.this.finish();
		}

	});

r14.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
			
	// r14 also sets no pressed image; it passes 14, the highest code used on this screen.
	if (settings.sound_OnOff == 1 && gun1 != null) {
		gun1.start();
	}
	
		Intent in1 = new Intent(Riflec.this,
				riflesc.class);
		riflesc.back_code = 14;
		startActivity(in1);
		Riflec.this.finish();
		}
	});

		Back = (Button) findViewById(R.id.Back);
		// Because the hardware back key is consumed in onKeyDown, this button is the way back to
		// GunAndSmokeLitec.
		Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Back.setBackgroundResource(R.drawable.backon);
				if (settings.sound_OnOff == 1 && gun1 != null) {
					gun1.start();
				}
				Intent intent = new Intent(Riflec.this,
						com.mimemex.gunsmokelite.GunAndSmokeLitec.class);
				startActivity(intent);
				Riflec.this.finish();
			}
		});

		/*
		 * Rocket
		 */
		rocket = (Button) findViewById(R.id.rocket);
		// The rocket, machine gun, grenade, shot gun and hand gun buttons share one pattern: set
		// the pressed image, send an analytics event with exceptions ignored, play the click sound
		// if enabled, then start that weapon's screen and finish this one.
		rocket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rocket.setBackgroundResource(R.drawable.rocketon);

				/* Google Analytics */
				try {
					// Event failures are ignored for the same reason as in onCreate, so navigation
					// happens even when tracking throws.
					settings.tracker.trackEvent("Select MGun", "clicked",
							"Rocket Button", 1);
				} catch (Exception ignore) {
				}

				if (settings.sound_OnOff == 1 && gun1 != null) {
					gun1.start();
				}

				Intent intent = new Intent(Riflec.this,
						rocketlc.class);
				startActivity(intent);
				Riflec.this.finish();
			}
		});

		/*
		 * Machine Gun
		 */
		machine_gun = (Button) findViewById(R.id.machine_gun);
		// Opens the machine gun selection screen.
		machine_gun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				machine_gun.setBackgroundResource(R.drawable.machinegunson);

				/* Google Analytics */
				try {
					settings.tracker.trackEvent("Select RGun", "clicked",
							"MachineGun Button", 1);
				} catch (Exception ignore) {
				}

				if (settings.sound_OnOff == 1 && gun1 != null) {
					gun1.start();
				}

				Intent intent = new Intent(Riflec.this,
						select_machine_gunc.class);
				startActivity(intent);
				Riflec.this.finish();
			}
		});

		/*
		 * Hand Garnade
		 */
		hand_garnade = (Button) findViewById(R.id.hand_garnade);
		// Opens the hand grenade screen.
		hand_garnade.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hand_garnade.setBackgroundResource(R.drawable.garnadeon);

				/* Google Analytics */
				try {
					settings.tracker.trackEvent("Select RGun", "clicked",
							"handGernade Button", 1);
				} catch (Exception ignore) {
				}

				if (settings.sound_OnOff == 1 && gun1 != null) {

					gun1.start();
				}
				Intent i = new Intent(Riflec.this, hand_garnadec.class);
				startActivity(i);
				Riflec.this.finish();
				}
			});

		/*
		 * Shot Gun
		 */
		shot_gun = (Button) findViewById(R.id.shot_gun);
		// Opens the shot gun screen.
		shot_gun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shot_gun.setBackgroundResource(R.drawable.shotgunson);

				/* Google Analytics */
				try {
					settings.tracker.trackEvent("Select RGun", "clicked",
							"shotGun Button", 1);
				} catch (Exception ignore) {
				}

				if (settings.sound_OnOff == 1 && gun1 != null) {

					gun1.start();
				}
				Intent intent = new Intent(Riflec.this,
						Shotgunc.class);
				startActivity(intent);
				Riflec.this.finish();
				}
			});

		/*
		 * Hand Gun
		 */
		HandGun = (Button) findViewById(R.id.HandGun);
		// Opens the hand gun screen.
		HandGun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HandGun.setBackgroundResource(R.drawable.handgunson);

				/* Google Analytics */
				try {
					settings.tracker.trackEvent("Select RGun", "clicked",
							"handGunButton", 1);
				} catch (Exception ignore) {
				}

				if (settings.sound_OnOff == 1 && gun1 != null) {

					gun1.start();
				}
				Intent intent = new Intent(Riflec.this,
						HandGunc.class);
				startActivity(intent);
				Riflec.this.finish();

			}
		});

	}

	 /**
	  * Shows the button for the current lft_rght_count and hides the other thirteen, sets the name
	  * label, and sets the arrows so that no arrow points past either end. Each branch sets every
	  * rN explicitly, so the result does not depend on what was visible before. A count outside 0
	  * to 13 matches no branch and leaves every view as it was; the arrow listeners keep the count
	  * inside that range.
	  */
	 void lft_right() {
		// At count 0 only the left arrow is hidden; rght is not set here and keeps its earlier
		// visibility, which is visible after stepping back from 1.
		if (lft_rght_count == 0) {
			txt1.setText("AK47 Riffle");
			lft.setVisibility(View.INVISIBLE);
			r1.setVisibility(View.VISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);
			

		}

		// Counts 1 to 12 show both arrows, since a step is possible in either direction.
		if (lft_rght_count == 1) {
			txt1.setText("AR15 A3 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.VISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 2) {
			txt1.setText("AUG Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.VISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 3) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("FAMAS F1 Riffle");
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.VISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 4) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("FS 2000 Riffle");
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.VISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 5) {
			txt1.setText("G36 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.VISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 6) {
			txt1.setText("GEWEHR 43 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.VISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 7) {
			txt1.setText("HK4 16 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.VISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 8) {
			txt1.setText("L85A1 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.VISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 9) {
			txt1.setText("M16 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.VISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 10) {
			txt1.setText("M4A1 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.VISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 11) {
			txt1.setText("SG552 Riffle");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.VISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 12) {
			txt1.setText("Socom Gear Barrett");
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.VISIBLE);
			r14.setVisibility(View.INVISIBLE);

		}

		// At the last position the right arrow is hidden, matching the upper bound of 13 in the
		// right arrow's listener.
		if (lft_rght_count == 13) {
			txt1.setText("Tar21 Assault Rifles");
			rght.setVisibility(View.INVISIBLE);
			lft.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.VISIBLE);
		}
			
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where MediaPlayer.create could not load the sound.
		if (gun1 != null)
			gun1.release();
		// Only a request to the runtime to collect garbage; it does not guarantee that a
		// collection runs.
		System.gc();
	}

}
