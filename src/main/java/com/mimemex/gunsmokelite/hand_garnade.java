/*
 * Fullscreen picker that leads to one of three grenade screens, back to the selection screen, or
 * to the options screen, and lets the user flip the sound and vibration flags kept as static
 * fields on settings. Those flags are read when the two toggle buttons are drawn and again on
 * every click, so a change made here applies at once to the click sounds on this screen. Each
 * navigation click plays the loaded clip if sound is on, starts the next activity and then
 * finishes this one. The player created in onCreate is released in onDestroy.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

public class hand_garnade extends Activity {
	
	/**
	 * Bound in onCreate after setContentView; until then every one of these is null.
	 */
	Button  magnum,gernade,mortars,Back,soundb,vibratorb,settingsb;
	/**
	 * Click-sound player shared by the three grenade buttons and Back; it stays null if the clip
	 * fails to load.
	 */
	MediaPlayer garns;
	Vibrator vb;
	
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	       // the hardware back key is swallowed on this screen
	       if (keyCode == KeyEvent.KEYCODE_BACK) {
		   	   return true;
		   }
	       return super.onKeyDown(keyCode, event);
	  }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		 this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
   	 
		garns = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);  
		super.onCreate(savedInstanceState);
		     
		setContentView(R.layout.selectgarnade);
		
		soundb = (Button) findViewById(R.id.soundb);		
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);	
		
		vibratorb = (Button) findViewById(R.id.vibratorb);
		
		// Any value other than 1 is drawn with the off image, so an unexpected flag value looks
		// like off.
		if(settings.sound_OnOff == 1)
			soundb.setBackgroundResource(R.drawable.sound_on);
		else
			soundb.setBackgroundResource(R.drawable.sound_off);
		
		if(settings.vibration_OnOff == 1) 			
			vibratorb.setBackgroundResource(R.drawable.vibrator_on);
		else
			vibratorb.setBackgroundResource(R.drawable.vibrator_off);
			
		
		soundb.setOnClickListener(new OnClickListener() {				
			@Override
		 	public void onClick(View v) { 				
				// The second branch tests for exactly 0, so a click turns 1 into 0 and 0 into 1,
				// while any other value is left as it is and the image does not change.
				if(settings.sound_OnOff == 1) {
					settings.sound_OnOff = 0;
					soundb.setBackgroundResource(R.drawable.sound_off);
				}
				else if(settings.sound_OnOff == 0) {
					settings.sound_OnOff = 1;
					soundb.setBackgroundResource(R.drawable.sound_on);
				}
			}
		});
			
		vibratorb.setOnClickListener(new OnClickListener() {				
			@Override
		 	public void onClick(View v) { 				
				if(settings.vibration_OnOff == 1) {
					settings.vibration_OnOff = 0;
					vibratorb.setBackgroundResource(R.drawable.vibrator_off);
				}
				else if(settings.vibration_OnOff == 0 ) {
					settings.vibration_OnOff = 1;
					vibratorb.setBackgroundResource(R.drawable.vibrator_on);
					// Vibrates for 100 ms only on the off-to-on change; turning vibration off
					// gives no buzz.
					vb.vibrate(100);
				}
			}
		});
		
		
			settingsb = (Button)findViewById(R.id.settings);
			settingsb.setOnClickListener(new OnClickListener() {				
				@Override
			 	public void onClick(View v) {					
					Intent intent = new Intent(hand_garnade.this,Options.class);	
					// Stores 6 in the shared back_settings field before the options activity is
					// started, so the value is already in place when that activity is created.
					settings.back_settings = 6;
					startActivity(intent);
					finish();
				}
			});
		
		
			magnum = (Button)findViewById(R.id.m44);
			magnum.setOnClickListener(new OnClickListener() {				
				@Override
			 	public void onClick(View v) {					
					// The null test is needed because MediaPlayer.create returns null when the
					// clip cannot be loaded; navigation still goes ahead without sound.
					if(settings.sound_OnOff == 1) {
						if(garns!=null)
							garns.start(); 				
					}	
					Intent intent = new Intent(hand_garnade.this,garnade1.class);	
						 startActivity(intent);
						 finish();
				}
			});

			gernade = (Button)findViewById(R.id.g26);
			gernade.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {					
						if(settings.sound_OnOff == 1) {
							if(garns!=null)
								garns.start(); 				
						}	
						Intent intent = new Intent(hand_garnade.this,garnade2.class);	
							 startActivity(intent);
							 finish();
					}
				});


			mortars = (Button)findViewById(R.id.mortars);
			mortars.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {					
						if(settings.sound_OnOff == 1) {
							if(garns!=null)
								garns.start(); 				
						}	
						Intent intent = new Intent(hand_garnade.this,garnade3.class);	
							startActivity(intent);
							finish();
					}
				});
			
			
			Back = (Button)findViewById(R.id.Back);
			 Back.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {					
						if(settings.sound_OnOff == 1) {
							if(garns!=null)
								garns.start(); 				
						}	
						Intent intent = new Intent(hand_garnade.this,Select.class);
						startActivity(intent);
						finish();
					}
				});
			 	
			
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guarded because create may have returned null; the player is not touched after release
		// because the activity is being destroyed.
		if (garns != null)
			garns.release();
	}
}
