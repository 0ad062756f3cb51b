/*
 * Settings screen for the cowboy theme, with the same flow as Options but its own layout and the
 * c-suffixed screens. Opening copies sound, music, vibration and auto-play from settings into the
 * controls, and each click writes the new value back at once. Back shows its pressed image, stores
 * "killed" = 20 in a bundle, and plays a shot sound when sound is on (here case 6 plays it as
 * well). It then opens the screen chosen by settings.back_settings (1 to 6) and finishes. The
 * hardware back key just finishes.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

public class Optionsc extends Activity {

	/**
	 * Mirrors of the settings values (1 on, 0 off), kept in step with settings by the click
	 * handlers below.
	 */
	int sound_OnOff = 1, vibration_OnOff = 0, bgsound_OnOff = 0;
	private RadioButton auto;
	private RadioButton manual;
	private Bundle bundle;
	/**
	 * Static and public, so its value outlives this activity; 1 selects auto and 0 selects manual.
	 */
	public static int playingModes = 1;
	CheckBox checkbox, checkbox2, checkbox3;
	MediaPlayer gun1;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Closes without opening anything, whereas Back opens a weapon screen.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	Button Back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.optionsc);

		checkbox = (CheckBox) findViewById(R.id.checkbox_sound);
		checkbox2 = (CheckBox) findViewById(R.id.checkbox_soundbg);
		checkbox3 = (CheckBox) findViewById(R.id.checkbox_vibration);
		manual = (RadioButton) findViewById(R.id.manual);
		auto = (RadioButton) findViewById(R.id.auto);

		Back = (Button) findViewById(R.id.Back);
		Back.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				// The pressed image is set first, so it shows even when back_settings matches no
				// case.
				Back.setBackgroundResource(R.drawable.backon);
				// bundle is created at the end of onCreate, and clicks can only arrive after that,
				// so it is non-null here.
				bundle.putInt("killed", 20);
				// Values 1 to 6 each open one screen; any other value leaves this screen open with
				// nothing launched.
				if (settings.back_settings == 1) {

					if (settings.sound_OnOff == 1) {
						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.beretta96_fire);
						if (gun1 != null)
							gun1.start();
					}

					Intent myIntent = new Intent(Optionsc.this,
							HandGunc.class);

					myIntent.putExtras(bundle);
					// This screen finishes right after the launch, so backing out of the new
					// screen doesn't return here.
					startActivityForResult(myIntent, 0);
					finish();
				} else if (settings.back_settings == 2) {
					if (settings.sound_OnOff == 1) {

						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.beretta96_fire);
						if (gun1 != null) {
							gun1.start();
						}
					}

					Intent myIntent = new Intent(Optionsc.this, Riflec.class);
					myIntent.putExtras(bundle);
					startActivityForResult(myIntent, 0);
					finish();
				} else if (settings.back_settings == 3) {
					if (settings.sound_OnOff == 1) {

						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.beretta96_fire);
						if (gun1 != null) {
							gun1.start();
						}
					}

					Intent myIntent = new Intent(Optionsc.this,
							select_machine_gunc.class);
					myIntent.putExtras(bundle);
					startActivityForResult(myIntent, 0);
					finish();
				} else if (settings.back_settings == 4) {
					if (settings.sound_OnOff == 1) {

						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.beretta96_fire);
						if (gun1 != null) {
							gun1.start();
						}
					}
					Intent myIntent = new Intent(Optionsc.this, Shotgunc.class);

					myIntent.putExtras(bundle);

					startActivityForResult(myIntent, 0);
					finish();
				} else if (settings.back_settings == 5) {
					if (settings.sound_OnOff == 1) {

						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.beretta96_fire);
						if (gun1 != null) {
							gun1.start();
						}
					}

					Intent myIntent = new Intent(Optionsc.this, rocketlc.class);
					myIntent.putExtras(bundle);
					startActivityForResult(myIntent, 0);
					finish();
				} else if (settings.back_settings == 6) {
					if (settings.sound_OnOff == 1) {

						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.beretta96_fire);
						if (gun1 != null) {
							gun1.start();
						}
					}
					Intent myIntent = new Intent(Optionsc.this,
							hand_garnadec.class);
					myIntent.putExtras(bundle);
					startActivityForResult(myIntent, 0);
					finish();
				}
			}
		});

		// The values are read before any listener exists, so setChecked below writes nothing back.
		sound_OnOff = settings.sound_OnOff;
		vibration_OnOff = settings.vibration_OnOff;
		bgsound_OnOff = settings.music_OnOff;
		playingModes = settings.auto_OnOff;

		if (sound_OnOff == 1)
			checkbox.setChecked(true);
		else
			checkbox.setChecked(false);

		if (bgsound_OnOff == 1)
			checkbox2.setChecked(true);
		else
			checkbox2.setChecked(false);

		if (vibration_OnOff == 1)
			checkbox3.setChecked(true);
		else
			checkbox3.setChecked(false);

		// Manual is shown for every auto_OnOff value except 1.
		if (playingModes == 1)
			auto.setChecked(true);
		else
			manual.setChecked(true);

		checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					sound_OnOff = 1;
					settings.sound_OnOff = sound_OnOff;
					// Debug log of the new sound flag, 1 or 0.
					Log.d("Sound = ", "" + sound_OnOff);
				} else {
					sound_OnOff = 0;
					settings.sound_OnOff = sound_OnOff;
					Log.d("Sound = ", "" + sound_OnOff);
				}
			}
		});

		checkbox2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					bgsound_OnOff = 1;
					// Changes take effect in settings at once; no confirmation step exists.
					settings.music_OnOff = bgsound_OnOff;

				} else {
					bgsound_OnOff = 0;
					settings.music_OnOff = bgsound_OnOff;
				}
			}
		});

		checkbox3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					vibration_OnOff = 1;
					settings.vibration_OnOff = vibration_OnOff;

				} else {
					vibration_OnOff = 0;
					settings.vibration_OnOff = vibration_OnOff;
				}
			}
		});

		// Assigned only after all the listeners above are attached; the Back handler relies on
		// click order, not this position.
		bundle = new Bundle();
		auto.setOnClickListener(myOptionOnClickListener);
		manual.setOnClickListener(myOptionOnClickListener);

	}

	/**
	 * Attached to both radio buttons and reads their state after the change. Example: tapping
	 * manual leaves auto unchecked, so the second branch sets playingModes and settings.auto_OnOff
	 * to 0.
	 */
	View.OnClickListener myOptionOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (auto.isChecked()) {
				playingModes = 1;
				settings.auto_OnOff = playingModes;
			} else if (manual.isChecked()) {
				playingModes = 0;
				settings.auto_OnOff = playingModes;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player from the last Back click, if one was created.
		if (gun1 != null)
			gun1.release();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

}
