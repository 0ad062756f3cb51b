/*
 * Shows a carousel of fourteen machine-gun buttons, one at a time, and starts the machine-gun
 * screen for whichever gun the player taps. The field lft_rght_count holds the carousel position
 * (0 to 13): the left and right arrow handlers change it and then call lft_right, which shows the
 * matching button and caption and hides the rest. A gun tap writes that gun's number (position
 * plus one) into the static machine_gunc.back_code before starting machine_gunc, so the next
 * screen learns the choice through shared static state rather than intent extras. The sound and
 * vibration toggles read and flip the static flags in settings, which other screens share. Other
 * buttons jump to the other weapon screens or back to the main screen, and each navigation
 * finishes this activity.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class select_machine_gunc extends Activity {

	/**
	 * Weapon-category and navigation buttons; back, rocket, hand_garnade, shot_gun, HandGun and
	 * Rifle are assigned after the gun listeners in onCreate, so nothing may touch them earlier.
	 */
	Button back, lft, rght, rocket, hand_garnade, shot_gun, HandGun, Rifle;
	/**
	 * The fourteen gun buttons of the carousel; lft_right makes exactly one of them visible for
	 * each position from 0 to 13.
	 */
	Button mk2, mg, negev1, h3, mp5, m3a, mp5t, smg, m4a, xm8b, mg11, mg12, mg13, mg14;
	private TextView txt1;
	MediaPlayer gun1;
	float startX = 0;
	float endX = 0;
	boolean drag = false;
	boolean dragComplete = false;
	/**
	 * Carousel position, starting at 0 so MK2 shows first; the arrow handlers keep it between 0
	 * and 13 inclusive, matching the cases in lft_right.
	 */
	int lft_rght_count = 0;

	Vibrator vb;
	Button settingsb, soundb, vibratorb;
	MediaPlayer mgso;
	/**
	 * Background images for the sound toggle: index 0 is used when settings.sound_OnOff is 1 (on),
	 * index 1 otherwise.
	 */
	int sound[] = { R.drawable.soundon, R.drawable.soundoff };
	/**
	 * Background images for the vibration toggle, ordered the other way from sound: index 1 is
	 * used when settings.vibration_OnOff is 1 and index 0 otherwise, so a change to one array's
	 * order must not be copied blindly to the other.
	 */
	int vib[] = { R.drawable.vibrateoff, R.drawable.vibrateon };
	/**
	 * Analytics tracker obtained in onCreate and used by the weapon-category click handlers to log
	 * events.
	 */
	GoogleAnalyticsTracker tracker;

	/**
	 * Returning true for the back key consumes it, so the system never finishes this screen on
	 * back; the player can leave only through the on-screen buttons. Every other key falls through
	 * to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds the screen: sets the window to fullscreen, inflates the layout, syncs the toggles,
	 * wires every listener and draws the first carousel position. The listeners refer to fields
	 * found here, so they must be registered after the findViewById calls.
	 */
	public void onCreate(Bundle savedInstanceState) {
		// The window flag is set before the content view is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		// MediaPlayer.create returns null if the sound cannot be prepared, which is why every
		// later use of gun1 is guarded by a null check.
		gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);

		
		tracker = GoogleAnalyticsTracker.getInstance();
		setContentView(R.layout.selectmachine_gunc);
		// Records the same name and value pair under two custom-variable slots with different
		// scope arguments, then logs a page view for this screen.
		tracker.setCustomVar(2, "CowBoy Theme", "Select Machine Gun", 1);
		tracker.setCustomVar(1, "CowBoy Theme", "Select Machine Gun", 2);
		tracker.trackPageView("/SelectMachineGun");

		txt1 = (TextView) findViewById(R.id.name);
		vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// A second player on the same sound clip; the gun buttons and the back button use mgso,
		// while the weapon-category buttons use gun1.
		mgso = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);

		soundb = (Button) findViewById(R.id.soundb);
		lft = (Button) findViewById(R.id.lft);
		rght = (Button) findViewById(R.id.rght);
		vibratorb = (Button) findViewById(R.id.vibratorb);
		mk2 = (Button) findViewById(R.id.mk2);
		mg = (Button) findViewById(R.id.mg);
		negev1 = (Button) findViewById(R.id.negev1);
		h3 = (Button) findViewById(R.id.h3);
		mp5 = (Button) findViewById(R.id.mp5);
		m3a = (Button) findViewById(R.id.m3a);
		mp5t = (Button) findViewById(R.id.mp5t);
		smg = (Button) findViewById(R.id.smg);
		m4a = (Button) findViewById(R.id.m4a);
		xm8b = (Button) findViewById(R.id.xm8b);

		mg11 = (Button) findViewById(R.id.mg11);
		mg12 = (Button) findViewById(R.id.mg12);
		mg13 = (Button) findViewById(R.id.mg13);
		mg14 = (Button) findViewById(R.id.mg14);

		// The toggle images are synced from the shared settings flags on every create, so a
		// change made on another screen shows up here. Any value other than 1 is treated as off.
		if (settings.sound_OnOff == 1) {
			soundb.setBackgroundResource(sound[0]);
		} else {
			soundb.setBackgroundResource(sound[1]);
		}
		if (settings.vibration_OnOff == 1) {
			vibratorb.setBackgroundResource(vib[1]);
		} else {
			vibratorb.setBackgroundResource(vib[0]);
		}
		// Flips the shared sound flag between 1 and 0 and swaps the image to match. A flag value
		// other than 0 or 1 matches neither branch, so a tap then changes nothing.
		soundb.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					settings.sound_OnOff = 0;
					soundb.setBackgroundResource(sound[1]);
				}

				else if (settings.sound_OnOff == 0) {
					settings.sound_OnOff = 1;
					soundb.setBackgroundResource(sound[0]);

				}
			}
		});
		// Flips the shared vibration flag between 1 and 0. Only the switch to on gives a 100 ms
		// buzz, as feedback that vibration now works; switching off is silent.
		vibratorb.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (settings.vibration_OnOff == 1) {
					settings.vibration_OnOff = 0;
					vibratorb.setBackgroundResource(vib[0]);
				} else if (settings.vibration_OnOff == 0) {

					settings.vibration_OnOff = 1;
					vibratorb.setBackgroundResource(vib[1]);
					vb.vibrate(100);
				}
			}
		});

		settingsb = (Button) findViewById(R.id.settings);
		// Opens the options screen and finishes this one, so the options screen cannot simply
		// return here through the back stack.
		settingsb.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(select_machine_gunc.this, Optionsc.class);
				// settings.back_settings is set to 3 before the settings screen starts.
				// Presumably this is how it knows to return here, since this activity is finished
				// right afterwards.
				settings.back_settings = 3;
				startActivity(intent);
				finish();

			}
		});// settings
		// Must run after txt1, both arrows and all fourteen gun buttons are found, because
		// lft_right sets visibility on each of them. At position 0 it shows MK2 and hides the left
		// arrow.
		lft_right();// init

		// Moves the carousel one step left, stopping at 0. The log call runs even when the
		// position is already 0 and nothing moves.
		lft.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (lft_rght_count > 0) {
					lft_rght_count--;
					lft_right();
				}
				Log.d("value = ", "" + lft_rght_count);
			}
		});

		// Moves one step right, stopping at 13, the last case in lft_right. Example: at 12 a tap
		// gives 13, which shows Sig Sg551 Swat and hides the right arrow. Adding a gun needs both
		// a higher bound here and a new case there.
		rght.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (lft_rght_count < 13) {
					lft_rght_count++;
					lft_right();
					Log.d("value = ", "" + lft_rght_count);
				}
			}

		});
		// Each gun handler follows the same order: play the click sound if sound is on, set
		// machine_gunc.back_code, start machine_gunc, then finish. back_code is static and must be
		// written before startActivity, because the new screen reads it rather than an intent
		// extra. MK2 sits at position 0, so it sends 1.
		mk2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 1;
				startActivity(intent);
				finish();
			}
		});
		// H3 sits at position 1 and sends 2.
		h3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 2;
				startActivity(intent);
				finish();
			}
		});
		// M3A sits at position 2 and sends 3.
		m3a.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 3;
				startActivity(intent);
				finish();
			}
		});
		// The m4a button is shown at position 3, under the caption "Bren light machine gun", and
		// sends 4.
		m4a.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 4;
				startActivity(intent);
				finish();
			}
		});
		// The listeners are not in carousel order: mg is shown at position 4, under the caption
		// "MPG Machine Gun", so it sends 5, not the next number after m4a's.
		mg.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 5;
				startActivity(intent);
				finish();
			}
		});
		// MP5 is at position 5 and sends 6.
		mp5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 6;
				startActivity(intent);
				finish();
			}
		});
		// MP5T is at position 6 and sends 7.
		mp5t.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 7;
				startActivity(intent);
				finish();
			}
		});
		// Negev 1 is at position 7 and sends 8.
		negev1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 8;
				startActivity(intent);
				finish();
			}
		});
		// SMG is at position 8 and sends 9.
		smg.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 9;
				startActivity(intent);
				finish();
			}
		});
		// XM8B is at position 9 and sends 10.
		xm8b.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 10;
				startActivity(intent);
				finish();
			}
		});
		// mg11 is at position 10 and sends 11.
		mg11.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 11;
				startActivity(intent);
				finish();
			}
		});
		// mg12 is at position 11 and sends 12.
		mg12.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 12;
				startActivity(intent);
				finish();
			}
		});
		// mg13 is at position 12 and sends 13.
		mg13.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 13;
				startActivity(intent);
				finish();
			}
		});
		// mg14 is at position 13, the last one, and sends 14, the highest code set from this
		// screen.
		mg14.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, machine_gunc.class);

				machine_gunc.back_code = 14;
				startActivity(intent);
				finish();
			}
		});

		back = (Button) findViewById(R.id.Back);
		// Shows the pressed image, plays the click on mgso when sound is on, and returns to the
		// main screen, finishing this one. No analytics event is logged here.
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				back.setBackgroundResource(R.drawable.backon);
				if (settings.sound_OnOff == 1) {
					if (mgso != null)
						mgso.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, GunAndSmokeLitec.class);
				startActivity(intent);
				finish();
			}
		});

		rocket = (Button) findViewById(R.id.rocket);
		// The weapon-category handlers share one order: set the pressed image, log a click event,
		// play gun1 when sound is on, start the target screen and finish. None of them touches
		// back_code.
		rocket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				rocket.setBackgroundResource(R.drawable.rocketon);
				tracker.trackEvent("Select MGun", "clicked", "Rocket Button", 1);
				if (settings.sound_OnOff == 1) {
					if (gun1 != null)
						gun1.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, rocketlc.class);

				startActivity(intent);
				finish();
			}
		});

		hand_garnade = (Button) findViewById(R.id.hand_garnade);
		// Switches to the hand grenade screen, using the same steps as the rocket handler.
		hand_garnade.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				hand_garnade.setBackgroundResource(R.drawable.garnadeon);
				tracker.trackEvent("Select MGun", "clicked", "handGernade Button", 1);
				if (settings.sound_OnOff == 1) {
					if (gun1 != null)
						gun1.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, hand_garnadec.class);

				startActivity(intent);
				finish();
			}
		});

		shot_gun = (Button) findViewById(R.id.shot_gun);
		// Switches to the shotgun screen, using the same steps.
		shot_gun.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				shot_gun.setBackgroundResource(R.drawable.shotgunson);
				tracker.trackEvent("Select MGun", "clicked", "shotGun Button", 1);
				if (settings.sound_OnOff == 1) {
					if (gun1 != null)
						gun1.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, Shotgunc.class);

				startActivity(intent);
				finish();
			}
		});

		HandGun = (Button) findViewById(R.id.HandGun);
		// Switches to the handgun screen, using the same steps.
		HandGun.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				HandGun.setBackgroundResource(R.drawable.handgunson);
				tracker.trackEvent("Select MGun", "clicked", "handGunButton", 1);
				if (settings.sound_OnOff == 1) {
					if (gun1 != null)
						gun1.start();
				}
				Intent intent = new Intent(select_machine_gunc.this, HandGunc.class);

				startActivity(intent);
				finish();
			}
		});

		Rifle = (Button) findViewById(R.id.Rifle);
		// Unlike the other category buttons, this one sends data: an int extra "killed" with the
		// value 20, packed in a Bundle and attached to the intent before the rifle screen starts.
		Rifle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Rifle.setBackgroundResource(R.drawable.rifleson);
				tracker.trackEvent("Select SGun", "clicked", "Rifle Button", 1);

				if (settings.sound_OnOff == 1) {
					if (gun1 != null)
						gun1.start();
				}

				Bundle b = new Bundle();
				b.putInt("killed", 20);
				Intent intent = new Intent(select_machine_gunc.this, Riflec.class);
				intent.putExtras(b);
				startActivityForResult(intent, 0);
				finish();
			}

		});
	}

	/**
	 * Redraws the carousel for the current lft_rght_count. Each matching block sets all fourteen
	 * gun buttons, so the previous gun is hidden whatever it was, and it also sets the caption and
	 * both arrows. The left arrow is hidden only at 0 and the right arrow only at 13. A value
	 * outside 0 to 13 matches no block and leaves the views as they were. Example: a count of 5
	 * makes mp5 visible, sets the caption to "MP5 Machine Gun" and shows both arrows.
	 */
	void lft_right() {
		// First position: there is nothing to the left, so the left arrow is hidden.
		if (lft_rght_count == 0) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.INVISIBLE);
			txt1.setText("MK2 Machine Gun");
			mk2.setVisibility(View.VISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}
		// From position 1 to 12 both arrows are visible.
		if (lft_rght_count == 1) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("H3 Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.VISIBLE);

			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}
		if (lft_rght_count == 2) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("M3A Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.VISIBLE);

			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}
		if (lft_rght_count == 3) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("Bren light machine gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);

			m4a.setVisibility(View.VISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}
		if (lft_rght_count == 4) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("MPG Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.VISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 5) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("MP5 Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.VISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 6) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("MP5T Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.VISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 7) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("Negev 1 Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.VISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 8) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("SMG Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.VISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 9) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("XM8B Machine Gun");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.VISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 10) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("475px H&K G36K");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.VISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}

		if (lft_rght_count == 11) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("Mac M11 Cob");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.VISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}
		if (lft_rght_count == 12) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("M134 Gatling Machine Guns");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.VISIBLE);
			mg14.setVisibility(View.INVISIBLE);

		}
		// Last position: there is nothing to the right, so the right arrow is hidden. The right
		// handler's bound of 13 depends on this being the final case.
		if (lft_rght_count == 13) {
			rght.setVisibility(View.INVISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("Sig Sg551 Swat");
			mk2.setVisibility(View.INVISIBLE);
			h3.setVisibility(View.INVISIBLE);
			m3a.setVisibility(View.INVISIBLE);
			m4a.setVisibility(View.INVISIBLE);
			mg.setVisibility(View.INVISIBLE);
			mp5.setVisibility(View.INVISIBLE);
			mp5t.setVisibility(View.INVISIBLE);
			negev1.setVisibility(View.INVISIBLE);
			smg.setVisibility(View.INVISIBLE);
			xm8b.setVisibility(View.INVISIBLE);
			mg11.setVisibility(View.INVISIBLE);
			mg12.setVisibility(View.INVISIBLE);
			mg13.setVisibility(View.INVISIBLE);
			mg14.setVisibility(View.VISIBLE);

		}
	}// lft_right

	/**
	 * Runs when the activity goes away, which every navigation button causes by calling finish.
	 * The players are released after the superclass teardown.
	 */
	protected void onDestroy() {
		super.onDestroy();
		// Each release is guarded because MediaPlayer.create can return null, leaving the field
		// unset.
		if (gun1 != null)
			gun1.release();
		if (mgso != null)
			mgso.release();
		// The two MediaPlayer instances are released above, and a garbage collection is
		// requested as the activity goes away.
		System.gc();

	}

}// end
