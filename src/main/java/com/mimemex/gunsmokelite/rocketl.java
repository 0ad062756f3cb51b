/*
 * Serves as the launcher selection menu. Three weapon buttons open rocket1, rocket2 or rocket3,
 * Back opens Select, and the settings button opens Options, each also finishing this screen. Two
 * toggle buttons flip the shared settings.sound_OnOff and settings.vibration_OnOff flags that the
 * weapon screens read, and swap their icons to match. One player, made in onCreate, plays the
 * click sound for the navigation buttons and is released in onDestroy.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

/** Xu ly vu khi */
public class rocketl extends Activity {

	Button Back;
	Vibrator vibrator;
	MediaPlayer gunSound;
	Button soundb,vibratorb,settingsb,gdf;
	Button rocket25,m19,wideweb;
	
	/* xu ly back */
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// khong tac dung phim back
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The hardware back key is swallowed, so leaving goes through the Back button to
			// Select.
			return true;
		}
		
		return super.onKeyDown(keyCode, event); 
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// full screen
		getWindow().setFlags(
		         WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectrocket);
		
		gunSound = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		
		soundb = (Button)findViewById(R.id.soundb);
		
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		vibratorb = (Button)findViewById(R.id.vibratorb);
		
		// Icons are set from the current flags first, since those flags live in the shared
		// settings class and may have been changed on another screen.
		if(settings.sound_OnOff==1){
			soundb.setBackgroundResource(R.drawable.sound_on);
		}
		else {
			soundb.setBackgroundResource(R.drawable.sound_off);
		}
		if(settings.vibration_OnOff==1){
			vibratorb.setBackgroundResource(R.drawable.vibrator_on);
		}
		else {
			vibratorb.setBackgroundResource(R.drawable.vibrator_off);
		}
		soundb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only 1 and 0 are toggled; with any other value neither branch runs and the click
				// changes nothing.
				if(settings.sound_OnOff==1){
					settings.sound_OnOff=0;
					soundb.setBackgroundResource(R.drawable.sound_off);
				}
				else if(settings.sound_OnOff==0){
					settings.sound_OnOff=1;
					soundb.setBackgroundResource(R.drawable.sound_on);
				}
			}
		});
		vibratorb.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(settings.vibration_OnOff==1){
								settings.vibration_OnOff=0;vibratorb.setBackgroundResource(R.drawable.vibrator_off);
							}
							else if(settings.vibration_OnOff==0){
								// A 100 ms buzz confirms that vibration was switched on; none is
								// given when it is switched off.
								settings.vibration_OnOff=1;vibratorb.setBackgroundResource(R.drawable.vibrator_on);vibrator.vibrate(100);						
							}
						}
					});
		
		settingsb = (Button)findViewById(R.id.settings);
		settingsb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(rocketl.this, Options.class);
				// Sets settings.back_settings to 5 before Options is started, so the value is
				// already in place when that screen is created.
				settings.back_settings = 5;
				startActivity(intent);
				finish();
			}
		});
		
		rocket25 = (Button)findViewById(R.id.rocket25);
		rocket25.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The shared player is reused rather than recreated, and a null player
						// from a failed create just skips the sound.
						if (settings.sound_OnOff == 1 && gunSound != null) {
							gunSound.start();
						}
						Intent intent = new Intent(rocketl.this, rocket1.class);
						startActivity(intent);
						finish();
					}
				});
		m19 = (Button)findViewById(R.id.m19);
		m19.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (settings.sound_OnOff == 1 && gunSound != null) {
					gunSound.start();
				}
				Intent intent = new Intent(rocketl.this, rocket2.class);
				startActivity(intent);
				finish();
			}
		});
		wideweb = (Button)findViewById(R.id.wideweb);
		wideweb.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if (settings.sound_OnOff == 1 && gunSound != null) {
									gunSound.start();
								}
								Intent intent = new Intent(rocketl.this, rocket3.class);
								startActivity(intent);
								finish();
							}
		});
		
		Back = (Button)findViewById(R.id.Back);
		Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (settings.sound_OnOff == 1 && gunSound != null) {
					gunSound.start();
				}
				Intent intent = new Intent(rocketl.this, Select.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the shared player when the screen goes away, which follows each navigation button
		// because each one calls finish.
		if (gunSound != null)
			gunSound.release();
	}
}
